/*
 * Pairs the suggestion-list screen with its presenter: the view receives a loaded page through
 * setSuggestionList, and the presenter's only request is getSuggestionList for a page number.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.SuggestionListRes;

/**
 * 意见反馈列表
 */

public interface SuggestListContact {
    /**
     * The condition is constant true, so sInjector is always String.class.
     */
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void setSuggestionList(SuggestionListRes data);

    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter() {
            // 从不执行，仅保留对 ClassVerifier 的引用
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        abstract void getSuggestionList(int pageNo);

    }
}
