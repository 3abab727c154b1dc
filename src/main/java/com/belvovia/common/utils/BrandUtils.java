/*
 * Tells phone makers apart by substring matches on the lowercased Build.MANUFACTURER and
 * Build.BRAND; a null field counts as empty, so no check matches on it.
 */
package com.belvovia.common.utils;

import android.os.Build;

import java.util.Locale;

/** Phone maker checks from Build.MANUFACTURER / Build.BRAND. */
public final class BrandUtils {

    private static final String[] CHINA_BRANDS = {
            "huawei", "honor", "xiaomi", "redmi", "oppo", "vivo", "oneplus", "realme", "meizu", "zte", "lenovo", "iqoo"
    };

    private BrandUtils() {
    }

    private static String maker() {
        // Locale.ROOT keeps the lowercasing the same in every device language, so it matches the
        // lowercase list entries.
        return (Build.MANUFACTURER == null ? "" : Build.MANUFACTURER).toLowerCase(Locale.ROOT);
    }

    private static String brand() {
        return (Build.BRAND == null ? "" : Build.BRAND).toLowerCase(Locale.ROOT);
    }

    /** Huawei or Honor phone. */
    public static boolean isHW() {
        return maker().contains("huawei") || maker().contains("honor") || brand().contains("huawei") || brand().contains("honor");
    }

    /** A phone of a Chinese maker. */
    public static boolean isChinaPhone() {
        for (String b : CHINA_BRANDS) {
            // An entry found anywhere inside either string counts as a match, and the first match
            // ends the loop.
            if (maker().contains(b) || brand().contains(b)) {
                return true;
            }
        }
        return false;
    }
}
