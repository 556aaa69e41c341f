/*
 * Draws a bar of five text tabs with top icons, highlights the tapped one and notifies a listener
 * with its index, 0 to 4. Construction inflates the tab layout into this view and registers the
 * view itself as the click handler for every tab. A tap maps the view id to an index and goes
 * through setSelectTab. That method first resets all five icons to their plain form, then applies
 * the selected icon and colour to one tab. Callers may also call setSelectTab directly, which
 * fires the listener just as a tap does.
 */
package com.app.shanghai.metro.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.BitmapUtil;

public class MainBottomNavigationView extends FrameLayout implements View.OnClickListener {
    private OnTabSelectListener mListener;

    /**
     * Only the XML-inflation constructor exists, so this view is built from a layout.
     */
    public MainBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    private void init() {

        setBackgroundResource(R.color.bg_main_bn_main_line);
        // Inflating with this as root attaches the tab views as children, so the findViewById
        // calls below resolve.
        inflate(getContext(), R.layout.view_main_bottom_tab, this);

        // All five tab fields must be set here, before any setSelectTab, because clean and
        // setSelectTab use every one of them.
        mTab1 = findViewById(R.id.tab1);
        mTab2 = findViewById(R.id.tab2);
        mTab3 = findViewById(R.id.tab3);
        mTab4 = findViewById(R.id.tab4);
        mTab5 = findViewById(R.id.tab5);

        // This class is the single click handler for the five tabs; onClick tells them apart by
        // id.
        findViewById(R.id.tab1).setOnClickListener(this);
        findViewById(R.id.tab2).setOnClickListener(this);
        findViewById(R.id.tab3).setOnClickListener(this);
        findViewById(R.id.tab4).setOnClickListener(this);
        findViewById(R.id.tab5).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                setSelectTab(0);
                break;
            case R.id.tab2:
                setSelectTab(1);
                break;
            case R.id.tab3:
                setSelectTab(2);
                break;
            case R.id.tab4:
                setSelectTab(3);
                break;
            case R.id.tab5:
                setSelectTab(4);
                break;
        }
    }

    private TextView mTab1, mTab2, mTab3, mTab4, mTab5;


    /**
     * Resets every tab to its unselected icon and R.color.text_unselect, so after setSelectTab at
     * most one tab looks selected.
     */
    private void clean() {
        BitmapUtil.setTopDrawable(getContext(), R.mipmap.app_ico_navigation_01, mTab1, null, R.color.text_unselect);
        BitmapUtil.setTopDrawable(getContext(), R.mipmap.app_ico_navigation_02, mTab2, null, R.color.text_unselect);
        BitmapUtil.setTopDrawable(getContext(), R.mipmap.app_ico_navigation_03, mTab3, null, R.color.text_unselect);
        BitmapUtil.setTopDrawable(getContext(), R.mipmap.app_ico_navigation_04, mTab4, null, R.color.text_unselect);
        BitmapUtil.setTopDrawable(getContext(), R.mipmap.app_ico_navigation_05, mTab5, null, R.color.text_unselect);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * For example, position 1 first resets every tab, then gives tab2 its _s icon and the title
     * colour, and then calls the listener with 1. A position outside 0 to 4 leaves every tab
     * unselected but still reaches the listener unchanged.
     */
    public void setSelectTab(int position) {
        clean();
        switch (position) {
            case 0:
                BitmapUtil.setTopDrawable(getContext(), R.mipmap.app_ico_navigation_01_s, mTab1, null, R.color.title_color);
                break;
            case 1:
                BitmapUtil.setTopDrawable(getContext(), R.mipmap.app_ico_navigation_02_s, mTab2, null, R.color.title_color);
                break;
            case 2:
                // Below Lollipop the third tab keeps the unselected icon that clean gave it, yet
                // the listener is still notified.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    BitmapUtil.setTopDrawable(getContext(), R.mipmap.app_ico_navigation_03_s, mTab3, null, R.color.title_color);
                }
                break;
            case 3:
                BitmapUtil.setTopDrawable(getContext(), R.mipmap.app_ico_navigation_04_s, mTab4, null, R.color.title_color);
                break;
            case 4:
                BitmapUtil.setTopDrawable(getContext(), R.mipmap.app_ico_navigation_05_s, mTab5, null, R.color.title_color);
                break;
        }
        // Without a listener only the icons change.
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    /**
     * Receives the selected index both from taps and from direct setSelectTab calls.
     */
    public interface OnTabSelectListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onTabSelect(int position);
    }
}
