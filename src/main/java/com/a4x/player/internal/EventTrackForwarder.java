/*
 * Listener that EventTrackProxy installs on A4xEventTracker. It logs each tracked event, then
 * forwards the connection id and properties to the shared EventTracker and drops the event type.
 */
package com.a4x.player.internal;

import com.belvovia.common.EventTracker;

import java.util.Map;

final class EventTrackForwarder implements A4xEventTracker.EventTrackListener {

    @Override
    public void onEventTrack(
            String eventType, String connectionId, Map<String, Object> properties) {
        LiveSdkLogger.d(TAG, "onEventTrack" + " sn" + ":" + eventType + ", event" + ":" + connectionId + ", param" + ":" + properties.toString());
        EventTracker.Companion.getShared().track(connectionId, properties);
    }

    private static final String TAG = "EventTrackProxy";
}
