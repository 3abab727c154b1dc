/*
 * Keeps process-wide session settings for the player (app info, node URL, auth token, user id and
 * an Android context) in a lazily created singleton. Callers get it from instance(), call
 * initialize to fill the fields, then read them through the getters. Before initialize, the
 * getters return an empty URL and token, a null context and app info, and a user id of "0".
 * AppInfo carries default application identity values and turns most of them into JSON.
 */
package com.a4x.player;

import android.content.Context;

import com.ai.addxbase.AccountManager;
import com.ai.addxbase.contentprovider.MyApp;
import com.a4x.player.internal.LiveSdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A4xServiceContext is the core service context for A4x, holding the application info,
 * node URL, token and user id.
 */
public final class A4xServiceContext {
    private String authToken = "";
    private AppInfo appInfo = null;
    private String url = "";
    private Context context = null;
    private int userId = 0;
    /**
     * Volatile so that the double-checked locking in instance() never hands another thread a
     * reference to a half-built object.
     */
    private static volatile A4xServiceContext sInstance = null;

    private A4xServiceContext() {
    }

    public static A4xServiceContext instance() {
        if (sInstance == null) {
            synchronized (A4xServiceContext.class) {
                if (sInstance == null) {
                    sInstance = new A4xServiceContext();
                }
            }
        }
        return sInstance;
    }

    /**
     * Initialize context.
     */
    public void initialize(Context context, AppInfo appInfo, String nodeUrl,
                           String token, int userId) {
        this.appInfo = appInfo;
        this.userId = userId;
        // The context argument is not used; the stored context is the one MyApp.getInstance()
        // returns.
        this.context = MyApp.getInstance();
        // A null token keeps the previous value, which starts as the empty string.
        if (token != null)
            this.authToken = token;
        this.url = nodeUrl;
        LiveSdkLogger.d("A4xServiceContext", "====initialize, url=" + nodeUrl + ", token=" + (token == null ? "null" : "***")+", userId:"+userId);
    }

    public boolean isSafemoApp() {
        // Reads the tenant from AccountManager, not from appInfo.tenantId.
        return AccountManager.getInstance().getmTenantId().equals("safemo");
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public Context getContext() {
        return context;
    }

    public String getUserId() {
        return String.valueOf(this.userId);
    }

    public String nodeUrl() {
        return url;
    }

    public String token() {
        return authToken;
    }

    /**
     * Unified application information class.
     */
    public static final class AppInfo {
        public String appName = "VicoHome";
        public int version = 200700500;
        public String versionName = "2.7.5";
        public String bundle = "com.ai.vicoo";
        public String appType = "Android";
        public String appSecret;
        public int channelId = 1000;
        public String tenantId = "guard";
        public String countlyId = "YOUR_COUNTLY_ID";
        public String language = "en";

        /**
         * Writes eight fields and leaves out appSecret and language. If a put throws, the trace is
         * printed and the object built so far is returned.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("appName", this.appName);
                jsonObject.put("appType", this.appType);
                jsonObject.put("bundle", this.bundle);
                jsonObject.put("channelId", this.channelId);
                jsonObject.put("countlyId", this.countlyId);
                jsonObject.put("tenantId", this.tenantId);
                jsonObject.put("version", this.version);
                jsonObject.put("versionName", this.versionName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return jsonObject;
        }
    }
}
