/*
 * Shows a scrolling list of stations, each row with its name, distance and one entry per line
 * serving it, framed by a search header and a footer. initView builds the header, footer and
 * adapter and attaches them to the RecyclerView; initData then gives the adapter a fresh empty
 * list. The child-click handler reads from that same list. Tapping the search header opens station
 * search, and tapping a row's icon opens that station's details.
 */
package com.app.shanghai.metro.ui.nearline;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Station;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class NearLineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Rows are Station items rendered by convert. The adapter is built in initView and gets its
     * data in initData.
     */
    private BaseQuickAdapter mLineInfoAdapter;

    /**
     * The adapter shows this list and the child-click handler indexes into it, so both must refer
     * to the list passed to setNewData.
     */
    private ArrayList<Station> mStationsList;
    private FrameLayout mSearchLayout;
    EditText mEtSearch;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    public NearLineActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_near_line;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getResources().getString(R.string.all_line));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {

        // Inflated against the RecyclerView's parent only to get layout params (attachToRoot
        // false). The adapter then adds it as a header, and its search box is routed to onClick.
        View headView = getLayoutInflater().inflate(R.layout.near_metro_head_view, (ViewGroup) mRecyclerView.getParent(), false);
        mSearchLayout = headView.findViewById(R.id.mSearchLayout);
        mSearchLayout.setOnClickListener(this);
        View bottomView = getLayoutInflater().inflate(R.layout.item_recommend_route_foot_view, (ViewGroup) mRecyclerView.getParent(), false);
        mLineInfoAdapter = new BaseQuickAdapter<Station, BaseViewHolder>(R.layout.all_line_line_item, mStationsList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(final BaseViewHolder helper, final Station item) {
                helper.setText(R.id.mStationNameTv, item.stName);
                helper.setText(R.id.lineDistanceTv,item.distance);
                // Only taps on this icon reach the item-child listener set below.
                helper.addOnClickListener(R.id.descLineIconIv);
                LinearLayout mLinesInfoLayout = helper.getView(R.id.mLinesInfoLayout);
                addLinesInfoView(mLinesInfoLayout, item.lineList);
            }
        };

        // The position the adapter reports is used directly as an index into mStationsList to open
        // that station's details.
        mLineInfoAdapter.setOnItemChildClickListener((adapter, view, position) -> NavigateManager.startStationDetailsAct(NearLineActivity.this, mStationsList.get(position)));
        mLineInfoAdapter.addHeaderView(headView);
        mLineInfoAdapter.addFooterView(bottomView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mLineInfoAdapter);
    }

    @Override
    public void initData() {
        mStationsList = new ArrayList<>();
        // The adapter now shows this new empty list, and later changes must go through the same
        // list so row clicks keep matching positions.
        mLineInfoAdapter.setNewData(mStationsList);
    }


    private void addLinesInfoView(LinearLayout linearLayout, ArrayList<Line> lineArr){
        // Rows are recycled, so earlier line views are cleared first; without this, each rebind
        // would add more entries to the same row.
        linearLayout.removeAllViews();
        // A null line list leaves the container empty.
        if (null != lineArr){
            for (Line line : lineArr){
                // One view is inflated per Line, so the count of entries equals the station's line
                // count; with a null parent the layout's root params are not applied.
                View lineView = getLayoutInflater().inflate(R.layout.all_line_line_item_second, null);
                linearLayout.addView(lineView);
            }
        }
    }


    @Override
    public void onClick(View v) {

        // Only the search header is handled; it opens station search with the fixed code "0005".
        switch (v.getId()){
            case R.id.mSearchLayout:
                //搜索
                NavigateManager.startSearchStationAct(this,"0005");
                break;
        }
    }
}
