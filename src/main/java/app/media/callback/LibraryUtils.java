package app.media.callback;

/**
 * Result of an RTSP connect attempt of the pusher: one code per call.
 */
public interface LibraryUtils {
    void onCallback(int resultCode);
}
