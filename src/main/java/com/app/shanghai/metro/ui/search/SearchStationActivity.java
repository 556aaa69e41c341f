/*
 * Lets the user pick a place for a metro search. Typing asks the presenter for input tips, which
 * fill a list below a current-location header, and an empty box shows stored search history as
 * tags. Each choice ends the same way: a tip, a history tag, the location header, or the saved
 * home or company entry posts an EventManager.SetTipInfo on EventBus carrying mSearchPage, then
 * finishes the activity. The presenter answers through the SearchContract.View callbacks, which
 * store results in fields that the click handlers read later.
 */
package com.app.shanghai.metro.ui.search;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Tip;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.TextChangeListener;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.library.widget.tag.LabelTag;
import com.app.shanghai.library.widget.tag.TagListView;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.bean.SearchPointBean;
import com.app.shanghai.metro.output.stationCollect;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchStationActivity extends BaseActivity implements SearchContract.View {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.img_clear)
    ImageView mImgClear;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.tv_home_addr)
    TextView mTvHomeAddr;
    @BindView(R.id.tv_company_addr)
    TextView mTvCompanyAddr;
    @BindView(R.id.collect_layout)
    LinearLayout mCollectLayout;
    @BindView(R.id.tips_recycler_view)
    RecyclerView mTipsRecyclerView;
    @BindView(R.id.search_status_layout)
    RelativeLayout mSearchStatusLayout;
    @BindView(R.id.history_record_layout)
    LinearLayout mHistoryRecordLayout;
    @BindView(R.id.tag_history_record)
    TagListView mTagHistoryRecord;
    @BindView(R.id.img_search_status)
    ImageView mImgSearchStatus;
    @BindView(R.id.tv_search_status)
    TextView mTvSearchStatus;
    @BindView(R.id.img_clear_history)
    ImageView mImgClearHistory;


    @Inject
    SearchPresenter mPresenter;

    /**
     * Page code read from the launching intent in initData. It is sent back unchanged in every
     * SetTipInfo event, and the value "0003" hides the home/company row.
     */
    private String mSearchPage;
    /**
     * Filtered tips shared by the adapter, its convert step and the item click handler; it stays
     * null until the first showSearchTips call.
     */
    private ArrayList<Tip> mTipList;
    private BaseQuickAdapter<Tip, BaseViewHolder> mTipAdapter;
    private ArrayList<LabelTag> mSearchRecordList;
    /**
     * Stations with collect flag "01" and "02" from showCollectStation. Null means no stored
     * entry, so the matching click opens a prompt instead of selecting.
     */
    private stationCollect mHomeCollect, mCompanyCollect;
    /**
     * Null until the presenter calls setLocationPosition, so header clicks before then are
     * ignored.
     */
    private Tip mLocationTip;
    /**
     * Last non-empty query; convert colours an exact name match and showResultEmpty puts it in the
     * no-result message.
     */
    private String mKeyWord;

    @Override
    public int getContentLayout() {
        return R.layout.activity_search_station_layout;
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
        // Attaches this activity as the presenter's view so its SearchContract.View callbacks land
        // here, then returns the same presenter to the caller.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        // Every edit runs OnSearchTextChange, including the programmatic setText("") from the
        // clear button.
        mEtSearch.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                OnSearchTextChange(s.toString());
            }
        });

        // A history tag already holds a title and content, so it is posted as the selection
        // without calling the presenter.
        mTagHistoryRecord.setOnTagClickListener((tagView, tag) -> {
            SearchPointBean pointBean = new SearchPointBean(tag.getTitle(), tag.getContent());
            EventBus.getDefault().post(new EventManager.SetTipInfo(pointBean, mSearchPage, false));
            finish();
        });

        // Rows are bound from mTipList; the header added below shifts each layout position by one.
        mTipAdapter = new BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_search_layout,mTipList) {
            @Override
            protected void convert(BaseViewHolder helper, Tip item) {
                helper.setText(R.id.tv_addr_name, item.getName());

                // the header view takes position 0, so the last tip sits at mTipList.size()
                if (helper.getLayoutPosition() == mTipList.size()){
                    helper.setVisible(R.id.divider_line, false);
                }else{
                    helper.setVisible(R.id.divider_line, true);
                }

                // Only a tip whose name equals the typed keyword exactly gets the primary colour.
                if(TextUtils.equals(mKeyWord, item.getName())){
                    helper.setTextColor(R.id.tv_addr_name, getResources().getColor(R.color.colorPrimary));
                }

                // Addresses containing "号线" are split on ';'. If the first segment is longer than
                // five characters, the row shows plain district-plus-address text; otherwise the
                // segments become line badges with the metro icon. For example, a three-character
                // first segment takes the badge branch.
                if(item.getAddress().contains("号线")){
                    String[] strings = item.getAddress().split(";");
                    if(strings[0].length() > 5){
                        helper.setText(R.id.tv_addr_site, item.getDistrict() + item.getAddress());
                        helper.setVisible(R.id.tv_addr_site, true);
                        helper.setVisible(R.id.ll_site_line,false);
                        helper.setImageResource(R.id.img_station_icon, R.mipmap.icon_search_address);
                    }else{
                        LinearLayout lineLayout = helper.getView(R.id.ll_site_line);
                        setLineIcon(lineLayout, item.getAddress());
                        helper.setVisible(R.id.ll_site_line,true);
                        helper.setVisible(R.id.tv_addr_site, false);
                        helper.setImageResource(R.id.img_station_icon, R.mipmap.icon_search_metro);
                    }
                }else{
                    helper.setText(R.id.tv_addr_site, item.getDistrict() + item.getAddress());
                    helper.setVisible(R.id.tv_addr_site, true);
                    helper.setVisible(R.id.ll_site_line,false);
                    helper.setImageResource(R.id.img_station_icon, R.mipmap.icon_search_address);
                }
            }
        };
        // Saves the tip to history before leaving. Position indexes mTipList directly, and the
        // point is sent as "longitude,latitude", which is why showSearchTips drops tips without a
        // point.
        mTipAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPresenter.saveSearchRecord(mTipList.get(position));
            ViewUtils.closeKeyBroad(SearchStationActivity.this);
            SearchPointBean pointBean = new SearchPointBean(mTipList.get(position).getName(),
                    mTipList.get(position).getPoint().getLongitude() + "," +
                            mTipList.get(position).getPoint().getLatitude());
            EventBus.getDefault().post(new EventManager.SetTipInfo(pointBean, mSearchPage, false));
            finish();
        });

        // Inflated against the list's parent only for layout parameters, with attach false;
        // addHeaderView then places it above every tip.
        View headView = getLayoutInflater().inflate(R.layout.item_current_address_layout, (ViewGroup)mTipsRecyclerView.getParent(), false);
        // Does nothing until setLocationPosition has stored mLocationTip. The final true marks
        // this as the current-location choice; every other selection passes false.
        headView.setOnClickListener((view) -> {
            if (mLocationTip == null)
                return;
            ViewUtils.closeKeyBroad(this);
            SearchPointBean pointBean = new SearchPointBean(mLocationTip.getName(), mLocationTip.getPoint().getLongitude()
                    + "," + mLocationTip.getPoint().getLatitude());
            EventBus.getDefault().post(new EventManager.SetTipInfo(pointBean, mSearchPage, true));
            finish();
        });
        mTipAdapter.addHeaderView(headView);
        mTipsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTipsRecyclerView.setAdapter(mTipAdapter);
    }

    /**
     * Empty text hides the clear icon and the status view and brings back history. Non-empty text
     * records the keyword and hides history and status. It then asks the presenter for tips only
     * when mNetStatus is true; otherwise it shows a no-network toast. Results come back through
     * the View callbacks.
     */
    private void OnSearchTextChange(String s){
        if(TextUtils.isEmpty(s)){
            mImgClear.setVisibility(View.INVISIBLE);
            mHistoryRecordLayout.setVisibility(View.VISIBLE);
            mSearchStatusLayout.setVisibility(View.GONE);
        }else{
            mKeyWord = s;
            mImgClear.setVisibility(View.VISIBLE);
            mHistoryRecordLayout.setVisibility(View.GONE);
            mSearchStatusLayout.setVisibility(View.GONE);
            if(mNetStatus){
                mPresenter.searchInputTips(s);
            }else
                showToast(R.string.string_no_net);
        }
    }

    @Override
    public void initData() {
        // The page code is read first because the "0003" check needs it. Location and history are
        // always requested, and collections only for a logged-in user.
        mSearchPage = NavigateManager.getStringExtra(this);

        if(TextUtils.equals("0003", mSearchPage))
            mCollectLayout.setVisibility(View.GONE);
        mPresenter.getLocationInfo();
        mPresenter.getSearchRecord();
        if(AppConfig.isUserLogin())
            mPresenter.getCollectionList();
    }

    @OnClick({R.id.search_img_clear, R.id.search_tv_cancel, R.id.search_img_clear_history, R.id.search_item_home, R.id.search_item_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_img_clear:
                // Setting empty text fires the watcher, which restores the history view; the
                // history record is then reloaded from the presenter.
                mEtSearch.setText("");
                mImgClear.setVisibility(View.GONE);
                mPresenter.getSearchRecord();
                break;
            case R.id.search_tv_cancel:
                ViewUtils.closeKeyBroad(this);
                finish();
                break;
            case R.id.search_img_clear_history:
                // History is cleared only after the user confirms the dialog.
                new MessageDialog(this,getString(R.string.string_tips),getString(R.string.string_comfirm_clear_history),true,()->{
                    mPresenter.clearSearchRecord();
                }).show();
                break;
            // There are three outcomes. A user who is not logged in gets a login prompt. A
            // logged-in user without a home entry is offered the collection screen. Otherwise the
            // stored name and location are posted as the selection.
            case R.id.search_item_home:
                if(AppConfig.isUserLogin()) {
                    if (mHomeCollect == null) {
                        new MessageDialog(this, getString(R.string.string_tips), String.format(getString(R.string.string_collect_address),
                                getString(R.string.string_home)), true, () -> {
                            NavigateManager.startCollectionAct(this);
                        }).show();
                    } else {
                        ViewUtils.closeKeyBroad(this);
                        EventBus.getDefault().post(new EventManager.SetTipInfo(
                                new SearchPointBean(mHomeCollect.collectName, mHomeCollect.location), mSearchPage, false));
                        finish();
                    }
                }else{
                    new MessageDialog(this, getString(R.string.string_tips), getString(R.string.string_collect_address_info), true, () -> {
                        NavigateManager.startUserLoginAct( this);
                    }).show();
                }
                break;
            // Same three-way logic as the home case, using the company entry.
            case R.id.search_item_company:
                if(AppConfig.isUserLogin()){
                    if(mCompanyCollect == null) {
                        new MessageDialog(this, getString(R.string.string_tips), String.format(getString(R.string.string_collect_address),
                                getString(R.string.string_company)), true, () -> {
                            NavigateManager.startCollectionAct(this);
                        }).show();
                    }else{
                        ViewUtils.closeKeyBroad(this);
                        EventBus.getDefault().post(new EventManager.SetTipInfo(
                                new SearchPointBean(mCompanyCollect.collectName, mCompanyCollect.location), mSearchPage, false));
                        finish();
                    }
                }else{
                    new MessageDialog(this, getString(R.string.string_tips), getString(R.string.string_collect_address_info), true, () -> {
                        NavigateManager.startUserLoginAct(this);
                    }).show();
                }
                break;
    }

    }

    @Override
    public void onError(String errorString) {

    }

    @Override
    public void showCollectStation(ArrayList<stationCollect> collectList) {
        // Receiving a collection list marks the user as logged in, which the home/company clicks
        // check. Both entries are reset first, so an entry missing from the new list can no longer
        // be selected. If two stations share a flag, the later one wins.
        AppConfig.setUserLogin(true);
        mHomeCollect = null;
        mCompanyCollect = null;
        if(collectList != null){
            for(stationCollect station : collectList){
                if(TextUtils.equals("01", station.collectFlag)){
                    mHomeCollect = station;
                    mTvHomeAddr.setText(station.collectName);
                }else if(TextUtils.equals("02", station.collectFlag)){
                    mCompanyCollect = station;
                    mTvCompanyAddr.setText(station.collectName);
                }
            }
        }
    }

    @Override
    public void setLocationPosition(Tip tip) {
        mLocationTip = tip;
    }

    @Override
    public void showSearchTips(List<Tip> tipList) {
        if(mTipList == null)
            mTipList = new ArrayList<>();
        // The same list object is cleared and refilled, then handed back to the adapter. Tips with
        // an empty adcode or no point are dropped, because the item click needs the point.
        mTipList.clear();
        for(Tip tip: tipList){
            if(!TextUtils.isEmpty(tip.getAdcode()) && tip.getPoint() != null){
                mTipList.add(tip);
            }
        }

        mTipAdapter.setNewData(mTipList);
        mTipsRecyclerView.setVisibility(View.VISIBLE);
        mHistoryRecordLayout.setVisibility(View.GONE);
    }

    @Override
    public void showSearchRecord(ArrayList<LabelTag> tagList) {
        mSearchRecordList = tagList;
        // A null or empty list hides the clear-history icon; the list is still passed to setTags
        // as it is.
        if(mSearchRecordList == null || mSearchRecordList.size() == 0)
            mImgClearHistory.setVisibility(View.GONE);
        else
            mImgClearHistory.setVisibility(View.VISIBLE);

        mTagHistoryRecord.setTags(mSearchRecordList);
    }

    @Override
    public void showResultEmpty() {
        //关键字无结果
        if(mTipList != null)
            mTipList.clear();
        // Clears the rows and switches to the empty-result status view. mTipList may still be null
        // here if no tips were ever shown.
        mTipAdapter.setNewData(mTipList);
        mImgSearchStatus.setImageResource(R.mipmap.img_search_empty);
        String s = String.format(getString(R.string.string_keyword_no_result),mKeyWord);
        SpannableString spannableString = new SpannableString(s);
        // The highlighted range uses fixed offsets in the formatted message rather than a search
        // for the keyword. With keyword "abc" it covers indices 6 to 11, so rewording the string
        // resource changes what gets coloured.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                6, 8 + mKeyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvSearchStatus.setText(spannableString);
        mSearchStatusLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressChange(EventManager.AddressChange addressChange) {
        // Reloads the home/company entries when an AddressChange event arrives; the annotation
        // delivers it on the main thread.
        mPresenter.getCollectionList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {
        // Collections are fetched only when the event reports a successful login.
        if (loginSuccess.mIsLogin) {
            mPresenter.getCollectionList();
        }
    }

    private void setLineIcon(LinearLayout lineLayout, String allLine){
        // Rebuilds the badge row from scratch. Rows are recycled, so without removeAllViews the
        // earlier badges would stay.
        lineLayout.removeAllViews();
        if(!TextUtils.isEmpty(allLine)){
            String[] strings = allLine.split(";");
            // Each ';' segment gets one view. Styling, text and a 10 px left margin are applied
            // only when the first segment is shorter than five characters.
            for(int i=0;i<strings.length; i++){
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_line_view, null);
                TextView tvLine = inflate.findViewById(R.id.tv_line);
                tvLine.setTextSize(12);
                tvLine.setPadding(5,5,5,5);
                if(strings[0].length() < 5){
                    // ResourceUtils.getLineColor returns a colour resource id, used both for the
                    // text colour and for the outline.
                    int lineColor = ResourceUtils.getLineColor(strings[i]);
                    tvLine.setBackgroundDrawable(setBgDrawableColor(lineColor));
                    tvLine.setTextColor(getResources().getColor(lineColor));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(10,0,0,0);
                    inflate.setLayoutParams(lp);

                    tvLine.setText(strings[i]);
                }
                lineLayout.addView(inflate);
            }
        }
    }

    /**
     * Builds a white rounded badge background with a 10 px corner radius and a 3 px outline in the
     * colour resource lineColor.
     */
    public GradientDrawable setBgDrawableColor(int lineColor) {
        Integer strokeWidth = 3;
        Integer roundRadius = 10;
        String fillColorStr = "#ffffff";
        int fillColor = Color.parseColor(fillColorStr);
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(fillColor);
        gd.setCornerRadius(roundRadius);
        gd.setStroke(strokeWidth, getResources().getColor(lineColor));
        return gd;
    }
}
