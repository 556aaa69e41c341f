/*
 * Shows the stations and notices of one metro line. initView reads the Line passed in the intent,
 * fills a header with the line's icon and name in its color, and attaches a LineRingAdapter to the
 * RecyclerView. initData then asks LineDetailsPresenter for that line's stations. The presenter
 * answers through showLineStationList, which replaces the adapter rows, and showLineNoticeList,
 * which fills or hides the scrolling notice banner. Tapping a station opens its detail screen.
 */
package com.app.shanghai.metro.ui.linedetails;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.bean.LineStationBean;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.utils.ResourceUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class LineDetailsActivity extends BaseActivity implements LineDetailsContract.View {
    @BindView(R.id.scrollNoticeView)
    ScrollTextView mScrollNoticeView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Filled by getDataServiceComponent().inject(this) in initInjector, so that must run before
     * setPresenter attaches this view to it.
     */
    @Inject
    LineDetailsPresenter mPresenter;
    /**
     * Set in initView from the intent extra. When it is null, no adapter is built and initData
     * requests nothing, so showLineStationList is never reached with a null adapter.
     */
    private Line mLine;
    private LineRingAdapter mStationListAdapter;
    /**
     * Still null when the adapter is constructed; the rows arrive later through
     * showLineStationList.
     */
    private ArrayList<LineStationBean> mStationsList;
    /**
     * Holds the resolved color value, not the resource id that ResourceUtils.getLineColor returns.
     */
    private int mLineColor;

    public LineDetailsActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_line_details;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {

    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        mLine = (Line) NavigateManager.getSerializableExtra(this);
        View headView = getLayoutInflater().inflate(R.layout.line_details_head, null);
        final ImageView imgIcon = (ImageView) headView.findViewById(R.id.imgIcon);
        TextView tvName = (TextView) headView.findViewById(R.id.tvName);

        if (mLine != null) {
            mLineColor = getResources().getColor(ResourceUtils.getLineColor(mLine.lineNo));

            imgIcon.setImageResource(ResourceUtils.getLineImage(mLine.lineNo));
            tvName.setText(ResourceUtils.getLineName(mLine.lineNo));
            tvName.setTextColor(mLineColor);

            mStationListAdapter = new LineRingAdapter(mStationsList, mLine.lineNo, mLineColor);
            mStationListAdapter.setOnItemClickListener(new LineRingAdapter.OnItemClick() {
                @Override
                public void OnItemClickListener(Station selectS) {
                    NavigateManager.startStationDetailsAct(LineDetailsActivity.this, selectS);
                }
            });
            mStationListAdapter.addHeaderView(headView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mStationListAdapter);
        }
    }

    @Override
    public void initData() {
        if (mLine != null) {
            setActivityTitle(ResourceUtils.getLineName(mLine.lineNo));
            // The presenter gets the line number, the same key used above for the icon, name and
            // color.
            mPresenter.getLineStationList(mLine.lineNo);
        }
    }

    @Override
    public void showLineStationList(ArrayList<LineStationBean> mStationsList) {
        this.mStationsList = mStationsList;
        // setNewData replaces all rows. The adapter exists here because this callback only follows
        // a request made when mLine was non-null.
        mStationListAdapter.setNewData(this.mStationsList);
    }

    @Override
    public void showLineNoticeList(ArrayList<Notice> noticeList) {
        // A null or empty list hides the banner and builds no text.
        if (noticeList == null || noticeList.size() == 0) {
            mScrollNoticeView.setVisibility(View.GONE);
            return;
        }

        // Each remark is followed by four spaces and a newline. For remarks "A" and "B" the text
        // is "A    \nB    \n".
        StringBuffer sb = new StringBuffer();
        for (Notice notice : noticeList) {
            sb.append(notice.remark).append("    \n");
        }
        // If every remark is blank, the trimmed text is empty and the banner keeps its current
        // visibility.
        if (!TextUtils.isEmpty(sb.toString().trim())) {
            mScrollNoticeView.setVisibility(View.VISIBLE);
            mScrollNoticeView.setText(sb.toString());
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @OnClick(R.id.scrollNoticeView)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scrollNoticeView:
                break;
            default:
                break;
        }
    }
}
