/*
 * Builds marker stack frames by passing a fresh Exception and a marker class's simple name to
 * ArtificialFrames, which reads the exception's top frame for file and line.
 */
package app.coroutine.debug;

public final class CoroutineFrames {
    public final StackTraceElement coroutineBoundary() {
        return ArtificialFrames._access$artificialFrame(new Exception(),
                BoundaryMarker.class.getSimpleName());
    }

    /**
     * Same as coroutineBoundary, but the class part reads "_COROUTINE.CreationMarker".
     */
    public final StackTraceElement coroutineCreation() {
        return ArtificialFrames._access$artificialFrame(new Exception(),
                CreationMarker.class.getSimpleName());
    }
}
