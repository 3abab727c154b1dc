/*
 * Maps each item's own type number to a layout resource. getDefItemViewType reads the type from
 * the item, and onCreateDefViewHolder inflates the layout registered for that type. addItemType
 * must run for every type before any row is created.
 */
package com.ai.addxbase.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

import app.list.item.ItemTyped;

/**
 * BaseQuickAdapter whose rows take their layout from the item's type: each type is registered
 * with {@link #addItemType(int, int)}.
 */
public abstract class BaseMultiItemQuickAdapter<T extends ItemTyped, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Returned for a null item; no layout is registered for it unless a subclass adds one.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    public static final int TYPE_NOT_FOUND = -404;

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        if (item != null) {
            return item.getItemType();
        }
        return DEFAULT_VIEW_TYPE;
    }


    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType) {
        // A type that was never registered yields TYPE_NOT_FOUND as the layout id.
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    /**
     * Types must differ from the header, footer, empty and loading constants, which
     * getItemViewType returns for the fixed rows.
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }
}
