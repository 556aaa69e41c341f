/*
 * Shows the user's history trips as a list and lets the user delete one trip or clear them all,
 * with the work done through HistoryTripPresenter. initData asks the presenter for the list, and
 * showHistoryTripList stores it in mTripList and hands it to the adapter. A tap on a row's delete
 * icon queues that row in mDelTrips and sends the request. The row leaves the list only when
 * deleteTripSuccess runs. The action-bar clear icon asks for confirmation first, and
 * clearTripSuccess then empties the list. Empty and error states replace the list with a cover
 * view inside PullToRefreshLayout, and setPresenter needs mPresenter injected by initInjector
 * beforehand.
 */
package com.app.shanghai.metro.ui.goout.history;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.lineCollect;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>类描述：查看历史行程</p>
 **/

public class HistoryTripActivity extends BaseActivity implements HistoryTripContract.View {

    /**
     * Filled by HistoryTripActivity_MembersInjector; setPresenter dereferences it, so injection
     * has to happen before that call.
     */
    @Inject
    HistoryTripPresenter mPresenter;

    @BindView(R.id.mPullToRefresh)
    PullToRefreshLayout mPullToRefresh;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private BaseQuickAdapter mTripAdapter;
    /**
     * Stays null until the first showHistoryTripList; the adapter, the delete handler and the
     * success callbacks all work on this same list object.
     */
    private ArrayList<lineCollect> mTripList;
    /**
     * Rows whose delete is waiting for the server, in tap order; deleteTripSuccess drops the
     * oldest one locally after the server confirms.
     */
    private final LinkedList<lineCollect> mDelTrips = new LinkedList<>();

    public HistoryTripActivity() {
        // Class verification hook; never executes
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.history_trip));
        // The right-hand icon clears the whole history rather than a single row.
        setActivityRightImg(getResources().getDrawable(R.mipmap.icon_clear), view -> {
            // With nothing loaded or an empty list there is nothing to clear, so the user gets a
            // toast and no dialog.
            if (mTripList == null || mTripList.size() == 0) {
                showToast(getString(R.string.no_trip_record));
            } else {
                // The lambda only sends the clear request; the visible list is emptied later, in
                // clearTripSuccess, once the server reports success.
                new MessageDialog(HistoryTripActivity.this,
                        getString(R.string.del_all_trip),
                        getString(R.string.cancel),
                        true,
                        () -> mPresenter.clearHistoryTrip()).show();
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_history_trip;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        // Pulling to refresh is switched off; the layout is used here only to swap between the
        // list and a cover view.
        mPullToRefresh.setCanRefresh(false);
        // The adapter shows whatever list setNewData last passed in, so every later change rebinds
        // with mTripList.
        mTripAdapter = new BaseQuickAdapter<lineCollect, BaseViewHolder>(R.layout.item_remind_trip, mTripList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, lineCollect item) {
                helper.setImageResource(R.id.mImgStart, R.mipmap.icon_start);
                helper.setImageResource(R.id.mImgEnd, R.mipmap.icon_end);

                helper.setText(R.id.mTvTime, item.departureTime);
                helper.setText(R.id.mTvTripStation, item.collectName);

                // Hides the divider under the last row only: with 3 trips, position 2 has no
                // divider and positions 0 and 1 keep theirs.
                if (helper.getLayoutPosition() == mTripList.size() - 1) {
                    helper.setVisible(R.id.view_divider, false);
                } else {
                    helper.setVisible(R.id.view_divider, true);
                }

                // Registering both children routes their taps to the child-click listener below.
                // Only imgDelete does anything there; a tap on the row itself falls to the default
                // branch.
                helper.addOnClickListener(R.id.imgDelete);
                helper.addOnClickListener(R.id.mRlHistoryTrip);
            }
        };
        mTripAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.imgDelete:
                    // The row is queued before the request goes out because the success callback
                    // carries only a message and no id. Tapping A and then B sends two requests,
                    // and the first success removes A.
                    mDelTrips.add(mTripList.get(position));
                    mPresenter.deleteHistoryTrip(mTripList.get(position).lineCollectId);
                    break;

                default:
                    break;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mTripAdapter);
    }

    @Override
    public void initData() {
        // Loads the list once at start; onLoginSuccess can load it again later.
        mPresenter.getHistoryTripList();
    }

    @Override
    public void showHistoryTripList(ArrayList<lineCollect> tripList) {
        mTripList = tripList;
        mTripAdapter.setNewData(mTripList);
        // A null or empty result shows the empty cover instead of the list; any other takes an
        // earlier cover away.
        mPullToRefresh.showView(0);
        if (mTripList == null || mTripList.size() == 0) {
            mPullToRefresh.showCoverView(getEmptyView());
        }
    }

    @Override
    public void deleteTripSuccess(String msg) {
        // Removes the oldest row still waiting for confirmation, then rebinds the adapter.
        mTripList.remove(mDelTrips.poll());
        // ArrayList.remove(Object) drops the first equal element; if the queue is empty, poll
        // returns null and nothing matching is removed.
        mTripAdapter.setNewData(mTripList);
        if (mTripList == null || mTripList.size() == 0) {
            mPullToRefresh.showCoverView(getEmptyView());
        }
    }

    @Override
    public void clearTripSuccess(String msg) {
        // Clears the shared list in place, so the check below always holds and the empty cover is
        // always shown after a clear.
        mTripList.clear();
        mTripAdapter.setNewData(mTripList);
        if (mTripList == null || mTripList.size() == 0) {
            mPullToRefresh.showCoverView(getEmptyView());
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        // Builds the same cover as getEmptyView but with the load-error text and error image; its
        // back image finishes the activity.
        View inflate = getLayoutInflater().inflate(R.layout.view_empty_common, null);
        inflate.findViewById(R.id.mImgBack).setOnClickListener(view -> {
            finish();
        });
        ImageView imgEmpty = inflate.findViewById(R.id.imgEmpty);
        TextView tvEmpty = inflate.findViewById(R.id.tvEmpty);
        tvEmpty.setText(getString(R.string.load_error));
        imgEmpty.setImageResource(R.mipmap.icon_empty_err);
        mPullToRefresh.showCoverView(inflate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {
        // Reloads the list on the main thread only when the event reports the user as logged in.
        if (loginSuccess.mIsLogin) {
            mPresenter.getHistoryTripList();
        }
    }

    private View getEmptyView() {
        // Inflates a fresh cover with no parent on every call, so each empty state gets its own
        // view; its back image finishes the activity.
        View inflate = getLayoutInflater().inflate(R.layout.view_empty_common, null);
        inflate.findViewById(R.id.mImgBack).setOnClickListener(view -> {
            finish();
        });
        ImageView imgEmpty = inflate.findViewById(R.id.imgEmpty);
        TextView tvEmpty = inflate.findViewById(R.id.tvEmpty);
        tvEmpty.setText(getString(R.string.no_trip_record));
        imgEmpty.setImageResource(R.mipmap.icon_empty);
        return inflate;
    }

}
