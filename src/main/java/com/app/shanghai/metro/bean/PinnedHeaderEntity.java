package com.app.shanghai.metro.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 带吸顶标题的列表项：itemType 区分标题行和数据行
 */
public class PinnedHeaderEntity<T> implements MultiItemEntity {
    private final T data;
    private final int itemType;
    private final String pinnedHeaderName;
    private final int month;

    public PinnedHeaderEntity(T data, int itemType, String pinnedHeaderName, int month) {
        this.data = data;
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
        this.month = month;
    }

    public T getData() {
        return data;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
