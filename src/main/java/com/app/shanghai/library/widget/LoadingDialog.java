package com.app.shanghai.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.app.shanghai.library.R;

/**
 * 居中的加载框：转圈加提示文字，点外部不消失
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String msg) {
        super(context, R.style.lib_LoadingDialog);
        setContentView(R.layout.lib_dialog_loading);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.lib_tv_loading)).setText(msg);
    }
}
