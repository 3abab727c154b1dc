// Stand-in for Material Components (1.10+, newer than the 1.4.0 in use): helper for the back animation of a main container.
package com.google.android.material.motion;

import android.animation.ValueAnimator;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class MaterialMainContainerBackHelper {
    private MaterialMainContainerBackHelper() {
    }

    /** Update step of the corner animation: the animator's Float value becomes the corner radius. */
    public static void updateCornerRadius(ClippableRoundedCornerLayout layout, ValueAnimator animation) {
        layout.updateCornerRadius((Float) animation.getAnimatedValue());
    }
}
