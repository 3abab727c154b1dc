package util;

import android.os.Handler;

import com.belvovia.common.utils.Utils;

import app.util.AppUtils;
import app.util.BeanMapUtils;

/**
 * The main-thread handler and the app-state listeners under another name (see
 * app.util.BeanMapUtils and app.util.AppUtils).
 */
public final class BindDiscoverListener {
    public static final Handler handler = BeanMapUtils.mainHandler;

    private BindDiscoverListener() {
    }

    public static void registerAppStatusChangedListener(Object owner, Utils.AppStateListener listener) {
        AppUtils.registerAppStatusChangedListener(owner, listener);
    }
}
