/*
 * Keeps one process-wide, concurrently writable record of experiment variations, keyed by
 * experiment key, and exports it under "experiments" as a list of maps.
 */
package app.experiments

import java.util.concurrent.ConcurrentHashMap

object ExperimentTracker{
    private val abTestExperiments = ConcurrentHashMap<String, ExperimentModel>()

    fun addABTrackData(key: String, variationId: Int) {
        // A repeated key replaces the earlier variation.
        abTestExperiments[key] = ExperimentModel(key, variationId)
    }

    fun getABTrackData(): Map<String, Any> {
        return mapOf(
            "experiments" to abTestExperiments.values.map { it.toMap() },
        )
    }

    fun merge(experiment: Map<String,Int>){
        experiment.forEach {
            addABTrackData(it.key,it.value)
        }
    }

    fun clearTrackData() {
        abTestExperiments.clear()
    }
}
