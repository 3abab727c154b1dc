/*
 * Adapts ResultCallback to the play activity's delete handling, and is the callback type
 * DeleteRecordClickListener is built with. It forwards the success flag and the captured autoPlay,
 * records and adapter to onDeleteResult, and ignores the object passed in.
 */
package com.a4x.a4xlibrary.ui;

import java.util.List;

public final class PlayFinishCallback implements BaseLibraryActivity.ResultCallback {
    public final LibraryEventPlayActivity activity;
    public final boolean autoPlay;
    public final List records;
    public final RvEventRecordAdapter adapter;

    public PlayFinishCallback(LibraryEventPlayActivity activity, boolean autoPlay, List records, RvEventRecordAdapter adapter) {
        this.activity = activity;
        this.autoPlay = autoPlay;
        this.records = records;
        this.adapter = adapter;
    }

    @Override
    public final void callback(boolean success, Object obj) {
        LibraryEventPlayActivity.onDeleteResult(this.activity, this.autoPlay, this.records, this.adapter, success);
    }
}
