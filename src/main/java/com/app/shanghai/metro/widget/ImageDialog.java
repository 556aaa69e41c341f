/*
 * Shows a centered modal dialog with one line of text, a sure button and an optional cancel
 * button, and reports the sure tap to a callback. The constructor only stores its arguments and
 * the default display. The views exist only after onCreate inflates the layout and ButterKnife
 * binds them; initView then sizes and fills them. Clicks reach onViewClicked through the generated
 * binding.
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

public class ImageDialog extends Dialog {
    @BindView(R.id.tv_case_return_info)
    TextView mTvCaseReturnInfo;
    @BindView(R.id.dialog_layout)
    LinearLayout mDialogLayout;
    @BindView(R.id.space_line)
    View mSpaceLine;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    private OnSelectListener mOnSelectListener;
    private final Display mDisplay;
    private boolean mShowCancel;
    private String mTitle;
    private String mMsg;

    /**
     * The title argument is stored as the message text, which initView later puts into
     * mTvCaseReturnInfo. R.style.alert_dialog supplies the window theme.
     */
    public ImageDialog(Context context, String title, boolean showCancel, OnSelectListener onSelectListener) {
        super(context, R.style.alert_dialog);
        this.mOnSelectListener = onSelectListener;
        this.mMsg = title;
        this.mShowCancel = showCancel;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Kept so initView can size the card from the screen width when the dialog is created
        // rather than here.
        mDisplay = windowManager.getDefaultDisplay();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind, because binding looks up the views it just
        // inflated. initView needs the bound fields, which are null before this point.
        setContentView(R.layout.dialog_image);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        // Fixes the card at 85% of the display width, with height following content. For example,
        // a 1080-pixel-wide display gives (int)(1080 * 0.85) = 918.
        mDialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        window.setGravity(Gravity.CENTER);
        mTvCaseReturnInfo.setText(mMsg);
        // Cancel and its divider are shown or removed together. GONE takes them out of the layout
        // instead of leaving a blank gap.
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
                // Dismissal sits inside the null check, so with no listener a sure tap leaves the
                // dialog open. Cancel always dismisses and calls nothing.
                if (mOnSelectListener != null) {
                    mOnSelectListener.OnSureClick();
                    dismiss();
                }
                break;
        }
    }


    /**
     * Callback for the sure button; the dialog dismisses itself right after calling it.
     */
    public interface OnSelectListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void OnSureClick();
    }
}
