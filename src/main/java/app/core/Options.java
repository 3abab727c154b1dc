/*
 * Empty options type; NoopCloseable.obtain accepts it but ignores it.
 */
package app.core;

public final class Options {
    public Options() {
    }
}
