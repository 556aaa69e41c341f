package com.app.shanghai.library.widget.wheel;

/**
 * 从 minValue 到 maxValue 的整数项
 */
public class NumericWheelAdapter implements MyWheelView.WheelAdapter {
    private final int mMinValue;
    private int mMaxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        mMinValue = minValue;
        mMaxValue = maxValue;
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return mMaxValue - mMinValue + 1;
    }

    @Override
    public String getItem(int index) {
        return String.valueOf(mMinValue + index);
    }
}
