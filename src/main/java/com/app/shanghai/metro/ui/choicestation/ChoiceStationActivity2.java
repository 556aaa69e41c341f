/*
 * Activity that shows the metro station list, filters it from a search box, and routes a tapped
 * station according to a type string read from the launching intent. initData reads a cached
 * station list from ACache; if it holds stations, only nearby stations are requested from the
 * presenter, otherwise the full list is requested. The presenter answers through
 * showNearStationInfo or showAllStationInfo, which sort mStationInfoList and hand it to the main
 * adapter. Each text change filters that same list into mSearchStationList, shown in an overlay.
 * The adapters built in initView must exist before any presenter callback calls setNewData on
 * them.
 */
package com.app.shanghai.metro.ui.choicestation;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.CharacterParser;
import com.app.shanghai.library.utils.TextChangeListener;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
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
 * Implements the contract's View, so the presenter delivers station lists back through the show
 * callbacks below.
 */
@Deprecated
public class ChoiceStationActivity2 extends BaseActivity implements ChoiceStationContract.View {

    /**
     * These view fields are filled by ChoiceStationActivity2_ViewBinding and set back to null by
     * its unbind, so they are valid only while bound.
     */
    @BindView(R.id.search_layout)
    FrameLayout mSearchLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.img_clear)
    ImageView mImgClear;
    @BindView(R.id.station_recyclerView)
    RecyclerView mStationRecyclerView;
    @BindView(R.id.search_recyclerView)
    RecyclerView mSearchRecyclerView;
    @BindView(R.id.tv_noResult)
    TextView mTvNoResult;

    /**
     * Assigned by ChoiceStationActivity2_MembersInjector; setPresenter dereferences it, so
     * injection has to happen first.
     */
    @Inject
    ChoiceStationPresenter mPresenter;
    private LinearLayoutManager mLinearLayoutManager;
    private StationListAdapter mStationListAdapter;
    private StationListAdapter mSearchStationAdapter;

    /**
     * Backs the main list and is the source for searching; the click listener indexes this field,
     * so the adapter is always given this same list.
     */
    private ArrayList<Station> mStationInfoList;
    /**
     * Created lazily by searchStationList and cleared on every keyword change.
     */
    private ArrayList<Station> mSearchStationList;

    /**
     * Set when the target row lies below the visible range, so RecyclerViewListener makes a
     * second, aligning scroll.
     */
    private boolean isMove;
    /**
     * Target adapter position that RecyclerViewListener aligns to the top when isMove is set.
     */
    private int mIndex = 0;
    private ACache mCache;
    /**
     * Compared against "toilet", "station" and "discount"; any other value makes a tap return the
     * station through EventBus.
     */
    private String mStationType;//站点类型

    /**
     * The Boolean.FALSE blocks in this file never run, since the value unboxes to false; they only
     * hold a reference to ClassVerifier.
     */
    public ChoiceStationActivity2() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_choice_station2;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.station_select));
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        // The cache must exist before initData reads the station list from it.
        mCache = ACache.get(this);
        // Inflated against the list's parent only for layout params; attachToRoot is false because
        // the adapter adds the footer itself.
        View footview = getLayoutInflater().inflate(R.layout.station_list_footview, (ViewGroup) mStationRecyclerView.getParent(), false);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mStationRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Completes the second step of ScrollRecyclerPosition when the target was off screen.
        mStationRecyclerView.addOnScrollListener(new RecyclerViewListener());

        //设置数据
        mStationListAdapter = new StationListAdapter(mStationInfoList);
        // Routing example: with type "toilet" a tap opens toilet info, with "station" it opens
        // station details, and otherwise it posts EventManager.ChoiceStation and finishes, so a
        // subscriber receives the pick.
        mStationListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ViewUtils.closeKeyBroad(this);
            if (mStationType.equals("toilet")) {
                NavigateManager.startToiletInfoAct(this, mStationInfoList.get(position));
            } else if (mStationType.equals("station")) {
                NavigateManager.startStationDetailsAct(this, mStationInfoList.get(position));
            } else {
                EventBus.getDefault().post(new EventManager.ChoiceStation(mStationInfoList.get(position)));
                finish();
            }
        });
        mStationListAdapter.addFooterView(footview);
        mStationListAdapter.openLoadAnimation(3);
        mStationRecyclerView.setAdapter(mStationListAdapter);

        //搜索结果列表
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchStationAdapter = new StationListAdapter(mSearchStationList);
        mSearchStationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ViewUtils.closeKeyBroad(this);
            if (mStationType.equals("toilet")) {
                NavigateManager.startToiletInfoAct(this, mSearchStationList.get(position));
            } else if (mStationType.equals("station")) {
                NavigateManager.startStationDetailsAct(this, mSearchStationList.get(position));
            } else {
                EventBus.getDefault().post(new EventManager.ChoiceStation(mSearchStationList.get(position)));
                finish();
            }
        });
        // A second footer is inflated because a single View can have only one parent, so the first
        // footer cannot be shared.
        View footerView = getLayoutInflater().inflate(R.layout.station_list_footview, (ViewGroup) mStationRecyclerView.getParent(), false);
        mSearchStationAdapter.addFooterView(footerView);
        mSearchRecyclerView.setAdapter(mSearchStationAdapter);

        //搜索
        mEtSearch.addTextChangedListener(new TextChangeListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including setText("") from the clear icon, which then hides
                // the overlay.
                searchStationList(editable.toString());
            }
        });
        // The search overlay stays hidden until a non-empty keyword is typed.
        mSearchLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        mStationType = NavigateManager.getStringExtra(this);
        // Reads the key that showAllStationInfo writes.
        AllStationBean stationBean = (AllStationBean) mCache.getAsObject("mStationInfoList");
        if (mCache != null && stationBean != null) {
            mStationInfoList = stationBean.getAllStationList();
            // A non-empty cached list triggers only the near-station request, whose results are
            // appended to it; otherwise the full list is fetched, and fetching it rewrites the
            // cache.
            if (mStationInfoList != null && mStationInfoList.size() != 0) {
                mPresenter.getNearStationInfo();
            } else {
                mPresenter.getAllStationInfo();
            }
        } else {
            mPresenter.getAllStationInfo();
        }
    }

    @Override
    public void ShowAllLinesInfo(ArrayList<Line> linesList) {
    }

    @Override
    public void showNearStationInfo(ArrayList<Station> stationList) {
        // Null when the cache was missing or empty.
        if (mStationInfoList == null) {
            mStationInfoList = new ArrayList<>();
        }
        for (Station station : stationList) {
            // Stations carrying a distance are the nearby ones: they are filed under "#" and lose
            // their line and service lists before being appended to the cached stations.
            if (!TextUtils.isEmpty(station.distance)) {
                station.firstLetter = "#";
                station.lineList = null;
                station.serviceList = null;
            }
            mStationInfoList.add(station);
        }
        // Sorts the merged list, cached and nearby stations together.
        Collections.sort(mStationInfoList, new PinyinComparator());

        // Added after sorting so the synthetic row stays at index 0.
        addMyLocation(mStationInfoList);

        mStationListAdapter.setNewData(mStationInfoList);
    }

    /**
     * Replaces the whole list and builds a cache copy holding only distance-less stations with a
     * letter index.
     */
    @Override
    public void showAllStationInfo(ArrayList<Station> stationList) {
        CharacterParser str = CharacterParser.getInstance();
        mStationInfoList = stationList;
        ArrayList<Station> saveList = new ArrayList<>();
        for (Station station : mStationInfoList) {
            // Stations with a distance are filed under "#" and are not cached.
            if (TextUtils.isEmpty(station.distance)) {//过滤掉distance不为空的数据，distance为null或者"",可以被添加
                String pingy = "";
                if (TextUtils.isEmpty(station.pinyin)) {
                    // Without stored pinyin, the first letter comes from CharacterParser's
                    // conversion of the station name.
                    pingy = str.getSelling(station.stName);
                    pingy = pingy.substring(0, 1).toUpperCase();
                } else {
                    pingy = station.pinyin.substring(0, 1).toUpperCase();
                }

                // Example: pinyin "renmin" gives "R", which matches, so firstLetter is "R" and the
                // station is cached; a first character outside A-Z gets "#" and is left out of the
                // cache.
                if (pingy.matches("[A-Z]")) {
                    station.firstLetter = pingy.toUpperCase();
                    saveList.add(station);
                } else {
                    station.firstLetter = "#";
                }
            } else {
                station.firstLetter = "#";
            }
        }
        Collections.sort(mStationInfoList, new PinyinComparator());

        AllStationBean allStationBean = new AllStationBean();
        allStationBean.setAllStationList(saveList);
        // After this write, the next initData takes the near-station path.
        mCache.put("mStationInfoList", allStationBean);
        AllStationBean stationBean = (AllStationBean) mCache.getAsObject("mStationInfoList");

        // The synthetic row goes only into the displayed list, never into saveList or the cache.
        addMyLocation(mStationInfoList);
        mStationListAdapter.setNewData(mStationInfoList);
    }

    @Override
    public void showLineStationList(ArrayList<Station> stationList) {

    }

    @OnClick(R.id.img_clear)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                // Clearing the text fires afterTextChanged, which empties and hides the search
                // overlay.
                mEtSearch.setText("");
                mImgClear.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Does nothing until a station list is loaded.
     */
    private void searchStationList(String keyword) {
        if (mStationInfoList == null || mStationInfoList.size() == 0) {
            return;
        }
        if (mSearchStationList == null) {
            mSearchStationList = new ArrayList<>();
        }
        mSearchStationList.clear();

        mSearchLayout.setVisibility(View.VISIBLE);
        mTvNoResult.setVisibility(View.GONE);
        mSearchRecyclerView.setVisibility(View.VISIBLE);

        // An empty keyword empties the result list and hides the overlay and clear icon.
        if (TextUtils.isEmpty(keyword)) {
            mSearchStationAdapter.setNewData(mSearchStationList);
            mSearchLayout.setVisibility(View.GONE);
            mImgClear.setVisibility(View.INVISIBLE);
        } else {
            mImgClear.setVisibility(View.VISIBLE);
            for (Station stationInfoList : mStationInfoList) {
                //关键词包含在该字符串中时,添加CF线路的站点
                if (getString(R.string.str_chuansha).contains(keyword) && stationInfoList.lines.contains("CF")) {
                    mSearchStationList.add(stationInfoList);
                }
                // A station also matches when its name contains the keyword, its firstLetter
                // equals the keyword in upper case, or its lines string contains it. Example: "r"
                // matches stations filed under "R", and "2" matches stations whose lines string
                // contains "2".
                if (stationInfoList.stName.contains(keyword) || TextUtils.equals(stationInfoList.firstLetter, keyword.toUpperCase()) || stationInfoList.lines.contains(keyword)) {
                    mSearchStationList.add(stationInfoList);
                }
            }
            // With no match, the no-result text replaces the list.
            if (mSearchStationList.size() == 0) {
                mTvNoResult.setVisibility(View.VISIBLE);
                mSearchRecyclerView.setVisibility(View.GONE);
            } else {
                mSearchStationAdapter.setNewData(mSearchStationList);
            }
        }
    }

    /**
     * 移动到指定位置
     *
     * @param n 目标位置
     */
    private void ScrollRecyclerPosition(int n) {
        // Example with rows 10 to 20 visible: n=5 is scrolled into view by scrollToPosition; n=15
        // scrolls by child 5's top, putting row 15 at the top; n=30 only becomes visible, so
        // isMove asks the listener to align it.
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mStationRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // Child views are indexed from the first visible row, hence n - firstItem.
            int top = mStationRecyclerView.getChildAt(n - firstItem).getTop();
            mStationRecyclerView.scrollBy(0, top);
        } else {
            mStationRecyclerView.scrollToPosition(n);
            isMove = true;
        }
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    /**
     * Only in "discount" mode, a synthetic "my location" station with empty lines and firstLetter
     * "#" is inserted at index 0, shifting every other position by one.
     */
    private void addMyLocation(ArrayList<Station> stationList) {
        if (TextUtils.equals("discount", mStationType) && stationList != null) {
            Station station1 = new Station();
            station1.stName = getString(R.string.myLocation);
            station1.lines = "";
            station1.firstLetter = "#";
            stationList.add(0, station1);
        }
    }

    /**
     * Second step of a long scroll: after scrollToPosition has laid the target out, it is moved to
     * the top.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        RecyclerViewListener() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (isMove) {
                // Cleared first so the scrollBy below, which fires onScrolled again, does not
                // loop.
                isMove = false;
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                // The bounds check skips the alignment if the target row is not among the laid-out
                // children.
                if (n >= 0 && n < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(n).getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    }
}
