/*
 * Base screen class. onCreate runs a fixed sequence of subclass hooks: layout, injection,
 * presenter, views, title bar, map and data. In between it binds views, registers with EventBus
 * and checks the network once. onDestroy releases the binding, detaches the presenter and
 * unregisters from EventBus. Helpers fill the shared title bar views, show toasts, reuse one
 * loading dialog and start activities. Network events update mNetStatus and call onNetChange, and
 * touching outside a focused EditText hides the soft keyboard.
 */
package com.app.shanghai.metro.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.app.shanghai.library.R;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.StatusBarUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.library.widget.LoadingDialog;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.internal.components.ApplicationComponent;
import com.app.shanghai.metro.internal.components.DaggerApplicationComponent;
import com.app.shanghai.metro.internal.components.DaggerDataServiceComponent;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.internal.modules.ActivityModule;
import com.app.shanghai.metro.internal.modules.ApplicationModule;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * activity基类
 */

public abstract class BaseActivity<T extends BasePresenter> extends BaseFragmentActivity {
    /**
     * Title bar views. Each setActivity* helper looks them up again by id, and they stay null
     * until one of those helpers is called.
     */
    TextView mTvLeftTitle;
    TextView mTvCenterTitle;
    TextView mTvRightTitle;
    private T mBasePresenter;
    private LoadingDialog mLoadingDialog;
    private Unbinder mUnBinder;
    /**
     * True when a network is available. It is set once in onCreate and again on every NetStatus
     * event, so subclasses can read it in initData and onNetChange.
     */
    public boolean mNetStatus;

    public BaseActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Called from onCreate after initInjector. A null return leaves the presenter unset, and
     * onDestroy then has nothing to detach.
     */
    public abstract T setPresenter();

