/*
 * A dropdown menu anchored to the top-right corner of the screen, offering pause use, refresh code
 * and use help entries. onCreate inflates a fixed layout, binds the views and lets the container
 * wrap its content instead of scaling with the display. Tapping any entry forwards that view to
 * the listener, which tells the entries apart by id, and then closes the menu.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;

/**
 * 右上角更多菜单弹窗
 */
public class RideMenuDialog extends Dialog {

    @BindView(R.id.layout_dialog_ride_menu)
    FrameLayout mDialogLayout;
    @BindView(R.id.tv_ride_pause_use)
    TextView mTvPauseUse;
    @BindView(R.id.tv_ride_refresh_code)
    TextView mTvRefreshCode;
    @BindView(R.id.tv_ride_use_help)
    TextView mTvUseHelp;

    private OnSelectListener mOnSelectListener;
    private Display mDisplay;

    public RideMenuDialog(Context context, OnSelectListener onSelectListener) {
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
        setContentView(R.layout.dialog_ride_menu);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        mDialogLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // TOP|RIGHT places the window in the top-right corner instead of the dialog's default
        // center.
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
    }

    @OnClick({R.id.tv_ride_pause_use, R.id.tv_ride_refresh_code, R.id.tv_ride_use_help})
    public void onViewClicked(View view) {
        // One handler serves all three entries; the listener must be non-null and receives the
        // tapped view so it can switch on its id.
        mOnSelectListener.OnSureClick(view);
        dismiss();
    }

    public interface OnSelectListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void OnSureClick(View view);
    }
}
