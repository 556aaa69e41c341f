/*
 * Shows the user's saved stations and saved lines in one RecyclerView, swapping between a station
 * adapter with a home/company header and a line adapter. The presenter loads the collection list.
 * showCollectInfo splits the stations into home (flag "01"), company ("02") and ordinary entries,
 * then refreshes the header and both adapters. Deletes, adds and edits go through the presenter.
 * The home and company slots are edited by opening station search with page tag "0003" and taking
 * the pick back in setTipInfo from the event bus. Change and login events reload the whole list.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.getCollectionListRes;
import com.app.shanghai.metro.output.lineCollect;
import com.app.shanghai.metro.output.stationCollect;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity implements CollectionContract.View {

    @BindView(R.id.rv_collect)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.empty_collect_layout)
    LinearLayout mEmptyCollectLayout;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.rg_collect)
    RadioGroup mRgCollect;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;

    /**
     * Only onViewClicked changes this; showCollectInfo reads it to decide which adapter to
     * re-attach after a reload.
     */
    private int mShowType = 0; //0表示站点 1表示线路
    private BaseQuickAdapter<stationCollect, BaseViewHolder> mStationAdapter;
    private BaseQuickAdapter<lineCollect, BaseViewHolder> mLinesAdapter;

    @Inject
    CollectionPresenter mPresenter;
    private TextView mTvHomeAddr;
    private TextView mTvCompanyAddr;

    /**
     * Holds only ordinary stations; home and company entries are kept apart in mHomeCollect and
     * mCompanyCollect. The list is rebuilt on every showCollectInfo.
     */
    private ArrayList<stationCollect> mStationList;
    private ArrayList<lineCollect> mLineList;
    private stationCollect mHomeCollect;
    private stationCollect mCompanyCollect;
    //设置当前公司或住址
    private int mPosType;

    //当前删除的index
    private int mCurrPos;

    public CollectionActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_collection;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {

    }

    /**
     * mPresenter is null until initInjector has run, so that call must come first.
     */
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        // The header is added to the station adapter only, so the home and company rows appear
        // only on the station tab.
        View headView = getLayoutInflater().inflate(R.layout.collect_item_head, null);

        mTvHomeAddr = (TextView) headView.findViewById(R.id.tv_home_name);
        mTvCompanyAddr = (TextView) headView.findViewById(R.id.tv_company_name);

        //删除住址和公司
        headView.findViewById(R.id.iv_home_delete).setOnClickListener(v -> {
            deleteCommonAddress(0);
        });
        headView.findViewById(R.id.iv_company_delete).setOnClickListener(v -> {
            deleteCommonAddress(1);
        });

        // The codes 3 and 4 end up in mPosType, which setTipInfo uses to tell whether the pick is
        // for home or company.
        headView.findViewById(R.id.iv_home_edit).setOnClickListener(v -> {
            setCommonAddress(3);
        });
        headView.findViewById(R.id.iv_company_edit).setOnClickListener(v -> {
            setCommonAddress(4);
        });


        mStationAdapter = new BaseQuickAdapter<stationCollect, BaseViewHolder>(R.layout.collect_item, mStationList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, stationCollect item) {
                helper.setText(R.id.tv_station_name, item.collectName);
                TextView tvLines = helper.getView(R.id.tv_lines_name);

                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_detail);

                setLinesInfo(tvLines, item.collectDesc);
                // The header takes layout position 0, so the last station sits at
                // mStationList.size(). For example, three stations fill positions 1 to 3, and the
                // separator is hidden at 3.
                if (helper.getLayoutPosition() == mStationList.size()) {
                    helper.setVisible(R.id.collect_line, false);
                } else {
                    helper.setVisible(R.id.collect_line, true);
                }
            }
        };
        mLinesAdapter = new BaseQuickAdapter<lineCollect, BaseViewHolder>(R.layout.collect_item_line, mLineList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, lineCollect item) {
                helper.setText(R.id.tv_line_name, item.collectDesc);
                helper.setText(R.id.tv_time, item.departureTime);

                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_detail);

                // This adapter has no header, so the last row is at size() - 1.
                if (helper.getLayoutPosition() == mLineList.size() - 1) {
                    helper.setVisible(R.id.collect_line, false);
                } else {
                    helper.setVisible(R.id.collect_line, true);
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mStationAdapter.addHeaderView(headView);

        // The position indexes mStationList directly. Deletes here use category "01", the one used
        // for every station entry; line deletes use "02".
        mStationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_delete:
                    mCurrPos = position;
                    mPresenter.deleteCollection("01", mStationList.get(position).stationCollectId);
                    break;
                case R.id.tv_detail:
                    // The detail page gets a Station built only from the saved name and line list.
                    Station station = new Station();
                    station.stName = mStationList.get(position).collectName;
                    station.lines = mStationList.get(position).collectDesc;

                    NavigateManager.startStationDetailsAct(this, station);
                    break;
            }
        });

        mLinesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_delete:
                    mCurrPos = position;
                    mPresenter.deleteCollection("02", mLineList.get(position).lineCollectId);
                    break;
                case R.id.tv_detail:
                    NavigateManager.startCollectionLineDetailAct(this, mLineList.get(position));
                    break;
            }
        });
        mRecyclerView.setAdapter(mStationAdapter);
    }

    @Override
    public void initData() {
        mPresenter.getCollectionList();
    }

    @Override
    public void showCollectInfo(getCollectionListRes collectionListRes) {
        //02公司 01住址
        mStationList = new ArrayList<stationCollect>();
        // Cleared first, so a home or company entry that is no longer in the response also blanks
        // its header text below.
        mHomeCollect = null;
        mCompanyCollect = null;
        // A null list leaves mStationList empty. If several entries share flag "01" or "02", the
        // last one wins. Any other flag, including null, counts as an ordinary station.
        if (collectionListRes.stationCollectList != null) {
            for (stationCollect station : collectionListRes.stationCollectList) {
                if (TextUtils.equals("01", station.collectFlag)) {
                    mHomeCollect = station;
                } else if (TextUtils.equals("02", station.collectFlag)) {
                    mCompanyCollect = station;
                } else {
                    mStationList.add(station);
                }
            }
        }
        // This is the response list itself and may be null, hence the null checks below.
        mLineList = collectionListRes.lineCollectList;

        // Line and station data are refreshed whichever tab is showing, so switching tabs later
        // shows them.
        mLinesAdapter.setNewData(mLineList);
        //头布局数据刷新
        if (mHomeCollect == null) {
            mTvHomeAddr.setText("");
        } else {
            mTvHomeAddr.setText(mHomeCollect.collectName);
        }
        if (mCompanyCollect == null) {
            mTvCompanyAddr.setText("");
        } else {
            mTvCompanyAddr.setText(mCompanyCollect.collectName);
        }
        mStationAdapter.setNewData(mStationList);
        // On the line tab with no lines, the empty layout is shown and the adapter is not swapped.
        // On the station tab the empty layout is always hidden, because the header still offers
        // the home and company slots.
        if (mShowType == 1) {
            if (mLineList == null || mLineList.size() == 0) {
                mEmptyCollectLayout.setVisibility(View.VISIBLE);
            } else {
                mEmptyCollectLayout.setVisibility(View.GONE);
                mRecyclerView.setAdapter(mLinesAdapter);
            }
        } else {
            mEmptyCollectLayout.setVisibility(View.GONE);
            mRecyclerView.setAdapter(mStationAdapter);
        }
    }

    @Override
    public void deleteStationSuccess() {
        // Only a toast here; the list is refreshed by the reload handlers further down.
        showToast(getString(R.string.collection_delete));
    }

    @Override
    public void collectStationSuccess() {
        showToast(getString(R.string.collection_success));
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_left_title, R.id.tv_list, R.id.tv_line, R.id.tv_right_title})
    public void onViewClicked(View view) {
        // The left and right title views both close the screen.
        switch (view.getId()) {
            case R.id.tv_left_title:
            case R.id.tv_right_title:
                finish();
                break;
            case R.id.tv_list:
                mShowType = 0;
                mEmptyCollectLayout.setVisibility(View.GONE);
                mRecyclerView.setAdapter(mStationAdapter);
                break;
            case R.id.tv_line:
                mShowType = 1;
                // Unlike showCollectInfo, this attaches the line adapter even when the list is
                // empty, with the empty layout shown alongside it.
                if (mLineList == null || mLineList.size() == 0) {
                    mEmptyCollectLayout.setVisibility(View.VISIBLE);
                } else {
                    mEmptyCollectLayout.setVisibility(View.GONE);
                }
                mRecyclerView.setAdapter(mLinesAdapter);
                break;
        }
    }

    //删除公司或住址
    private void deleteCommonAddress(int type) {
        // The text is cleared at once. A request goes out only when a stored entry exists: a slot
        // filled by setTipInfo but not yet reloaded has no id, so it is only blanked. Both slots
        // delete with category "01", like other station entries.
        switch (type) {
            case 0://删除住址
                if (!TextUtils.isEmpty(mTvHomeAddr.getText().toString())) {
                    mTvHomeAddr.setText("");
                    if (mHomeCollect != null) {
                        mPresenter.deleteCollection("01", mHomeCollect.stationCollectId);
                    }
                }
                break;
            case 1://删除公司
                if (!TextUtils.isEmpty(mTvCompanyAddr.getText().toString())) {
                    mTvCompanyAddr.setText("");
                    if (mCompanyCollect != null) {
                        mPresenter.deleteCollection("01", mCompanyCollect.stationCollectId);
                    }
                }
                break;
        }
    }

    //设置住址或公司
    private void setCommonAddress(int type) {
        mPosType = type;
        // The "0003" tag comes back in SetTipInfo.mPage, which lets setTipInfo ignore picks made
        // for other pages.
        NavigateManager.startSearchStationAct(this, "0003");
    }

    //搜索页选中地点后的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTipInfo(EventManager.SetTipInfo position) {
        // Events for other pages are ignored, as is any mPosType other than 3 or 4. The header
        // text changes before the request returns. With no stored entry a new one is added under
        // slot flag "01" or "02"; otherwise the existing id is edited.
        if (TextUtils.equals("0003", position.mPage)) {
            if (mPosType == 3) {
                mTvHomeAddr.setText(position.mTip.pointName);
                if (mHomeCollect == null) {
                    //添加家庭地址
                    mPresenter.addCollection("01", "02", position.mTip.pointName, "", position.mTip.pointPosition);
                } else {
                    //修改收藏
                    mPresenter.editCollection(new CollectModReq(mHomeCollect.stationCollectId, "01", position.mTip.pointName, "", position.mTip.pointPosition));
                }
            } else if (mPosType == 4) {
                mTvCompanyAddr.setText(position.mTip.pointName);
                if (mCompanyCollect == null) {
                    //添加公司地址
                    mPresenter.addCollection("02", "02", position.mTip.pointName, "", position.mTip.pointPosition);
                } else {
                    //修改收藏
                    mPresenter.editCollection(new CollectModReq(mCompanyCollect.stationCollectId, "02", position.mTip.pointName, "", position.mTip.pointPosition));

                }
            }
        }
    }

    /**
     * The line numbers are sorted as strings, so "2,10,1" becomes ["1","10","2"]. Each one is
     * mapped through getLineName and joined with "; ". An empty or null description leaves tvLines
     * unchanged.
     */
    private void setLinesInfo(TextView tvLines, String collectDesc) {
        if (!TextUtils.isEmpty(collectDesc)) {
            String[] lines = collectDesc.split(",");
            Arrays.sort(lines);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < lines.length; i++) {
                sb.append(ResourceUtils.getLineName(lines[i]));
                if (i < lines.length - 1) {
                    sb.append("; ");
                }
            }
            tvLines.setText(sb.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeCollection(EventManager.ChangeCollection changeCollection) {
        // Any change event reloads the whole list rather than patching local state.
        mPresenter.getCollectionList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {
        // Reloads only when the event reports logged in.
        if (loginSuccess.mIsLogin) {
            mPresenter.getCollectionList();
        }
    }
}
