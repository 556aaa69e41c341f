/*
 * Shows suggestion categories as tabs, shows the chosen category's subcategories as a list, and
 * opens the editor when a subcategory is tapped. initData asks the presenter for the top-level
 * kinds with an empty id. showAllTypeInfo then builds the tabs, selects the tab whose name matches
 * the string extra, and requests that tab's children. The children arrive in showChildTypeInfo and
 * replace the adapter data. mChildBeen is read by row rendering, by the click handler and by
 * onError, so it must stay the list currently shown.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.SuggestionKindListRes;
import com.app.shanghai.metro.output.SuggestionKindModel;
import com.app.shanghai.metro.widget.SlidingTabStrip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuggestionTypeAct extends BaseActivity implements SuggestionTypeContact.View {
    @BindView(R.id.mTabLayout)
    SlidingTabStrip mTabLayout;
    @BindView(R.id.mRecyclerViewContent)
    RecyclerView mRecyclerViewContent;
    /**
     * Top-level kinds from the last full load; stays null until showAllTypeInfo receives a
     * non-empty list.
     */
    private List<SuggestionKindModel> mKindTypeList;
    private List<SuggestionKindModel> mChildBeen;
    private BaseQuickAdapter<SuggestionKindModel, BaseViewHolder> mSuggestionSecondTypeAdapter;
    /**
     * Kind name passed in by the caller, matched against the loaded kinds to pick the starting
     * tab.
     */
    private String kindName;
    /**
     * Tab chosen when the kinds load; it keeps its previous value, 0 at first, when no kind
     * matches kindName.
     */
    private int position = 0;
    /**
     * Tab currently selected, updated on every tab change so that a login refresh reloads that
     * tab's children.
     */
    private int selectPosition = 0;

    @Inject
    SuggestionTypePresenter mSuggestionTypePresenter;

    public SuggestionTypeAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_suggestion_type_layout;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.suggestion_type_title));
        // The right-hand action opens the list of submitted suggestions.
        setActivityRight(getString(R.string.suggestion_list_title), view -> {
            NavigateManager.startSuggestListAct(this);
        });
    }

    @Override
    public BasePresenter setPresenter() {
        mSuggestionTypePresenter.attachView(this);
        return mSuggestionTypePresenter;
    }

    @Override
    public void initView() {
        kindName = NavigateManager.getStringExtra(this);
        // mChildBeen is still null at this point, so the list shows no rows until the first
        // children arrive.
        mSuggestionSecondTypeAdapter = new BaseQuickAdapter<SuggestionKindModel, BaseViewHolder>(R.layout.recycler_item_suggestion_second_type, mChildBeen) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, SuggestionKindModel item) {
                // The spacer is hidden only under the last row; for example, with 3 children the
                // row at position 2 has no spacer.
                if (helper.getAdapterPosition() == mChildBeen.size() - 1) {
                    helper.setVisible(R.id.spaceView, false);
                } else {
                    helper.setVisible(R.id.spaceView, true);
                }
                helper.setText(R.id.mTvSuggestionType, item.kindName);
            }
        };
        mRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewContent.setAdapter(mSuggestionSecondTypeAdapter);
        // Indexing mChildBeen works because showChildTypeInfo gives the adapter that same list.
        mSuggestionSecondTypeAdapter.setOnItemClickListener((adapter, view1, clickPosition) -> {
            NavigateManager.startSuggestionEditorAct(this, mChildBeen.get(clickPosition));
        });
    }

    @Override
    public void initData() {
        // An empty id requests the top-level kinds rather than the children of a kind.
        mSuggestionTypePresenter.getAllTypeInfo("");
    }


    @Override
    public void onError(String msg) {
        ToastUtils.showToast(msg);
        // Empties the children list and redraws, so a failed request shows no rows instead of
        // those of an earlier tab.
        if (mChildBeen != null) {
            mChildBeen.clear();
            mSuggestionSecondTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAllTypeInfo(SuggestionKindListRes suggestionListRes) {
        if (suggestionListRes != null && suggestionListRes.suggestionKindList.size() > 0) {
            mKindTypeList = suggestionListRes.suggestionKindList;
            // The loop does not stop at the first match, so the last matching kind wins; for kinds
            // [A, B, C] and kindName B, position becomes 1.
            for (int i = 0; i < mKindTypeList.size(); i++) {
                if (mKindTypeList.get(i).kindName.equals(kindName)) {
                    position = i;
                    selectPosition = position;
                }
            }
            // Each tab change records the new index and requests that kind's children.
            mTabLayout.setViewPager(position, mKindTypeList, headPosition -> {
                selectPosition = headPosition;
                mSuggestionTypePresenter.getAllTypeInfo(mKindTypeList.get(headPosition).kindId);
            });
            // Loads the children of the starting tab, since the tab strip callback handles only
            // later changes.
            mSuggestionTypePresenter.getAllTypeInfo(mKindTypeList.get(position).kindId);
        }
    }

    @Override
    public void showChildTypeInfo(SuggestionKindListRes suggestionListRes) {
        mChildBeen = suggestionListRes.suggestionKindList;
        // This field and the adapter hold the same list, so a click position indexes the row that
        // was tapped.
        mSuggestionSecondTypeAdapter.setNewData(mChildBeen);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {
        // After login, reloads the selected tab's children, or the whole kind list if no kinds
        // have loaded yet.
        if (loginSuccess.mIsLogin) {
            if (null != mKindTypeList && mKindTypeList.size() > 0)
                mSuggestionTypePresenter.getAllTypeInfo(mKindTypeList.get(selectPosition).kindId);
            else
                mSuggestionTypePresenter.getAllTypeInfo("");
        }
    }

}
