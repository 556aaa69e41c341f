package com.app.shanghai.metro.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.internal.HasComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment {
    public BaseActivity mActivity;
    private BasePresenter mBasePresenter;
    private Unbinder mUnBinder;

    @LayoutRes
    public abstract int getContentLayout();

    public abstract void initInjector();

    public abstract BasePresenter setPresenter();

    public abstract void getBundle(Bundle bundle);

    public abstract void initView(View view);

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        mUnBinder = ButterKnife.bind(this, view);
        initInjector();
        mBasePresenter = setPresenter();
        EventBus.getDefault().register(this);
        getBundle(getArguments());
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mBasePresenter != null) {
            mBasePresenter.detachView();
        }
        mUnBinder.unbind();
    }

    /**
     * 取宿主 Activity（HasComponent）的 component
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    public Context context() {
        return mActivity;
    }

    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showLoading() {
        mActivity.showLoading();
    }

    public void showLoading(String msg) {
        mActivity.showLoading(msg);
    }

    public void hideLoading() {
        mActivity.hideLoading();
    }

    /**
     * EventBus 不接受没有 @Subscribe 方法的订阅者，有了它每个 fragment 都能注册
     */
    @Subscribe
    public void onNetStatus(EventManager.NetStatus netStatus) {
    }
}
