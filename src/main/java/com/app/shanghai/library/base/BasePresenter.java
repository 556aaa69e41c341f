/*
 * Base for presenters, holding a view between attachView and detachView; mView is null after
 * detaching.
 */
package com.app.shanghai.library.base;

public abstract class BasePresenter<T extends BaseView> {
    public T mView;

    /**
     * 绑定view
     *
     * @param view view
     */
    public void attachView(T view) {
        this.mView = view;
    }

    /**
     * 解绑view
     */
    public void detachView() {
        this.mView = null;
    }

}
