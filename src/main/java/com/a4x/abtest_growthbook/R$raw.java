/*
 * Fixed int identifiers for two raw entries, 2131886080 and 2131886103.
 */
package com.a4x.abtest_growthbook;

public final class R$raw {
    public static final int beep = 2131886080;
    public static final int scan_wifi = 2131886103;

    private R$raw() {}
}
