/*
 * Declares one method for recording a named event with key-value properties.
 */
package analytics.tracking;

import java.util.Map;

public interface EventTracker2 {

    void track(final String eventName, final Map<String, Object> properties);
}
