// Stand-in for snowplow-android-tracker (not served by any registry here): the tracker events are handed to. Each event gets an id, is kept in order in trackedEvents, and is queued for the collector at endpoint: an emitter thread POSTs the queue to <endpoint>/com.snowplowanalytics.snowplow/tp2 as a payload_data batch (unencoded JSON), and keeps what it could not send for the next try.
package com.snowplowanalytics.snowplow.controller

import com.snowplowanalytics.snowplow.event.SelfDescribing
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executors

class TrackerController(val namespace: String, val endpoint: String) {
    var appId = ""
    var userId: String? = null
    val trackedEvents: MutableList<SelfDescribing> = Collections.synchronizedList(ArrayList())
    private val queue: MutableList<JSONObject> = Collections.synchronizedList(ArrayList())
    private val emitter = Executors.newSingleThreadExecutor { r -> Thread(r, "snowplow-emitter").apply { isDaemon = true } }

    fun track(event: SelfDescribing): UUID {
        trackedEvents.add(event)
        val now = System.currentTimeMillis().toString()
        val payload = JSONObject()
            .put("e", "ue").put("eid", UUID.randomUUID().toString()).put("tna", namespace).put("aid", appId).put("p", "mob")
            .put("dtm", now).put("stm", now)
            .put("ue_pr", JSONObject(mapOf("schema" to "iglu:com.snowplowanalytics.snowplow/unstruct_event/jsonschema/1-0-0",
                "data" to event.eventData.map)).toString())
            .put("co", JSONObject(mapOf("schema" to "iglu:com.snowplowanalytics.snowplow/contexts/jsonschema/1-0-1",
                "data" to event.entities.map { it.map })).toString())
        if (userId != null) payload.put("uid", userId)
        queue.add(payload)
        emitter.execute { flush() }
        return UUID.randomUUID()
    }

    private fun flush() {
        val batch = synchronized(queue) { ArrayList(queue) }
        if (batch.isEmpty()) return
        val base = if (endpoint.startsWith("http")) endpoint else "https://$endpoint"
        val body = JSONObject().put("schema", "iglu:com.snowplowanalytics.snowplow/payload_data/jsonschema/1-0-4").put("data", JSONArray(batch))
        try {
            val c = URL(base.trimEnd('/') + "/com.snowplowanalytics.snowplow/tp2").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            c.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            if (c.responseCode in 200..299) synchronized(queue) { queue.removeAll(batch) }
            c.disconnect()
        } catch (e: Exception) {
            // not sent: the events stay queued for the next flush
        }
    }
}
