package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.ai.addxbase.NodeUrlType;

import java.util.Locale;

import tv.danmaku.ijk.media.player.BuildConfig;

/**
 * Which server node the app uses: the base URL saved in the "addx_net_node" prefs, else the
 * build's API host for the node of the user's country (China, EU or US).
 */
public final class NodeUtils {
    private NodeUtils() {
    }

    public static String getBaseUrl(Context context) {
        String saved = context.getSharedPreferences("addx_net_node", Context.MODE_PRIVATE)
                .getString("key_local_base_url", "");
        if (!TextUtils.isEmpty(saved)) {
            return saved;
        }
        switch (NodeUrlType.getServiceNode(context)) {
            case CHINA:
                return BuildConfig.apiHostCN;
            case EU:
                return BuildConfig.apiHostEU;
            default:
                return BuildConfig.apiHostUS;
        }
    }

    public static String getApiHost(Context context) {
        return getBaseUrl(context);
    }

    public static boolean isChinaNode(Context context) {
        return NodeUrlType.getServiceNode(context) == NodeUrlType.Node.CHINA;
    }

    /** True when the device's locale is set to China. */
    public static boolean isChinaLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return Locale.CHINA.getCountry().equals(locale.getCountry());
    }
}
