/*
 * Holds a batch of RecordBean entries with a total that is stored separately from the list's size.
 */
package app.model;

import com.a4x.a4xlibrary.model.response.RecordBean;

import java.util.List;

public final class RecordBatch {
    private List<? extends RecordBean> list;
    private int total;

    /**
     * This unchecked cast returns the same list that was set, typed by the base class.
     */
    public final List<RecordBean> getList() {
        return (List<RecordBean>) list;
    }

    public final int getTotal() {
        return total;
    }

    public final void setList(List<? extends RecordBean> list) {
        this.list = list;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
