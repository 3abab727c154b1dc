/*
 * Identifier constant for a quantity-dependent string resource, referenced by name in resource
 * lookups.
 */
package com.ai.addxbind;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f110000;

    private R$plurals() {
    }
}
