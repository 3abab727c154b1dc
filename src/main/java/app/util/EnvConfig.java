package app.util;

import android.content.Context;
import android.text.TextUtils;

import tv.danmaku.ijk.media.player.BuildConfig;

/**
 * The server environment the app talks to: the test environment chosen on the debug screen
 * (kept in the "addx_net_node" prefs), else the build's own.
 */
public final class EnvConfig {
    private static final String PROD = "prod-k8s";
    private static final EnvConfig INSTANCE = new EnvConfig();

    private EnvConfig() {
    }

    public static EnvConfig getInstance() {
        return INSTANCE;
    }

    public String getEnv() {
        Context context = BeanMapUtils.getApp();
        String env = context.getSharedPreferences("addx_net_node", Context.MODE_PRIVATE)
                .getString("key_test_env", "");
        return TextUtils.isEmpty(env) ? BuildConfig.buildEnv : env;
    }

    public boolean isProdEnv() {
        return PROD.equals(getEnv());
    }

    /** Whether the build shows its test functions. */
    public boolean showTestFunction() {
        return BuildConfig.showTestFunction;
    }
}
