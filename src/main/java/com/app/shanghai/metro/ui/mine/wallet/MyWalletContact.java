/*
 * Defines what the wallet screen and its presenter call on each other: the presenter loads account
 * data and asks for payment page URLs, and the view shows that data, the returned URLs, the open
 * option for the user's payment type, or a network error.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.MetroPayAccountInfo;

public interface MyWalletContact {
  abstract class Presenter extends BasePresenter<View> {
    abstract void initMyWalletData();
    abstract void toUnionpayTransRecord();
    abstract void toUnionpayBalance();
    abstract void toUnionpayDeposit();
    abstract void checkAplipayOrUnion();
  }
  interface View extends BaseView {
    void showAlipayOpen();
    void showUnionOpen();
    void showMyWalletData(MetroPayAccountInfo accountInfo);
    void showUnionpayTransRecord(String url);
    void showUnionpayBalance(String url);
    void showUnionpayDeposit(String url);
    void showNetWorkError();
  }
}
