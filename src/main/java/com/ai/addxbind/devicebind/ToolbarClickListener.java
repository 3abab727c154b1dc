/*
 * Reports an event by name together with a map of argument values.
 */
package com.ai.addxbind.devicebind;

import java.util.HashMap;

public interface ToolbarClickListener {
    void report(String name, HashMap<String, Object> args);
}
