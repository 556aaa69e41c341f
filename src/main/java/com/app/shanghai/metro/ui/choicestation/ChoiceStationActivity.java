/*
 * Lets the user pick a metro station from a two-pane list (lines on the left, their stations on
 * the right) or from a keyword search, then routes the pick according to the type string passed in
 * the launching intent. initData asks the presenter for the lines and for either nearby stations
 * (when a non-empty all-stations list is cached) or the full station list. The presenter answers
 * through ShowAllLinesInfo, showNearStationInfo, showAllStationInfo and showLineStationList, which
 * fill the shared lists and feed the adapters. mSelectStationList is the list handed to the
 * station adapter each time it gets new data, so station clicks index into it. The search pane is
 * visible only while the search box holds text.
 */
package com.app.shanghai.metro.ui.choicestation;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.CharacterParser;
import com.app.shanghai.library.utils.TextChangeListener;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.R2;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.bean.AllStationBean;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.utils.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:选择站点
 */
public class ChoiceStationActivity extends BaseActivity implements ChoiceStationContract.View {

    @Inject
    ChoiceStationPresenter mPresenter;
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.img_clear)
    ImageView mImgClear;

    @BindView(R2.id.type_recycler_view)
    RecyclerView mTypeRecyclerView;
    @BindView(R2.id.station_recycler_view)
    RecyclerView mStationRecyclerView;
    @BindView(R2.id.tv_no_station)
    TextView mTvNoStation;

    @BindView(R2.id.layout_search)
    FrameLayout mSearchLayout;
    @BindView(R2.id.layout_search_null)
    RelativeLayout mNoSearchLayout;
    @BindView(R2.id.tv_no_result)
    TextView mTvNoResult;
    @BindView(R2.id.search_recycler_view)
    RecyclerView mSearchRecyclerView;


    /**
     * Left pane adapter; its items are the lines plus the "all" and "near" entries that
     * ShowAllLinesInfo inserts at positions 0 and 1.
     */
    private StationTypeAdapter mStationLineAdapter;
    private StationListAdapter mStationListAdapter;

    /**
     * Separate adapter for search results, backed by mSearchStationList so search clicks index
     * into that list rather than the line selection.
     */
    private StationListAdapter mSearchStationAdapter;

    //线路-站点集合
    private ArrayList<Line> mAllLineList;
    //所有站点
    private ArrayList<Station> mAllStationList = new ArrayList<>();
    //附近站点
    private ArrayList<Station> mNearStationList = new ArrayList<>();
    //搜索站点
    private ArrayList<Station> mSearchStationList;

    //线路站点集合
    private ArrayList<Station> mSelectStationList;
    /**
     * Holds the sorted all-station list under the key "mStationInfoList", which lets initData skip
     * the full station request when it is already cached.
     */
    private ACache mCache;

    //站点类型（卫生间，站点，出入口）
    private String mStationType;


    @Override
    public int getContentLayout() {
        return R.layout.activity_choice_station;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.choice_station));
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        mCache = ACache.get(this);
        mSearchLayout.setVisibility(View.GONE);

        //线路类型列表的显示
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mAllLineList has no initializer, so the adapter starts from whatever list exists now;
        // line data reaches it later through setNewData in ShowAllLinesInfo.
        mStationLineAdapter = new StationTypeAdapter(mAllLineList);

        mTypeRecyclerView.setHasFixedSize(true);
        mTypeRecyclerView.setAdapter(mStationLineAdapter);

        mStationLineAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicking the line that is already selected does nothing, so the station list is not
            // rebuilt or requested again.
            if (mStationLineAdapter.getSelectIndex() != position) {
                mStationLineAdapter.setSelectIndex(position);

                // Position 0 carries lineNo "" (all stations) and position 1 carries "#" (nearby),
                // matching the entries added in ShowAllLinesInfo.
                String lineNo = mAllLineList.get(position).lineNo;
                mStationListAdapter.setLineNo(lineNo);

                //线路编号为全部，直接返回数据列表
                if (TextUtils.isEmpty(lineNo)) {
                    mSelectStationList = mAllStationList;
                    if (mSelectStationList == null || mSelectStationList.size() == 0) {
                        mTvNoStation.setVisibility(View.VISIBLE);
                    } else {
                        mTvNoStation.setVisibility(View.GONE);
                    }
                    mStationListAdapter.setNewData(mSelectStationList);
                    //线路编号为附近，直接返回数据列表
                } else if (TextUtils.equals("#", lineNo)) {
                    mSelectStationList = mNearStationList;
                    if (mSelectStationList == null || mSelectStationList.size() == 0) {
                        mTvNoStation.setVisibility(View.VISIBLE);
                    } else {
                        mTvNoStation.setVisibility(View.GONE);
                    }
                    mStationListAdapter.setNewData(mSelectStationList);
                    //其它线路编号，查询线路下站点列表
                } else {
                    // Any real line is fetched by the presenter, and the result comes back through
                    // showLineStationList, which swaps mSelectStationList.
                    mPresenter.getLineStationList(lineNo);
                }
            }
        });


        //站点列表的显示
        mStationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mStationListAdapter = new StationListAdapter(mSelectStationList);

        mStationRecyclerView.setAdapter(mStationListAdapter);
        // What a click does depends on mStationType from the intent: "toilet", "station" and
        // "enter_passages" open detail screens, anything else returns the station to the caller.
        mStationListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ViewUtils.closeKeyBroad(ChoiceStationActivity.this);
            //卫生间-进入卫生间详情页面
            if (mStationType.equals("toilet")) {
                NavigateManager.startToiletInfoAct(ChoiceStationActivity.this, mSelectStationList.get(position));
                //站点详情-进入站点详情页面
            } else if (mStationType.equals("station")) {
                NavigateManager.startStationDetailsAct(ChoiceStationActivity.this, mSelectStationList.get(position));
                //进出口-进出口详情页面
            } else if (mStationType.equals("enter_passages")) {
                NavigateManager.startEnterPassageInfoAct(ChoiceStationActivity.this, mSelectStationList.get(position).stName);
            } else {
                //发送通知，告知线路查询界面，选择的站点。
                EventBus.getDefault().post(new EventManager.ChoiceStation(mSelectStationList.get(position)));
                finish();
            }
        });

        //搜索列表的显示
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchStationAdapter = new StationListAdapter(mSearchStationList);
        mSearchRecyclerView.setAdapter(mSearchStationAdapter);
        // Mirrors the station-list click handling but reads from mSearchStationList, since
        // positions here refer to search results.
        mSearchStationAdapter.setOnItemClickListener((adapter, view, position) -> {
            ViewUtils.closeKeyBroad(ChoiceStationActivity.this);
            //卫生间-进入卫生间详情页面
            if (mStationType.equals("toilet")) {
                NavigateManager.startToiletInfoAct(ChoiceStationActivity.this, mSearchStationList.get(position));
                //站点详情-进入站点详情页面
            } else if (mStationType.equals("station")) {
                NavigateManager.startStationDetailsAct(ChoiceStationActivity.this, mSearchStationList.get(position));
            } else if (mStationType.equals("enter_passages")) {
                NavigateManager.startEnterPassageInfoAct(ChoiceStationActivity.this, mSearchStationList.get(position).stName);
            } else {
                //发送通知，告知线路查询界面，选择的站点。
                EventBus.getDefault().post(new EventManager.ChoiceStation(mSearchStationList.get(position)));
                finish();
            }
        });

        // Every edit reruns the search, including edits made by setText("") in onViewClicked,
        // which is how clearing hides the search pane.
        mEtSearch.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                searchStationList(s.toString());
            }
        });

    }

    @Override
    public void initData() {
        mPresenter.getAllLinesInfo();

        // Sets the mode that both click listeners branch on.
        mStationType = NavigateManager.getStringExtra(this);

        //搜索数据
        AllStationBean cacheStationList = (AllStationBean) mCache.getAsObject("mStationInfoList");
        if (mCache != null && cacheStationList != null) {
            mAllStationList = cacheStationList.getAllStationList();
            if (mAllStationList != null && mAllStationList.size() != 0) {
                mPresenter.getNearStationInfo();
            } else {
                mPresenter.getAllStationInfo();
            }
        } else {
            mPresenter.getAllStationInfo();
        }

    }

    /**
     * 展示获取到的线路信息
     *
     * @param linesList
     */
    @Override
    public void ShowAllLinesInfo(ArrayList<Line> linesList) {
        // The presenter's list is kept and modified in place, so the inserted entries shift every
        // real line two positions down.
        mAllLineList = linesList;

        //添加一个所有的
        if (mAllLineList != null) {
            Line allLine = new Line();
            allLine.lineNo = "";
            allLine.lineNameShort = getString(R.string.all);
            // Inserting "all" at 0 before "near" at 1 yields the order [all, near, line1, …] that
            // the click listener's lineNo checks rely on.
            mAllLineList.add(0, allLine);
        }

        //添加一个附近
        if (mAllLineList != null) {
            Line allLine = new Line();
            allLine.lineNo = "#";
            allLine.lineNameShort = getString(R.string.near);
            mAllLineList.add(1, allLine);
        }
        mStationLineAdapter.setNewData(mAllLineList);
    }

    /**
     * 展示获取到的附近站点
     *
     * @param stationList
     */
    @Override
    public void showNearStationInfo(ArrayList<Station> stationList) {
        // Stores the nearby list for the "near" tab but still shows all stations, so the "all" tab
        // is the first view after a cache hit.
        mNearStationList = stationList;

        mSelectStationList = mAllStationList;
        if (mSelectStationList == null || mSelectStationList.size() == 0) {
            mTvNoStation.setVisibility(View.VISIBLE);
        } else {
            mTvNoStation.setVisibility(View.GONE);
        }
        mStationListAdapter.setNewData(mSelectStationList);
    }

    /**
     * 展示获取到的所有站点
     *
     * @param stationList
     */
    @Override
    public void showAllStationInfo(ArrayList<Station> stationList) {

        CharacterParser characterParser = CharacterParser.getInstance();

        // The lists are emptied rather than replaced, so repeated responses do not accumulate
        // stations.
        mAllStationList.clear();
        mNearStationList.clear();

        for (Station station : stationList) {
            // Stations that carry a distance value are put only in the nearby list and get no
            // first letter.
            if (TextUtils.isEmpty(station.distance)) {
                //设置站点的首字母
                String pinyin;
                if (TextUtils.isEmpty(station.pinyin)) {
                    // Without a stored pinyin the spelling comes from CharacterParser; e.g. a
                    // spelling starting "ren" gives the letter "R".
                    pinyin = characterParser.getSelling(station.stName);
                    pinyin = pinyin.substring(0, 1).toUpperCase();
                } else {
                    pinyin = station.pinyin.substring(0, 1).toUpperCase();
                }

                // 正则表达式，判断首字母是否是英文字母
                if (pinyin.matches("[A-Z]")) {
                    station.firstLetter = pinyin.toUpperCase();
                    mAllStationList.add(station);
                } else {
                    mNearStationList.add(station);
                }

            } else {
                mNearStationList.add(station);
            }
        }

        // Sorted before caching, so the cached copy and later visits keep the same order.
        Collections.sort(mAllStationList, new PinyinComparator());

        AllStationBean allStationBean = new AllStationBean();
        allStationBean.setAllStationList(mAllStationList);

        // Caching here is what lets initData take the nearby-only path next time.
        mCache.put("mStationInfoList", allStationBean);

        mSelectStationList = mAllStationList;
        if (mSelectStationList == null || mSelectStationList.size() == 0) {
            mTvNoStation.setVisibility(View.VISIBLE);
        } else {
            mTvNoStation.setVisibility(View.GONE);
        }
        mStationListAdapter.setNewData(mSelectStationList);
    }

    @Override
    public void showLineStationList(ArrayList<Station> stationList) {
        // The adapter and the click listener both read this field, so they stay aligned on the
        // chosen line's stations.
        mSelectStationList = stationList;
        if (mSelectStationList == null || mSelectStationList.size() == 0) {
            mTvNoStation.setVisibility(View.VISIBLE);
        } else {
            mTvNoStation.setVisibility(View.GONE);
        }
        mStationListAdapter.setNewData(mSelectStationList);
    }

    /**
     * All three buttons clear the text and hide the clear icon; the text watcher then runs an
     * empty search that hides the search pane.
     */
    @OnClick({R2.id.img_clear, R2.id.tv_cancel, R2.id.img_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                mEtSearch.setText("");
                mImgClear.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_cancel:
            case R.id.img_cancel:
                mEtSearch.setText("");
                mImgClear.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 查询站点
     *
     * @param keyWord
     */
    private void searchStationList(String keyWord) {

        // Created on first search and then reused; clearing it each time keeps results from
        // earlier keywords out.
        if (mSearchStationList == null) {
            mSearchStationList = new ArrayList<>();
        }
        mSearchStationList.clear();

        // An empty keyword resets the adapter to the cleared list and returns to the line/station
        // panes.
        if (TextUtils.isEmpty(keyWord)) {
            mSearchStationAdapter.setNewData(mSearchStationList);
            mSearchLayout.setVisibility(View.GONE);
            mImgClear.setVisibility(View.INVISIBLE);
        } else {
            mSearchLayout.setVisibility(View.VISIBLE);
            mNoSearchLayout.setVisibility(View.GONE);
            mSearchRecyclerView.setVisibility(View.VISIBLE);
            mImgClear.setVisibility(View.VISIBLE);

            // Only mAllStationList is searched, so stations held only in the nearby list cannot be
            // found by keyword.
            for (Station stationInfo : mAllStationList) {
                //关键字包含在该字符串资源中时，加入CF线路的站点
                if (getString(R.string.cocoon).contains(keyWord) && stationInfo.lines.contains("CF")) {
                    mSearchStationList.add(stationInfo);
                }
                // Matches on name substring, exact first letter or line text; e.g. keyword "r"
                // becomes "R" and matches every station filed under R.
                if (stationInfo.stName.contains(keyWord) || TextUtils.equals(stationInfo.firstLetter, keyWord.toUpperCase()) || stationInfo.lines.contains(keyWord)) {
                    mSearchStationList.add(stationInfo);
                }
            }
            if (mSearchStationList.size() == 0) {
                mNoSearchLayout.setVisibility(View.VISIBLE);
                String result = String.format(getString(R.string.search_station_no_result), keyWord);
                SpannableString ss = new SpannableString(result);
                //改变"关键字"的字体颜色
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF3977)), 6, keyWord.length() + 8,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvNoResult.setText(ss);
                // With no results the list is hidden and the adapter keeps its previous data,
                // leaving only the no-result message visible.
                mSearchRecyclerView.setVisibility(View.GONE);
            } else {
                mSearchStationAdapter.setNewData(mSearchStationList);
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Presenter errors are shown as a toast and leave the current lists unchanged.
        showToast(msg);
    }
}
