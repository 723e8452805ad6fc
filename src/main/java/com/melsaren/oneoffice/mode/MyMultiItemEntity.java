/*
 * Implements the adapter library's MultiItemEntity so a multi-type adapter can pick a layout from
 * getItemType; size is an extra value, fixed at construction.
 */
package com.melsaren.oneoffice.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of MainFragment1's grid: its view type and its span out of 8.
 */
public class MyMultiItemEntity implements MultiItemEntity {
    private int itemType;
    private int size;

    public MyMultiItemEntity(int itemType, int size) {
        this.itemType = itemType;
        this.size = size;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSize() {
        return size;
    }
}
