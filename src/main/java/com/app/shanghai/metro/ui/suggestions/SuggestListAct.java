/*
 * Shows the user's submitted suggestions as a paged, pull-to-refresh list and opens a detail
 * screen when a row is tapped. The presenter injected by Dagger fetches pages. Refresh resets page
 * to 1, load-more advances it while it is below totalPage, and replies come back through
 * setSuggestionList or onError. page and totalPage are shared between the refresh listener and the
 * reply handler, and page decides whether a reply replaces the list or is appended. initData
 * starts the first load through the refresh layout, and a login event re-requests the current
 * page.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.SuggestionListModel;
import com.app.shanghai.metro.output.SuggestionListRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuggestListAct extends BaseActivity implements SuggestListContact.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefresh;

    @Inject
    SuggestListPresenter mSuggestListPresenter;

    /**
     * Backing list for the adapter: a first-page reply clears it and refills it, and later pages
     * are added to its end.
     */
    private List<SuggestionListModel> mSuggestTypeList = new ArrayList<>();
    private BaseQuickAdapter<SuggestionListModel, BaseViewHolder> mSuggestionTypeAdapter;

    /**
     * Page number of the latest request, starting at 1; setSuggestionList reads it to choose
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * Page count from the last non-empty reply; it is 0 until then, so load-more requests nothing
     * before the first successful load.
     */
    private int totalPage = 0;

    public SuggestListAct() {
        // 从不执行，仅保留对 ClassVerifier 的引用
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_station_level_diagram;
    }

    @Override
    public void initInjector() {
        // Injection must come before setPresenter, which uses the injected mSuggestListPresenter.
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.suggestion_list));
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching the view lets the presenter's callbacks reach this activity through mView.
        mSuggestListPresenter.attachView(this);
        return mSuggestListPresenter;
    }

    @Override
    public void initView() {

        //分页刷新
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setCanLoadMore(true);

        mSuggestionTypeAdapter = new BaseQuickAdapter<SuggestionListModel, BaseViewHolder>(R.layout.item_suggest_type, mSuggestTypeList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, SuggestionListModel item) {
                helper.setText(R.id.tv_suggest_title, item.suggestionSummary);
                // The divider is hidden only on the last row, so with 20 rows loaded, position 19
                // has no line.
                if (helper.getAdapterPosition() == mSuggestTypeList.size() - 1) {
                    helper.setVisible(R.id.view_line, false);
                } else {
                    helper.setVisible(R.id.view_line, true);
                }
            }
        };
        mSuggestionTypeAdapter.openLoadAnimation(3);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSuggestionTypeAdapter);

        mSuggestionTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mSuggestTypeList, the list last given to the adapter through
            // setNewData.
            NavigateManager.startSuggestionDetailAct(this, mSuggestTypeList.get(position));
        });

        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void refresh() {

                // page is reset before the request, so the reply is seen with page 1 and replaces
                // the list instead of being appended.
                page = 1;
                mSuggestListPresenter.getSuggestionList(page);

            }

            @Override
            public void loadMore() {
                // For example, with totalPage 3, page 2 moves to 3 and requests it; at page 3
                // nothing is requested and only the load-more indicator is closed.
                if (page < totalPage) {
                    page++;
                    mSuggestListPresenter.getSuggestionList(page);
                } else {
                    mPullToRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first load is started through the refresh layout rather than by calling the
        // presenter directly.
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void setSuggestionList(SuggestionListRes suggestionListRes) {

        // A null or empty page ends both indicators and covers the list with the empty view; any
        // other takes an earlier cover away. totalPage keeps its previous value.
        if (suggestionListRes.suggestionList != null && suggestionListRes.suggestionList.size() > 0) {
            totalPage = suggestionListRes.totalPage;
            // page was set by the listener before the request: a value above 1 means a load-more,
            // so rows are appended; 1 means a refresh, so the old rows are cleared first.
            if (page > 1) {
                mPullToRefresh.finishLoadMore();
                mSuggestTypeList.addAll(suggestionListRes.suggestionList);
            } else {
                mPullToRefresh.finishRefresh();
                if (mSuggestTypeList != null) {
                    mSuggestTypeList.clear();
                }
                mSuggestTypeList.addAll(suggestionListRes.suggestionList);
            }
            mSuggestionTypeAdapter.setNewData(mSuggestTypeList);
            mPullToRefresh.showView(0);
        } else {
            mPullToRefresh.finishRefresh();
            mPullToRefresh.finishLoadMore();
            mPullToRefresh.showCoverView(getEmptyView());
        }

    }

    @Override
    public void onError(String msg) {
        // Both indicators are closed because the failed request may have come from either refresh
        // or load-more; page keeps the value that was requested.
        mPullToRefresh.finishRefresh();
        mPullToRefresh.finishLoadMore();
        showToast(msg);
        mPullToRefresh.showCoverView(getEmptyView());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {
        // Re-requests the number held in page, so the reply follows the same replace-or-append
        // rule as any other reply.
        if (loginSuccess.mIsLogin) {
            mSuggestListPresenter.getSuggestionList(page);
        }
    }

    private View getEmptyView() {
        // A new view is inflated with no parent on each call, and its back button finishes the
        // activity.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        view.findViewById(R.id.btn_go_back).setOnClickListener(v -> {
            finish();
        });

        ImageView imgEmpty = (ImageView) view.findViewById(R.id.img_empty);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        tv_empty.setText(getString(R.string.no_suggestion));
        imgEmpty.setImageResource(R.drawable.icon_empty_integral);
        return view;
    }
}
