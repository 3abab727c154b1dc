package com.ai.guard.vicohome;

import android.app.Application;
import android.text.TextUtils;

import com.a4x.abtest_growthbook.BindTrackReporter;
import com.a4x.tracker_core.TrackerKt;
import com.ai.addxbase.ABTest;
import com.ai.addxbase.BaseCoreCallRegister;
import com.ai.addxbase.BaseSdk;
import com.ai.addxbase.LogSdkInitializer;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.guard.vicohome.utils.AppRegionUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import app.animation.listeners.AppInitializer;
import app.animation.listeners.ExperimentTrackingCallback;
import app.config.SdkConfigBuilder;
import app.experiments.SnowplowEventReporter;
import kotlin.Unit;

/**
 * The Application: keeps the process-wide instance and runs the start-up set-up (logging, app
 * initializer, base SDK). Tracker and A/B test set-up run when the account listener asks for them.
 */
public class MyApp extends Application {
    /** Value ExperimentTrackingCallback reads as the default variation. */
    public static final int DEFAULT_INT = 0;
    /** Tenant this app build belongs to, handed to the base SDK. */
    private static final String TENANT_ID = "guard";
    /** Spm prefix and schema version of the tracked events ("smart_camera.home.list.0"). */
    private static final String SPM_APP_ID = "smart_camera";
    private static final String TRACK_SCHEMA_VERSION = "1-0-0";
    /** Key the A/B test features are fetched with. */
    private static final String AB_TEST_API_KEY = TENANT_ID;

    public static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    public static MyApp getMyAppInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // On a device the manifest's ContextProvider has set this up already; Robolectric, the
        // host here, creates providers only after the Application.
        com.ai.addxbase.contentprovider.MyApp.init(this);
        LogSdkInitializer logSdkInitializer = new LogSdkInitializer();
        BaseCoreCallRegister.get().registerBaseCoreCall(logSdkInitializer);
        logSdkInitializer.initLogSDK(this);
        // The layouts' SimpleDraweeViews need Fresco; Java buffers keep it off native memory.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build());
        AppInitializer.getInstance().install(this);
        BaseSdk.getInstance().initSDK(new SdkConfigBuilder()
                .setContext(this)
                .setTenantId(TENANT_ID)
                .setLoggerDelegate(new LogPrinter())
                .setAccountChangeListener(new AppAccountListener(this))
                .build(), null);
    }

    /**
     * Starts event tracking against the track URL the node answer stored. Without one nothing is
     * reported.
     */
    void initTracker() {
        if (!AppRegionUtils.isMainProcess(this)) {
            return;
        }
        AddxNetPrefs prefs = AddxNetPrefs.getInstance(this);
        String trackUrl = prefs.getTrackUrl();
        if (TextUtils.isEmpty(trackUrl)) {
            return;
        }
        TrackerKt.init(this, new SnowplowEventReporter(this, trackUrl, prefs.getTrackNamespace(), SPM_APP_ID, TRACK_SCHEMA_VERSION));
    }

    /**
     * (Re)builds the A/B test source from the current account and hands it to ABTest; each
     * experiment assignment is recorded through ExperimentTrackingCallback.
     */
    public void initABTest() {
        String host = AddxNetPrefs.getInstance(this).getBaseUrl();
        if (TextUtils.isEmpty(host)) {
            return;
        }
        final ExperimentTrackingCallback trackingCallback = new ExperimentTrackingCallback();
        BindTrackReporter reporter = new BindTrackReporter(host, AB_TEST_API_KEY, (experiment, result) -> {
            trackingCallback.invoke(experiment, result);
            return Unit.INSTANCE;
        });
        ABTest.Companion.getInstance().initSDK(reporter);
    }
}
