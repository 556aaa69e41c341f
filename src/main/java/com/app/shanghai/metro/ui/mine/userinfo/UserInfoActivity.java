/*
 * Shows and edits the signed-in user's profile: avatar, nickname, masked phone number,
 * certification state, gender and level. The activity attaches itself to the injected presenter,
 * which answers through the UserInfoContract.View callbacks; onResume, a successful edit and a
 * login event all call getCustomerInfo, whose result lands in showCustomerInfo and is kept in
 * mCustomerInfo. Tapping the avatar opens a camera-or-album dialog, and onActivityResult passes
 * the picked image to the presenter for upload. Nickname edits and avatar uploads both depend on
 * mCustomerInfo having been loaded first, because they resend its gender, and the nickname edit
 * also its avatar.
 */
package com.app.shanghai.metro.ui.mine.userinfo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.imagepicker.ImagePicker;
import com.app.shanghai.library.imagepicker.bean.ImageItem;
import com.app.shanghai.library.imagepicker.ui.ImageGridActivity;
import com.app.shanghai.library.imagepicker.ui.ImagePreviewDelActivity;
import com.app.shanghai.library.imagepicker.view.CropImageView;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.library.widget.CircleImageView;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.ui.suggestions.GlideImageLoader;
import com.app.shanghai.metro.utils.GlideUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.EditTextDialog;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.SelectDialog;
import com.bumptech.glide.Glide;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.View {

    /**
     * Filled by initInjector; setPresenter dereferences it, so injection has to run before the
     * presenter is attached.
     */
    @Inject
    UserInfoPresenter mPresenter;

    @BindView(R.id.img_user_head)
    CircleImageView mImgUserHead;
    @BindView(R.id.tv_nickName)
    TextView mTvNickName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_authentication)
    TextView mTvAuthentication;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.lay_user_head)
    LinearLayout mLayUserHead;

    /**
     * Last profile received from the presenter; it stays null until the first non-null
     * showCustomerInfo, and while it is null, picked avatars are dropped and nickname edits are
     * not sent.
     */
    GetUserInfoRes mCustomerInfo;

    /**
     * Created in initData and used by showCustomerInfo only when isSave is true, so initData must
     * run before a result that asks to be saved arrives.
     */
    private ACache mACache;

    public UserInfoActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_info;
    }


    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.title_userInfo));
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        initImagePicker();

        // The whole avatar row, not just the image, opens the photo source dialog.
        mLayUserHead.setOnClickListener(view -> selectImage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume picks up changes made elsewhere, such as a certification
        // finished in another app.
        mPresenter.getCustomerInfo();
    }

    @Override
    public void initData() {
        mACache = ACache.get(this);
    }

    @Override
    public void showCustomerInfo(GetUserInfoRes customerInfo, boolean isSave) {
        // A null result is ignored, so the screen keeps whatever it showed before.
        if (customerInfo != null) {
            mCustomerInfo = customerInfo;
            // Only saved results go to both AppConfig and the disk cache under the "userInfo" key;
            // plain refreshes just redraw the views.
            if (isSave) {
                AppConfig.setUserInfoRes(mCustomerInfo);
                mACache.put("userInfo", customerInfo);
            }
            // The query suffix asks the image host for a copy resized to fit within 100 by 100
            // pixels instead of the full-size upload.
            GlideUtils.loadHead(this, mImgUserHead, customerInfo.avatar + "?x-oss-process=image/resize,m_lfit,h_100,w_100");
            // A nickname that is empty or the literal text "null" counts as missing and falls back
            // to the default display name.
            if (TextUtils.equals("null", customerInfo.nickname) || TextUtils.isEmpty(customerInfo.nickname)) {
                mTvNickName.setText(getString(R.string.user_display_name));
            } else {
                mTvNickName.setText(customerInfo.nickname);
            }
            // Masks the middle four digits, e.g. "13812345678" gives "138" + "****" + "5678";
            // substring(7, 11) needs at least 11 characters, which the isMobile check is relied on
            // to ensure. A number that fails the check leaves the phone view unchanged.
            if (StringUtils.isMobile(customerInfo.userMobile)) {
                mTvPhone.setText(customerInfo.userMobile.substring(0, 3) + "****" + customerInfo.userMobile.substring(7, 11));
            }
            // Only "1" means certified; any other value, including null, shows the go-certify text
            // and the arrow.
            mCertStatus = TextUtils.equals("1", customerInfo.isCertBody);
            mTvAuthentication.setText(mCertStatus ? getString(R.string.certify_pass) : getString(R.string.certify_go));
            mImgRight.setVisibility(mCertStatus ? View.GONE : View.VISIBLE);
            // Only "m" shows male; any other value, including null, is shown as female.
            mTvSex.setText(TextUtils.equals("m", customerInfo.gender) ? getString(R.string.sex_male) : getString(R.string.sex_female));
            mTvLevel.setText(customerInfo.level);
        }
    }

    @Override
    public void showAuthenticationStatus(Boolean status) {
        mCertStatus = status;
        // A positive status is also written into the shared profile in AppConfig so later readers
        // see it as certified; a negative status never resets that field.
        if (mCertStatus && AppConfig.getUserInfoRes() != null) {
            AppConfig.getUserInfoRes().isCertBody = "1";
        }
        mTvAuthentication.setText(mCertStatus ? getString(R.string.certify_pass) : getString(R.string.certify_go));
        mImgRight.setVisibility(mCertStatus ? View.GONE : View.VISIBLE);
    }

    private boolean mGetCertify;

    @Override
    public void getCertifyUrlSuccess(String url) {
        // The returned URL goes straight to doVerify, which opens it in the payment app or offers
        // the mobile site.
        mGetCertify = true;
        doVerify(url);
    }

    @Override
    public void modifyUserInfoSuccess() {
        showToast(getString(R.string.modify_success));
        // Reloading after a successful edit redraws the screen from the server's copy instead of
        // the locally edited text.
        mPresenter.getCustomerInfo();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 图片选择器
     */
    private int maxImgCount = 1;   //允许选择图片最大数


    /**
     * Holds the list most recently returned by the picker or the preview screen.
     */
    ArrayList<ImageItem> images = null;
    /**
     * The two request codes let onActivityResult tell a picker return from a preview return.
     */
    private static final int IMAGE_PICKER = 100;
    private static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * ImagePicker is a singleton, so these settings (camera tile, rectangular crop with an 800 by
     * 800 frame, 500 by 500 output, one image at most) stay in effect for any other screen that
     * uses it afterwards.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(500);
        imagePicker.setOutPutY(500);
    }

    /**
     * 选择图片
     */
    public void selectImage() {
        // Item order matters: position 0 is take photo and position 1 is choose from album,
        // matching the switch below.
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("从相册选择");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // Both choices start the same grid screen with IMAGE_PICKER, so their results take
                // the same upload path; the camera choice adds the "TAKE" extra, and the album
                // choice forces single-selection mode.
                switch (position) {
                    case 0:
                        ImagePicker.getInstance().setSelectLimit(maxImgCount);
                        Intent intent = new Intent(UserInfoActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, IMAGE_PICKER);
                        break;
                    case 1:
                        ImagePicker.getInstance().setMultiMode(false);
                        Intent intent1 = new Intent(UserInfoActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, IMAGE_PICKER);
                        break;
                }
            }
        }, names);

    }

    /**
     * 预览图片
     */
    public void previewImage() {
        // Opens the preview screen on the first image in images; its return is handled under
        // REQUEST_CODE_PREVIEW.
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        intentPreview.putExtra("extra_image_items", images);
        intentPreview.putExtra("selected_image_position", 0);
        intentPreview.putExtra("extra_from_items", true);
        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
    }


    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // Showing a dialog while the activity is finishing would fail because its window is going
        // away, so the dialog is still built and returned but not shown.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code first and then checks the request code, so an unexpected
        // pairing of the two is ignored.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == IMAGE_PICKER && mCustomerInfo != null) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // The current nickname and gender are sent with the image, which is why an upload
                // is skipped until mCustomerInfo is loaded.
                mPresenter.upLoadUserImage(mCustomerInfo.nickname, mCustomerInfo.gender, images);

            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null && images.size() > 0) {
                    // After a preview only the first image is shown, loaded from its local file;
                    // nothing is uploaded on this path.
                    File file = new File(images.get(0).path);
                    Glide.with(this)
                            .load(file)
                            .into(mImgUserHead);
                }
            }
        }
    }

    @OnClick({R.id.tv_nickName, R.id.lay_authentication})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_nickName:
                new EditTextDialog(this, getString(R.string.modify_name), "", true, nickName -> {
                    // Whitespace-only input is ignored, but the untrimmed text is what gets
                    // displayed and sent.
                    if (!TextUtils.isEmpty(nickName.trim())) {
                        mTvNickName.setText(nickName);
                        // The label has already changed by now, so if the profile or its gender or
                        // avatar is missing, the new name appears only on screen and is not saved.
                        if (mCustomerInfo == null || mCustomerInfo.gender == null || mCustomerInfo.avatar == null) {
                            return;
                        }
                        mPresenter.modifyUserInfo(nickName, mCustomerInfo.gender, mCustomerInfo.avatar);
                    }
                }).show();
                break;
            case R.id.lay_authentication:
                // Certified users get no reaction; others are asked to confirm and then sent to
                // the riding screen.
                if (!mCertStatus) {
                    new MessageDialog(this, getString(R.string.dialog_info),
                            getString(R.string.about_certify), true, () ->
                            NavigateManager.startOpenRidingAct(this)).show();
                }
                break;
        }
    }

    /**
     * Runs on the main thread so it can touch views; a logout event (mIsLogin false) is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {
        if (loginSuccess.mIsLogin) {
            mPresenter.getCustomerInfo();
        }
    }

    /**
     * Written by showCustomerInfo and showAuthenticationStatus and read by the click handler;
     * false until the first result arrives.
     */
    private boolean mCertStatus;

    /**
     * The certify URL is percent-encoded so its own query characters do not mix with the outer
     * scheme URI's parameters.
     */
    private void doVerify(String url) {
        if (hasApplication()) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            action.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067" + "&url="
                    + URLEncoder.encode(url)));
            startActivity(action);
        } else {
            // Without a handler for the scheme, the user is offered the payment service's mobile
            // site in a browser instead.
            new MessageDialog(this, getString(R.string.dialog_info),
                    getString(R.string.no_alipay), true, () -> {
                Intent action = new Intent(Intent.ACTION_VIEW);
                action.setData(Uri.parse("https://m.alipay.com"));
                startActivity(action);
            }).show();
        }
    }

    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }
}
