/*
 * Holds one page of record events with two separate counts, eventCount and libraryCount. The
 * setter accepts a list of any RecordEventBean subtype, and the getter returns that same list
 * typed by the base class.
 */
package app.model;

import com.a4x.a4xlibrary.model.response.RecordEventBean;

import java.util.List;

public final class EventRecordPage {
    private List<? extends RecordEventBean> list;
    private int eventCount;
    private int libraryCount;

    public final int getEventCount() {
        return eventCount;
    }

    public final int getLibraryCount() {
        return libraryCount;
    }

    /**
     * The cast is unchecked: the list still holds whatever subtype was set, so add only elements
     * of that subtype.
     */
    public final List<RecordEventBean> getList() {
        return (List<RecordEventBean>) list;
    }

    public final void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public final void setLibraryCount(int libraryCount) {
        this.libraryCount = libraryCount;
    }

    public final void setList(List<? extends RecordEventBean> list) {
        this.list = list;
    }
}
