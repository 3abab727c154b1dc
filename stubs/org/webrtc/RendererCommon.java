// Stand-in for org.webrtc (not served by any registry here): what the video renderers share: scaling types, drawers, renderer events and the layout measure.
package org.webrtc;

public class RendererCommon {

    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }

    public interface GlDrawer {
    }

    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }

    /** Keeps the frame size and scaling types a view is measured with. */
    public static class VideoLayoutMeasure {
        private ScalingType scalingTypeMatchOrientation = ScalingType.SCALE_ASPECT_BALANCED;
        private ScalingType scalingTypeMismatchOrientation = ScalingType.SCALE_ASPECT_BALANCED;
        private int frameWidth;
        private int frameHeight;

        public void setFrameSize(int width, int height) {
            frameWidth = width;
            frameHeight = height;
        }

        public void setScalingType(ScalingType scalingType) {
            setScalingType(scalingType, scalingType);
        }

        public void setScalingType(ScalingType matchOrientation, ScalingType mismatchOrientation) {
            scalingTypeMatchOrientation = matchOrientation;
            scalingTypeMismatchOrientation = mismatchOrientation;
        }
    }
}
