package com.ai.addxsettings.ui;

import analytics.tracking2.EventReporter;
import analytics.tracking2.TrackBaseManager;

import java.util.HashMap;

/**
 * Page events of the settings screens, sent through TrackManager.getTrackInstance(...).trace(name, args).
 */
public final class TrackEvents {

    private TrackEvents() {
    }

    /** Registers the reporter that turns the setup page's trace calls into analytics events. */
    public static final class PageTrackEvent extends TrackBaseManager {
        public PageTrackEvent() {
            register(new SetupPageReporter());
        }
    }

    /** trace() finds these methods by name; each sends one event with the page state. */
    static final class SetupPageReporter extends EventReporter {

        void recordSetupVideoFlipClick(Boolean videoStarted, String reverseStatus, String reverseDirection) {
            send("recordSetupVideoFlipClick", videoStarted, reverseStatus, reverseDirection);
        }

        void recordSetupShow(Boolean videoStarted, String reverseStatus, String reverseDirection) {
            send("recordSetupShow", videoStarted, reverseStatus, reverseDirection);
        }

        private void send(String event, Boolean videoStarted, String reverseStatus, String reverseDirection) {
            HashMap<String, Object> map = getSegmentation(event, "");
            map.put("video_started", videoStarted);
            map.put("reverse_status", reverseStatus);
            map.put("reverse_direction", reverseDirection);
            reportEvent(map);
        }
    }
}
