/*
 * Resolves and creates the app's storage directories and cache file paths from one process-wide
 * instance. The constructor picks a base path once: external files storage when the SD card is
 * usable, internal app data otherwise. Most getters append a fixed subdirectory name to that base
 * and create the directory before returning, so callers can append a file name directly. Cover
 * images live in a clearable internal cache folder and are named by an MD5 hash of a caller key,
 * so the same key always maps to the same file.
 */
package com.ai.addxbase;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.SharedHelpers;

import com.belvovia.common.utils.EncryptUtils;
import com.belvovia.common.utils.FileUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.SDCardUtils;
import com.belvovia.common.utils.StoragePaths;
import com.ai.addxbase.contentprovider.MyApp;

import java.io.File;

public final class DirManager {
    /**
     * Created eagerly when the class loads, so MyApp.getInstance() must already return the
     * application before anything touches DirManager.
     */
    private static DirManager instance = new DirManager();
    /**
     * Set only in the constructor and ends with a separator, so subdirectory names can be appended
     * to it directly.
     */
    private String basePath;
    private final String videoDirName;
    private final String imageDirName;
    private final String shareDirName;
    private final String creativeDirName;
    private final String clearableDirName;
    public final String liveDirName;
    public final String logDirName;

    private DirManager() {
        // Every directory name ends with the separator, so a joined path such as basePath +
        // "Video/" is ready for a file name.
        String str = File.separator;
        this.videoDirName = "Video" + str;
        this.imageDirName = SharedHelpers.concat("Image", str);
        this.shareDirName = SharedHelpers.concat("share", str);
        this.creativeDirName = SharedHelpers.concat("creative", str);
        this.clearableDirName = SharedHelpers.concat("clearable", str);
        this.liveDirName = SharedHelpers.concat("live", str);
        this.logDirName = SharedHelpers.concat("log", str);
        LogUtils.d("DirManager", "DirManager init start");
        // The storage choice is made only here. If storage state changes later, basePath keeps the
        // first choice.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            this.basePath = unnamed.StringConcatKt.concat3(MyApp.getInstance().getExternalFilesDir(null).getAbsolutePath(), str, str);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(StoragePaths.getInternalAppDataPath(MyApp.getInstance()));
            sb.append(str);
            this.basePath = sb.toString();
        }
        LogUtils.d("DirManager", "DirManager basePath = " + this.basePath);
    }

    public String getCoverPath(@NonNull String str) {
        DirManager dirManager = getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append(dirManager.getInternalCachePath(true));
        // The same key always gives the same file name. removeCoverPath rebuilds this exact path,
        // so the two must stay in step.
        sb.append(EncryptUtils.encryptMD5ToString(str));
        sb.append(".png");
        String path = sb.toString();
        LogUtils.df("DirManager", "getCoverPath : %s", path);
        return path;
    }

    public String getCreativePath() {
        String str = getRootPath() + this.creativeDirName;
        FileUtils.createOrExistsDir(str);
        return str;
    }

    public String getImagePath() {
        String str = getRootPath() + this.imageDirName;
        FileUtils.createOrExistsDir(str);
        return str;
    }

    /**
     * true gives the clearable folder under the internal cache directory, which removeCachePics
     * empties of images. false gives the internal app data path. Either way the directory is
     * created before returning.
     */
    public String getInternalCachePath(boolean z) {
        String str;
        if (z) {
            StringBuilder sb = new StringBuilder();
            sb.append(StoragePaths.getInternalAppCachePath(MyApp.getInstance()));
            sb.append(File.separator);
            sb.append(this.clearableDirName);
            str = sb.toString();
        } else {
            str = StoragePaths.getInternalAppDataPath(MyApp.getInstance());
        }
        FileUtils.createOrExistsDir(str);
        return str;
    }

    public String getLivePath() {
        String str = getRootPath() + this.liveDirName;
        FileUtils.createOrExistsDir(str);
        return str;
    }

    public String getLocalDeviceListFilePath() {
        String str = getRootPath() + "localApDevice.json";
        // Creates the file if it is absent, so the caller receives a path to an existing, possibly
        // empty, file.
        FileUtils.createOrExistsFile(str);
        return str;
    }

    public String getLogPath() {
        String str;
        File externalFilesDir = MyApp.getInstance().getExternalFilesDir(null);
        String dirName = this.logDirName;
        // With no external files dir, the log folder goes under internal files. This branch
        // returns before createOrExistsDir and the debug log, so the folder may not exist yet.
        if (externalFilesDir == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(MyApp.getInstance().getFilesDir().getAbsolutePath());
            return unnamed.StringConcatKt.appendStrings(sb, File.separator, dirName);
        }
        // Replaces every "/files" with "/" to place the log folder beside files. For example,
        // "/a/files" becomes "/a/", then "log/" is appended to give "/a/log/".
        str = unnamed.StringConcatKt.concat2(externalFilesDir.getAbsolutePath().replace("/files", "/"), dirName);
        LogUtils.d("DirManager", SharedHelpers.concat("logPath----", str));
        FileUtils.createOrExistsDir(str);
        return str;
    }

    public String getRootPath() {
        // Recreates the base directory on each call, so it is restored if it was deleted after
        // startup.
        FileUtils.createOrExistsDir(this.basePath);
        return this.basePath;
    }

    public String getSdcardCoverPath(@NonNull String str) {
        DirManager dirManager = getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append(dirManager.getInternalCachePath(true));
        // Appending "sdcard" before hashing keeps an SD-card cover and a normal cover for the same
        // key in separate files.
        sb.append(EncryptUtils.encryptMD5ToString(str + "sdcard"));
        sb.append(".png");
        String path = sb.toString();
        LogUtils.df("DirManager", "getCoverPath : %s", path);
        return path;
    }

    public String getSharePath() {
        String str = getRootPath() + this.shareDirName;
        FileUtils.createOrExistsDir(str);
        return str;
    }

    public File getVideo() {
        FileUtils.createOrExistsDir(getRootPath() + this.videoDirName);
        return new File(getVideoPath());
    }

    public String getVideoPath() {
        String str = getRootPath() + this.videoDirName;
        FileUtils.createOrExistsDir(str);
        return str;
    }

    public void removeCachePics() {
        try {
            String internalCachePath = getInstance().getInternalCachePath(true);
            File file = new File(internalCachePath);
            if (file.exists() && file.isDirectory()) {
                // Only direct children ending in .png or .jpg are deleted; subfolders and other
                // files stay. Any exception, such as from a failed listing, is logged and ends the
                // sweep.
                for (File child : file.listFiles()) {
                    if (child.getName().endsWith(".png") || child.getName().endsWith(".jpg")) {
                        boolean delete = child.delete();
                        LogUtils.d("DirManager", "delete " + child.getName() + "  success = " + delete);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("DirManager", "delete failed", e);
        }
    }

    public boolean removeCoverPath(@NonNull String str) {
        try {
            DirManager dirManager = getInstance();
            StringBuilder sb = new StringBuilder();
            sb.append(dirManager.getInternalCachePath(true));
            sb.append(EncryptUtils.encryptMD5ToString(str));
            sb.append(".png");
            File file = new File(sb.toString());
            if (file.exists()) {
                LogUtils.d("DirManager", "delete file :" + file.getName());
                // Returns true only when the file existed and was deleted. A missing file or any
                // exception gives false.
                return file.delete();
            }
            return false;
        } catch (Exception e) {
            LogUtils.d("DirManager", "removeCoverPath failed ", e);
            return false;
        }
    }

    public static DirManager getInstance() {
        return instance;
    }

    public File getCreative() {
        return new File(getCreativePath());
    }

    public File getImage() {
        return new File(getImagePath());
    }

    public File getLive() {
        return new File(getLivePath());
    }

    public File getLog() {
        return new File(getLogPath());
    }

    /**
     * Unlike the other getters, this neither goes through getRootPath nor creates the folder, so
     * the caller must create it.
     */
    public String getRecordVideoPath() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.basePath);
        sb.append("RecordVideo");
        sb.append(File.separator);
        return sb.toString();
    }

    public File getRoot() {
        return new File(getRootPath());
    }

    public File getShare() {
        return new File(getSharePath());
    }
}
