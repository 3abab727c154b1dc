/*
 * Adapts the Logger interface to file logging: each level method passes its tag and message
 * straight to FileLogger.log with an Android Log priority constant.
 */
package com.ai.guard.vicohome;

import android.util.Log;

import androidx.annotation.NonNull;

import com.belvovia.common.Logger;
import com.belvovia.common.utils.FileLogger;

/**
    * 将日志转交给 FileLogger
    */
final class LogPrinter implements Logger {
    @Override
    public void verbose(@NonNull String tag, @NonNull String msg) {
            // Verbose calls are given the Log.ASSERT priority rather than Log.VERBOSE.
            FileLogger.log(Log.ASSERT, tag, msg);
    }

    @Override
    public void info(@NonNull String tag, @NonNull String msg) {
            FileLogger.log(Log.INFO, tag, msg);
    }

    @Override
    public void warning(@NonNull String tag, @NonNull String msg) {
            FileLogger.log(Log.WARN, tag, msg);
    }

    @Override
    public void error(@NonNull String tag, @NonNull String msg) {
            FileLogger.log(Log.ERROR, tag, msg);
    }

    @Override
    public void debug(@NonNull String tag, @NonNull String msg) {
            FileLogger.log(Log.DEBUG, tag, msg);
    }
}
