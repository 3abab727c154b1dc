package com.belvovia.common.utils;

/** Free and total external storage in MB; the same figures as SDCardUtils. */
public final class SdCardUtils {

    private SdCardUtils() {
    }

    public static float getSDFreeSize() {
        return SDCardUtils.getAvailableSdcardSize(SizeUnit.MB);
    }

    public static float getSDAllSize() {
        return SDCardUtils.getTotoalSize(SizeUnit.MB);
    }
}
