/*
 * Pull-to-refresh header that inflates a layout holding a notice text and three images, then
 * drives them through the BaseRefreshView stages. The stages need this order: begin loads the
 * three frame animations, loading starts them and shows "加载中...", finishing stops them, and normal
 * restores "下拉刷新". The views are looked up once in init and kept in fields for every later call.
 */
package com.app.shanghai.library.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanghai.library.R;

public class HeadRefreshView extends FrameLayout implements BaseRefreshView {
    private TextView mTvNotice;
    private ImageView mImgRed;
    private ImageView mImgYellow;
    private ImageView mImgBlue;

    public HeadRefreshView(Context context) {
        this(context, null);
    }

    public HeadRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent and then added, so the layout root's own layout_ attributes
        // are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_header, null);
        addView(view);
        mTvNotice = view.findViewById(R.id.header_tv);
        mImgRed = view.findViewById(R.id.imgRed);
        mImgYellow = view.findViewById(R.id.imgYellow);
        mImgBlue = view.findViewById(R.id.imgBlue);
    }

    /**
     * 设置刷新的布局是否可见
     * @param isVisible
     */
    @Override
    public void setVisible(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the header's space in the layout while it is hidden.
        setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void begin() {
        // loading and finishing cast each image's drawable to AnimationDrawable, so begin must set
        // these resources before either of them runs.
        mImgRed.setImageResource(R.drawable.anim_refresh_red);
        mImgYellow.setImageResource(R.drawable.anim_refresh_yellow);
        mImgBlue.setImageResource(R.drawable.anim_refresh_blue);
    }

    @Override
    public void progress(float progress, float all) {

    }

    @Override
    public void finishing(float progress, float all) {
        AnimationDrawable mImgRedDrawable = (AnimationDrawable) mImgRed.getDrawable();
        mImgRedDrawable.stop();
        AnimationDrawable mImgYellowDrawable = (AnimationDrawable) mImgYellow.getDrawable();
        mImgYellowDrawable.stop();
        AnimationDrawable mImgBlueDrawable = (AnimationDrawable) mImgBlue.getDrawable();
        mImgBlueDrawable.stop();
    }

    @Override
    public void loading() {
        AnimationDrawable mImgRedDrawable = (AnimationDrawable) mImgRed.getDrawable();
        mImgRedDrawable.start();
        AnimationDrawable mImgYellowDrawable = (AnimationDrawable) mImgYellow.getDrawable();
        mImgYellowDrawable.start();
        AnimationDrawable mImgBlueDrawable = (AnimationDrawable) mImgBlue.getDrawable();
        mImgBlueDrawable.start();

        mTvNotice.setText("加载中...");
    }

    @Override
    public void normal() {

        // Only the text is reset; if finishing has not run, the animations keep playing.
        mTvNotice.setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }
}
