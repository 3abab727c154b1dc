package app.coroutine.debug;

public final class ArtificialFrames {
    // Builds a marker frame named after the given class, placed at the first frame's file and line.
    public static final StackTraceElement _access$artificialFrame(Throwable e, String s) {
        // If the VM left the stack trace out, the array is empty and this index throws.
        StackTraceElement element = e.getStackTrace()[0];
        return new StackTraceElement("_COROUTINE." + s, "_", element.getFileName(), element.getLineNumber());
    }

    /**
     * This must match the prefix used when building frame class names above.
     */
    public static final String getARTIFICIAL_FRAME_PACKAGE_NAME() {
        return "_COROUTINE";
    }
}
