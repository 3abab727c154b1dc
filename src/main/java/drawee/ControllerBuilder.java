package drawee;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;

/**
 * Builds the controller of a SimpleDraweeView: the picture's address, tap to retry, and the
 * view's previous controller to reuse.
 */
public final class ControllerBuilder {
    private final PipelineDraweeControllerBuilder builder;

    ControllerBuilder(PipelineDraweeControllerBuilder builder) {
        this.builder = builder;
    }

    public ControllerBuilder setUri(String uri) {
        builder.setUri(uri == null ? null : Uri.parse(uri));
        return this;
    }

    public ControllerBuilder setTapToRetryEnabled(boolean enabled) {
        builder.setTapToRetryEnabled(enabled);
        return this;
    }

    public ControllerBuilder setOldController(DraweeController oldController) {
        builder.setOldController(oldController);
        return this;
    }

    public DraweeController build() {
        return builder.build();
    }
}
