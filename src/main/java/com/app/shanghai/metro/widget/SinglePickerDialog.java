/*
 * Shows a dialog pinned to the bottom of the screen with one wheel that lists the toString text of
 * each item in a caller-supplied list, after a blank first row that stands for no choice. onCreate
 * inflates the layout, binds the wheel and both buttons, then builds the wheel rows from the
 * current list. Confirm reports the chosen item, or null for the blank row, to the listener and
 * then closes. setData only changes the rows if it is called before the dialog is first created,
 * because the rows are built in onCreate.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.widget.wheel.ArrayWheelAdapter;
import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.bean.CodeBean;

import java.util.ArrayList;

public class SinglePickerDialog<T> extends Dialog {

    @BindView(R.id.wv_single_wheel)
    MyWheelView mWheelPick;
    private Context mContext;
    /**
     * Wheel row i+1 maps to index i of this list; row 0 is the blank entry.
     */
    private ArrayList<T> mDataList;
    private OnSelectListener mOnSelectListener;

    /**
     * Passes no listener, so confirm only closes the dialog.
     */
    public SinglePickerDialog(Context context, ArrayList<T> dataList) {
        this(context, dataList, null);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public SinglePickerDialog(Context context, ArrayList<T> dataList, OnSelectListener onSelectListener){
        super(context, R.style.dialog_style);
        mContext = context;
        mDataList = dataList;
        mOnSelectListener = onSelectListener;
    }

    public void setData(ArrayList<T> dataList) {
        mDataList = dataList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_picker_layout);
        ButterKnife.bind(this);
        initDataView();
    }

    private void initDataView() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // A null list becomes an empty one, which leaves the wheel with only the blank row.
        if (mDataList == null){
            mDataList = new ArrayList<>();
        }
        // Each row's key is the item's index as text and its label is the item's toString; for
        // example, the list [A, B] gives the rows ("",""), ("0","A") and ("1","B").
        ArrayList<CodeBean> codeList = new ArrayList<>();
        codeList.add(0, new CodeBean("" ,""));
        for (int i = 0; i < mDataList.size(); i++) {
            codeList.add(new CodeBean(String.valueOf(i), mDataList.get(i).toString()));
        }
        mWheelPick.setViewAdapter(new ArrayWheelAdapter<>(codeList));
    }

    @OnClick({R.id.tv_single_picker_cancel, R.id.tv_single_picker_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_single_picker_cancel:
                dismiss();
                break;
            case R.id.tv_single_picker_confirm:
                if (mOnSelectListener != null) {
                    // The wheel position is shifted back by one to skip the blank first row, so
                    // position 2 selects mDataList.get(1).
                    if (mWheelPick.getCurrentItem() == 0) {
                        mOnSelectListener.OnSelectChangeListener(null);
                    } else {
                        mOnSelectListener.OnSelectChangeListener(mDataList.get(mWheelPick.getCurrentItem() - 1));
                    }
                }
                // Closes whether or not a listener is set.
                dismiss();
                break;
        }
    }

    public interface OnSelectListener{
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * Receives the selected item as an Object, or null when the blank row is confirmed.
         */
        void OnSelectChangeListener(Object object);
    }
}
