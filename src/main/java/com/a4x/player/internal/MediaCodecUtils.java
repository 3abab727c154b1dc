/*
 * Static helpers that query the device's decoders for video size support, normalize resolution
 * strings, and build file paths and log text. findCodecInfo picks the first regular decoder for a
 * MIME type. supportVideoCodecSize and getSupportMaxWidthHeightCodec read that decoder's video
 * capabilities for AVC and HEVC. checkResolutionSupport feeds them a size that
 * getResolutionInteger parses from a WIDTHxHEIGHT string. The path helpers read the context from
 * A4xServiceContext and fall back when it is missing, and each codec query rebuilds the codec list
 * with no state kept between calls.
 */
package com.a4x.player.internal;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Environment;
import android.util.Range;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xServiceContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public final class MediaCodecUtils {
    /**
     * Holds a parsed size; both fields stay 0 when the text has no 'x'.
     */
    public static final class ResolutionSize {
        int width;
        int height;
    }

    /**
     * True only when both an AVC and an HEVC decoder accept the parsed size; a string without 'x'
     * is checked as 0x0.
     */
    public static Boolean checkResolutionSupport(String resolution) {
        ResolutionSize resolutionInteger = getResolutionInteger(resolution);
        Boolean bool = supportVideoCodecSize(resolutionInteger.width, resolutionInteger.height);
        LiveSdkLogger.d("Utility", "=====checkResolutionSupport, resolution=" + resolution + ", support=" + bool);
        return bool;
    }

    // Returns the first decoder that supports the given MIME type, or null
    private static MediaCodecInfo findCodecInfo(String mimeType) {
        int typeIndex;
        // MediaCodecList(0) lists the regular codecs. The search walks them in list order, skips
        // encoders and matches the MIME type case-insensitively.
        MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
        for (int codecIndex = 0; codecIndex < codecInfos.length; codecIndex++) {
            MediaCodecInfo mediaCodecInfo = codecInfos[codecIndex];
            if (!mediaCodecInfo.isEncoder()) {
                String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                for (typeIndex = 0; typeIndex < supportedTypes.length; typeIndex++) {
                    if (supportedTypes[typeIndex].equalsIgnoreCase(mimeType)) {
                        return mediaCodecInfo;
                    }
                }
            }
        }
        return null;
    }

    public static String getCurrentDateFormat() {
        // Time fields are separated by hyphens rather than colons, with milliseconds after a dot;
        // the default locale and time zone are used.
        return new SimpleDateFormat("yyyy-MM-dd HH-mm-ss.SSS", Locale.getDefault()).format(new Date());
    }

    public static String getExternalStoreFilesPath() {
        Context context = A4xServiceContext.instance().getContext();
        // Without a context no app directory can be resolved, so the root path is returned.
        if (context == null) {
            return "/";
        }
        // The cache dir is chosen only when external storage is both not mounted and removable; in
        // every other case the app's external files directory is used.
        return !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable() ? context.getCacheDir().getPath()
                        : context.getExternalFilesDir((String) null).getPath();
    }

    /**
     * Returns {width, height}, each the larger upper bound of the AVC and HEVC decoders, so the
     * two values may come from different codecs. For example, AVC 1920x1088 and HEVC 4096x2176
     * give {4096, 2176}. A missing codec contributes nothing, and with neither present the result
     * is {0, 0}.
     */
    public static int[] getSupportMaxWidthHeightCodec() {
        int maxWidth;
        int maxHeight;
        MediaCodecInfo avcInfo = findCodecInfo("video/avc");
        if (avcInfo != null) {
            MediaCodecInfo.VideoCapabilities videoCapabilities = avcInfo.getCapabilitiesForType("video/avc")
                    .getVideoCapabilities();
            Range supportedHeights = videoCapabilities.getSupportedHeights();
            maxWidth = videoCapabilities.getSupportedWidths().getUpper().intValue();
            maxHeight = ((Integer) supportedHeights.getUpper()).intValue();
        } else {
            maxWidth = 0;
            maxHeight = 0;
        }
        MediaCodecInfo hevcInfo = findCodecInfo("video/hevc");
        if (hevcInfo != null) {
            MediaCodecInfo.VideoCapabilities hevcCapabilities = hevcInfo.getCapabilitiesForType("video/hevc")
                    .getVideoCapabilities();
            Range hevcHeights = hevcCapabilities.getSupportedHeights();
            Range supportedWidths = hevcCapabilities.getSupportedWidths();
            if (((Integer) supportedWidths.getUpper()).intValue() > maxWidth) {
                maxWidth = ((Integer) supportedWidths.getUpper()).intValue();
            }
            if (((Integer) hevcHeights.getUpper()).intValue() > maxHeight) {
                maxHeight = ((Integer) hevcHeights.getUpper()).intValue();
            }
        }
        return new int[] { maxWidth, maxHeight };
    }

    /**
     * Renders entries as {k=v, k2=v2} in the map's iteration order. Null values print as null, and
     * empty strings print as a pair of quotes so they stay visible in logs.
     */
    public static String mapToString(Map<String, Object> map) {
        if (map == null) {
            return "null";
        }
        return map.entrySet().stream().map(entry -> entry.getKey() + "=" + (entry.getValue() == null ? "null"
                        : (entry.getValue() instanceof String && ((String) entry.getValue()).isEmpty() ? "\"\"" : entry.getValue().toString())))
                .collect(Collectors.joining(", ", "{", "}"));
    }

    /**
     * Buckets known resolutions into two output sizes. Any string not listed maps to 1280x720, and
     * a null argument throws NullPointerException.
     */
    public static String mapVideoSize(String resolution) {
        if (resolution.equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x360.getValue()) ||
                resolution.equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_640x480.getValue()) ||
                resolution.equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_960x720.getValue()) ||
                resolution.equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x720.getValue()) ||
                resolution.equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x960.getValue())) {
            return A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x720.getValue();
        }
        // Every listed size of 1920x1080 and above maps down to 1920x1080.
        if (resolution.equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_1920x1080.getValue()) ||
                resolution.equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_2048x1440.getValue()) ||
                resolution.equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_2048x1536.getValue()) ||
                resolution.equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_2304x1296.getValue()) ||
                resolution.equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_2560x1440.getValue()) ||
                resolution.equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_3840x2160.getValue()) ||
                resolution.equals(A4xCommonEntity.VideoResolution.VIDEO_SIZE_7680x4320.getValue())) {
            return A4xCommonEntity.VideoResolution.VIDEO_SIZE_1920x1080
                    .getValue();
        }
        return A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x720.getValue();
    }

    /**
     * A missing decoder counts as unsupported, and the result is TRUE only when both AVC and HEVC
     * accept width by height; the ranges are fetched only for logging.
     */
    public static Boolean supportVideoCodecSize(int width, int height) {
        Boolean avcSupported;
        Boolean hevcSupported;
        LiveSdkLogger.d("Utility", "=====supportVideoCodecSize, width=" + width + ", height=" + height);
        Boolean notSupported = Boolean.FALSE;
        MediaCodecInfo avcInfo = findCodecInfo("video/avc");
        if (avcInfo != null) {
            MediaCodecInfo.VideoCapabilities videoCapabilities = avcInfo.getCapabilitiesForType("video/avc")
                    .getVideoCapabilities();
            Range heightRange = videoCapabilities.getSupportedHeights();
            Range widthRange = videoCapabilities.getSupportedWidths();
            avcSupported = videoCapabilities.isSizeSupported(width, height);
            LiveSdkLogger.d("Utility",
                    "avc heihtRange: " + heightRange + " withRange: " + widthRange + ", supported=" + avcSupported);
        } else {
            avcSupported = notSupported;
        }
        MediaCodecInfo hevcInfo = findCodecInfo("video/hevc");
        if (hevcInfo != null) {
            MediaCodecInfo.VideoCapabilities hevcCapabilities = hevcInfo.getCapabilitiesForType("video/hevc")
                    .getVideoCapabilities();
            Range hevcHeightRange = hevcCapabilities.getSupportedHeights();
            Range hevcWidthRange = hevcCapabilities.getSupportedWidths();
            hevcSupported = hevcCapabilities.isSizeSupported(width, height);
            LiveSdkLogger.d("Utility",
                    "hevc heihtRange: " + hevcHeightRange + " withRange: " + hevcWidthRange + ", supported="
                            + hevcSupported);
        } else {
            hevcSupported = notSupported;
        }
        // Because both codecs are required, a device with only AVC returns FALSE even when AVC
        // supports the size.
        if (avcSupported.booleanValue() && hevcSupported.booleanValue()) {
            return Boolean.TRUE;
        }
        return notSupported;
    }

    /**
     * Resolves to the same path as getExternalStoreFilesPath.
     */
    public static String getAppPrivateDir() {
        return getExternalStoreFilesPath();
    }

    /**
     * Splits at the first 'x'; for example, "1920x1080" gives index 4, width 1920 and height 1080.
     * Non-numeric parts throw NumberFormatException.
     */
    public static ResolutionSize getResolutionInteger(String resolution) {
        int indexOf = resolution.indexOf("x");
        if (indexOf < 0) {
            return new ResolutionSize();
        }
        String widthText = resolution.substring(0, indexOf);
        String heightText = resolution.substring(indexOf + 1, resolution.length());
        ResolutionSize resolutionSize = new ResolutionSize();
        resolutionSize.width = Integer.valueOf(widthText).intValue();
        resolutionSize.height = Integer.valueOf(heightText).intValue();
        StringBuilder sb = new StringBuilder("====getResolutionInteger, width=");
        sb.append(resolutionSize.width);
        sb.append(",height=");
        sb.append(resolutionSize.height);
        LiveSdkLogger.d("Utility", sb.toString());
        return resolutionSize;
    }
}
