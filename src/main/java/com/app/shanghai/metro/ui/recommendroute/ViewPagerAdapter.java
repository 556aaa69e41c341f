/*
 * Shows a list of Transit route options as swipeable pages, with one inflated item_transit view
 * per entry. The constructor copies the given list into its own list, so later changes to the
 * caller's list do not reach the pager. instantiateItem fills in station names, duration, price
 * and walking distance and adds the view to the container, and destroyItem removes it again.
 * isViewFromObject can compare the two with == because instantiateItem returns the view itself as
 * the page key. Clicks go to an optional OnClickItemListenerImpl.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private Context context;
    private List<Transit> mList = new ArrayList<>();
    private OnClickItemListenerImpl mOnClickItemListener;

    public ViewPagerAdapter(Context context, List<Transit> mTransitList) {
        this.context = context;
        this.mList.addAll(mTransitList);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {

        // The view is inflated with a null parent, so it is not attached here and is added to the
        // container explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_transit, null);
        TextView tv_initial = (TextView) view.findViewById(R.id.tv_initial);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        TextView tv_image = (TextView) view.findViewById(R.id.tv_image);
        TextView tv_step = (TextView) view.findViewById(R.id.tv_step);

        tv_initial.setText(StringUtils.stationName(mList.get(position).transitInfo));
        tv_time.setText(DateUtils.date2HHMM(mList.get(position).duration));
        // Cost is checked in three steps: the literal "[]" hides both price and icon, other
        // non-empty text is parsed with Float.valueOf and formatted into bus_line_price, and empty
        // text hides both.
        if (mList.get(position).cost.equals("[]")) {
            tv_money.setVisibility(View.GONE);
            tv_image.setVisibility(View.GONE);
        }else if (!TextUtils.isEmpty(mList.get(position).cost)){
            tv_money.setVisibility(View.VISIBLE);
            tv_image.setVisibility(View.VISIBLE);
            tv_money.setText(context.getString(R.string.bus_line_price , Float.valueOf(mList.get(position).cost)));
        }else {
            tv_money.setVisibility(View.GONE);
            tv_image.setVisibility(View.GONE);
        }
        // This block runs after the cost block and sets tv_image again, so walking distance
        // decides the icon: with cost "[]" and walkingDistance "500", the icon ends up visible.
        if (mList.get(position).walkingDistance.equals("[]")) {
            tv_image.setVisibility(View.GONE);
            tv_step.setVisibility(View.GONE);
        }else{
            tv_image.setVisibility(View.VISIBLE);
            tv_step.setVisibility(View.VISIBLE);
            tv_step.setText(context.getString(R.string.bus_path , mList.get(position).walkingDistance));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Only ImageView clicks are passed on, and always with position -1, because the adapter keeps
     * no mapping from a view to its page.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            int position = -1;
            if (mOnClickItemListener != null) {
                mOnClickItemListener.onClickItem(view, position);
            }
        }
    }

    public void setOnClickItemListener(OnClickItemListenerImpl onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListenerImpl {
        void onClickItem(View view, int position);
    }

}
