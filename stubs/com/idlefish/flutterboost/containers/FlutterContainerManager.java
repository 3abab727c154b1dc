// Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by any registry here): keeps the open Flutter containers (pages) in order, by unique id.
package com.idlefish.flutterboost.containers;

import java.util.ArrayList;
import java.util.List;

public final class FlutterContainerManager {

    private static final FlutterContainerManager INSTANCE = new FlutterContainerManager();

    private final List<String> containers = new ArrayList<>();

    private FlutterContainerManager() {
    }

    public static FlutterContainerManager instance() {
        return INSTANCE;
    }

    synchronized void add(String uniqueId) {
        containers.remove(uniqueId);
        containers.add(uniqueId);
    }

    synchronized void remove(String uniqueId) {
        containers.remove(uniqueId);
    }

    public synchronized boolean isTopContainer(String uniqueId) {
        return !containers.isEmpty() && containers.get(containers.size() - 1).equals(uniqueId);
    }
}
