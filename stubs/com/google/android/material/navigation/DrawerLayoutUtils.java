// Stand-in for Material Components (1.10+, newer than the 1.4.0 in use): helpers for animating a DrawerLayout.
package com.google.android.material.navigation;

import android.animation.ValueAnimator;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerLayoutUtils {
    private DrawerLayoutUtils() {
    }

    /** Update step of the scrim animation: the animator's Integer value becomes the alpha of the black scrim. */
    public static void updateScrimAlpha(DrawerLayout drawerLayout, ValueAnimator animation) {
        drawerLayout.setScrimColor(ColorUtils.setAlphaComponent(Color.BLACK, (Integer) animation.getAnimatedValue()));
    }
}
