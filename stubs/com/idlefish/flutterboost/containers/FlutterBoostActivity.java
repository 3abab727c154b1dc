// Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by any registry here): the activity that hosts a Flutter page. There is no Dart here: it starts the engine stand-in (its plugins answer the page's channel calls), shows which page was asked for and that it is not available, and keeps its place among the open containers.
package com.idlefish.flutterboost.containers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import android.app.Activity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

public class FlutterBoostActivity extends Activity {

    static final String EXTRA_URL = "url";
    static final String EXTRA_URL_PARAM = "url_param";
    static final String EXTRA_UNIQUE_ID = "unique_id";
    static final String EXTRA_BACKGROUND_MODE = "background_mode";
    static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";

    private String uniqueId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uniqueId = getIntent().getStringExtra(EXTRA_UNIQUE_ID);
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString();
        }
        FlutterContainerManager.instance().add(uniqueId);
        // the page runs on the cached engine, with the app's plugins attached
        com.idlefish.flutterboost.FlutterBoost.instance().getEngine();
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Flutter page " + getUrl() + " is not available.");
        setContentView(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FlutterContainerManager.instance().add(uniqueId);
    }

    @Override
    protected void onDestroy() {
        FlutterContainerManager.instance().remove(uniqueId);
        super.onDestroy();
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    /** The step that re-attaches the page to the engine (no engine here). */
    public static void performAttach(FlutterBoostActivity activity) {
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private boolean destroyEngineWithActivity;
        private String backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque.name();
        private String url;
        private HashMap<String, Object> params;
        private String uniqueId;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngineWithActivity) {
            this.destroyEngineWithActivity = destroyEngineWithActivity;
            return this;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode backgroundMode) {
            this.backgroundMode = backgroundMode.name();
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            this.params = params == null ? null : new HashMap<>(params);
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngineWithActivity)
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_URL_PARAM, (Serializable) params)
                    .putExtra(EXTRA_UNIQUE_ID, uniqueId != null ? uniqueId : UUID.randomUUID().toString());
        }
    }
}
