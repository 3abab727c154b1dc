package com.ai.guard.vicohome.modules.mine.account;

import android.view.View;

import app.ui.theme.ContinueButtonStyler;

/**
 * Another name of ContinueButtonStyler for the account screens that style their continue button
 * from here.
 */
public final class ButtonStyle {
    private ButtonStyle() {
    }

    /** The shared styler, for the Java callers that reach it as ButtonStyle.Shared.instance. */
    public static final class Shared {
        public static final ContinueButtonStyler instance = ContinueButtonStyler.instance;

        private Shared() {
        }
    }

    public static void setContinueBtn(View view) {
        ContinueButtonStyler.instance.setContinueBtn(view);
    }
}
