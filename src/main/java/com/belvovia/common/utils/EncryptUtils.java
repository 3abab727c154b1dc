package com.belvovia.common.utils;

import java.util.Locale;

/** Digests as hex text. */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    /** MD5 of the UTF-8 text, as upper case hex. */
    public static String encryptMD5ToString(String data) {
        return Md5Utils.md5(data == null ? "" : data).toUpperCase(Locale.ROOT);
    }
}
