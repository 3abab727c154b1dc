/*
 * Completion callback for one asynchronous operation. It reports either a nullable result or a
 * failure whose code, message and cause may each be null. The ErrorCodes singleton supplies the
 * fixed negative failure codes.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer;

import androidx.annotation.Nullable;

public interface ResultCallback {
    void completed(@Nullable Object o);

    void error(@Nullable Integer code, @Nullable String msg, @Nullable Throwable t);

    /**
     * Interface fields are implicitly static and final, so implementations and callers reach the
     * shared codes as ResultCallback.INSTANCE.
     */
    ErrorCodes INSTANCE = ErrorCodes.INSTANCE;

    public final class  ErrorCodes {
        public final int getERROR_TIMEOUT() {
            return -1000;
        }

        public final int getERROR_EXCEPTION() {
            return -2000;
        }

        public final int getERROR_SERVEER_RESPONSE_ERROR() {
            return -3000;
        }

        public final int getERROR_P2P_REPLAY_ERROR() {
            return -4000;
        }

        public final int getERROR_NETWORK_EXCEPTION() {
            return -5000;
        }

        static final ErrorCodes INSTANCE = new ErrorCodes();

        /**
         * The private constructor keeps INSTANCE as the only ErrorCodes object.
         */
        private ErrorCodes() {}
    }
}
