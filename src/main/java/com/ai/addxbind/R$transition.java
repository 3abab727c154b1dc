/*
 * Identifier constant for a transition resource, used in resource lookups.
 */
package com.ai.addxbind;

public final class R$transition {
    public static final int bind_transition_1 = 0x7f160000;

    private R$transition() {
    }
}
