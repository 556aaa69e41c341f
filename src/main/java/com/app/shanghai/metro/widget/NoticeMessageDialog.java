/*
 * A centered notice dialog whose content layout is chosen by the caller. setLayout must run before
 * show, because onCreate inflates layoutId, binds the container, title, tips and confirm views
 * through Butter Knife, and then sizes the container from the default display. setTitle and
 * setTips write into those bound views, so they work only after show has created the dialog. The
 * confirm view notifies the optional listener and then dismisses.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

public class NoticeMessageDialog extends Dialog {
    @BindView(R.id.notice_layout)
    LinearLayout mDialogLayout;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_tips)
    TextView tvNoticeTips;
    /**
     * Resource id of the content layout. It stays 0 unless setLayout runs before onCreate, and
     * every layout passed in must contain the notice_layout, tv_notice_title, tv_notice_tips and
     * tv_sure views that the binding requires.
     */
    private int layoutId;
    private int status;
    private OnSelectListener mOnSelectListener;
    /**
     * Captured at construction so initView can size the container relative to the screen.
     */
    private final Display mDisplay;

    public NoticeMessageDialog(Context context, OnSelectListener onSelectListener) {
        super(context, R.style.Dialog);
        mOnSelectListener = onSelectListener;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating first is required, since ButterKnife.bind looks the views up in this content
        // and initView then resizes one of them.
        setContentView(layoutId);
        ButterKnife.bind(this);
        initView();
    }

    public NoticeMessageDialog setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /**
     * Requires the dialog to have been created, because tvNoticeTitle is only assigned by the
     * binding in onCreate; returns this for chaining.
     */
    public NoticeMessageDialog setTitle(String title) {
        tvNoticeTitle.setText(title);
        return this;
    }

    public NoticeMessageDialog setTips(String tips) {
        tvNoticeTips.setText(tips);
        return this;
    }

    private void initView() {
        Window window = getWindow();
        // Fixes the container at 85% of the display width and 55% of its height; on a 1080x1920
        // display that is 918x1056 pixels.
        mDialogLayout.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (mDisplay.getWidth() * 0.85), (int) (mDisplay.getHeight() * 0.55)));
        window.setGravity(Gravity.CENTER);
    }

    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The listener is optional here; the dialog dismisses whether or not one was
                // given.
                if (mOnSelectListener != null) {
                    mOnSelectListener.OnSureClick();
                }
                dismiss();
                break;
        }
    }

    public interface OnSelectListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void OnSureClick();
    }
}
