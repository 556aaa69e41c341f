/* Replacement for BaseRecyclerViewAdapterHelper's multi-type item: its view type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
