/*
 * Backs the user-info screen: it loads the profile, the real-name certification status and the
 * certification URL, and changes the avatar and then the saved nickname and gender. Every request
 * goes through the injected DataService with a BaseSubscriber built from mView.context(), so the
 * view must be attached when a method is called. Each callback checks mView again because the
 * answer arrives later. Changing the avatar is a chain: upLoadUserImage checks the list,
 * getAccessKeyInfo fetches OSS credentials into the three key fields, UploadImageUtils uploads the
 * images, and modifyUserInfo saves the first picture id.
 */
package com.app.shanghai.metro.ui.mine.userinfo;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSS;
import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.imagepicker.bean.ImageItem;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.CertifyResultRes;
import com.app.shanghai.metro.output.GetCertifyUrlRes;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.UpdateUserInfoRes;
import com.app.shanghai.metro.output.appOssTokenRes;
import com.app.shanghai.metro.utils.UploadImageUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class UserInfoPresenter extends UserInfoContract.Presenter {

    private final DataService mDataService;
    private OSS oss;
    /**
     * The three credential fields start empty and are overwritten on each token response with
     * errCode "9999" in getAccessKeyInfo, just before the upload that uses them.
     */
    private String mAccessKeyId = "";
    private String mSecretKeyId = "";
    private String mSecurityToken = "";

    /**
     * Built by UserInfoPresenter_Factory with a DataService from its provider; the view is
     * attached later, so mView cannot be used here.
     */
    @Inject
    public UserInfoPresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 获取个人信息
     */
    @Override
    public void getCustomerInfo() {
        // Only errCode "9999" reaches showCustomerInfo. Any other code is passed to
        // ResultService.handleErrorResult with the view's context.
        mDataService.getUserInfo(new BaseSubscriber<GetUserInfoRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                // The view may have been cleared while the request was in flight, so every
                // callback in this class checks it first.
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(GetUserInfoRes getUserInfoRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", getUserInfoRes.errCode)) {
                        // Caches the profile before showing it. MyWalletAct.checkIsUnionPay reads
                        // this cached copy to choose between union-pay and native wallet flows.
                        AppConfig.setUserInfoRes(getUserInfoRes);
                        mView.showCustomerInfo(getUserInfoRes, true);
                    } else {
                        ResultService.handleErrorResult(mView.context(), getUserInfoRes.errCode);
                    }
                }
            }
        });
    }

    /**
     * 获取实名认证状态
     */
    @Override
    void getAuthenticationStatus() {
        // The loading indicator shown here is hidden in both callbacks, whether the request fails
        // or succeeds.
        mView.showLoading();
        mDataService.getCertifyStatusResult(new BaseSubscriber<CertifyResultRes>(mView.context()) {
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
            public void onNext(CertifyResultRes certifyResultRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", certifyResultRes.errCode)) {
                        mView.showAuthenticationStatus(certifyResultRes.certifyResult);
                    } else {
                        // Unlike getCustomerInfo, a code other than "9999" shows the server's
                        // errMsg directly rather than going through ResultService.
                        mView.showMsg(certifyResultRes.errMsg);
                    }
                }
            }
        });
    }

    /**
     * 获取实名认证地址
     */
    @Override
    void getCertifyUrl() {
        mDataService.getCertifyUrl("userinfo://metro.shanghai.app.com.userinfo", new BaseSubscriber<GetCertifyUrlRes>(mView.context()) {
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
            public void onNext(GetCertifyUrlRes result) {
                if (mView != null) {
                    if (TextUtils.equals("9999", result.errCode)) {
                        mView.getCertifyUrlSuccess(result.url);
                    } else {
                        mView.showMsg(result.errMsg);
                    }
                }

            }
        });
    }

    /**
     * 上传接口调用
     * @param nickname
     * @param gender
     * @param imageItemList
     * */
    @Override
    void upLoadUserImage(String nickname, String gender, ArrayList<ImageItem> imageItemList) {
        // A null or empty list shows a toast and stops here, before any loading indicator or
        // network call.
        if (imageItemList == null || imageItemList.size() <= 0) {
            ToastUtils.showToast("请选择要上传的头像");
            return;
        }
        getAccessKeyInfo(nickname, gender, imageItemList);
    }

    /**
     * 获取accessKeyId , accessKeySecret,securityToken
     * @param nickname
     * @param gender
     * @param imageItemList
     * */
    void getAccessKeyInfo(final String nickname,final  String gender, final ArrayList<ImageItem> imageItemList) {

        // The loading indicator stays up through the token request, the upload and modifyUserInfo.
        // Each failure branch below hides it, and otherwise modifyUserInfo's callbacks hide it.
        mView.showLoading();
        mDataService.getOssToken(new BaseSubscriber<appOssTokenRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(appOssTokenRes ossTokenRes) {
                if (mView == null) {
                    return;
                }
                // Credentials are stored in the fields before the upload starts, so each new
                // upload uses the latest token.
                if (ossTokenRes != null && ossTokenRes.errCode.equals("9999")) {
                    mAccessKeyId = ossTokenRes.accessKeyId;
                    mSecretKeyId = ossTokenRes.accessKeySecret;
                    mSecurityToken = ossTokenRes.securityToken;
                    //上传图片,成功后修改个人信息
                    new UploadImageUtils(mView.context(), mAccessKeyId,mSecretKeyId, mSecurityToken , imageItemList, new UploadImageUtils.OnDateChoiceListener() {

                        @Override
                        public void upLoadImage(final ArrayList pictureId) {
                            // The upload callback switches to the UI thread by casting the context
                            // to UserInfoActivity, so this presenter only works when its view's
                            // context is that activity.
                            if (mView == null) {
                                return;
                            }
                            ((UserInfoActivity) mView.context()).runOnUiThread(new Runnable() {
                                {
                                    if (Boolean.FALSE) {
                                        Log.v("hackbyte ", ClassVerifier.class.toString());
                                    }
                                }

                                @Override
                                public void run() {
                                    // Checked again inside the Runnable because it runs later than
                                    // the callback that posted it.
                                    if (mView == null) {
                                        return;
                                    }
                                    // Only the first returned id becomes the avatar. For example,
                                    // ids ["a", "b"] lead to modifyUserInfo(nickname, gender,
                                    // "a"). A null or empty list ends the chain with a failure
                                    // toast.
                                    if (pictureId != null && pictureId.size() > 0) {
                                        modifyUserInfo(nickname, gender, (String) pictureId.get(0));
                                    } else {
                                        mView.hideLoading();
                                        ToastUtils.showToast("头像上传失败");
                                    }
                                }
                            });

                        }
                    });
                } else {
                    // Reached for a null response or any code other than "9999". The upload is
                    // never attempted.
                    mView.hideLoading();
                    ToastUtils.showToast("头像上传失败,请重试");
                }
            }

            @Override
            protected void onError(final String code, final String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }
        });

    }

    /**
     * 修改信息接口调用
     * @param nickname
     * @param gender
     * @param realmAvatarId
     * */
    @Override
    void modifyUserInfo(String nickname, String gender, String realmAvatarId) {
        // Normally runs with the loading indicator already shown by getAccessKeyInfo. Both
        // callbacks hide it, so a direct call still leaves the indicator hidden.
        mDataService.updateUserInfo(nickname, gender, realmAvatarId, new BaseSubscriber<UpdateUserInfoRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(UpdateUserInfoRes returnInfo) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", returnInfo.errCode)) {
                        mView.modifyUserInfoSuccess();
                        // Posts ChangeImage("1") on the default EventBus after the view is told,
                        // so any subscriber to that event can refresh the avatar.
                        EventBus.getDefault().post(new EventManager.ChangeImage("1"));
                    } else {
                        ResultService.handleErrorResult(mView.context(), returnInfo.errCode);
                    }
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }
        });
    }
}
