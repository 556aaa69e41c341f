package com.app.shanghai.library.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局Toast，register 后在任何地方都可显示；连续调用复用同一个 Toast。
 */
public class ToastUtils {
    private static Context sContext;
    private static Toast sToast;

    public static void register(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showToast(String msg) {
        if (sToast == null) {
            sToast = Toast.makeText(sContext, msg, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(msg);
        }
        sToast.show();
    }

    public static void showToast(int resId) {
        showToast(sContext.getString(resId));
    }
}
