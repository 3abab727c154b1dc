/*
 * Appends one fixed string to a file when run: the constructor stores the path and text, and run
 * opens the file in append mode and writes through a buffer.
 */
package com.belvovia.common.utils;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

final class AsyncFileWriter implements Runnable {

    final String filePath;
    final String content;

    AsyncFileWriter(String filePath, String contentData) {
        this.filePath = filePath;
        this.content = contentData;
    }

    @Override
    public void run() {

        BufferedWriter out = null;

        try {
            out = new BufferedWriter(new FileWriter(filePath, true));
            out.write(content);

        } catch (IOException e) {
            // An open or write failure is printed and logged, not rethrown, so the caller of run
            // does not see it.
            e.printStackTrace();
            Log.e("LogInnerUtils","log to "+filePath+" failed!");

        } finally {
            if (out != null) {
                try {
                    // Closing flushes the buffered text to the file.
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
