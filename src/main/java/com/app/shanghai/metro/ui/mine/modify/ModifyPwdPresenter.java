/*
 * Sends the old and new passwords through DataService and turns the response into a success
 * callback, a message or an error on the attached view.
 */
package com.app.shanghai.metro.ui.mine.modify;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.commonRes;

import javax.inject.Inject;

@PerActivity
public class ModifyPwdPresenter extends ModifyPwdContract.Presenter {

    private DataService mDataService;

    @Inject
    public ModifyPwdPresenter(DataService dataService) {
        mDataService = dataService;
    }


    @Override
    void modifyPassWord(String oldPwd,String newPwd) {
        mDataService.modifyUserPwd(oldPwd, newPwd, "text", "login", new BaseSubscriber<commonRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                // mView is checked because the view may have detached before the response arrives.
                if(mView!=null){
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(commonRes result) {
                if (mView != null) {

                    // Only errCode exactly "9999" calls onModifySuccess, which closes the screen.
                    // Any other code shows errMsg through showMsg while the screen stays open.
                    if (TextUtils.equals("9999",result.errCode)){
                        mView.onModifySuccess();
                    }else {
                        mView.showMsg(result.errMsg);
                    }
                }
            }
        });
    }
}
