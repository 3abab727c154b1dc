// Stand-in for Material Components (1.10+, newer than the 1.4.0 in use): a FrameLayout that clips its children to a rounded outline whose corner radius can be changed.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class ClippableRoundedCornerLayout extends FrameLayout {
    private float cornerRadius;

    public ClippableRoundedCornerLayout(Context context) {
        this(context, null);
    }

    public ClippableRoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /** Sets the corner radius in pixels and redraws the clip when it changed. */
    public void updateCornerRadius(float cornerRadius) {
        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius;
            invalidateOutline();
        }
    }
}
