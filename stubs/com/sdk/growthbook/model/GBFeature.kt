// Stand-in for the GrowthBook Kotlin SDK (not served by any registry here for Android): a feature and its default value.
// With its rules, as the GrowthBook server sends them; serializable (kotlinx.serialization) as that JSON.
package com.sdk.growthbook.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject

class GBFeature(val defaultValue: Any? = null) {
    override fun toString(): String = "GBFeature(defaultValue=$defaultValue)"
    /**
     * Rules are kept as the server's JSON, in plain maps and lists, where the SDK gives typed
     * GBFeatureRule objects.
     */
    var rules: List<Map<String, Any?>>? = null
        internal set

    companion object {
        fun serializer(): KSerializer<GBFeature> = GBFeatureSerializer

        internal fun fromJson(o: JSONObject): GBFeature {
            @Suppress("UNCHECKED_CAST")
            val rules = (plain(o.optJSONArray("rules")) as List<Map<String, Any?>>?)
            return GBFeature(plain(o.opt("defaultValue"))).also { it.rules = rules }
        }

        /** org.json values as plain Kotlin ones (maps, lists, strings, numbers, booleans, null). */
        internal fun plain(v: Any?): Any? = when (v) {
            null, JSONObject.NULL -> null
            is JSONObject -> v.keys().asSequence().associateWith { plain(v.opt(it)) }
            is JSONArray -> (0 until v.length()).map { plain(v.opt(it)) }
            else -> v
        }
    }
}

private object GBFeatureSerializer : KSerializer<GBFeature> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun serialize(encoder: Encoder, value: GBFeature) {
        val fields = LinkedHashMap<String, JsonElement>()
        fields["defaultValue"] = json(value.defaultValue)
        if (value.rules != null) fields["rules"] = json(value.rules)
        encoder.encodeSerializableValue(JsonObject.serializer(), JsonObject(fields))
    }

    override fun deserialize(decoder: Decoder): GBFeature =
        GBFeature.fromJson(JSONObject(decoder.decodeSerializableValue(JsonObject.serializer()).toString()))

    private fun json(v: Any?): JsonElement = when (v) {
        null -> JsonNull
        is Boolean -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to json(it.value) })
        is List<*> -> JsonArray(v.map { json(it) })
        else -> JsonPrimitive(v.toString())
    }
}
