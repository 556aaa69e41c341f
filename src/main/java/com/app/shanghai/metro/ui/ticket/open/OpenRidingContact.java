/*
 * Contract between the riding sign-up screen and its presenter. View lists the callbacks that
 * OpenRidingActivity implements, and Presenter is the abstract BasePresenter subclass the activity
 * calls into. The presenter's abstract methods are package-private, so an implementation has to
 * live in this package.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.bean.StepIndicatorBean;
import com.app.shanghai.metro.output.CertBodyType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 开通乘车主界面
 */

public interface OpenRidingContact {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * 设置步骤列表数据
         *
         * @param stepList
         */
        void setStepIndicatorData(ArrayList<StepIndicatorBean> stepList);

        /**
         * 得到支付宝H5认证的链接地址
         *
         * @param url
         */
        void getCertifyUrlSuccess(String url);

        /**
         * Receives the result from either certification check; the activity advances to step 2
         * only when it is true.
         */
        void showAuthenticationStatus(Boolean status);

        /**
         * Receives the page URL for the union certification flow.
         */
        void showCertifuyUnionPaySuccess(String unionPageUrl);

        /**
         * Receives the certification types offered to the user, one list row each.
         */
        void showCertifyTypeListSuccess(List<CertBodyType> certBodyTyepList);

        // 认证成功
        void showCertifySuccess();

        // 认证失败
        void showCertifyFail();
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * Produces the step entries for the indicator grid and hands them to setStepIndicatorData.
         */
        abstract void getStepIndicatorData();

        /**
         * Requests the verification URL for the "alipay" flow; success arrives in
         * getCertifyUrlSuccess.
         */
        abstract void getCertifyUrl();

        /**
         * Requests the page URL for the union flow; success arrives in
         * showCertifuyUnionPaySuccess.
         */
        abstract void getCertifuUnionpayUrl();

        /**
         * 获取查询认证支付的接口
         */
        abstract void getAuthenticationStatus();

        /**
         * 银联认证结果查询
         */
        abstract void checkCerityUnionResult();

        /**
         * 获取可用的认证列表
         */
        abstract void getCertyfyTypeList();

        /**
         * 判断是否出现过认证，用于判断界面停留在那一个步骤
         */
        abstract void checkIsCertify();
    }
}
