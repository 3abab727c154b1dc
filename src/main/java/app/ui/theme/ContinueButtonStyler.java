/*
 * Singleton that picks a continue button's background drawable from whether the view is enabled.
 */
package app.ui.theme;

import android.view.View;

import com.ai.addxbase.R;

public final class ContinueButtonStyler {

    private ContinueButtonStyler() {
    }

    public static final ContinueButtonStyler instance = new ContinueButtonStyler();

    public void setContinueBtn(View view) {
        // Null is treated as disabled; the else branch then rechecks null so nothing is called on
        // it.
        boolean enable = view != null && view.isEnabled();
        if (enable) {
            view.setBackgroundResource(R.drawable.a4x_shape_rect_theme_half_circle);
        } else {
            if (view != null) {
                view.setBackgroundResource(R.drawable.bg_fill_theme_color_a50_corners_whole);
            }
        }
    }
}
