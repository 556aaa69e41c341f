/*
 * Pairs the detail screen's view and presenter contracts. The presenter is asked to load a
 * suggestion's details and hands the result back through setSuggestionDetailInfo.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.SuggestionListModel;
import com.app.shanghai.metro.output.SuggestionRes;

public interface SuggestionDetailContact {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void setSuggestionDetailInfo(SuggestionRes suggestionRes);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * This is package-private, so only a presenter in this package can implement it and only
         * code in this package can call it.
         */
        abstract void getSuggestionDetailInfo(SuggestionListModel suggestionListModel);
    }
}
