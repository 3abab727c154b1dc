/*
 * List item pairing an integer type with an untyped payload and an optional bitmap set after
 * construction.
 */
package app.list.item;

import android.graphics.Bitmap;

public final class MultiItemZone implements ItemTyped {

    private int itemType;

    private Object data;

    private Bitmap bitmap;

    public MultiItemZone(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Unchecked cast; a wrong type fails with ClassCastException at the caller.
     */
    public <T> T getData() {
        return (T) data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
