/*
 * Shows three variants of NoticeMessageDialog, each selecting its own layout before show so that
 * onCreate inflates it. Callers reach the methods through a lazily created shared instance that
 * holds no state of its own.
 */
package com.app.shanghai.metro.widget;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class NoticeMessageUtil {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static NoticeMessageUtil Instance = null;

    public NoticeMessageUtil() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static NoticeMessageUtil getInstance() {
        if (Instance == null) {
            Instance = new NoticeMessageUtil();
        }
        return Instance;
    }

    public void showChargeBackDialog(Context context, NoticeMessageDialog.OnSelectListener onSelectListener) {
        NoticeMessageDialog dialog = new NoticeMessageDialog(context, onSelectListener);
        // No title or tips are set, so this layout shows whatever text it defines itself.
        dialog.setLayout(R.layout.dialog_notice_chargeback);
        dialog.show();
    }

    public void showRideArreras(Context context, String titile, String tip, NoticeMessageDialog.OnSelectListener onSelectListener) {
        NoticeMessageDialog dialog = new NoticeMessageDialog(context, onSelectListener);
        dialog.setLayout(R.layout.dialog_notice_ride_arreras);
        dialog.show();
        // Title and tips are set after show because show triggers onCreate, which binds the text
        // views; after that, touches outside the dialog no longer close it.
        dialog.setTitle(titile).setTips(tip).setCanceledOnTouchOutside(false);
    }

    public void continueOpenDialog(Context context, NoticeMessageDialog.OnSelectListener onSelectListener) {
        NoticeMessageDialog dialog = new NoticeMessageDialog(context, onSelectListener);
        dialog.setLayout(R.layout.dialog_notice_continue_open);
        dialog.show();
        // An outside touch no longer closes this dialog, so the user must act on its own views.
        dialog.setCanceledOnTouchOutside(false);
    }
}
