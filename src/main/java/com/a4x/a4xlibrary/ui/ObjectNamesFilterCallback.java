/*
 * Event-bus callback that hands each non-null BirdDetectionRecord to the fragment's
 * showFilterResultWithObjectNames and ignores null events.
 */
package com.a4x.a4xlibrary.ui;

import com.ai.addx.model.BirdDetectionRecord;
import com.blankj.rxbus.RxBus;

class ObjectNamesFilterCallback extends RxBus.Callback<BirdDetectionRecord> {
    final LibraryFragment fragment;
    @Override
    public void onEvent(BirdDetectionRecord objectName) {
        if (null!=objectName) {
            fragment.showFilterResultWithObjectNames(objectName);
        }
    }

    ObjectNamesFilterCallback(LibraryFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