    /**
     * The order of steps matters: the layout must be set before ButterKnife binds views, injection
     * runs before setPresenter is called, and mNetStatus is filled in before initData so that
     * method can read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepScreenOn();
        setContentView(getContentLayout());
        //配置全局沉浸式状态栏
        StatusBarUtils.StatusBarLightMode(this);
        mUnBinder = ButterKnife.bind(this);
        initInjector();
        initPresenter(setPresenter());
        // Registration is what lets netStatusChange receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        setActionBar();
        initMap(savedInstanceState);
        // Network type 0 counts as no connection; any other value counts as connected.
        mNetStatus = NetworkUtils.getNetworkType(BaseActivity.this) != 0;
        initData();
    }
    /**
     * No-op hook that subclasses may override; it runs first in onCreate, before the layout is
     * set.
     */
    protected void keepScreenOn(){

    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * A null presenter leaves any earlier value in place.
     */
    private void initPresenter(T presenter) {
        if(presenter != null) {
            this.mBasePresenter = presenter;
        }
    }

    /**
     * No-op hook that receives the saved state; it runs after setActionBar and before initData.
     */
    public void initMap(Bundle savedInstanceState) {

    }

    /**
     * 用于注入的，获取整个应用程序的component
     */
    private ApplicationComponent getApplicationComponent() {
        // Builds a new application component on every call instead of reusing one.
        return DaggerApplicationComponent.builder().applicationModule(
                new ApplicationModule(getApplicationContext())).build();
    }

    /**
     * 获取ActivityModule
     */
    private ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * 获取位于Activity的component，以便子类进行注入
     *
     * @return DataServiceComponent
     */
    protected DataServiceComponent getDataServiceComponent() {
        // Each call builds a new component chain, including a fresh ActivityModule bound to this
        // activity, for subclasses to inject from initInjector.
        return DaggerDataServiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    public abstract void initInjector();

    /**
     * @return 布局
     */
    @LayoutRes
    public abstract int getContentLayout();

    public abstract void setActionBar();

    public abstract void initView();

    public abstract void initData();

    /**
     * If the layout has no view with this id, the resulting exception is caught and the call has
     * no effect.
     */
    protected void setActivityLeft(String leftStr) {
        try {
            mTvLeftTitle = (TextView) findViewById(R.id.tv_Left_Title);
            mTvLeftTitle.setText(leftStr);
        } catch (Exception ex) {

        }
    }

    /**
     * The drawable is sized to its minimum width and height so setCompoundDrawables can draw it,
     * and it is placed left of the text. Only a NullPointerException is caught, for example from a
     * missing view or a null drawable.
     */
    protected void setActivityLeft(Drawable leftImg, String leftStr, View.OnClickListener listener) {
        try {
            mTvLeftTitle = (TextView) findViewById(R.id.tv_Left_Title);
            leftImg.setBounds(0, 0, leftImg.getMinimumWidth(), leftImg.getMinimumHeight());
            mTvLeftTitle.setCompoundDrawables(leftImg, null, null, null);
            mTvLeftTitle.setText(leftStr);
            mTvLeftTitle.setOnClickListener(listener);
        } catch (NullPointerException ex) {

        }

    }

    /**
     * Also makes the left title hide the keyboard and finish the activity on click. This replaces
     * any listener set earlier by setActivityLeft, so call order decides which listener wins.
     */
    protected void setActivityTitle(String title) {
        try {
            mTvLeftTitle = (TextView) findViewById(R.id.tv_Left_Title);
            mTvCenterTitle = (TextView) findViewById(R.id.tv_center_title);
            mTvLeftTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.closeKeyBroad(BaseActivity.this);
                    finish();
                }
            });
            mTvCenterTitle.setText(title);
        } catch (Exception ex) {

        }
    }

    /**
     * Only a NullPointerException is caught, for example when the layout has no right title view.
     */
    protected void setActivityRight(String strRightTitle, View.OnClickListener listener) {
        try {
            mTvRightTitle = (TextView) findViewById(R.id.tv_Right_Title);
            mTvRightTitle.setText(strRightTitle);
            mTvRightTitle.setOnClickListener(listener);
        } catch (NullPointerException ex) {

        }
    }

    /**
     * The drawable goes into the left compound slot of the right title view, sized to its minimum
     * dimensions. Any exception is caught.
     */
    protected void setActivityRightImg(Drawable drawResRightTitle, View.OnClickListener listener) {
        try {
            mTvRightTitle = (TextView) findViewById(R.id.tv_Right_Title);
            drawResRightTitle.setBounds(0, 0, drawResRightTitle.getMinimumWidth(), drawResRightTitle.getMinimumHeight());
            mTvRightTitle.setCompoundDrawables(drawResRightTitle, null, null, null);
            mTvRightTitle.setOnClickListener(listener);
        } catch (Exception ex) {

        }
    }

    /**
     * Unchecked cast: a wrong target type fails with ClassCastException where the result is used,
     * not here.
     */
    public <T extends View> T findView(int viewId) {
        return (T) findViewById(viewId);
    }

    /**
     * Starts clz with an explicit intent built from the given context.
     */
    public void invoke(Context context, Class clz) {
        startActivity(new Intent(context, clz));
    }

    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    public void showToast(@StringRes int resStr) {
        ToastUtils.showToast(resStr);
    }

    /**
     * The dialog is created once with the default loading text and reused after that.
     */
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, getString(R.string.loading));
        }
        mLoadingDialog.show();
    }

    /**
     * The message is used only when the dialog is first created. If a dialog already exists, it is
     * shown again with its earlier text.
     */
    public void showLoading(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, msg);
        }
        mLoadingDialog.show();
    }

    /**
     * Does nothing if no dialog has been created yet.
     */
    public void hideLoading() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    public Context context() {
        return this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Undoes onCreate: releases the view binding, hides the keyboard, detaches the presenter if
     * one was set and stops EventBus delivery.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnBinder.unbind();
        ViewUtils.closeKeyBroad(this);
        if (mBasePresenter != null) {
            mBasePresenter.detachView();
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread. A status of 0 clears mNetStatus and any other value sets it,
     * then onNetChange runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netStatusChange(EventManager.NetStatus netStatus) {
        mNetStatus = !(netStatus.mStatus == 0);
        onNetChange();
    }

    /**
     * No-op hook that runs after every network status event.
     */
    public void onNetChange() {

    }
    /**
     * On each finger-down, hides the soft keyboard when the focused view is an EditText and the
     * touch lands outside it. The event is always passed on, so the touched view still handles it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            if(getCurrentFocus() != null){
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    hideSoftInput(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch against the view's rectangle in window coordinates using strict bounds,
     * so a touch exactly on an edge counts as outside. Example: an EditText at (100, 200) sized
     * 300 by 80 spans x 100 to 400 and y 200 to 280, so a touch at (50, 250) returns true. Any
     * view that is not an EditText returns false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        boolean ret = false;
        if (v != null && (v instanceof EditText)) {
            int[] location = {0,0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * A view that is not attached to a window has a null token, and the hide call is skipped.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
