/*
 * List item tagged with one of five view type constants, holding untyped data and a mutable
 * selected flag. Equality and hashing depend on the view type and the data, but not on selection.
 */
package com.ai.addx.model;

import app.list.item.ItemTyped;
import java.io.Serializable;
import java.util.Objects;

public class MultiItemFilterDevice implements ItemTyped, Serializable {
    // 父级
    public static final int PARENT = 1;

    // 子级
    public static final int CHILD = 2;

    // 服务包
    public static final int PARENT_PACKAGE = 3;
    // 汽车
    public static final int PARENT_CAR = 4;

    // 设备AZ
    public static final int PARENT_DEVICE_AZ = 5;
    private int itemViewType;
    private Object data;
    private boolean selected;

    public MultiItemFilterDevice(int itemViewType, Object data) {
        this.itemViewType = itemViewType;
        this.data = data;
    }

    /**
     * selected is left out, so toggling it never changes equality or the hash, and the item stays
     * findable in hash-based collections; for example, a PARENT item with data d equals another
     * PARENT item with d but not a CHILD item with d.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiItemFilterDevice)) {
            return false;
        }
        MultiItemFilterDevice that = (MultiItemFilterDevice) obj;
        return this.itemViewType == that.itemViewType && Objects.equals(this.getData(), that.getData());
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemViewType, this.getData());
    }

    /**
     * Unchecked cast to the caller's expected type; a mismatch throws ClassCastException at the
     * caller.
     */
    public <T> T getData() {
        return (T) data;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
