package com.app.shanghai.library.base;

import android.content.Context;

/**
 * Callbacks a presenter uses to drive its screen; BasePresenter binds to this type.
 */
public interface BaseView {
    /**
     * 上下文
     */
    Context context();

    /**
     * 显示加载动画
     */
    void showLoading(String msg);

    /**
     * 显示加载完成
     */
    void hideLoading();

    /**
     * 请求异常
     *
     * @param errorInfo
     */
    void onError(String errorInfo);

    /**
     * 提示信息
     *
     * @param msg
     */
    void showMsg(String msg);

    void showLoading();
}
