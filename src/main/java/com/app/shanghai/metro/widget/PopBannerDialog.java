/*
 * A banner popup that displays a remote image. The constructor stores the image URL and listener
 * and makes the dialog non-cancelable, so only its own views close it. onCreate inflates a fixed
 * layout, binds the views, sizes the container to 85% by 80% of the display and loads the image
 * with Glide. Tapping the banner calls the listener and dismisses; tapping the close icon only
 * dismisses.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;
import com.bumptech.glide.Glide;

public class PopBannerDialog extends Dialog {
    @BindView(R.id.mDialogLayout)
    LinearLayout mDialogLayout;
    @BindView(R.id.img_banner)
    ImageView mImgBanner;
    @BindView(R.id.img_close)
    ImageView mImgClose;

    private Context mContext;
    private String mImgUrl;
    private String mClickUrl;
    private OnSelectListener mOnSelectListener;
    private Display mDisplay;

    public PopBannerDialog(Context context, String imgUrl, String clickUrl, OnSelectListener onSelectListener) {
        super(context, R.style.Dialog);
        mContext = context;
        mImgUrl = imgUrl;
        mClickUrl = clickUrl;
        mOnSelectListener = onSelectListener;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
        // With setCancelable(false), neither the back key nor an outside touch closes the dialog;
        // only the two click handlers do.
        setCancelable(false);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pop_icon);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        // On a 1080x1920 display this gives a 918x1536 pixel container.
        mDialogLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (mDisplay.getWidth() * 0.85), (int) (mDisplay.getHeight() * 0.8)));
        window.setGravity(Gravity.CENTER);
        // The same white rounded drawable is shown while the image loads and if loading fails, so
        // a bad URL leaves a blank card rather than an empty gap.
        Glide.with(mContext).load(mImgUrl)
                .placeholder(R.drawable.bg_white_r8)
                .error(R.drawable.bg_white_r8)
                .into(mImgBanner);
    }

    @OnClick({R.id.img_banner, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_banner:
                // The listener is called without a null check, so callers must always supply one.
                mOnSelectListener.OnImageClick();
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    public interface OnSelectListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void OnImageClick();
    }
}
