/*
 * Holds one process-wide Backend, which is a DefaultBackend created at class load.
 */
package app.core;

public final class InstanceHolder {

    private static volatile Backend backend = new DefaultBackend();

    public static Backend getBackend() {
        return backend;
    }
}
