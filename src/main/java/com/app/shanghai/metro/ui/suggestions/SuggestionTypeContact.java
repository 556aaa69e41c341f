/*
 * Defines the view and presenter contracts for the suggestion type screen. The presenter has a
 * single request method that serves both levels. The view receives either the top-level kinds or
 * one kind's children, depending on which id was requested.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.SuggestionKindListRes;

public interface SuggestionTypeContact {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showAllTypeInfo(SuggestionKindListRes suggestionListRes);

        void showChildTypeInfo(SuggestionKindListRes suggestionKindList);

    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * An empty kindId asks for the top-level kinds; any other id asks for the children of that
         * kind.
         */
        abstract void getAllTypeInfo(String kindId);
    }


}
