package unnamed;

/**
 * Animation arithmetic under another name (functions of StringConcatKt.kt).
 */
public final class QDAnimationUtil {
    private QDAnimationUtil() {
    }

    public static float scaleOffset(float factor, float offset, float value, float divisor) {
        return StringConcatKt.scaleOffset(factor, offset, value, divisor);
    }
}
