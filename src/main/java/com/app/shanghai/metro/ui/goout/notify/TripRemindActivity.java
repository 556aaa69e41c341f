/*
 * Shows trip reminders fetched from the server in a list whose rows either open a detail screen or
 * ask to be deleted. The presenter fetches the list during setup, again on every resume and after
 * a login event, and returns it through showTripRemindList. A delete works in two steps: a tap
 * queues the row in mDelTrips and asks the presenter, and the row only leaves the local list when
 * deleteTripSuccess reports the server's confirmation. Errors from either request reach onError,
 * which covers the list with a miss-data view whose button closes the screen.
 */
package com.app.shanghai.metro.ui.goout.notify;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.lineCollect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行程提醒
 */

public class TripRemindActivity extends BaseActivity implements TripRemindContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefresh;

    /**
     * Created in initView with mTripList before any fetch has run, so it starts with no rows, and
     * showTripRemindList later hands it the server list.
     */
    private BaseQuickAdapter mTripAdapter;
    /**
     * Holds the list last received from the server, which is replaced whole on each fetch. convert
     * uses it to find the last row, and the click handler uses it to map an adapter position to a
     * row.
     */
    private ArrayList<lineCollect> mTripList;
    /**
     * Rows whose delete is waiting for the server, in tap order; deleteTripSuccess drops the
     * oldest one locally after the server confirms.
     */
    private final LinkedList<lineCollect> mDelTrips = new LinkedList<>();

    @Inject
    TripRemindPresenter mPresenter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_trip_remind;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.trip_remind));
        setActivityRight(getString(R.string.history), v -> {
            NavigateManager.startHistoryTripAct(this);
        });
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this activity so that the presenter's callbacks have a view to report to.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        // Pulling to refresh is turned off, so this layout is used only to show the content or a
        // cover view.
        mPullToRefresh.setCanRefresh(false);
        mTripAdapter = new BaseQuickAdapter<lineCollect, BaseViewHolder>(R.layout.activity_trip_remind_item,mTripList) {

            @Override
            protected void convert(BaseViewHolder helper, lineCollect data) {
                helper.setImageResource(R.id.trip_remind_start,R.mipmap.ic_place_indicator)
                        .setImageResource(R.id.trip_remind_end,R.mipmap.ic_place_end)
                        .setText(R.id.tv_departure_time,data.departureTime)
                        .setText(R.id.tv_collect_name,data.collectName);
                // the last item has no track line below it
                if (helper.getLayoutPosition() == mTripList.size() -1) {
                    helper.setVisible(R.id.trip_remind_line_track,false);
                } else {
                    helper.setVisible(R.id.trip_remind_line_track,true);
                }
                // These registrations let the item-child click listener below receive taps on the
                // delete and detail views.
                helper.addOnClickListener(R.id.tv_delete_trip);
                helper.addOnClickListener(R.id.rl_trip_remind_check_detail);

            }
        };

        mTripAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_trip_remind_check_detail:
                    NavigateManager.startTripRemindDetailAct(this, mTripList.get(position));
                    break;
                case R.id.tv_delete_trip:
                    // The row is queued before the request is sent, so replies are matched to taps
                    // in order: deleting rows A and then B queues [A, B], and the first success
                    // removes A. The row is later removed by reference, not by position, so
                    // earlier removals that shift positions don't matter.
                    mDelTrips.add(mTripList.get(position));
                    mPresenter.deleteTripRemind(mTripList.get(position).lineCollectId);
                    break;
            }

        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mTripAdapter);

    }

    @Override
    public void initData() {
        mPresenter.getTripRemindList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the screen returns to the foreground, on top of the fetch in
        // initData.
        mPresenter.getTripRemindList();
    }

    @Override
    public void showTripRemindList(ArrayList<lineCollect> remindList) {
        mTripList = remindList;
        mTripAdapter.setNewData(mTripList);
        // A null or empty list puts the empty cover over the list; any other takes an earlier
        // cover away. The adapter still receives the list first.
        mPullToRefresh.showView(0);
        if (mTripList == null || mTripList.size() == 0) {
            mPullToRefresh.showCoverView(getEmptyView());
        }
    }

    @Override
    public void deleteTripSuccess(String message) {
        // poll takes the oldest pending delete. If nothing is pending, poll yields null and remove
        // finds no matching row.
        mTripList.remove(mDelTrips.poll());
        // Rebinding all rows makes convert recompute which row is last, so the new last row hides
        // its track line.
        mTripAdapter.setNewData(mTripList);
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        // Builds the same kind of cover as getEmptyView but with the trip-reminder text and a
        // different image, and lays it over the list for any failed fetch or delete.
        View emptyView = getLayoutInflater().inflate(R.layout.activity_miss_data, null);
        // The button on this cover closes the activity and does not retry the request.
        emptyView.findViewById(R.id.tv_refresh).setOnClickListener(v -> finish());
        ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.img_empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText(getString(R.string.empty_trip_remind));
        imgEmpty.setImageResource(R.mipmap.img_empty_order);
        mPullToRefresh.showCoverView(emptyView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess event) {
        // The list is refetched only when the event reports a login, not on other login events.
        if (event.mIsLogin) {
            mPresenter.getTripRemindList();
        }
    }

    /**
     * Inflates a new cover view on each call, with the no-data text and image, for
     * showTripRemindList to show when the list is empty.
     */
    private View getEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.activity_miss_data, null);
        emptyView.findViewById(R.id.tv_refresh).setOnClickListener(v -> finish());
        ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.img_empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText(getString(R.string.no_data_check));
        imgEmpty.setImageResource(R.mipmap.img_no_orders);
        return emptyView;
    }
}
