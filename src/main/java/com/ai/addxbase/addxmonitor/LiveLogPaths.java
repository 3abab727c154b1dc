/*
 * Builds the live log file's path by appending addxlog_live.txt to the log directory.
 */
package com.ai.addxbase.addxmonitor;

import com.ai.addxbase.DirManager;

public final  class LiveLogPaths {
    public static String getLiveLogFilePath() {
        return DirManager.getInstance().getLogPath() + "addxlog_live.txt";
    }
}
