/*
 * Turns a failed request's result code into UI feedback. Codes 2007, 2008 and 2009 post
 * LoginSuccess(false) on the default EventBus. They also show a MessageDialog built from the
 * no_login and go_to_login strings, with a callback that calls NavigateManager.startUserLoginAct.
 * The three-argument form also toasts the given message for every other code.
 */
package com.app.shanghai.metro.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.MessageDialog;

import org.greenrobot.eventbus.EventBus;

public class ResultService {

    public ResultService() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static void handleErrorResult(Context context, String result_code) {
        // TextUtils.equals compares without throwing on null, so a null code matches none of the
        // three and nothing happens; any other code is ignored here as well.
        if (TextUtils.equals("2007",result_code)|| TextUtils.equals("2008",result_code)||TextUtils.equals("2009",result_code)) {
            EventBus.getDefault().post(new EventManager.LoginSuccess(false));
            MessageDialog messageDialog = new MessageDialog(context, context.getString(R.string.no_login), context.getString(R.string.go_to_login), true,  () ->NavigateManager.startUserLoginAct(context));
            messageDialog.show();
        }
    }

    /**
     * Same login handling as the two-argument form, but any other code, a null one included, shows
     * errorMsg as a toast instead.
     */
    public static void handleErrorResult(Context context, String resultCode, String errorMsg) {
        if (TextUtils.equals("2007", resultCode) ||TextUtils.equals("2008", resultCode) || TextUtils.equals("2009", resultCode)) {
            EventBus.getDefault().post(new EventManager.LoginSuccess(false));
            MessageDialog messageDialog = new MessageDialog(context, context.getString(R.string.no_login), context.getString(R.string.go_to_login), true,  () ->NavigateManager.startUserLoginAct(context));
            messageDialog.show();
        } else {
            ToastUtils.showToast(errorMsg);
        }
    }
}
