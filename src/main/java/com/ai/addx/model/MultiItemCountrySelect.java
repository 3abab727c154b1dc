/*
 * List item tagged LETTER or REGION, carrying an untyped data value and a mutable selected flag.
 */
package com.ai.addx.model;

import app.list.item.ItemTyped;
import java.io.Serializable;

public class MultiItemCountrySelect implements ItemTyped, Serializable {
    // 字母
    public static final int LETTER = 1;
    // 地区
    public static final int REGION = 2;
    private int itemType;
    private Object data;
    private boolean selected;

    public MultiItemCountrySelect(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    /**
     * Casts unchecked to whatever type the caller expects; a wrong guess throws ClassCastException
     * where the result is assigned or used.
     */
    public <T> T getData() {
        return (T) data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
