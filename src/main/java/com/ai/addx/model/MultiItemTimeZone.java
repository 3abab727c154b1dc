/*
 * List item tagged GROUP_PARENT or GROUP_CHILD, holding untyped data and a selected flag; it has
 * no equals override, so items compare by identity.
 */
package com.ai.addx.model;

import app.list.item.ItemTyped;
import java.io.Serializable;

public class MultiItemTimeZone implements ItemTyped, Serializable {
    // 父级
    public static final int GROUP_PARENT = 1;

    // 子级
    public static final int GROUP_CHILD = 2;
    /**
     * Set once in the constructor and never changed; neither it nor data has a setter.
     */
    private int itemType;
    private Object data;
    private boolean selected;

    public MultiItemTimeZone(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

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
