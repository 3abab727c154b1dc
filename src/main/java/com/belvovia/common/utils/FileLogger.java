/*
 * Sends messages to logcat and, when file logging is enabled, appends them to a text file per day,
 * filtering each output by level from LogConfig. init must run first; until then log returns
 * without output. Creating the file, writing its header and appending lines all run as tasks on
 * one single-thread executor, so they execute in submission order. The log method keeps
 * lastLogFilePath to notice a new day's file, and it sets creatingFile before queuing a
 * LogFileCreateTask. While that flag is set, no line is written to file.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileLogger {

    private static final String fileSeparator = System.getProperty("file.separator");
    private static final String lineSeparator = System.getProperty("line.separator");
    /**
     * A single worker thread makes a file's header and its later lines run in the order they were
     * queued.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static String lastLogFilePath = "";
    public static Context appContext;
    final static AtomicBoolean creatingFile = new AtomicBoolean(false);
    static LogConfig config;

    static void writeLogHeader(String logHeaderFilePath){
        PackageInfo packageInfo=null;
        String versionName = "";
        int versionCode = 0;
        try {
            // If the package is not found, the header shows an empty version name and version code
            // 0.
            packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(),0);
            if (null!=packageInfo){
                versionName=packageInfo.versionName;
                versionCode=packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // The date comes from the path's tail "_yyyy-MM-dd.txt": characters length-14 to length-4
        // are the 10-character date.
        String header = "************* Log Head ****************\n" +
                "Date of Log        : " + logHeaderFilePath.substring(logHeaderFilePath.length() - 14, logHeaderFilePath.length() - 4) + "\n" +
                "Device Manufacturer: " + Build.MANUFACTURER + "\n" +
                "Device Model       : " + Build.MODEL + "\n" +
                "Android Version    : " + Build.VERSION.RELEASE + "\n" +
                "Android SDK        : " + Build.VERSION.SDK_INT + "\n" +
                "App VersionName    : " + versionName + "\n" +
                "App VersionCode    : " + versionCode + "\n" +
                "************* Log Head ****************\n\n";
        AsyncFileWriter fileWriter = new AsyncFileWriter(logHeaderFilePath, header);
        executor.execute(fileWriter);
    }

    /**
     * The context must be stored before the LogConfig is built, because the LogConfig constructor
     * reads appContext to choose the default directory.
     */
    public static void init(Context context) {
        appContext = context;
        config = new LogConfig();
    }

    public static void log(int type, String tag, String msg) {
        if (null==config){
            return;
        }
        if (!config.consoleSwitch && !config.log2FileSwitch) {
            return;
        }
        // Only the low 4 bits are kept, so 0x13 is treated as 3 (Log.DEBUG).
        int typeLow = type & 0x0f;
        // Return early when the level is below both filters, before any formatting or file work.
        if (typeLow < config.consoleFilter && typeLow < config.fileFilter) {
            return;
        }
        if (config.consoleSwitch && typeLow >= config.consoleFilter) {
            int len = msg.length();
            // Long messages are printed in 3000-character pieces. For 7500 characters, countOfSub
            // is 2, and the pieces are 0–3000, 3000–6000, then the tail 6000–7500. At exactly
            // 6000, no tail is printed.
            int countOfSub = len / 3000;
            if (countOfSub > 0) {
                int index = 3000;
                Log.println(typeLow, tag, msg.substring(0, index));
                for (int i = 1; i < countOfSub; i++) {
                    Log.println(typeLow, tag, " " + lineSeparator + msg.substring(index, index + 3000));
                    index += 3000;
                }
                if (index != len) {
                    Log.println(typeLow, tag, " " + lineSeparator + msg.substring(index, len));
                }
            } else {
                Log.println(typeLow, tag, msg);
            }
        }
        if (config.log2FileSwitch && typeLow >= config.fileFilter) {
            boolean fit = false;
            Date date = new Date(System.currentTimeMillis());
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date);
            String dateStr = format.substring(0, 10);
            String timeStr = format.substring(11);
            // A directory set on the config wins over the default. The result looks like
            // "<dir>util_yyyy-MM-dd.txt" with the default prefix.
            String logHeaderFilePath = (null == config.dir ? config.getDefaultDir() : config.dir) + config.filePrefix + "_" + dateStr + ".txt";
            if (!creatingFile.get()) {
                // A path differing from the last one (the first call, or a new day) queues a
                // create task. This call's line is dropped, because fit stays false.
                if (!lastLogFilePath.equals(logHeaderFilePath)) {
                    lastLogFilePath = logHeaderFilePath;
                    if (!creatingFile.get()) {
                        creatingFile.set(true);
                        executor.execute(new LogFileCreateTask(logHeaderFilePath));
                    }
                } else {
                    // For the same path as before, the file is checked on the caller's thread. If
                    // it has gone, it is recreated and a new header is queued.
                    File file = new File(logHeaderFilePath);
                    if (file.exists()) {
                        fit = file.isFile();
                    } else if (createOrExistsDir(file.getParentFile())) {
                        try {
                            boolean createSuccess = file.createNewFile();
                            if (createSuccess) {
                                writeLogHeader(logHeaderFilePath);
                            }
                            fit = createSuccess;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (!fit) {
                Log.e("LogInnerUtils", "create " + logHeaderFilePath + " failed!");
                return;
            }
            // The level name is indexed by typeLow - 2, so Log.VERBOSE (2) maps to entry 0.
            String logHeaderContent = dateStr + " " + timeStr + " " + LogUtils.T[typeLow - 2] + "/ " + tag + ": " + msg + lineSeparator;
            executor.execute(new AsyncFileWriter(logHeaderFilePath, logHeaderContent));
        }
    }

    private static boolean createOrExistsDir(File file) {
        // Gives false for a null parent and for an existing path that is not a directory.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * Holds the switches, filters and paths that log reads directly. Setters return this so calls
     * can be chained on the instance from getConfig.
     */
    public static final class LogConfig {

        private String dir;
        String filePrefix = "util";
        private boolean consoleSwitch = true;
        private boolean log2FileSwitch = false;
        private int consoleFilter = Log.VERBOSE;
        private int fileFilter = Log.VERBOSE;
        private String defaultDir;

        /**
         * Uses the external cache dir when storage is mounted and that dir exists, otherwise the
         * internal cache dir, each with a "log" subfolder.
         */
        LogConfig() {
            if (defaultDir == null) {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
                        appContext.getExternalCacheDir() != null)
                    defaultDir = appContext.getExternalCacheDir() + fileSeparator + "log" + fileSeparator;
                else {
                    defaultDir = appContext.getCacheDir() + fileSeparator + "log" + fileSeparator;
                }
            }
        }

        private String getDefaultDir() {
            return defaultDir;
        }

        public LogConfig setDir(String dir) {
            // Adds a trailing separator so the file prefix joins onto the directory correctly.
            this.dir = dir.endsWith(fileSeparator) ? dir : dir + fileSeparator;
            return this;
        }

        public LogConfig setDir(File dir) {
            // Passing null clears the custom directory, so log falls back to the default one.
            this.dir = dir == null ? null : dir.getAbsolutePath() + fileSeparator;
            return this;
        }

        public LogConfig setConsoleFilter(int consoleFilter) {
            this.consoleFilter = consoleFilter;
            return this;
        }

        public LogConfig setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public LogConfig setFileFilter(int fileFilter) {
            this.fileFilter = fileFilter;
            return this;
        }

        public LogConfig setFilePrefix(String filePrefix) {
            this.filePrefix = filePrefix;
            return this;
        }

        public LogConfig setLog2FileSwitch(boolean log2FileSwitch) {
            this.log2FileSwitch = log2FileSwitch;
            return this;
        }
    }

    /**
     * Returns null until init has run.
     */
    public static LogConfig getConfig() {
        return config;
    }
}
