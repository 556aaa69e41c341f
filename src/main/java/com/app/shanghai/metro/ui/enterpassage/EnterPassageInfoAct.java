/*
 * Screen that lists a station's entrances together with the places near each one. initData gets
 * the station name through NavigateManager.getStringExtra, installs the adapter and asks the
 * injected presenter to load data. The presenter answers through showEnterPassageInfo or onError.
 * On success, the entries are sorted by number, those with nearby places are moved ahead of empty
 * ones, and the result goes to the adapter. On an error or an empty result, the pull-to-refresh
 * layout's showView(2) state is shown.
 */
package com.app.shanghai.metro.ui.enterpassage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.EnterPassageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class EnterPassageInfoAct extends BaseActivity implements EnterPassageContact.View {
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;//返回
    @Inject
    EnterPassagePresenter mEnterPassagePresenter;
    /**
     * Still null when initData builds the adapter, so the adapter starts without data and is
     * filled later through setNewData.
     */
    private ArrayList<EnterPassageModel> mEnterPassageList;
    @BindView(R.id.image_logo)
    ImageView mImageLogo;//logo
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;//顶部
    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_head_title)
    TextView mTvHeadName;
    private EnterPassageAdapter mEnterPassageAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.act_enterpassage_involved;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.txt_enterpassage));
    }

    @Override
    public BasePresenter setPresenter() {
        // Relies on the field set in initInjector, so injection has to happen first. Attaching the
        // view lets the presenter call back into this screen.
        mEnterPassagePresenter.attachView(this);
        return mEnterPassagePresenter;
    }

    @Override
    public void initView() {
        // Refresh and load-more are both off; of this layout, only showView is used below.
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(false);

        mImageLogo.setVisibility(View.VISIBLE);
        mLlTop.setVisibility(View.VISIBLE);
        mTvHeadName.setVisibility(View.VISIBLE);
        mLlTop.setBackgroundColor(getResources().getColor(com.app.shanghai.library.R.color.bg_white));
        mImageLogo.setImageDrawable(getResources().getDrawable(R.drawable.icon_image_logo));
        mTvHeadName.setText(getString(R.string.txt_enterpassage));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        String stName = NavigateManager.getStringExtra(this);
        // An empty name leaves the screen without an adapter and starts no search.
        if (!TextUtils.isEmpty(stName)) {
            setActivityTitle(stName);
            mEnterPassageAdapter = new EnterPassageAdapter(stName, mEnterPassageList);
            mRecyclerView.setAdapter(mEnterPassageAdapter);
            mEnterPassagePresenter.getPoiData(stName);
        }
    }

    @Override
    public void onError(String msg) {
        // Shows the same state view that showEnterPassageInfo uses for an empty result.
        mPullToRefresh.showView(2);
        showToast(msg);
    }

    @Override
    public void showEnterPassageInfo(ArrayList<EnterPassageModel> passageModelArrayList) {
        mEnterPassageList = passageModelArrayList;
        // A null or empty result goes to the error state view and leaves the adapter unchanged.
        if (mEnterPassageList == null || mEnterPassageList.size() == 0) {
            mPullToRefresh.showView(2);
            return;
        }
        // Sorting before the two passes below keeps numeric order within each group.
        Collections.sort(mEnterPassageList, new DigitComparator());
        List<EnterPassageModel> enterPassageModels = new ArrayList<>();
        // The two passes split the list in a stable way: entries with at least one nearby place
        // come first, then the empty ones, each group in sorted order. For example, sorted
        // 1(empty), 2, 3(empty), 4 becomes 2, 4, 1, 3.
        for (EnterPassageModel enterPassageModel : mEnterPassageList) {
            if (enterPassageModel.getPoiItemArrayList().size() > 0) {
                enterPassageModels.add(enterPassageModel);
            }
        }
        for (EnterPassageModel enterPassageModel : mEnterPassageList) {
            if (enterPassageModel.getPoiItemArrayList().size() == 0) {
                enterPassageModels.add(enterPassageModel);
            }
        }
        // The adapter gets a new list, so mEnterPassageList keeps the sorted order without the
        // split.
        mEnterPassageAdapter.setNewData(enterPassageModels);
    }

}
