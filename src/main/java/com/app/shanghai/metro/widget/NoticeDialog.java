/*
 * Shows a centered modal notice with a title, a message and a single sure button that closes it,
 * capping its height at 60% of the screen when the content is tall. The constructor stores the
 * texts and the default display. onCreate inflates R.layout.dialog_notice, binds the views and
 * runs initView. initView sizes the card and installs a layout-change listener that applies the
 * height cap once the card has been measured.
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
 * 通知公告弹窗
 */
public class NoticeDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.notice_layout)
    LinearLayout mNoticeLayout;

    private final Display mDisplay;
    private String mTitle;
    private String mMsg;

    /**
     * There is no callback, so the only outcome of the dialog is dismissal.
     */
    public NoticeDialog(Context context, String title, String msg) {
        super(context, R.style.alert_dialog);

        this.mTitle = title;
        this.mMsg = msg;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate, then bind, then initView; initView reads fields that are null until binding.
        setContentView(R.layout.dialog_notice);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        // The width is 85% of the display and the height wraps content until the listener below
        // caps it.
        mNoticeLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        window.setGravity(Gravity.CENTER);

        mTvTitle.setText(mTitle);
        mTvMsg.setText(mMsg);
        // 内容过高时把弹窗高度限制为屏幕高度的60%
        mNoticeLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // After each layout the measured height is compared with the cap. On a
                // 1920-pixel-tall display the cap is 1152, so a 1500-pixel card gets new params
                // 1152 high. The relayout this causes reports 1152, which is not greater than
                // 1152.0, so the loop stops there.
                int height = mNoticeLayout.getHeight();
                if (height > mDisplay.getHeight() * 0.6) {
                    // The listener stays registered, so any later taller layout is capped again.
                    // The width is restated because the new params fully replace the old ones.
                    mNoticeLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.85), (int) (mDisplay.getHeight() * 0.6)));

                }
            }
        });
    }

    /**
     * Only the sure button is wired, and it just closes the dialog.
     */
    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }
}
