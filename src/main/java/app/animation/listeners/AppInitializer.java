/*
 * Sets up process-wide app services through a lazily created singleton. install stores the current
 * build environment; when it differs from the one saved on the previous run, it clears the cached
 * base URL and the account info. Then, only in the main process, it initialises utilities,
 * registers connectivity receivers and starts crash reporting. Crash reporting starts only once
 * the privacy-policy flag is stored. A static flag, together with locale and package-name checks,
 * decides whether the transfer feature is shown, and install turns that flag on.
 */
package app.animation.listeners;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetStateChangeHelper;
import com.belvovia.common.utils.PreferenceStore;
import com.ai.addxbase.AccountManager;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.guard.vicohome.MyApp;
import com.ai.guard.vicohome.receiver.NetworkMonitorReceiver;
import com.ai.guard.vicohome.utils.AliPaySandboxOpener;
import com.ai.guard.vicohome.utils.Utils;
import com.ai.guard.vicohome.utils.AppRegionUtils;
import com.bugsnag.android.Configuration;
import com.bugsnag.android.ErrorTypes;

import app.push.PushFacade;
import app.util.EnvConfig;
import app.util.NodeUtils;
import app.prefs.AppPrefs;

import java.util.HashMap;

public final class AppInitializer {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile AppInitializer instance;
    /**
     * Static and read without locking; getShouldShowTransfer needs it true along with the locale
     * and package checks.
     */
    private static boolean transferEnabled;
    public static HashMap<String, String> sharedParams;
    private Application application;

    private AppInitializer() {
        // Takes the application from MyApp so the field is set even before install replaces it
        // with the one passed in.
        application = MyApp.getInstance();
    }

    static {
        sharedParams = new HashMap<>();
        transferEnabled = false;
    }

    public static AppInitializer getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    public static void initBugSnag(Context appContext) {
        // Until the user has agreed to the privacy policy, nothing is loaded or started, so no
        // crash reports are sent before agreement.
        if (!PreferenceStore.getInstance(appContext).getBoolean("PRIVACY_POLICY_AGREE")) {
            return;
        }
        Configuration config = Configuration.load(appContext);
        ErrorTypes errorTypes = config.getEnabledErrorTypes();
        errorTypes.setAnrs(true);
        errorTypes.setNdkCrashes(true);
        errorTypes.setUnhandledExceptions(true);
        config.setAppVersion("1.0.2(7c3e31)");
        // Adds user and environment fields to every reported event.
        config.addOnError(new BugsnagMetadataCollector(appContext));
        com.bugsnag.android.Bugsnag.start(appContext, config);
    }

    public void install(Application application) {
        this.application = application;
        String env = EnvConfig.getInstance().getEnv();
        // Read before it is overwritten; on first run this is null and nothing is cleared.
        String savedEnv = PreferenceStore.getInstance(this.application).getString("build_env", (String) null);
        PreferenceStore.getInstance(this.application).put("build_env", env);
        // Compared ignoring case, so a stored "dev" and a current "DEV" count as the same and the
        // cache is kept.
        if (savedEnv != null && !env.equalsIgnoreCase(savedEnv)) {
            LogUtils.e("AddxInternalApp", "build env has changed ,clear cache");
            AddxNetPrefs.getInstance(this.application).setBaseUrl((String) null);
            AccountManager.getInstance().clearInfo();
        }
        boolean shouldShow = true;
        transferEnabled = true;
        setShouldShowTransfer(shouldShow);
        // Receivers, crash reporting and the network-dialog flag are set up only in the main
        // process, while every process still resets the badge below.
        if (AppRegionUtils.isMainProcess(this.application)) {
            Utils.init(this.application);
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            this.application.registerReceiver(new NetworkMonitorReceiver(), filter);
            initBugSnag(this.application);
            NetStateChangeHelper.getInstance().registerReceiver(this.application);
            AliPaySandboxOpener.openAliPaySandbox();
            AppPrefs.getInstance(this.application).setShowNetworkDialog(true);
        }
        PushFacade.resetBadgeNum(this.application);
    }

    public static boolean getShouldShowTransfer() {
        // True only when the flag is set, the locale check passes and the package name has the
        // required prefix.
        return transferEnabled && NodeUtils.isChinaLocale(MyApp.getInstance()) && MyApp.getInstance().getPackageName().startsWith("com.ai.addx.vicoo");
    }

    public static void setShouldShowTransfer(boolean shouldShow) {
        transferEnabled = shouldShow;
    }
}
