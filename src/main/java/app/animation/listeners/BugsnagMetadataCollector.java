/*
 * Adds user and environment fields under the customerTab section to each crash-report event before
 * it is sent. AppInitializer.initBugSnag attaches it.
 */
package app.animation.listeners;

import android.content.Context;

import com.belvovia.common.utils.NetworkUtils;
import com.ai.addx.model.UserBean;
import com.ai.addxbase.AccountManager;
import com.ai.guard.vicohome.utils.AppRegionUtils;
import com.ai.guard.vicohome.utils.Utils;
import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

import app.util.EnvConfig;
import app.util.NodeUtils;

public final class BugsnagMetadataCollector implements OnErrorCallback {
    public final Context appContext;

    @Override
    public final boolean onError(Event event) {
        // With no logged-in user, userId, name and email are recorded as the string "null" rather
        // than left out.
        UserBean user = AccountManager.getInstance().getUser();
        event.addMetadata("customerTab", "userId", user == null ? "null" : user.getId());
        event.addMetadata("customerTab", "buildEnv", EnvConfig.getInstance().getEnv());
        event.addMetadata("customerTab", "apiHost", NodeUtils.getApiHost(appContext.getApplicationContext()));
        event.addMetadata("customerTab", "isChinaNode", NodeUtils.isChinaNode(appContext.getApplicationContext()));
        event.addMetadata("customerTab", "isDebug", AppRegionUtils.isAppDebug());
        event.addMetadata("customerTab", "name", user == null ? "null" : user.getName());
        event.addMetadata("customerTab", "email", user != null ? user.getEmail() : "null");
        event.addMetadata("customerTab", "isVpn", NetworkUtils.isVPNConnect(Utils.getApp()));
        // Returning true lets the event be delivered; returning false would drop it.
        return true;
    }

    public BugsnagMetadataCollector(Context appContext) {
        this.appContext = appContext;
    }
}
