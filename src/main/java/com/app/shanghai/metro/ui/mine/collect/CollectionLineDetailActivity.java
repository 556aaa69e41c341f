/*
 * Shows the details of one saved route. initData reads the saved entry from the launching intent,
 * asks the presenter for its details and splits the entry's name into start and end labels. When
 * the presenter calls setListViewData, the screen fills a notice banner, the list of segments, and
 * a top summary of name, duration, fare and walking. initListView builds the adapter once, with a
 * header that holds the start label and notices and a footer that holds the end label. The adapter
 * is tied to the segmentList field, which is refilled in place, so initListView has to run before
 * any response arrives.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.Segment;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.output.lineCollect;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAdapter;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 线路收藏详情
 *
 * 展示线路detail
 */

public class CollectionLineDetailActivity extends BaseActivity implements CollectionLineDetailContract.View {

    /**
     * Filled by the members injector. setPresenter then attaches this activity as the presenter's
     * view, which is how responses come back here.
     */
    @Inject
    CollectionLineDetailPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_getting_off_remind)
    TextView mTvGettingOffRemind;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_route_cost)
    TextView tvRouteCost;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.tv_step_num)
    TextView tvStepNum;
    @BindView(R.id.mTopLayout)
    LinearLayout mTopLayout;

    List<Transit> mTransitList = new ArrayList<>();
    /**
     * Both labels stay empty strings when the saved name has no comma, so the header and footer
     * show their labels with no place name.
     */
    private String mStartPos = "";     //起点
    private String mEndPos = "";      // 终点
    private RecommendRouteDetailAdapter mStationAdapter;

    /**
     * The adapter holds this exact list object. It is cleared and refilled, never reassigned, so
     * notifyDataSetChanged is enough to show new segments.
     */
    private List<Segment> segmentList = new ArrayList<>();
    /**
     * Found by hand in the footer and header views inflated in initListView, not bound by
     * ButterKnife.
     */
    private TextView mTvEndPos;
    private TextView mTvStartPos;
    lineCollectDetailRes mLineCollectDetailRes;
    /**
     * Both come from the header view in initListView and are null until that runs.
     */
    TextView tvRouteNotify;
    LinearLayout llNotify;

    public CollectionLineDetailActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_collection_line_detail;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.text_collection_line_detail));
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return null;
    }

    @Override
    public void initView() {
        initListView();
    }

    @Override
    public void initData() {
        // The details request goes out before the name is parsed. This still works because the
        // start and end labels are only read later, in setListData, when the response arrives.
        lineCollect lineCollectInfo = (lineCollect) NavigateManager.getParcelableExtra(this);
        mPresenter.getCollectionDetailInfo(lineCollectInfo.lineCollectId);

        //收藏名称格式为"起点,终点"
        if (lineCollectInfo.collectName.contains(",")) {
            // For example, a name of "A,B" gives a start of "A" and an end of "B".
            String[] strings = lineCollectInfo.collectName.split(",");
            mStartPos = strings[0];
            mEndPos = strings[1];
        }

        // Shows the saved departure time followed by the suffix "出发" (departs).
        tvStartTime.setText(lineCollectInfo.departureTime + "出发");
    }

    @Override
    public void setListViewData(lineCollectDetailRes mPlaningDetailRes) {
        mLineCollectDetailRes = mPlaningDetailRes;

        // Joins the remarks with a newline between them but not after the last one, so "a" and "b"
        // become "a\nb". A null or empty list hides the banner.
        if (mLineCollectDetailRes.noticeList != null && mLineCollectDetailRes.noticeList.size() > 0) {
            String str = "";
            for (int i = 0; i < mLineCollectDetailRes.noticeList.size(); i++) {
                if (i != mLineCollectDetailRes.noticeList.size() - 1) {
                    str += mLineCollectDetailRes.noticeList.get(i).remark + "\n";
                } else {
                    str += mLineCollectDetailRes.noticeList.get(i).remark;
                }
            }
            tvRouteNotify.setText(str);
            llNotify.setVisibility(View.VISIBLE);
        } else {
            llNotify.setVisibility(View.GONE);
        }
        // The list goes first, then the summary. Both read mLineCollectDetailRes, which was just
        // assigned.
        setListData(mLineCollectDetailRes);
        initTopView();
    }

    private void initTopView() {
        tvName.setText(StringUtils.stationName(mLineCollectDetailRes.transitInfo));
        tvTime.setText(DateUtils.date2HHMM(mLineCollectDetailRes.duration));

        // The fare is hidden when the server sends "[]" or an empty value. Otherwise it is parsed
        // as a float and put into the price text.
        if ("[]".equals(mLineCollectDetailRes.cost) ?
                true : (TextUtils.isEmpty(mLineCollectDetailRes.cost))) {
            tvRouteCost.setVisibility(View.GONE);
            tvImage.setVisibility(View.GONE);
        } else {
            tvRouteCost.setVisibility(View.VISIBLE);
            tvImage.setVisibility(View.VISIBLE);
            tvRouteCost.setText(getString(R.string.text_route_star_price, Float.valueOf(mLineCollectDetailRes.cost)));
        }

        // tvImage is set in both blocks, and this one runs last, so walkingDistance alone decides
        // it. With a cost of "3" and a walkingDistance of "[]", the image ends up hidden.
        if (mLineCollectDetailRes.walkingDistance.equals("[]")) {
            tvImage.setVisibility(View.GONE);
            tvStepNum.setVisibility(View.GONE);
        }else{
            tvImage.setVisibility(View.VISIBLE);
            tvStepNum.setVisibility(View.VISIBLE);
            tvStepNum.setText(getString(R.string.text_walk_step_num, mLineCollectDetailRes.walkingDistance));
        }
    }

    private void setListData(lineCollectDetailRes mPlaningDetailRes) {
        // With no segments, the toast is shown and the previous list contents are kept. The start
        // and end labels below are updated either way.
        if (mPlaningDetailRes.segmentList != null && mPlaningDetailRes.segmentList.size() > 0) {
            segmentList.clear();
            segmentList.addAll(mPlaningDetailRes.segmentList);
        } else {
            ToastUtils.showToast(getString(R.string.text_no_station));
        }

        mTvEndPos.setText(getString(R.string.text_route_end, mEndPos));
        mTvStartPos.setText(getString(R.string.text_route_start, mStartPos));

        mStationAdapter.notifyDataSetChanged();
    }

    public void initListView() {
        // The parent is passed only for layout parameters. The false argument leaves the view
        // unattached, so the adapter can add it as a header.
        View headView = getLayoutInflater().inflate(R.layout.view_route_pos_start, (ViewGroup) mRecyclerView.getParent(), false);
        mTvStartPos = (TextView) headView.findViewById(R.id.tv_start_pos);
        tvRouteNotify = (TextView) headView.findViewById(R.id.tv_route_notify);
        llNotify = (LinearLayout) headView.findViewById(R.id.llNotify);
        final ToggleButton tgLinesCtrl = (ToggleButton) headView.findViewById(R.id.tgLinesCtrl);
        // The notice banner starts collapsed to one line.
        tvRouteNotify.setLines(1);
        llNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's checked state records which mode the banner is in. Each tap flips
                // it and switches between one line and unlimited lines.
                if (tgLinesCtrl.isChecked()) {
                    tgLinesCtrl.setChecked(false);
                    tvRouteNotify.setLines(1);
                } else {
                    tgLinesCtrl.setChecked(true);
                    tvRouteNotify.setSingleLine(false);
                }
            }
        });
        mStationAdapter = new RecommendRouteDetailAdapter(segmentList);

        View bottomView = getLayoutInflater().inflate(R.layout.view_route_pos_end, (ViewGroup) mRecyclerView.getParent(), false);
        mTvEndPos = (TextView) bottomView.findViewById(R.id.tv_end_pos);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // The header and footer are added before the adapter is set on the RecyclerView.
        mStationAdapter.addHeaderView(headView);
        mStationAdapter.addFooterView(bottomView);
        mRecyclerView.setAdapter(mStationAdapter);
    }

    @Override
    public void onError(String msg) {
        // Server and network errors passed up by the presenter appear as a toast.
        showToast(msg);
    }
}
