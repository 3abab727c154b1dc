/*
 * Reports on external storage: whether the primary external storage is mounted, its root path, the
 * device's storage volumes, and total or free capacity in KB, MB or GB. The path getter checks the
 * mount state first. Volume paths come from a reflective call to StorageVolume.getPath, and each
 * volume is wrapped in an SDCardInfo holder. Both size queries run StatFs on the primary external
 * storage root. They round the result through a US-locale two-decimal format so that it parses
 * back into a float.
 */
package com.belvovia.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SDCardUtils {
    /**
     * 获取SD卡路径
     */
    public static String getSDCardPathByEnvironment() {
        // Callers get an empty string, not null, when storage is not mounted.
        String sdcardDir = "";
        if (isSDCardEnableByEnvironment()) {
            sdcardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return sdcardDir;
    }

    /**
     * 获取SD卡是否可用
     */
    public static boolean isSDCardEnableByEnvironment() {
        // Only MEDIA_MOUNTED counts, so a read-only mount (MEDIA_MOUNTED_READ_ONLY) reports false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 通过反射调用获取内置存储和外置SD卡根路径(通用)
     */
    @SuppressLint("NewApi")
    public static List<SDCardInfo> getSDCardInfo(Context context) {
        List<SDCardInfo> list = new ArrayList<>();
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        // With no storage service, an empty list is returned.
        if(storageManager == null){
            return list;
        }
        // getStorageVolumes needs API 24; the NewApi lint suppression on this method hides that
        // check.
        List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
        try {
            // getPath is looked up once by reflection and then invoked on each volume in turn.
            Method getPath = StorageVolume.class.getMethod("getPath");
            for (StorageVolume obj : storageVolumes) {
                boolean removable = obj.isRemovable();
                String state = obj.getState();
                String path = (String) getPath.invoke(obj);
                SDCardInfo sdCardInfo = new SDCardInfo(path, state, removable);
                list.add(sdCardInfo);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取SD卡总大小
     *
     * @param sizeUnit 转换为 KB、MB、GB 的参数
     */
    public static float getTotoalSize(SizeUnit sizeUnit) {
        // No mount check is made here, unlike getSDCardPathByEnvironment.
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = sf.getBlockSize();
        // Both values are held as long, so the product below is computed in long; 4096-byte blocks
        // times 15,000,000 blocks gives 61,440,000,000 bytes, far past the int range.
        long blockCount = sf.getBlockCount();
        DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(Locale.US);
        // US symbols force a dot separator so Float.parseFloat can read the text back. For
        // example, 61,440,000,000 / 1024³ = 57.2204… is formatted as "57.22" and returns 57.22f; a
        // value under 1 is formatted like ".50", which still parses.
        NumberFormat numberFormat = new DecimalFormat("#.00", dfs);
        switch (sizeUnit) {
            case KB:
                return Float.parseFloat(numberFormat.format((blockCount * blockSize) / 1024.0));
            case MB:
                return Float.parseFloat(numberFormat.format((blockCount * blockSize) / 1024.0 / 1024.0));
            case GB:
                return Float.parseFloat(numberFormat.format((blockCount * blockSize) / 1024.0 / 1024.0 / 1024.0));
            default:
                // 其他单位按 MB 返回
                return Float.parseFloat(numberFormat.format((blockCount * blockSize) / 1024.0 / 1024.0));
        }
    }

    /**
     * 获取可用SD卡总大小
     *
     * @param sizeUnit 转换为 KB、MB、GB 的参数
     */
    public static float getAvailableSdcardSize(SizeUnit sizeUnit) {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = sf.getBlockSize();
        // Counts only the free blocks available to applications, so the result can be smaller than
        // the total free space.
        long availCount = sf.getAvailableBlocks();
        DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(Locale.US);
        NumberFormat numberFormat = new DecimalFormat("#.00", dfs);
        // Uses the same unit conversion and two-decimal rounding as getTotoalSize.
        switch (sizeUnit) {
            case KB:
                return Float.parseFloat(numberFormat.format((availCount * blockSize) / 1024.0));
            case MB:
                return Float.parseFloat(numberFormat.format((availCount * blockSize) / 1024.0 / 1024.0));
            case GB:
                return Float.parseFloat(numberFormat.format((availCount * blockSize) / 1024.0 / 1024.0 / 1024.0));
            default:
                // 其他单位按 MB 返回
                return Float.parseFloat(numberFormat.format((availCount * blockSize) / 1024.0 / 1024.0));
        }
    }

    /**
     * Holds one volume's path, state string and removable flag as read in getSDCardInfo. There are
     * no setters, and the package-private constructor means instances are only built inside this
     * package.
     */
    public final static class SDCardInfo {

        private String path;
        private String state;
        private boolean isRemovable;

        SDCardInfo(String path, String state, boolean isRemovable) {
            this.path = path;
            this.state = state;
            this.isRemovable = isRemovable;
        }

        @Override
        public String toString() {
            return "SDCardInfo {" +
                    "path = " + path +
                    ", state = " + state +
                    ", isRemovable = " + isRemovable +
                    '}';
        }

        public String getPath() {
            return path;
        }

        public String getState() {
            return state;
        }

        public boolean isRemovable() {
            return isRemovable;
        }
    }
}
