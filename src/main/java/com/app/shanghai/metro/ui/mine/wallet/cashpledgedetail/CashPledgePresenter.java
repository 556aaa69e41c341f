/*
 * Concrete presenter for the pledge detail screen; Dagger builds it through its @Inject
 * constructor, passing the DataService it stores for the contract's load and return operations.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;

import javax.inject.Inject;

public class CashPledgePresenter extends CashPledgeContact.Presenter {

    private final DataService mDataService;

    @Inject
    public CashPledgePresenter(DataService apiService) {
        this.mDataService = apiService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void initCashPledgeData() {

    }

    @Override
    void returnCashPledgeData() {

    }
}
