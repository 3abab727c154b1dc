/*
 * Holds an experiment key and variation id, exportable as a plain map.
 */
package app.experiments

data class ExperimentModel(
    val key: String,
    val variationId: Int,
) {
    fun toMap(): Map<String, Any> {
        return mapOf(
            "key" to key,
            "variationId" to variationId
        )
    }
}
