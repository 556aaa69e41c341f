/*
 * Shows a web page inside the activity through the container's H5Service. initData reads a title
 * and URL from the navigation bundle, falls back to a default URL when none is given, and then
 * calls showH5Page. When the network flag is off, showH5Page puts an error view into the content
 * layout. Otherwise it shows the activity's loading indicator, creates an H5 page and adds that
 * page's view. NativeLoadingPlugin is registered on each created page and hides the indicator once
 * the page reports it has finished.
 */
package com.app.shanghai.metro.ui.h5page;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Utils;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;

public class H5PageActivity extends BaseActivity {

    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;
    private String mTitle;
    private String mUrl;
    /**
     * Inflated once in initView and reused by showH5Page whenever the network flag is false, so
     * initView must run before showH5Page.
     */
    private View mErrorView;

    public H5PageActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public void initInjector() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_h5page;
    }

    @Override
    public void setActionBar() {
        setActivityTitle("");
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Inflated with a null parent, so its layout params are the ones showH5Page supplies when
        // it adds the view.
        mErrorView = LayoutInflater.from(this).inflate(R.layout.layout_no_net_container, null);
        mErrorView.findViewById(R.id.no_net_container).setOnClickListener(view -> {
        });
    }

    @Override
    public void initData() {
        // A missing bundle leaves mTitle and mUrl null. The title is then set from null, and the
        // URL falls back to the default below.
        Bundle bundle = NavigateManager.getBundleExtra(H5PageActivity.this);

        if (bundle != null) {
            this.mTitle = bundle.getString("title");
            this.mUrl = bundle.getString("url");
        }
        setActivityTitle(mTitle);
        // isEmpty is true for both null and the empty string. For example, a url of "" in the
        // bundle still ends up on the default page.
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = "https://m.baidu.com";
        }
        showH5Page();
    }


    /**
     * Opens a fixed URL as a separate container page on top of the running app instead of
     * embedding it, with the container's own loading view turned on.
     */
    private static void startH5Page() {
        Bundle params = new Bundle();
        params.putString("url", "https://cschat.antcloud.com.cn/h5portal.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");
        params.putBoolean("showTitleBar", true);
        params.putBoolean("showToolBar", true);
        params.putBoolean("showLoading", true);
        params.putBoolean("pullRefresh", true);
        params.putBoolean("showOptionMenu", true);
        params.putBoolean("canPullDown", true);
        params.putBoolean("readTitle", true);
        params.putString("backBehavior", "back"); // back: just h5 page goBack, pop: h5Container also pop.

        H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);

        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext context = agent.getMicroApplicationContext();
        H5Service h5Service = (H5Service) context.findServiceByInterface(H5Service.class.getName());

        h5Service.startPage(context.findTopRunningApp() /*传入上下文信息*/, bundle);

    }

    private void showH5Page() {
        // Clearing first stops repeated calls from stacking the error view and page views on top
        // of each other.
        mContentLayout.removeAllViews();
        if (!mNetStatus) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContentLayout.addView(mErrorView, layoutParams);
            return;
        }
        // The activity shows its own indicator here and passes showLoading false in the params, so
        // the container does not draw a second one. NativeLoadingPlugin later hides this
        // indicator.
        showLoading();
        Bundle params = new Bundle();
        params.putString("url", mUrl);
        params.putBoolean("showTitleBar", true);
        params.putBoolean("showToolBar", true);
        params.putBoolean("showLoading", false);
        params.putBoolean("pullRefresh", true);
        params.putBoolean("showOptionMenu", true);
        params.putBoolean("canPullDown", true);
        params.putBoolean("readTitle", true);
        params.putString("backBehavior", "back"); // back: just h5 page goBack, pop: h5Container also pop.

        H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);

        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());

        H5Page h5Page = h5Service.createPage(H5PageActivity.this, bundle);
        H5PluginManager pm = h5Page.getPluginManager();
        // The plugin is registered per page, which lets this page's h5PageFinished event reach the
        // activity.
        pm.register(new NativeLoadingPlugin());

        View contentView = h5Page.getContentView();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins are in pixels: 20 on the left and right, 32 on the top and bottom.
        lp.setMargins(20, 32, 20, 32);
        mContentLayout.addView(contentView, lp);

    }

    public class NativeLoadingPlugin extends H5SimplePlugin {

        public NativeLoadingPlugin() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onPrepare(H5EventFilter filter) {
            // Only actions added to the filter are delivered to interceptEvent.
            filter.addAction("h5PageFinished");
        }

        @Override
        public boolean interceptEvent(H5Event event, H5BridgeContext context) {
            String action = event.getAction();

            if ("h5PageFinished".equals(action)) {
                hideLoading();
            }
            // Returning false leaves the event unconsumed, so other handlers still receive it.
            return false;
        }
    }
}
