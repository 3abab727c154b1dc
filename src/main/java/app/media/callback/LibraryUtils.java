package app.media.callback;

import org.easydarwin.push.EasyPusher;

/**
 * Result of an RTSP connect attempt of the pusher (EasyPusher's init callback): one code per call.
 */
public interface LibraryUtils extends EasyPusher.InitCallback {
}
