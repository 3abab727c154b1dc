package com.belvovia.common.utils;

import java.io.File;
import java.io.IOException;

/**
 * FileLogger's task that makes a new day's log file (with its directory) and queues its header;
 * clears FileLogger.creatingFile when done, whether or not it succeeded.
 */
final class LogFileCreateTask implements Runnable {

    private final String filePath;

    LogFileCreateTask(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void run() {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                if (file.createNewFile()) {
                    FileLogger.writeLogHeader(filePath);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileLogger.creatingFile.set(false);
        }
    }
}
