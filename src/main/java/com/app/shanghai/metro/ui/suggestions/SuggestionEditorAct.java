/*
 * Lets a user write a feedback entry with an optional type, name, contact number and up to three
 * images, then hands it to the presenter for upload. initView sets up the image grid, the listener
 * on each text field and the Rx stream that enables submit. initData fills the type label from the
 * launch extra and the user details from stored user info. Image choices go out through the shared
 * ImagePicker singleton to picker and preview screens and come back in onActivityResult, which
 * edits mUpImageList: the same list the adapter shows and the upload sends. A successful upload
 * opens the feedback list screen and closes this one.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.imagepicker.ImagePicker;
import com.app.shanghai.library.imagepicker.bean.ImageItem;
import com.app.shanghai.library.imagepicker.ui.ImageGridActivity;
import com.app.shanghai.library.imagepicker.ui.ImagePreviewDelActivity;
import com.app.shanghai.library.imagepicker.view.CropImageView;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.SuggestionKindModel;
import com.app.shanghai.metro.utils.EditTextWatcher;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.SelectDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves both as the presenter's view, receiving onError and uploadSuccess, and as the image
 * grid's click listener.
 */
public class SuggestionEditorAct extends BaseActivity implements SuggestionEditContact.View,
        ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Position value that onItemClick treats as the add tile rather than as an image index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * These request codes are checked in onActivityResult together with the result code, so a
     * picker result is only appended and a preview result only replaces the list.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    @BindView(R.id.et_problem_info)
    EditText mEtProblemInfo;
    @BindView(R.id.rv_images)
    RecyclerView mImageRecyclerView;
    @Inject
    SuggestionEditPresenter mSuggestionEditPresenter;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_contact_no)
    EditText mEtContactNo;
    @BindView(R.id.tv_suggestion_type)
    TextView mTvSuggestionType;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.tv_count_no)
    TextView mTvCountNo;
    @BindView(R.id.tv_clear_info)
    TextView mTvClearInfo;
    @BindView(R.id.lay_suggestion_info)
    LinearLayout mLaySuggestionInfo;
    private ImagePickerAdapter adapter;
    private SharedPrefUtils mSharedPrefUtils;
    /**
     * Upper bound on attached images. It sizes the adapter, sets the picker's initial limit and is
     * the base of the remaining-slot limit computed in onItemClick.
     */
    private int maxImgCount = 3;

    /**
     * Holds the chosen images in order. The adapter is built on this list, and the list is passed
     * as is to the presenter on submit.
     */
    private ArrayList<ImageItem> mUpImageList = new ArrayList<>();
    /**
     * Kind passed in at launch; when it is null, an empty type id is uploaded.
     */
    private SuggestionKindModel mSuggestionKindModel;


    @Override
    public int getContentLayout() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.label_suggestion_title));
        // The right-hand action opens the feedback list screen.
        setActivityRight("我的反馈", view -> {
            NavigateManager.startSuggestListAct(SuggestionEditorAct.this);
        });
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so the presenter can call back
        // into onError and uploadSuccess.
        mSuggestionEditPresenter.attachView(this);
        return mSuggestionEditPresenter;
    }

    @Override
    public void initView() {

        mSharedPrefUtils = SharedPrefUtils.getSpInstance();
        initImagePicker();
        // The adapter gets the same list object that onActivityResult edits and uploadSuggestInfo
        // sends.
        adapter = new ImagePickerAdapter(this, mUpImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mImageRecyclerView.setHasFixedSize(true);
        mImageRecyclerView.setAdapter(adapter);
        mTvCountNo.setText("0/500字");

        mEtContactNo.addTextChangedListener(new EditTextWatcher(mTvClearInfo));

        // Strips emoji from the description as it is typed and keeps temp holding the filtered
        // text for the character count label.
        mEtProblemInfo.addTextChangedListener(new TextWatcher() {
            String temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String problemInfo = mEtProblemInfo.getText().toString();
                String afterProblemInfo = StringUtils.filterEmoji(problemInfo);
                // When filtering changed the text, setText replaces it and re-enters this listener
                // with the filtered text, which then matches, so the nesting stops after one
                // level. The cursor is moved to the end because setText resets it.
                if (!problemInfo.equals(afterProblemInfo)) {
                    ToastUtils.showToast("禁止输入特殊字符");
                    mEtProblemInfo.setText(afterProblemInfo);
                    mEtProblemInfo.setSelection(afterProblemInfo.length());
                }

                temp = afterProblemInfo;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label counts the filtered text, so "abc" gives 3/500字. onTextChanged always
                // sets temp before afterTextChanged runs, so temp is set by the time it is read
                // here.
                mTvCountNo.setText(temp.length() + "/500字");
            }
        });

        // Applies the same emoji filter and toast to the name field, after the base watcher's own
        // onTextChanged.
        mEtUserName.addTextChangedListener(new EditTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String problemInfo = mEtUserName.getText().toString();
                String afterProblemInfo = StringUtils.filterEmoji(problemInfo);
                if (!problemInfo.equals(afterProblemInfo)) {
                    ToastUtils.showToast("禁止输入特殊字符");
                    mEtUserName.setText(afterProblemInfo);
                    mEtUserName.setSelection(afterProblemInfo.length());
                }
            }
        });

        // Submit is enabled only while the description is non-empty. RxTextView emits the current
        // text on subscribe, so an empty field starts with the button disabled. Whitespace counts
        // as text here, which is why uploadSuggestInfo trims and checks again.
        RxTextView.textChangeEvents(mEtProblemInfo)
                .map(new Function<TextViewTextChangeEvent, Boolean>() {
                    @Override
                    public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        return !TextUtils.isEmpty(textViewTextChangeEvent.text().toString());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean flag) throws Exception {
                mBtnSubmit.setEnabled(flag);
            }
        });
    }

    @Override
    public void initData() {
        mSuggestionKindModel = (SuggestionKindModel) NavigateManager.getParcelableExtra(this);
        // The type label is set only when a kind with a non-empty name was passed; otherwise the
        // layout's own text stays.
        if (mSuggestionKindModel != null && !TextUtils.isEmpty(mSuggestionKindModel.kindName)) {
            mTvSuggestionType.setText(getString(R.string.label_suggestion_type, mSuggestionKindModel.kindName));
        }

        // Name and contact are prefilled only when stored user info exists; the user can still
        // edit both.
        if (AppConfig.getUserInfoRes() != null) {
            mEtUserName.setText(AppConfig.getUserInfoRes().nickname);
            mEtContactNo.setText(AppConfig.getUserInfoRes().userMobile);
        }
    }


    @Override
    public void onError(String msg) {
        ToastUtils.showToast(msg);
    }

    @OnClick({R.id.tv_clear_info, R.id.btn_submit})
    public void onClick(View view) {

        switch (view.getId()) {
            // Clearing empties only the contact field and hides its clear button.
            case R.id.tv_clear_info:
                mEtContactNo.setText("");
                mTvClearInfo.setVisibility(View.GONE);
                mTvCountNo.setText("0/500字");
                break;
            case R.id.btn_submit:
                //提交反馈内容
                uploadSuggestInfo();
                break;
            default:
                break;
        }
    }


    /**
     * Trims the three fields, stops with a toast if the description is empty or holds emoji, then
     * sends everything with the current image list.
     */
    private void uploadSuggestInfo() {
        String problemInfo = mEtProblemInfo.getText().toString().trim();
        String userName = mEtUserName.getText().toString().trim();
        String userPhone = mEtContactNo.getText().toString().trim();

        if (TextUtils.isEmpty(problemInfo)) {
            showToast(getString(R.string.tip_suggestion_desc_input));
            return;
        }

        // Emoji are rejected again at submit time, separately from the filter applied while
        // typing.
        if (StringUtils.containsEmoji(problemInfo)) {
            showToast("反馈内容不能包含表情包");
            return;
        }
        
        String feedBackTypeId = mSuggestionKindModel == null ? "" : mSuggestionKindModel.kindId;
        mSuggestionEditPresenter.uploadSuggestInfo(feedBackTypeId,
                problemInfo, userName, userPhone, mUpImageList);
    }


    /**
     * Settings go on the ImagePicker singleton, so they stay in effect for every picker screen
     * opened later. onItemClick only overrides the selection limit and multi mode.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());//图片加载器
        imagePicker.setShowCamera(true);        //显示拍照按钮
        imagePicker.setCrop(true);              //允许裁剪
        imagePicker.setSaveRectangle(true);     //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);           //裁剪框的宽度
        imagePicker.setFocusHeight(800);          //裁剪框的高度
        imagePicker.setOutPutX(500);            //保存文件的宽度
        imagePicker.setOutPutY(500);            //保存文件的高度
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // Once the activity is finishing, the dialog is still built and returned but not shown.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position of IMAGE_ITEM_ADD opens the source chooser. Any other value is treated as an
        // image index and opens the preview at that index.
        switch (position) {
            case IMAGE_ITEM_ADD:
                //打开选择
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("从相册选择");
                showDialog((parent, view1, position1, id) -> {
                    // Dialog entry 0 opens the camera and entry 1 the album. Both cap the
                    // selection at the remaining slots: with 1 image attached, the limit becomes 3
                    // - 1 = 2. Only the album path sets multi mode, so the camera path keeps
                    // whatever multi mode the singleton last had.
                    switch (position1) {
                        case 0:
                            //拍照
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - mUpImageList.size());
                            Intent intent = new Intent(SuggestionEditorAct.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //相册
                            ImagePicker.getInstance().setMultiMode(true);
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - mUpImageList.size());
                            Intent intent1 = new Intent(SuggestionEditorAct.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                        default:
                            break;
                    }
                }, names);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's current images and the tapped position. It is
                // started with REQUEST_CODE_PREVIEW so that its returned list can replace
                // mUpImageList.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1004 together with REQUEST_CODE_SELECT appends the returned items: 1 attached
        // plus 2 picked gives 3.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                mUpImageList.addAll(images);
                adapter.setImages(mUpImageList);
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // Result 1005 together with REQUEST_CODE_PREVIEW replaces the whole list with what
                // the preview returns, so images removed there disappear here: 3 attached with 1
                // deleted leaves 2.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                mUpImageList.clear();
                mUpImageList.addAll(images);
                adapter.setImages(mUpImageList);
            }
        }
    }


    /**
     * On success it opens the feedback list and finishes, so this form is no longer on the back
     * stack.
     */
    @Override
    public void uploadSuccess(String msg) {
        showToast("提交意见反馈成功");
        NavigateManager.startSuggestListAct(this);
        finish();
    }


}
