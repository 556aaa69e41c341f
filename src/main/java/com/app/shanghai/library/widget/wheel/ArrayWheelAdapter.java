package com.app.shanghai.library.widget.wheel;

import java.util.List;

/**
 * 列表项，显示各项的 toString()
 */
public class ArrayWheelAdapter<T> implements MyWheelView.WheelAdapter {
    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public String getItem(int index) {
        return String.valueOf(mItems.get(index));
    }
}
