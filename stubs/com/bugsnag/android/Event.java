// Stand-in for bugsnag-android (not served by any registry here): one error to report: the error and the metadata added to it by section.
package com.bugsnag.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {

    private final Throwable originalError;
    private final Map<String, Map<String, Object>> metadata = new LinkedHashMap<>();

    Event(Throwable originalError) {
        this.originalError = originalError;
    }

    public Throwable getOriginalError() {
        return originalError;
    }

    public void addMetadata(String section, String key, Object value) {
        Map<String, Object> tab = metadata.get(section);
        if (tab == null) {
            tab = new LinkedHashMap<>();
            metadata.put(section, tab);
        }
        tab.put(key, value);
    }

    public Object getMetadata(String section, String key) {
        Map<String, Object> tab = metadata.get(section);
        return tab == null ? null : tab.get(key);
    }

    @Override
    public String toString() {
        return originalError + " " + metadata;
    }
}
