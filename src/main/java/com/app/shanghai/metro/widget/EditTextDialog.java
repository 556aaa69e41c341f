/*
 * Shows a centered dialog with a title and one text field for a name of bounded length. Emoji are
 * stripped as the user types. Confirm passes the trimmed text to a listener only when it is
 * non-empty, and cancel, when shown, just dismisses. The constructor stores the settings and the
 * default display; onCreate binds the views, then initView sizes the layout from that display and
 * wires the filter and text watcher.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.NameLengthFilter;
import com.app.shanghai.metro.utils.StringUtils;

public class EditTextDialog extends Dialog {

    @BindView(R.id.dialog_layout)
    LinearLayout mDialogLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_nick_name)
    EditText mEtNickName;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.space_line)
    View mSpaceLine;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    private OnSelectListener mOnSelectListener;
    /**
     * Stored by the constructor but never shown by this class.
     */
    private String mMsg;
    private String mTitle;
    private boolean mShowCancel;
    /**
     * Captured at construction so initView can size the dialog relative to the screen.
     */
    private final Display mDisplay;

    public EditTextDialog(Context context, String title, String msg, boolean showCancel, OnSelectListener onSelectListener) {
        super(context, R.style.order_dialog);
        mOnSelectListener = onSelectListener;
        mTitle = title;
        mMsg = msg;
        mShowCancel = showCancel;
        //获取当前手机屏幕的大小
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_edit_text_dialog);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        // Width is 85% of the display width, truncated to an int: 1080 pixels gives 918.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT);
        mDialogLayout.setLayoutParams(layoutParams);
        window.setGravity(Gravity.CENTER);
        mTvTitle.setText(mTitle);
        // setFilters replaces any filters the layout set on the field with the single length
        // filter.
        setEditTextInputSpeChat(mEtNickName);
        // The cancel button and its divider line are shown or hidden together.
        if (mShowCancel) {
            mTvCancel.setVisibility(View.VISIBLE);
            mSpaceLine.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mSpaceLine.setVisibility(View.GONE);
        }
        mEtNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = mEtNickName.getText().toString();
                // Re-checks the whole text after every change. setText fires this callback again,
                // but the second pass finds no emoji, so the strings are equal and the loop ends.
                String str = StringUtils.filterEmoji(editable);
                if (!editable.equals(str)) {
                    mEtNickName.setText(str);
                    // Puts the cursor at the end, since setText would otherwise move it.
                    mEtNickName.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // With no listener, confirm does nothing and the dialog stays open.
                if (mOnSelectListener != null) {
                    String nickName = mEtNickName.getText().toString().trim();
                    // Whitespace-only input is trimmed to empty, so it shows a toast and keeps the
                    // dialog open.
                    if (TextUtils.isEmpty(nickName)) {
                        ToastUtils.showToast(R.string.useOrderTime_Hint);
                    } else {
                        mOnSelectListener.OnSureClick(nickName);
                        dismiss();
                    }
                }
                break;
        }
    }

    /**
     * 限制输入的名称长度
     */
    public void setEditTextInputSpeChat(EditText editText) {
        // 16 is the limit passed to NameLengthFilter, which decides how the length is counted.
        InputFilter nameLenFilter = new NameLengthFilter(16);
        editText.setFilters(new InputFilter[]{nameLenFilter});
    }


    /**
     * Receives the trimmed, non-empty text when the user confirms.
     */
    public interface OnSelectListener {
        void OnSureClick(String nickName);
    }
}
