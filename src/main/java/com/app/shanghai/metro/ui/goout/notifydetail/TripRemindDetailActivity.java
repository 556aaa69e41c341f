/*
 * Shows one saved trip reminder and lets the user change its reminder time or cancel it. The route
 * timeline sits in a RecyclerView, with an inflated header that holds the start point and
 * expandable notices and a footer that holds the end point. initView builds the list and those
 * extra views, initData reads the launch extras and asks the presenter for details, and
 * setListViewData fills every view from the response. Change and cancel go through dialogs to the
 * presenter, whose success callbacks post SetTripRemind events. clickFlag and collectModReq
 * remember the last request so onLoginSuccess can resend it after a login.
 */
package com.app.shanghai.metro.ui.goout.notifydetail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.output.Segment;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.lineCollect;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAdapter;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.ReminderTimePickerDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏的行程提醒
 */

public class TripRemindDetailActivity extends BaseActivity implements TripRemindDetailContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_go_time)
    TextView tvGoTime;
    /**
     * Not bound by annotation: initView takes it from the inflated header, so it stays null until
     * initView has run.
     */
    TextView tvRouteNotify;
    /**
     * Taken from the footer and header views in initView; setListData writes the formatted end and
     * start names into them.
     */
    private TextView mTvEndPos, mTvStartPos;
    @BindView(R.id.tv_line_name)
    TextView mTvLineName;
    @BindView(R.id.tv_change_remind_time)
    TextView mTvChangeRemindTime;
    @BindView(R.id.tv_cancel_remind)
    TextView mTvCancelRemind;
    @BindView(R.id.lay_bottom)
    LinearLayout mLayBottom;
    /**
     * Header row holding the notices; found in initView and hidden by setListViewData when there
     * is no non-blank notice.
     */
    LinearLayout llNotify;

    /**
     * Latest detail response; onClick reads its departureTime, so the change-time button relies on
     * a response having arrived.
     */
    private lineCollectDetailRes mLineCollectDetailRes;
    /**
     * Set only when the launch intent carries the parcelable; its lineCollectId is the id sent
     * with change and cancel requests.
     */
    private lineCollect mLineCollect;
    private RecommendRouteDetailAdapter mStationAdapter;

    @Inject
    TripRemindDetailPresenter mPresenter;
    /**
     * Start and end names split from collectName; they stay empty strings when the name has no
     * arrow.
     */
    private String mStartPos = "", mEndPos = "";
    /**
     * The same list instance is handed to the adapter in initView, so it is refilled in place
     * rather than replaced.
     */
    private List<Segment> segmentList = new ArrayList<>();
    /**
     * Keeps only the time-of-day part of a departure time (pattern yyyy-MM-dd HH:mm:ss reduced to
     * HH:mm:ss) and is passed to the adapter.
     */
    private String mDepartureTime;
    /**
     * Last action to replay after login: "01" reloads details and is the default, "02" resends
     * collectModReq, "03" resends the cancel.
     */
    private String clickFlag = "01";
    /**
     * Kept after the picker callback so onLoginSuccess can resend the same change request.
     */
    private CollectModReq collectModReq;//修改收藏行程参数

    @Override
    public int getContentLayout() {
        return R.layout.activity_trip_remind_detail;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.label_st_preview_trip));
    }

    @Override
    public BasePresenter setPresenter() {
        // Must run before any presenter call, because the presenter reads mView.context() when it
        // subscribes; no presenter is handed back to the base class.
        mPresenter.attachView(this);
        return null;
    }

    @Override
    public void initView() {
        // Inflated against the RecyclerView's parent with attachToRoot false so its layout params
        // resolve without adding it there; the adapter attaches it as a header.
        View headView = getLayoutInflater().inflate(R.layout.lay_trip_detail_head, (ViewGroup) mRecyclerView.getParent(), false);
        mTvStartPos = (TextView) headView.findViewById(R.id.tv_start_pos);
        tvRouteNotify = (TextView) headView.findViewById(R.id.tv_route_notify);
        llNotify = (LinearLayout) headView.findViewById(R.id.ll_notify);
        ToggleButton tgLinesCtrl = (ToggleButton) headView.findViewById(R.id.tg_lines_ctrl);
        // Notices start collapsed to one line.
        tvRouteNotify.setLines(1);
        // Tapping the notice row flips the toggle and switches the text between one line and
        // unlimited lines; the toggle's state, not the text, decides which way it goes.
        llNotify.setOnClickListener(view -> {
            if (tgLinesCtrl.isChecked()) {
                tgLinesCtrl.setChecked(false);
                tvRouteNotify.setLines(1);
            } else {
                tgLinesCtrl.setChecked(true);
                tvRouteNotify.setSingleLine(false);
            }
        });
        // The adapter keeps a reference to segmentList, which setListData later refills.
        mStationAdapter = new RecommendRouteDetailAdapter(segmentList);
        View bottomView = getLayoutInflater().inflate(R.layout.lay_trip_detail_bottom, (ViewGroup) mRecyclerView.getParent(), false);
        mTvEndPos = (TextView) bottomView.findViewById(R.id.tv_end_pos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mStationAdapter.addHeaderView(headView);
        mStationAdapter.addFooterView(bottomView);
        mRecyclerView.setAdapter(mStationAdapter);
    }

    @Override
    public void initData() {
        // Only a pushFlag of exactly "1" hides the bottom layout; a missing or different value
        // leaves it shown.
        String pushFlag = getIntent().getStringExtra("pushFlag");
        if (TextUtils.equals("1", pushFlag)) {
            mLayBottom.setVisibility(View.GONE);
        }
        // There are two entry paths, a parcelable lineCollect or a plain id string, and each one
        // present starts its own detail request, so two requests go out if both are set.
        mLineCollect = NavigateManager.getParcelableExtra(this);
        if (mLineCollect != null) {
            // Provisional value; setListViewData overwrites it from the response.
            mDepartureTime = DateUtils.changeTimeFormat(mLineCollect.departureTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            mPresenter.getTripRemindDetailInfo(mLineCollect.lineCollectId);

        }
        String lineCollectId = NavigateManager.getStringExtra(this);
        if (!TextUtils.isEmpty(lineCollectId)) {
            mPresenter.getTripRemindDetailInfo(lineCollectId);
        }
    }

    /**
     * Fills the header, footer, title and notices from a detail response; its header and footer
     * views come from initView, so initView must have run first.
     */
    @Override
    public void setListViewData(lineCollectDetailRes mPlaningDetailRes) {
        mLineCollectDetailRes = mPlaningDetailRes;
        mDepartureTime = DateUtils.changeTimeFormat(mLineCollectDetailRes.departureTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
        tvGoTime.setText(StringUtils.stationName(mLineCollectDetailRes.departureTime + " 出发"));
        // A name like "A→B" sets start A and end B; without the arrow the previous values are
        // kept.
        if (mLineCollectDetailRes.collectName.contains("→")) {
            String[] strings = mLineCollectDetailRes.collectName.split("→");
            mStartPos = strings[0];
            mEndPos = strings[1];
        }
        tvStartTime.setText(mLineCollectDetailRes.departureTime + "出发");
        // Notice remarks are joined with newlines and no trailing one, e.g. remarks "x" and "y"
        // give "x\ny"; the row is hidden if the list is null or empty or every remark is blank.
        if (mLineCollectDetailRes.noticeList != null && mLineCollectDetailRes.noticeList.size() > 0) {
            String str = "";
            for (int i = 0; i < mLineCollectDetailRes.noticeList.size(); i++) {
                if (i != mLineCollectDetailRes.noticeList.size() - 1) {
                    str += mLineCollectDetailRes.noticeList.get(i).remark + "\n";
                } else {
                    str += mLineCollectDetailRes.noticeList.get(i).remark;
                }
            }
            if (str.trim().length() > 0) {
                tvRouteNotify.setText(str);
                llNotify.setVisibility(View.VISIBLE);
            } else {
                llNotify.setVisibility(View.GONE);
            }
        } else {
            llNotify.setVisibility(View.GONE);
        }
        // Runs after mStartPos and mEndPos are split so the header and footer show the new names.
        setListData(mLineCollectDetailRes);
        mTvLineName.setText(mLineCollectDetailRes.collectName);
    }

    /**
     * Stays on screen after a successful change and tells subscribers through SetTripRemind; the
     * cancel callback below posts the same event and then closes the screen.
     */
    @Override
    public void changeRemindTimeSuccess(collectStationRes mCollectStationRes) {
        ToastUtils.showToast(getString(R.string.change_remind_time_success));
        EventBus.getDefault().post(new EventManager.SetTripRemind(true));
    }

    @Override
    public void cancelRemindTimeSuccess(collectStationRes mCollectStationRes) {
        EventBus.getDefault().post(new EventManager.SetTripRemind(true));
        finish();
    }

    /**
     * Copies the segments into the adapter's list in place, then refreshes; with no segments it
     * only shows a toast and keeps the old rows, but still updates the start and end labels and
     * the departure time.
     */
    private void setListData(lineCollectDetailRes mPlaningDetailRes) {
        if (mPlaningDetailRes.segmentList != null && mPlaningDetailRes.segmentList.size() > 0) {
            segmentList.clear();
            segmentList.addAll(mPlaningDetailRes.segmentList);
        } else {
            ToastUtils.showToast(getString(R.string.route_lack_data));
        }
        mTvEndPos.setText(getString(R.string.route_recommend_end_pos, mEndPos));
        mTvStartPos.setText(getString(R.string.route_recommend_start_pos, mStartPos));
        mStationAdapter.setDepartureTime(mDepartureTime);
        mStationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }


    @OnClick({R.id.tv_change_remind_time, R.id.tv_cancel_remind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_remind_time://修改提醒时间
                // The offset between now and departureTime is divided by 1000 and split into whole
                // hours and leftover minutes, with abs so a past time gives the same numbers as a
                // future one: 5400 gives 1 h 30 min, and -5400 gives -1 and -30 before abs, so
                // also 1 h 30 min.
                long timeDifference = DateUtils.getTimeDifference(mLineCollectDetailRes.departureTime) / 1000;
                int hour = Math.abs(Integer.valueOf(timeDifference + "") / 3600);
                int minute = Math.abs(Integer.valueOf(timeDifference + "") / 60 % 60);
                // Hours are capped at 72: 300000 gives 83 h 20 min, shown as 72 h 20 min with the
                // minutes unchanged.
                if (hour > 72) {
                    hour = 72;
                }
                // Exactly one hour (3600) becomes 0 h 59 min before the picker opens.
                if (hour == 1 && minute == 0) {
                    hour = 0;
                    minute = 59;
                }
                new ReminderTimePickerDialog(this, hour, minute, 2, 0, "出发时间 " + mLineCollectDetailRes.departureTime,
                        (time) -> {
                            clickFlag = "02";
                            collectModReq = new CollectModReq(mLineCollect.lineCollectId, "03", time);
                            mPresenter.changeRemindTime(collectModReq);
                        })
                        .show();
                break;
            case R.id.tv_cancel_remind:
                // Only a confirmed dialog sends the cancel; the flag is set first so the cancel
                // can be replayed.
                new MessageDialog(this, getString(R.string.menu_cancel_remind), getString(R.string.cancel_dialog_t), true, () -> {
                    clickFlag = "03";
                    mPresenter.cancelRemindTime(mLineCollect.lineCollectId);
                }).show();
                break;
        }
    }

    /**
     * When a LoginSuccess event arrives with mIsLogin true, delivered on the main thread, the
     * action named by clickFlag is sent again; by default that is the detail load, using the
     * parcelable's id or else the string extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {
        if (loginSuccess.mIsLogin) {
            if ("01".equals(clickFlag)) {
                String lineCollectId = mLineCollect != null ? mLineCollect.lineCollectId : NavigateManager.getStringExtra(this);
                if (!TextUtils.isEmpty(lineCollectId)) {
                    mPresenter.getTripRemindDetailInfo(lineCollectId);
                }
            } else if ("02".equals(clickFlag)) {
                mPresenter.changeRemindTime(collectModReq);
            } else if ("03".equals(clickFlag)) {
                mPresenter.cancelRemindTime(mLineCollect.lineCollectId);
            }
        }
    }

}
