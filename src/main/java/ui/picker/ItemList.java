/*
 * Picker data source over a list, whose index lookups return an empty string instead of throwing
 * when out of range.
 */
package ui.picker;

import java.util.List;

public final class ItemList<T> {
    private List<T> items;

    public ItemList(List<T> items) {
        this.items = items;
    }

    public Object getItem(int index) {
        // Example: with 3 items, index 3 or -1 returns "", which is why the return type is Object.
        return index >= 0 && index < this.items.size() ? this.items.get(index) : "";
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public int indexOf(Object item) {
        return this.items.indexOf(item);
    }
}
