/*
 * Footer for loading more items, built like the refresh header. It inflates the same header
 * layout, sets three frame animations in begin, starts them in loading and stops them in
 * finishing. Unlike the header, loading leaves the notice text as it is, and normal shows "上拉加载".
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

public class LoadMoreView extends FrameLayout implements BaseRefreshView {
    private TextView mTvNotice;
    private ImageView mImgRed;
    private ImageView mImgYellow;
    private ImageView mImgBlue;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Reuses layout_header, so header_tv, imgRed, imgYellow and imgBlue resolve within this
        // footer's own copy of that layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_header, null);
        addView(view);
        mTvNotice = view.findViewById(R.id.header_tv);
        mImgRed = view.findViewById(R.id.imgRed);
        mImgYellow = view.findViewById(R.id.imgYellow);
        mImgBlue = view.findViewById(R.id.imgBlue);
    }

    @Override
    public void setVisible(boolean isVisible) {
        // INVISIBLE keeps the footer's space reserved while it is hidden.
        setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }
    @Override
    public void begin() {
        // This must run before loading or finishing, because their casts to AnimationDrawable
        // depend on these drawables.
        mImgRed.setImageResource(R.drawable.anim_refresh_red);
        mImgYellow.setImageResource(R.drawable.anim_refresh_yellow);
        mImgBlue.setImageResource(R.drawable.anim_refresh_blue);
    }

    @Override
    public void progress(float progress, float all) {
    }

    @Override
    public void finishing(float progress, float all) {
        // The frames stop where they are, and both arguments are unused.
        AnimationDrawable mImgRedDrawable = (AnimationDrawable) mImgRed.getDrawable();
        mImgRedDrawable.stop();
        AnimationDrawable mImgYellowDrawable = (AnimationDrawable) mImgYellow.getDrawable();
        mImgYellowDrawable.stop();
        AnimationDrawable mImgBlueDrawable = (AnimationDrawable) mImgBlue.getDrawable();
        mImgBlueDrawable.stop();
    }

    @Override
    public void loading() {
        // Only the animations start; the text stays at whatever normal last set.
        AnimationDrawable mImgRedDrawable = (AnimationDrawable) mImgRed.getDrawable();
        mImgRedDrawable.start();
        AnimationDrawable mImgYellowDrawable = (AnimationDrawable) mImgYellow.getDrawable();
        mImgYellowDrawable.start();
        AnimationDrawable mImgBlueDrawable = (AnimationDrawable) mImgBlue.getDrawable();
        mImgBlueDrawable.start();
    }

    @Override
    public void normal() {
        mTvNotice.setText("上拉加载");
    }

    @Override
    public View getView() {
        return this;
    }
}
