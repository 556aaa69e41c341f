/*
 * Shows a web page in the H5 container inside a native screen, using the url and title from the
 * intent's PARCELABLE bundle. showH5Page builds the page with two plugins. NativeLoadingPlugin
 * updates the loading state, back control, share control and title from page events.
 * MPaaSH5ActivitiesPlugin answers JavaScript bridge calls for token, location, login, first visit
 * and sharing. When a call needs a login first, the plugin stores the pending step in mtype and
 * the bridge context in scanBridgeContext, and the subscriber methods onLoginSuccess and
 * onScanCodeResult complete it later.
 */
package com.app.shanghai.metro.ui.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanEngineServiceImpl;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APHitTestResult;
import com.alipay.mobile.nebula.webview.APWebView;
import com.amap.api.location.AMapLocation;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.ui.activities.share.ShareDialog;
import com.app.shanghai.metro.ui.scan.ScanCodeActivity;
import com.app.shanghai.metro.utils.ImageUtils;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 入口一定是url
*
* */
public class H5ActivitiesActivity extends BaseActivity implements View.OnLongClickListener {

    /**
     * Holds either the page's content view or the no-network view, and showH5Page clears it before
     * adding either one.
     */
    @BindView(R.id.fl_webview_content)
    FrameLayout mContentLayout;
    /**
     * Closes the screen when clicked, and is shown after each page finish only while the web view
     * can go back.
     */
    @BindView(R.id.tv_title_left_2)
    TextView mTvLeft2Title;
    /**
     * Shown or hidden after each page finish, depending on whether the page defines isMuseumShare.
     */
    @BindView(R.id.tv_Right_Title)
    TextView mTvRightTitle;

    private static final String TAG = "H5ActivitiesActivity";

    /**
     * Stays null until showH5Page runs with network available, and onDestroy sets it back to null.
     */
    private H5Page h5Page;
    private APWebView apWebView;
    private View mErrorView;
    /**
     * Each call to showH5Page appends two new plugins to this list, and onDestroy unregisters the
     * whole list.
     */
    private List<H5Plugin> lPlugin = new ArrayList<H5Plugin>();
    /**
     * Set from the intent in initData and replaced by the url parameter of a login bridge call,
     * which onLoginSuccess then loads.
     */
    private String mUrl;
    /**
     * Bridge context saved from the last login call or deferred getToken call, so a scan result or
     * token produced later can answer that same page call.
     */
    private H5BridgeContext scanBridgeContext;
    /**
     * Step to run on login success: "url" reloads mUrl, "scan" opens the scanner and "token"
     * returns the token; it starts as "url".
     */
    private String mtype = "url";

