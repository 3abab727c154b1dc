package toolkit;

/**
 * Another name of util.ToastUtils, kept for the files that import it from here.
 */
public final class ToastUtils extends util.ToastUtils {
    private ToastUtils() {
    }
}
