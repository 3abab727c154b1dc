package drawee;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Hands out controller builders for Fresco's drawee views.
 */
public final class DraweeControllers {
    private DraweeControllers() {
    }

    public static ControllerBuilder newDraweeControllerBuilder() {
        return new ControllerBuilder(Fresco.newDraweeControllerBuilder());
    }
}
