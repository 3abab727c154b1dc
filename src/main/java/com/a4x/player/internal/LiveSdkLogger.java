/*
 * Sends LiveSdk log calls to LogUtils, and provides a WebRTC Loggable that writes timestamped
 * lines to a file. Every d/e/i/v/w overload goes through printLog, which holds one lock per call
 * and maps a single character to a LogUtils level. FileLogger writes nothing until open succeeds,
 * and close stops further writes. A repeat open is ignored while the logger is still open.
 */
package com.a4x.player.internal;

import com.belvovia.common.utils.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.webrtc.Loggable;
import org.webrtc.Logging;

import unnamed.StringUtilsKt;

public final class LiveSdkLogger {
    private static final Object logLock = new Object();

    public static final class FileLogger implements Loggable {
        /**
         * SimpleDateFormat is not thread-safe and this instance is static, so onLogMessage formats
         * only while holding fileLock.
         */
        private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        /**
         * Static, so open, close and writes of every FileLogger instance share one lock.
         */
        private static final Object fileLock = new Object();
        public File logFile;
        private Boolean opened = Boolean.FALSE;
        public FileWriter writer;

        public void open(String path) {
            synchronized (fileLock) {
                if (opened.booleanValue()) {
                    return;
                }
                try {
                    this.logFile = new File(path);
                    if (!this.logFile.exists()) {
                        this.logFile.createNewFile();
                    }
                    // Closes a writer left over from an earlier open before replacing it, so no
                    // file handle stays open.
                    FileWriter fileWriter = this.writer;
                    if (fileWriter != null) {
                        fileWriter.close();
                    }
                    // FileWriter(File) truncates an existing file, so each successful open starts
                    // the log empty.
                    this.writer = new FileWriter(this.logFile);
                    this.writer.write("");
                    this.writer.flush();
                    this.opened = Boolean.TRUE;
                } catch (IOException e) {
                    // On failure opened stays false, so onLogMessage drops every message until a
                    // later open succeeds.
                    e.printStackTrace();
                }
            }
        }

        public void close() {
            synchronized (fileLock) {
                FileWriter fileWriter;
                // Cleared before flushing so that later onLogMessage calls skip the write. The
                // writer field keeps its closed instance until the next open.
                this.opened = Boolean.FALSE;
                try {
                    if ((fileWriter = this.writer) != null) {
                        fileWriter.flush();
                        this.writer.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onLogMessage(String message, Logging.Severity severity, String tag) {
            // This check runs outside the lock. Messages that arrive before open, or after close,
            // are dropped without an error.
            if (this.logFile != null && this.writer != null && this.opened.booleanValue()) {
                try {
                    String timestamp;
                    synchronized (fileLock) {
                        timestamp = dateFormat.format(new Date()) + " ";
                    }
                    // A line break is appended only when the message carries none of its own
                    String line = !message.contains("\r") && !message.contains("\n")
                            ? timestamp + tag + "[" + severity.ordinal() + "] " + message + "\n"
                            : timestamp + tag + "[" + severity.ordinal() + "] " + message;
                    // Write and flush share one locked block, so lines from different threads do
                    // not interleave and each line is on disk at once. For example, tag "Peer",
                    // ordinal 2 and "hi" give "<timestamp> Peer[2] hi\n".
                    synchronized (fileLock) {
                        this.writer.write(line);
                        this.writer.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getLogFileDir() {
        return StringUtilsKt.concat2(MediaCodecUtils.getAppPrivateDir(), "/live_sdk_log/");
    }

    /**
     * Any type other than 'e', 'w', 'd' or 'i' is logged at verbose level.
     */
    private static void printLog(char type, String tag, String msg) {
        String prefixedTag = StringUtilsKt.concat2(tag, "[LiveSdk] ");
        synchronized (logLock) {
            if ('e' == type) {
                LogUtils.e(prefixedTag, msg);
            } else if ('w' == type) {
                LogUtils.w(prefixedTag, msg);
            } else if ('d' == type) {
                LogUtils.d(prefixedTag, msg);
            } else if ('i' == type) {
                LogUtils.i(prefixedTag, msg);
            } else {
                LogUtils.v(prefixedTag, msg);
            }
        }
    }

    public static void d(String tag, String msg) {
        printLog('d', tag, msg);
    }

    public static void e(String tag, String msg) {
        printLog('e', tag, msg);
    }

    public static void i(String tag, String msg) {
        printLog('i', tag, msg);
    }

    public static void v(String tag, String msg) {
        printLog('v', tag, msg);
    }

    public static void w(String tag, String msg) {
        printLog('w', tag, msg);
    }

    /**
     * These Object overloads call toString on msg, so a null msg throws NullPointerException
     * before anything is logged.
     */
    public static void d(String tag, Object msg) {
        printLog('d', tag, msg.toString());
    }

    public static void e(String tag, Object msg) {
        printLog('e', tag, msg.toString());
    }

    public static void i(String tag, Object msg) {
        printLog('i', tag, msg.toString());
    }

    public static void v(String tag, Object msg) {
        printLog('v', tag, msg.toString());
    }

    public static void w(String tag, Object msg) {
        printLog('w', tag, msg.toString());
    }
}
