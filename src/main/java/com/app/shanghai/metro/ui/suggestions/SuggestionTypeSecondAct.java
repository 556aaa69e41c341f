/*
 * Shows a list of suggestion kinds that cannot be refreshed and that has no presenter and no data
 * loading. initView turns off pull to refresh and load more, then attaches an adapter built over
 * mSuggestTypeList. Nothing in this class assigns that list, so the screen starts with no rows.
 * Every row that is bound shows empty text for its type label.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.BaseInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SuggestionTypeSecondAct extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPullToRefresh)
    PullToRefreshLayout mPullToRefresh;
    private List<BaseInfo> mSuggestTypeList;
    private BaseQuickAdapter<BaseInfo, BaseViewHolder> mSuggestionTypeAdapter;

    public SuggestionTypeSecondAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_suggestion_type_second;
    }

    /**
     * Nothing to inject, because no presenter serves this screen.
     */
    @Override
    public void initInjector() {

    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.suggestion_type_title));
    }

    /**
     * The base activity receives null here, as no presenter drives this screen.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Both gestures are turned off, so the container only hosts the list and never triggers a
        // reload.
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(false);
        mSuggestionTypeAdapter = new BaseQuickAdapter<BaseInfo, BaseViewHolder>(R.layout.recycler_item_suggestion_second_type, mSuggestTypeList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, BaseInfo item) {
                // The label is set to empty text whatever the item holds.
                helper.setText(R.id.mTvSuggestionType, "");
            }
        };
        // Selects one of the adapter's built-in entrance animations, which plays as rows appear.
        mSuggestionTypeAdapter.openLoadAnimation(3);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSuggestionTypeAdapter);
    }

    @Override
    public void initData() {

    }
}
