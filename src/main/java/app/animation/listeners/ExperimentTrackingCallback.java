/*
 * Takes an experiment and its result, logs the key and variation id, and records both as A/B
 * tracking data. It always returns null.
 */
package app.animation.listeners;

import android.util.Log;

import com.ai.guard.vicohome.MyApp;
import com.sdk.growthbook.model.GBExperiment;
import com.sdk.growthbook.model.GBExperimentResult;

import app.functions.Invoker2;

import app.experiments.ExperimentTracker;

public final class ExperimentTrackingCallback implements Invoker2 {
    @Override
    public final Object invoke(Object experimentObj, Object resultObj) {
        // Both casts throw ClassCastException if the caller passes other types.
        GBExperiment experiment = (GBExperiment) experimentObj;
        GBExperimentResult result = (GBExperimentResult) resultObj;
        int defaultInt = MyApp.DEFAULT_INT;
        String key = experiment.getKey();
        Integer variationId = result.getVariationId();
        Log.i("jdoe", "experimentKey: " + key + "  variationId: " + variationId);
        ExperimentTracker.INSTANCE.addABTrackData(key, variationId);
        return null;
    }
}
