/*
 * Handles push-service intents on the IntentService worker thread. Two actions, each prefixed with
 * the package name, are handled. A registration intent stores a changed device token and binds it
 * to the server when a user is logged in. A received message is parsed from JSON into a
 * PushMsgBean. A forced-logout message opens MainActivity, and every message is then posted on the
 * default EventBus.
 */
package com.app.shanghai.metro.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.PushMsgBean;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import org.greenrobot.eventbus.EventBus;

public class RecvMsgIntentService extends IntentService {

    public RecvMsgIntentService() {
        super("");
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        // Building the action from the package name matches only this app's push actions; any
        // other action falls through and is ignored.
        if (action.equals(getPackageName() + ".push.action.REGISTRATION_ID")) {
            String deviceToken = intent.getStringExtra("push_adtoken");
            saveDeviceToken(deviceToken);
        } else if (action.equals(getPackageName() + ".push.action.MESSAGE_RECEIVED")) {
            String pushMsgData = intent.getExtras().getString("push_msgdata");
            Log.e("RpcInvoker", "methodName=pushMsgData " + pushMsgData);

            PushMsgBean pushMsgBean = JSON.parseObject(pushMsgData, PushMsgBean.class);
            // 收到服务器强制注销的推送
            if (pushMsgBean.getId().contains("pushLogout")) {
                Intent mStartActivity = new Intent(this, MainActivity.class);
                mStartActivity.putExtra("push_type", "logout");
                mStartActivity.putExtra("push_title", pushMsgBean.getTitle());
                mStartActivity.putExtra("push_info", pushMsgBean.getContent());
                // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK, or the
                // platform throws.
                mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mStartActivity);
            }
            // Posted for every parsed message, logout ones included, after the activity launch.
            EventBus.getDefault().post(new EventManager.PushMsg(pushMsgBean));
        }
    }

    private void saveDeviceToken(String deviceToken) {
        Log.e("RpcInvoker", "methodName=deviceToken " + deviceToken);
        // TextUtils.equals treats two nulls as equal, so a repeated registration with the same
        // token saves and binds nothing.
        if (!TextUtils.equals(AppConfig.getDeliveryToken(), deviceToken)) {
            // The token is written to preferences and to AppConfig so both copies stay in step.
            SharedPrefUtils.getSpInstance().putProp(this, "deliveryToken", deviceToken);
            AppConfig.setDeliveryToken(deviceToken);
            if (AppConfig.isUserLogin()) {
                bindDeliveryToken();
            }
        }
    }

    private void bindDeliveryToken() {
        // Errors are ignored; the token stays stored locally either way.
        new DataService(this).bindDeliveryToken(new BaseSubscriber<commonRes>(this) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String errCode, String errMsg) {

            }

            @Override
            public void onNext(commonRes response) {
                // Only a "9999" reply counts as success here. Its auth token then replaces the
                // stored one in memory and in shared preferences.
                if (TextUtils.equals("9999", response.errCode)) {
                    AppConfig.setAuthToken(response.authToken);
                    SharedPrefUtils.getSpInstance().putProp(RecvMsgIntentService.this, "AuthToken", response.authToken);
                }
            }
        });
    }
}
