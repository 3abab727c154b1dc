/*
 * Package-private Backend with no behavior, the instance InstanceHolder starts with.
 */
package app.core;

final class DefaultBackend implements Backend {

    DefaultBackend() {
    }
}
