/*
 * Shows a centered modal dialog with a title, a message, a sure button and an optional cancel
 * button, calling a listener when sure is tapped. The constructor only stores its arguments and
 * the default display. onCreate inflates R.layout.dialog_message_charge_back, binds the views
 * through the generated binding, and then fills and sizes them in initView.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

/**
 * 通用的提示dialog：提示标题、文字信息、取消、确定
 */
public class MessageChargeBackDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.dialog_layout)
    LinearLayout mDialogLayout;
    @BindView(R.id.space_line)
    View mSpaceLine;

    private OnSelectListener mOnSelectListener;

    private final Display mDisplay;
    private boolean mShowCancel;
    private String mTitle;
    private String mMsg;

    /**
     * Title and message go to TextView.setText in initView, which shows a null value as empty
     * text.
     */
    public MessageChargeBackDialog(Context context, String title, String msg, boolean showCancel, OnSelectListener onSelectListener) {
        super(context, R.style.alert_dialog);
        this.mOnSelectListener = onSelectListener;

        this.mTitle = title;
        this.mMsg = msg;
        this.mShowCancel = showCancel;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Kept so initView can size the card from the screen once the dialog is created.
        mDisplay = windowManager.getDefaultDisplay();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before binding, and binding must happen before initView, since
        // initView reads the bound fields.
        setContentView(R.layout.dialog_message_charge_back);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        // The card is 85% of the display width with height from content. For example, a
        // 720-pixel-wide display gives 612.
        mDialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        window.setGravity(Gravity.CENTER);

        mTvTitle.setText(mTitle);
        mTvMsg.setText(mMsg);
        // Cancel and its divider toggle together. GONE drops them from the layout rather than
        // leaving a gap.
        if (mShowCancel) {
            mTvCancel.setVisibility(View.VISIBLE);
            mSpaceLine.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mSpaceLine.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // dismiss runs whether or not a listener was given, so sure always closes the
                // dialog, after the callback when there is one.
                if (mOnSelectListener != null) {
                    mOnSelectListener.OnSureClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * Callback run just before the dialog dismisses itself on a sure tap.
     */
    public interface OnSelectListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void OnSureClick();
    }
}
