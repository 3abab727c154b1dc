// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry here): debug logging.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        Log.i(TAG, log);
    }
}
