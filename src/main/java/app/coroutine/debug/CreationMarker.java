/*
 * Empty class whose simple name labels the frame built by CoroutineFrames.coroutineCreation.
 */
package app.coroutine.debug;

final class CreationMarker {
    public CreationMarker() {}
}