    @Override
    public int getContentLayout() {
        return R.layout.activity_h5activities;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void setActionBar() {
        setActivityTitle("");
        mTvLeft2Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right control runs share(), which asks the page itself for the share content.
        setActivityRight("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Inflated once with no parent so it can be added to mContentLayout again on each retry,
        // and tapping the error text calls showH5Page again.
        mErrorView = LayoutInflater.from(this).inflate(R.layout.include_nonetwork, null);
        mErrorView.findViewById(R.id.tv_network_error).setOnClickListener(view -> showH5Page());
    }

    @Override
    public void initData() {
        // The intent must carry a PARCELABLE bundle; without one, getBundleExtra returns null and
        // the next line throws.
        Bundle bundle = getIntent().getBundleExtra("PARCELABLE");
        mUrl = bundle.getString("url");
        setActivityTitle(bundle.getString("title"));
        showH5Page();
    }

    private void showH5Page() {
        mContentLayout.removeAllViews();
        // With no network, only the error view is added and no page is created.
        if (!mNetStatus) {// 无网络
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            mContentLayout.addView(mErrorView, layoutParams);
        } else {// 有网络
            showLoading();
            // Startup parameters for the container: title bar, tool bar, pull refresh and option
            // menu on, its own loading off while showLoading runs instead, readTitle on, and
            // backBehavior set to back.
            Bundle param = new Bundle();
            param.putString("url", mUrl);
            param.putBoolean("showTitleBar", true);
            param.putBoolean("showToolBar", true);
            param.putBoolean("showLoading", false);
            param.putBoolean("pullRefresh", true);
            param.putBoolean("showOptionMenu", true);
            param.putBoolean("canPullDown", true);
            param.putBoolean("readTitle", true); //强读title
            param.putString("backBehavior", "back");
            //新建一个H5Bundle
            H5Bundle bundle = new H5Bundle();
            bundle.setParams(param);
            H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
            // 修改h5的webview ua
            h5Service.getProviderManager().setProvider(H5UaProvider.class.getName(), new H5UaProvider(){
                /**
                 * 修改h5ua
                 */
                @Override
                public String getUa(String s) {
                    // Appends with no separator, so a user agent "X/1.0" becomes "X/1.0app/metro".
                    return s + "app/metro";
                }
            });
            h5Page = h5Service.createPage(this, bundle);
            h5Page.getWebView().getSettings().setJavaScriptEnabled(true);
            lPlugin.add(new NativeLoadingPlugin());
            lPlugin.add(new MPaaSH5ActivitiesPlugin(this));
            h5Page.getPluginManager().register(lPlugin);
            // A long press on the content view goes to onLongClick, which checks the web view's
            // hit test result.
            h5Page.getContentView().setOnLongClickListener(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 0, 0);
            mContentLayout.addView(h5Page.getContentView(), lp);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page is only exited and released when a plugin manager exists; otherwise h5Page
        // keeps its reference.
        if (h5Page != null && lPlugin != null) {
            if (h5Page.getPluginManager() != null) {
                h5Page.getPluginManager().unregister(lPlugin);
                h5Page.exitPage();
                h5Page = null;
            }
        }
    }

    /**
     * webview长按监听
     * @param v
     * @return
     */
    @Override
    public boolean onLongClick(View v) {
        // Shadows the apWebView field, which is left unset.
        APWebView apWebView = h5Page.getWebView();
        APHitTestResult hitTestResult = apWebView.getHitTestResult();
        if (hitTestResult != null) {
            switch (hitTestResult.getType()) {
                case 5: // 图片
                case 8: // 带链接的图片
                    String imgUrl = hitTestResult.getExtra();
                    showNoticeDialog(imgUrl);
                    break;
                default:
                    break;
            }
        }
        // Returns false so the long press is not consumed.
        return false;
    }

    /**
     * Shows a dialog with one item; choosing it loads the image and runs the scan engine on a new
     * thread, then passes the result to processBitmapRecognizeResult.
     */
    public void showNoticeDialog(String imgUrl) {
        // items
        String[] items = {getString(R.string.msg_bitmap_recognize)};

        // dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.title_bitmap_recognize_dialog))
                .setItems(items, (dialog, which) -> new Thread(() -> {
                    Bitmap bitmap = ImageUtils.getBitmap(H5ActivitiesActivity.this, imgUrl);
                    MaScanEngineService engineService = new MaScanEngineServiceImpl();
                    MaScanResult maScanResult = engineService.process(bitmap);
                    processBitmapRecognizeResult(maScanResult);
                }).start());
        builder.create().show();
    }

    /**
     * Switches back to the UI thread. A non-null result's text is opened as a URI with
     * ACTION_VIEW; if no activity can handle it, the raw text is shown as a toast instead. A null
     * result shows the no-code message.
     */
    private void processBitmapRecognizeResult(final MaScanResult result) {
        runOnUiThread(() -> {
            if (!isFinishing()) { // the activity may have finished before the thread ends
                if (result != null) {
                    String url = result.text;
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        showToast(url);
                    }
                } else {
                    showToast("没有发现二维码/条形码");
                }
            }
        });
    }

    /**
     * 扫码回调
     * @param eventResult
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanCodeResult(EventManager.ScanCodeResult eventResult) {
        // Sends the scanned text as {"url": text} on the saved bridge context; if no context is
        // saved, the result is dropped.
        JSONObject object = new JSONObject();
        object.put("url", eventResult.mText);
        if (scanBridgeContext != null) scanBridgeContext.sendBridgeResult(object);
    }

    /**
     * 登录回调
     * @param loginSuccess
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {
        // Only a successful login acts. mtype keeps its value after this runs, so each later login
        // event repeats the same step.
        if (loginSuccess.mIsLogin) {
            if ("url".equals(mtype)) {
                h5Page.getWebView().loadUrl(mUrl);
            }
            if ("scan".equals(mtype)) {
                startActivity(new Intent(H5ActivitiesActivity.this, ScanCodeActivity.class));
            }
            if ("token".equals(mtype)) {
                //getToken
                JSONObject object = new JSONObject();
                // This path reads the token from AppConfig.getAuthToken, while the bridge getToken
                // path reads the AuthToken shared preference.
                object.put("token", AppConfig.getAuthToken());
                if (scanBridgeContext != null) scanBridgeContext.sendBridgeResult(object);
            }
        }
    }

    /**
     * h5 plugin
     */
    public class MPaaSH5ActivitiesPlugin extends H5SimplePlugin {
        /**
         * Used only to start the login screen.
         */
        private Context context;

        public MPaaSH5ActivitiesPlugin(Context context) {
            this.context = context;
        }

        /**
         * Action names handed to the filter; a page must use these exact names in its bridge
         * calls.
         */
        public static final String getLocation = "getLocation"; // 定位
        public static final String login = "login";
        public static final String getShareContent = "getShareContent";
        static final String getToken = "getToken"; // 获取token
        static final String isFirstInto = "isFirstInto"; // 是否第一次进入
        public static final String unionRealNameAuthentication = "unionRealNameAuthentication";

        /**
         * The instance initializer below fills this with all six action names, and onPrepare
         * passes the list to the event filter.
         */
        public List<String> list = new ArrayList<String>();
        {
            list.add(getToken);
            list.add(isFirstInto);
            list.add(getLocation);
            list.add(login);
            list.add(getShareContent);
            list.add(unionRealNameAuthentication);
        }

        @Override
        public void onPrepare(H5EventFilter filter) {
            filter.setEventsList(list);
        }

        /**
         * Each action has its own if block. Results go back through bridgeContext either at once
         * or later from a callback, and every action returns true.
         */
        @Override
        public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
            String action = event.getAction();
            // The token goes only to pages on the host this screen was opened for.
            String openedHost = Uri.parse(getIntent().getBundleExtra("PARCELABLE").getString("url")).getHost();
            // Only getToken is checked against the host. A page on another host gets no answer
            // from this block, and String.valueOf keeps a null current url from reaching Uri.parse
            // as null.
            if (getToken.equals(action) && TextUtils.equals(openedHost, Uri.parse(String.valueOf(h5Page.getWebView().getUrl())).getHost())) {
                // With no type, or an empty one, the stored token is sent whether or not the user
                // is logged in. Any other type requires login; without one, the answer waits for
                // onLoginSuccess with mtype set to "token".
                String type = event.getParam().getString("type");
                if (type == null || type.equals("")) {
                    JSONObject object = new JSONObject();
                    object.put("token", SharedPrefUtils.getSpInstance().getProp(H5ActivitiesActivity.this, "AuthToken"));
                    Log.d(TAG, "token sent");
                    bridgeContext.sendBridgeResult(object);
                } else {
                    if (AppConfig.isUserLogin()) {
                        JSONObject object = new JSONObject();
                        object.put("token", SharedPrefUtils.getSpInstance().getProp(H5ActivitiesActivity.this, "AuthToken"));
                        Log.d(TAG, "token sent");
                        bridgeContext.sendBridgeResult(object);
                    } else {
                        scanBridgeContext = bridgeContext;
                        mtype = "token";
                        NavigateManager.startUserLoginAct(context);
                    }
                }
            }
            if (isFirstInto.equals(action)) {
                // While the stored flag equals the empty string, this reports "1" and then stores
                // "false", so later calls see a non-empty value and report "0".
                if (SharedPrefUtils.getSpInstance().getProp(getApplicationContext(), "isFirstInto").equals("")) {
                    JSONObject result = new JSONObject();
                    result.put("isFirstInto", "1");
                    bridgeContext.sendBridgeResult(result);
                    SharedPrefUtils.getSpInstance().putProp(getApplicationContext(), "isFirstInto", "false");
                } else {
                    JSONObject result = new JSONObject();
                    result.put("isFirstInto", "0");
                    bridgeContext.sendBridgeResult(result);
                }
            }
            if (getLocation.equals(action)) {
                // Creates a new LocationService for each call and sends the answer from its
                // callback, using the capitalised keys Latitude and Longitude.
                LocationService locationService = new LocationService();
                locationService.getLocationInfo(H5ActivitiesActivity.this, new LocationService.OnLocationChangeListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        JSONObject object = new JSONObject();
                        object.put("Latitude", aMapLocation.getLatitude());
                        object.put("Longitude", aMapLocation.getLongitude());
                        bridgeContext.sendBridgeResult(object);
                    }
                });
            }
            // Saves the bridge context and replaces mUrl with the page's url parameter before the
            // login check, so onLoginSuccess can later load that url.
            if (login.equals(action)) {
                //跳转登录
                scanBridgeContext = bridgeContext;
                mUrl = event.getParam().getString("url");
                String type = event.getParam().getString("type");
                // When logged in, the type acts at once, and types other than url and scan do
                // nothing. When not logged in, the type is kept in mtype for onLoginSuccess.
                if (AppConfig.isUserLogin()) {
                    if ("url".equals(type)) {
                        h5Page.getWebView().loadUrl(mUrl);
                    }
                    if ("scan".equals(type)) {
                        startActivity(new Intent(H5ActivitiesActivity.this, ScanCodeActivity.class));
                    }
                } else {
                    mtype = type;
                    NavigateManager.startUserLoginAct(context);
                }
            }
            if (getShareContent.equals(action)) {
                share();
            }
            // Closes the screen without sending any result.
            if (unionRealNameAuthentication.equals(action)) {
                finish();
            }
            return true;
        }
    }

    /**
     * Watches page finish and title events to update the native controls, and returns false from
     * interceptEvent so the events are not consumed.
     */
    public class NativeLoadingPlugin extends H5SimplePlugin {
        @Override
        public void onPrepare(H5EventFilter filter) {
            filter.addAction("h5PageFinished");
            filter.addAction("h5PageReceivedTitle");
        }

        @Override
        public boolean interceptEvent(H5Event event, H5BridgeContext context) {
            String action = event.getAction();
            // On finish, hides the loading state, shows the second left control only when the web
            // view has history, then checks the page for isMuseumShare.
            if ("h5PageFinished".equals(action)) {
                hideLoading();
                if (h5Page != null) {
                    if (h5Page.getWebView().canGoBack()) {
                        mTvLeft2Title.setVisibility(View.VISIBLE);
                    } else {
                        mTvLeft2Title.setVisibility(View.GONE);
                    }
                }
                if (h5Page != null) {
                    try {
                        // The script defines isExitsFunction and calls it with the name
                        // isMuseumShare. The callback shows the right control only when the
                        // returned value equals "true" and hides it otherwise.
                        h5Page.getWebView().evaluateJavascript("javascript:function isExitsFunction(funcName) {\n" +
                                "    try {\n" +
                                "        if (typeof(eval(funcName)) == \"function\") {\n" +
                                "            return true;\n" +
                                "        }\n" +
                                "    } catch(e) {}\n" +
                                "    return false;\n" +
                                "};isExitsFunction(isMuseumShare)", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                if (mTvRightTitle != null) {
                                    if (value.equals("true")) {
                                        mTvRightTitle.setVisibility(View.VISIBLE);
                                    } else {
                                        mTvRightTitle.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                    }catch (Exception e){

                    }
                }
            }
            // Sets the native title from the page and, through setTitle, also installs the back
            // control.
            if ("h5PageReceivedTitle".equals(action)) {
                setTitle(h5Page.getTitle());
            }
            return false;
        }
    }

    /**
     * Back first steps through web history; the activity closes only when there is no history or
     * no page.
     */
    @Override
    public void onBackPressed() {
        if (h5Page != null && h5Page.getWebView() != null) {
            if (h5Page.getWebView().canGoBack()) {
                h5Page.getWebView().goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Private overload taking a String. Besides setting the title, it installs a left back control
     * that goes back in web history or finishes, the same as onBackPressed.
     */
    private void setTitle(String title) {
        setActivityTitle(title);
        setActivityLeft(getResources().getDrawable(R.drawable.mn_common_icon_back_black), "返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (h5Page != null && h5Page.getWebView() != null) {
                    if (h5Page.getWebView().canGoBack()) {
                        h5Page.getWebView().goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Does nothing while h5Page is null. Otherwise it calls the page's getShareContent and parses
     * the returned value as a JSON object with content, title, img and url keys; if parsing yields
     * null, no dialog is shown.
     */
    private void share() {
        if (h5Page != null) {
            h5Page.getWebView().evaluateJavascript("javascript:getShareContent()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    JSONObject jsonObject=JSON.parseObject(value);
                    if (jsonObject == null) return;
                    ShareContent shareContent = new ShareContent();
                    shareContent.setContent(jsonObject.getString("content"));
                    // The content type is always "url", and img is used for both the image and the
                    // icon.
                    shareContent.setContentType("url");
                    shareContent.setTitle(jsonObject.getString("title"));
                    shareContent.setImgUrl(jsonObject.getString("img"));
                    shareContent.setUrl(jsonObject.getString("url"));
                    shareContent.setIconUrl(jsonObject.getString("img"));
                    ShareDialog shareDialog=new ShareDialog(H5ActivitiesActivity.this,shareContent);
                    shareDialog.show();
                }
            });
        }
    }
}
