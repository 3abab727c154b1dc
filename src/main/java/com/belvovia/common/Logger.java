package com.belvovia.common;

import androidx.annotation.NonNull;

/**
 * Receives every line that LogUtils writes once it is set with LogUtils.setLogDelegate; one
 * method per level.
 */
public interface Logger {
    void verbose(@NonNull String tag, @NonNull String msg);

    void debug(@NonNull String tag, @NonNull String msg);

    void info(@NonNull String tag, @NonNull String msg);

    void warning(@NonNull String tag, @NonNull String msg);

    void error(@NonNull String tag, @NonNull String msg);
}
