/*
 * Declares the contracts for the suggestion editor. Its presenter takes a kind id and name, the
 * text content, a string named iphone and a list of picked images to upload. Its view is called
 * back through uploadSuccess with a suggestionId string.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.library.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface SuggestionEditContact {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface View extends BaseView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void uploadSuccess(String suggestionId);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * This is package-private abstract, so only a presenter in this package can implement it.
         */
        abstract void uploadSuggestInfo(String kindId, String kindName,
                                        String content, String iphone,
                                        ArrayList<ImageItem> imageList);
    }
}
