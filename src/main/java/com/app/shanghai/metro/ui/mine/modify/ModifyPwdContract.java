/*
 * Pairs the password-change screen's View, which adds a success callback to BaseView, with an
 * abstract Presenter that starts the change.
 */
package com.app.shanghai.metro.ui.mine.modify;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;

public interface ModifyPwdContract {


    interface View extends BaseView{
        /**
         * 修改成功后的业务处理
         */
        void onModifySuccess();

    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * 修改密码
         * @param oldPwd
         * @param newPwd
         */
        abstract void modifyPassWord(String oldPwd,String newPwd);
    }
}
