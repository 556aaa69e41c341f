/*
 * Manages the user's saved places: loading the list, adding, editing and deleting, each through a
 * DataService call with a BaseSubscriber. A successful write, marked by the code "9999", reloads
 * the list through getCollectionList and posts an AddressChange event on the default EventBus.
 * Other codes go to ResultService, and failure callbacks go to the view's onError. Only the list
 * load shows and hides the loading indicator, and every callback checks that mView is still
 * attached before touching it.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.getCollectionListRes;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏管理
 */
@PerActivity
public class CollectionPresenter extends CollectionContract.Presenter {

    private DataService mDataService;

    @Inject
    public CollectionPresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    // 收藏列表
    @Override
    void getCollectionList() {
        // The indicator shown here is hidden in both callbacks below, but only if the view is
        // still attached.
        mView.showLoading();
        mDataService.getCollectionList(new BaseSubscriber<getCollectionListRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(getCollectionListRes res) {
                if (mView != null) {
                    mView.hideLoading();
                    // TextUtils.equals treats null as a normal value, so a null errCode counts as
                    // a failure and does not throw.
                    if (TextUtils.equals("9999", res.errCode)) {
                        mView.showCollectInfo(res);
                    } else {
                        ResultService.handleErrorResult(mView.context(),res.errCode);
                    }

                }
            }
        });
    }


    // 收藏地址
    @Override
    void addCollection(String collectFlag, String collectType, String collectName, String collectDesc, String location) {
        mDataService.collectionStation(collectFlag, collectType, collectName, collectDesc, location, new BaseSubscriber<collectStationRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(collectStationRes res) {
                if (mView != null) {
                    if (TextUtils.equals("9999", res.errCode)) {
                        // On success, the event is posted before the reload starts. Note that
                        // collectStationSuccess below sits outside the if/else, so it runs for
                        // error codes as well. For example, a "1001" reply shows the error and
                        // still reports success to the view.
                        EventBus.getDefault().post(new EventManager.AddressChange());
                        getCollectionList();
                    }else{
                        ResultService.handleErrorResult(mView.context(),res.errCode);
                    }
                    mView.collectStationSuccess();
                }
            }
        });
    }


    // 修改收藏
    @Override
    void editCollection(CollectModReq collectModReq) {
        mDataService.editCollection(collectModReq, new BaseSubscriber<collectStationRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(collectStationRes res) {
                if (mView != null) {
                    if (TextUtils.equals("9999", res.errCode)) {
                        // Unlike add, an edit tells the view it succeeded only when the code is
                        // "9999". The reload and the event happen in the same case.
                        getCollectionList();
                        mView.collectStationSuccess();
                        EventBus.getDefault().post(new EventManager.AddressChange());
                    }else{
                        ResultService.handleErrorResult(mView.context(),res.errCode);
                    }
                }
            }
        });
    }


    //删除地址
    @Override
    void deleteCollection(String type, String collectIds) {
        // collectIds is passed through unchanged, together with a fixed third argument of "0".
        mDataService.deleteCollection(type, collectIds, "0", new BaseSubscriber<collectStationRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(collectStationRes res) {
                if (mView != null) {
                    if (TextUtils.equals("9999", res.errCode)) {
                        // On success the list is reloaded, the view is told about the deletion,
                        // and the event is posted, in that order.
                        getCollectionList();
                        mView.deleteStationSuccess();
                        EventBus.getDefault().post(new EventManager.AddressChange());
                    }else{
                        ResultService.handleErrorResult(mView.context(),res.errCode);
                    }
                }
            }
        });
    }

}
