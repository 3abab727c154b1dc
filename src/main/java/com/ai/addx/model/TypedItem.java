/*
 * Pairs an int item type with an untyped payload for list code that uses ItemTyped.
 */
package com.ai.addx.model;

import app.list.item.ItemTyped;

public final class TypedItem implements ItemTyped {

    public Object data;
    private int itemType;

    public TypedItem(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    /**
     * An unchecked cast whose type is inferred at the call site, so a wrong type fails with
     * ClassCastException where the result is used, not here.
     */
    public final <T> T getData() {
        return (T) data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    public final void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
