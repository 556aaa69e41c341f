package com.app.shanghai.metro.ui.recommendroute;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.output.planingDetailRes;

import java.util.List;

/**
 * 路线方案翻页的圆点；翻到某页时详情页改显示该方案
 */
public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {
    private final RecommendRouteDetailAct mAct;
    private final LinearLayout mIndicator;
    private final List<Transit> mTransitList;

    public ViewPagerIndicator(Context context, RecommendRouteDetailAct act, ViewPager viewPager, LinearLayout indicator,
                              RecommendRouteDetailPresenter presenter, List<Transit> transitList) {
        mAct = act;
        mIndicator = indicator;
        mTransitList = transitList;
        indicator.removeAllViews();
        int margin = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < transitList.size(); i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(R.drawable.view_pager_indicator_dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            indicator.addView(dot, lp);
        }
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            mIndicator.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectDot(position);
        mAct.setSelectFlag(position);
        planingDetailRes detailRes = new planingDetailRes();
        detailRes.segmentList = mTransitList.get(position).segmentList;
        mAct.refreshListViewData(position, detailRes);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
