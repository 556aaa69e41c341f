/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a status action and a
 * cancel action. showDialog stores the mode flag and listener, inflates the layout, picks the
 * status label from the flag, styles the window and shows the dialog. onClick passes the stored
 * flag to the listener when status is tapped and then dismisses; cancel only dismisses. The
 * inflated views are kept in static fields, so they always refer to the most recently shown
 * instance.
 */
package com.app.shanghai.metro.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class OpenFirstDialog extends Dialog implements View.OnClickListener {
    /**
     * These fields are static, so every showDialog call on any instance replaces them.
     */
    public static TextView tvStatus, tv_cancel;
    public static View dialogView;
    private Context mContext;
    private dialogOnClickListener dialogOnClickListener;

    public interface dialogOnClickListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void dialogOnclickListener(boolean isOpen);
    }

    /**
     * Set by showDialog: true shows the open_first label and false shows close_dialog. The same
     * value is returned unchanged to the listener.
     */
    private boolean bool;

    public OpenFirstDialog(Context context) {
        // 定义dialog的样式 style
        super(context, 0);
        mContext = context;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 设置 dialog的 资源文件,自定义的dialog
     */
    public void showDialog( boolean bool, dialogOnClickListener dialogOnClickListener) {
        this.bool = bool;
        this.dialogOnClickListener = dialogOnClickListener;
        dialogView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_open_first, null);

        tvStatus = (TextView) dialogView.findViewById(R.id.tv_status);
        tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);

        tvStatus.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        if (bool) {
            tvStatus.setText(mContext.getString(R.string.open_first));
        }else {
            tvStatus.setText(mContext.getString(R.string.close_dialog));
        }
        // A tap outside cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        setContentView(dialogView);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.open_first_style);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // Together with bottom gravity, this makes the dialog span the full screen width and only
        // as tall as its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        this.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_status:
                if (dialogOnClickListener != null) {
                    // The listener receives the mode flag chosen in showDialog, not a per-button
                    // choice, so the caller decides what that flag means.
                    dialogOnClickListener.dialogOnclickListener(bool);
                }
                dismiss();
                break;
            case R.id.tv_cancel://取消
                dismiss();
                break;
            default:
                break;
        }
    }
    public void myDismiss() {
        dismiss();
    }
}
