/*
 * Loads wallet flow records page by page from DataService and turns them into header and record
 * entries for the view. The userFlows list persists across calls: a request with isClear empties
 * it, and every successful response appends its records, so the view always receives the whole
 * list gathered so far. A response counts as success only when errCode equals "9999"; other codes
 * go to ResultService, and request errors go to the view's onError. Callbacks do nothing once the
 * view is gone.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.output.UserAssetsFlowModel;
import com.app.shanghai.metro.output.UserAssetsFlowRes;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyWalletDetailPresenter extends MyWalletDetailContact.Presenter {
    private final DataService mDataService;

    /**
     * Accumulated entries for all pages loaded since the last clear; detailData returns this same
     * list instance.
     */
    private List<PinnedHeaderEntity<UserAssetsFlowModel>> userFlows;

    @Inject
    public MyWalletDetailPresenter(DataService dataService) {
        mDataService = dataService;
        userFlows = new ArrayList<>();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void initWalletDetailInfo(String flowId, int pageSize, final boolean isClear) {
        // The subscriber is built with the view's context, so mView must be attached when this is
        // called.
        mDataService.getUserAssetsFlowData(flowId, pageSize, new BaseSubscriber<UserAssetsFlowRes>(mView.context()) {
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
            public void onNext(UserAssetsFlowRes userAssetsFlowRes) {
                if (mView != null) {
                    // Clearing before grouping lets a refresh start over. On load-more the list is
                    // kept, so records whose time is already shown join its existing header.
                    if (isClear) {
                        userFlows.clear();
                    }
                    if (TextUtils.equals("9999", userAssetsFlowRes.errCode)) {
                        ((MyWalletDetailContact.View) mView).showWalletDetailData(detailData(userAssetsFlowRes));
                    } else {
                        ResultService.handleErrorResult(mView.context(), userAssetsFlowRes.errCode);
                    }
                }
            }
        });
    }

    // Groups the flow entries under a header (type 1) per distinct time, followed by content rows (type 2)
    public List<PinnedHeaderEntity<UserAssetsFlowModel>> detailData(UserAssetsFlowRes userAssetsFlowRes) {
        // Example with times A, A, B: the first record seeds header A and appends row A1, the
        // second finds header A and appends row A2, and the third finds no B header, so it adds
        // one followed by row B1. The result is hA, A1, A2, hB, B1.
        for (UserAssetsFlowModel userAssetsFlowModel : userAssetsFlowRes.userAssetsList) {
            // Seeds a header for the first record of an empty list; the search below then finds
            // it, so no second header is added.
            if (userFlows.size() == 0) {
                userFlows.add(new PinnedHeaderEntity<>(new UserAssetsFlowModel(), 1, userAssetsFlowModel.time, userAssetsFlowModel.month));
            }
            boolean bool = false;
            // Scans every entry, rows included, and stops at the first one whose header name
            // equals this record's time.
            for (PinnedHeaderEntity<UserAssetsFlowModel> model : userFlows) {
                if (model.getPinnedHeaderName().equals(userAssetsFlowModel.time)) {
                    bool = true;
                } else {
                    bool = false;
                }
                if (bool)
                    break;
            }
            if (!bool) {
                userFlows.add(new PinnedHeaderEntity<>(new UserAssetsFlowModel(), 1, userAssetsFlowModel.time, userAssetsFlowModel.month));
            }
            // Record rows carry type 2 and an empty header name.
            userFlows.add(new PinnedHeaderEntity<>(userAssetsFlowModel, 2, "", userAssetsFlowModel.month));
        }
        return userFlows;
    }
}
