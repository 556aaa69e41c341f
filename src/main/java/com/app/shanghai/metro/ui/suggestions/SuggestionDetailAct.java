/*
 * Shows one submitted suggestion with its date, text, service replies and attached images, plus a
 * button to write a follow-up in the same kind. initData reads the SuggestionListModel from the
 * intent and asks the injected SuggestionDetailPresenter to load the details. The presenter calls
 * back setSuggestionDetailInfo, which fills the text views, rebuilds the reply rows and swaps a
 * fresh image list into the grid adapter built in initView. The loaded SuggestionRes and
 * mImageList are kept as fields, so the follow-up button, the image preview and a reload after
 * login all read the latest result.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.imagepicker.ImagePicker;
import com.app.shanghai.library.imagepicker.bean.ImageItem;
import com.app.shanghai.library.imagepicker.ui.ImagePreviewImgActivity;
import com.app.shanghai.library.imagepicker.view.CropImageView;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.ReplyModel;
import com.app.shanghai.metro.output.SuggestionKindModel;
import com.app.shanghai.metro.output.SuggestionListModel;
import com.app.shanghai.metro.output.SuggestionRes;
import com.app.shanghai.metro.utils.UploadImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuggestionDetailAct extends BaseActivity implements SuggestionDetailContact.View {

    @BindView(R.id.tv_suggest_time)
    TextView mTvSuggestTime;
    @BindView(R.id.tv_suggest_content)
    TextView mTvSuggestContent;
    @BindView(R.id.ll_service)
    LinearLayout mServiceLayout;         // 服务专员回复布局
    /**
     * Container that setReplyListView fills with one inflated row per reply; it is emptied first
     * on every load.
     */
    @BindView(R.id.ll_response)
    LinearLayout mResponseLayout;
    @BindView(R.id.tv_suggest_continue)
    TextView mTvSuggestContinue;
    @BindView(R.id.rv_image_list)
    RecyclerView mImageRecyclerView;

    /**
     * Set by SuggestionDetailAct_MembersInjector during initInjector; setPresenter dereferences
     * it, so injection has to happen first.
     */
    @Inject
    SuggestionDetailPresenter mSuggestionDetailPresenter;

    private BaseQuickAdapter mSuggestImageAdapter;

    /**
     * Kept so onLoginSuccess can repeat the same request; if the intent carried no model it stays
     * null and nothing is ever loaded.
     */
    private SuggestionListModel mSuggestionListModel;
    /**
     * Null until the first successful load; the follow-up click checks it, so a tap before data
     * arrives does nothing.
     */
    private SuggestionRes mSuggestionRes;
    /**
     * Replaced on every load and handed to the adapter; the preview click reads this field, so
     * positions match the grid as last shown.
     */
    private ArrayList<ImageItem> mImageList;

    public SuggestionDetailAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_suggestion_detail;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.suggestion_details));
    }

    @Override
    public BasePresenter setPresenter() {
        mSuggestionDetailPresenter.attachView(this);
        return mSuggestionDetailPresenter;
    }

    @Override
    public void initView() {
        // Copies the loaded kindId and navTitle into a new SuggestionKindModel, so the editor
        // opens in this suggestion's kind.
        mTvSuggestContinue.setOnClickListener(view -> {
            if (mSuggestionRes != null) {
                SuggestionKindModel kindModel = new SuggestionKindModel();
                kindModel.kindId = mSuggestionRes.kindId;
                kindModel.kindName = mSuggestionRes.navTitle;
                NavigateManager.startSuggestionEditorAct(this, kindModel);
            }
        });

        initImagePicker();

        // Starts with whatever mImageList holds, which is null before any load;
        // setSuggestionDetailInfo later replaces the data through setNewData.
        mSuggestImageAdapter = new BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.layout_suggestion_image_item, mImageList) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, ImageItem item) {

                ImageView imageView = helper.getView(R.id.iv_image);
                ImageLoaderUtils.display(SuggestionDetailAct.this, imageView, item.path);
            }
        };

        // Four columns, so six images lay out as a row of four followed by a row of two.
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mImageRecyclerView.setHasFixedSize(true);
        mImageRecyclerView.setAdapter(mSuggestImageAdapter);

        // Opens the full-size previewer on the tapped image and passes the whole current list with
        // the tapped position; for example, position 2 starts on the third image.
        mSuggestImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 开启预览查看大图
            Intent intentPreview = new Intent(this, ImagePreviewImgActivity.class);
            intentPreview.putExtra("extra_image_items", mImageList);
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivity(intentPreview);
        });
    }

    /**
     * Sets options on the ImagePicker instance: camera shown, rectangular crop with an 800x800
     * focus box, and 500x500 output.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(500);
        imagePicker.setOutPutY(500);
    }

    @Override
    public void initData() {
        mSuggestionListModel = (SuggestionListModel) NavigateManager.getParcelableExtra(this);
        if (mSuggestionListModel != null) {
            mSuggestionDetailPresenter.getSuggestionDetailInfo(mSuggestionListModel);
        }
    }

    @Override
    public void setSuggestionDetailInfo(SuggestionRes suggestionRes) {
        mSuggestionRes = suggestionRes;

        mTvSuggestTime.setText(suggestionRes.suggestionDate);
        mTvSuggestContent.setText(suggestionRes.suggestionContent);

        setReplyListView(mResponseLayout, suggestionRes);

        // Each image id becomes an ImageItem built from UploadImageUtils.sEndpoint + "/shmetro/" +
        // id, so id "a1.png" gives the endpoint followed by /shmetro/a1.png; a null id list leaves
        // the grid empty.
        mImageList = new ArrayList<>();
        if (suggestionRes.imgIdList != null) {
            for (String imgUrl : suggestionRes.imgIdList) {
                mImageList.add(new ImageItem(imgUrl, UploadImageUtils.sEndpoint + "/shmetro/" + imgUrl, 0, 0, 0, "png", 0));
            }
        }
        mSuggestImageAdapter.setNewData(mImageList);
    }

    private void setReplyListView(LinearLayout llRoute, SuggestionRes SuggestionRes) {
        // Emptied first so that a reload, such as the one after login, does not append a second
        // copy of every reply.
        llRoute.removeAllViews();
        // A null or empty reply list hides the whole service-reply section instead of showing an
        // empty box.
        if (SuggestionRes.replyList == null || SuggestionRes.replyList.size() == 0) {
            mServiceLayout.setVisibility(View.GONE);
            return;
        }
        mServiceLayout.setVisibility(View.VISIBLE);

        for (ReplyModel replyModel : SuggestionRes.replyList) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_suggest_reply_item, null);
            TextView tvReplyInfo = (TextView) view.findViewById(R.id.tv_reply_info);
            tvReplyInfo.setText(replyModel.replyContent);
            llRoute.addView(view);
        }
    }


    @Override
    public void onError(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * EventBus delivers this on the main thread; when the login succeeded and a model was
     * received, the same detail request is sent again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {
        if (loginSuccess.mIsLogin && mSuggestionListModel != null)
            mSuggestionDetailPresenter.getSuggestionDetailInfo(mSuggestionListModel);
    }
}
