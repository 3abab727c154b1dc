/*
 * Holds one filter choice: its FilterType, a generic data value, icon and string resource ids, and
 * an optional detection type string. Equality and hashing depend only on the data value, so items
 * can be matched or deduplicated by what they filter on.
 */
package com.ai.addx.model;

import java.io.Serializable;
import java.util.Objects;

public class FilterItemBean<T> implements Serializable {
    public FilterItemBean() {
    }


    /**
     * Only data is compared: two items with different filter types or resources but equal data are
     * equal, and the instanceof check accepts any type parameter.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterItemBean)) {
            return false;
        }
        FilterItemBean<?> that = (FilterItemBean<?>) obj;
        return Objects.equals(this.getData(), that.getData());
    }

    @Override
    public int hashCode() {
        // Hashes only data to stay consistent with equals; a null data value hashes without error.
        return Objects.hash(this.getData());
    }

    public FilterItemBean(FilterType filterType, T data, int iconResId, int stringResId, String detectionType) {
        this.filterType = filterType;
        this.data = data;
        this.iconResId = iconResId;
        this.stringResId = stringResId;
        this.detectionType = detectionType;
    }

    /**
     * Leaves detectionType null.
     */
    public FilterItemBean(FilterType filterType, T data, int iconResId, int stringResId) {
        this.filterType = filterType;
        this.data = data;
        this.iconResId = iconResId;
        this.stringResId = stringResId;
    }

    /**
     * Leaves iconResId at 0.
     */
    public FilterItemBean(FilterType filterType, T data, String detectionType, int stringResId) {
        this.filterType = filterType;
        this.data = data;
        this.detectionType = detectionType;
        this.stringResId = stringResId;
    }


    /**
     * 筛选类型
     */

    private FilterType filterType;

    /**
     * 筛选内容
     */
    private T data;

    /**
     * 资源图片
     */
    private int iconResId;


    /**
     * 资源名称
     */
    private int stringResId;

    /**
     * Public with no getter or setter, so it is read and written directly; only the first and
     * third constructors set it.
     */
    public String detectionType;

    public T getData() {
        return data;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getStringResId() {
        return stringResId;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setStringResId(int stringResId) {
        this.stringResId = stringResId;
    }

}
