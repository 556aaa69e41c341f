/*
 * Reactive Streams subscriber that requests every item up front. It turns each failure into a code
 * and message pair passed to the subclass's onError(String, String). RPC failures are mapped by
 * their code to fixed codes and string resources, while other throwables pass along their cause
 * and message. cancel() stops the stream once onSubscribe has stored the subscription.
 */
package com.app.shanghai.metro.base;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.rpc.RpcException;
import com.app.shanghai.metro.R;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * <P>描述:   封装的{@link Subscriber} 统一进行rpc异常处理
 */
public abstract class BaseSubscriber<T> implements Subscriber<T> {
    private Subscription mSubscription;
    private Context mContext;

    public BaseSubscriber(Context context) {
        this.mContext = context;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Long.MAX_VALUE signals unbounded demand, so delivery is never throttled.
        s.request(Long.MAX_VALUE);
        mSubscription = s;
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RpcException) {
            RpcException rpcException = (RpcException) e;
            // Only code 3000 keeps the server's own message. Any unlisted code reports "2" with
            // the server error text, so code 5000 becomes ("2", server error).
            switch (rpcException.getCode()) {
                case 3000://自己后台返回数据错误
                    onError("3000", rpcException.getMsg());
                    break;
                case 6666:
                    onError("6666", mContext.getString(R.string.talos_server_error));
                    break;
                case 2://网络连接错误
                    onError("2", mContext.getString(R.string.network_error_Unknown));
                    break;
                case 4002:
                    onError("4002", mContext.getString(R.string.talos_limit_net_error));
                    break;
                default:
                    onError("2", mContext.getString(R.string.talos_server_error));
                    break;
            }
        } else {
            // A throwable with no cause gives the code string "null".
            onError(e.getCause() + "", e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Does nothing if called before onSubscribe.
     */
    public void cancel() {
        if (mSubscription != null) {
            mSubscription.cancel();
        }
    }

    protected abstract void onError(String code, String msg);

}
