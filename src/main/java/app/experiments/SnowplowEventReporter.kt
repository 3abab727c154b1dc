/*
 * Sends app analytics events to a Snowplow collector as self-describing JSON events. The init
 * block builds a tracker through initTracker, and updateTrackUrl rebuilds it for a new endpoint
 * and namespace. onEvent is the entry point: self events go to trackSelfEvent, and every other
 * type has spm and pre_spm paths built from its parameters before going to trackUIEvent. Both
 * track methods build an Iglu schema URI from spmAppId, an event name and schemaVersion. They then
 * attach a base entity of account and device fields and an A/B test entity before handing the
 * payload to the tracker.
 */
package app.experiments

import android.content.Context
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.TrackHandler
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.Utils
import com.ai.addxbase.AccountManager
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.init.BuildEnv
import com.ai.addxnet.ApiClient
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.tracker.LogLevel
import com.snowplowanalytics.snowplow.util.TimeMeasure
import com.snowplowanalytics.snowplow.controller.TrackerController as EventTracker
import com.snowplowanalytics.snowplow.Snowplow as TrackerFactory
import com.snowplowanalytics.snowplow.event.SelfDescribing as EventPayload
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import java.util.concurrent.TimeUnit

class SnowplowEventReporter(
    context: Context,
    urlEndpoint: String,
    namespace: String,
    spmA: String,
    jsonSchemaVersion: String
) : TrackHandler {
    var context: Context = context

    /**
     * A null or empty value makes both track methods return without sending anything; only
     * initTracker changes it after construction.
     */
    override var trackerUrl: String? = urlEndpoint
        private set

    private var spmAppId = spmA
    private var schemaVersion = jsonSchemaVersion
    private val logTag = "SnowplowTrackHandler"
    /**
     * Null until initTracker assigns it; the track methods call it through ?. so nothing is sent
     * while it is null.
     */
    private var tracker: EventTracker? = null

    /**
     * Builds a fresh tracker and replaces the stored reference on every call. The user id is read
     * from AccountManager at this moment, so a later account change is only picked up when
     * updateTrackUrl rebuilds the tracker.
     */
    private fun initTracker(
        context: Context,
        urlEndpoint: String,
        namespace: String,
        spmA: String,
        jsonSchemaVersion: String
    ) {

        val networkConfiguration = NetworkConfiguration(
            endpoint = urlEndpoint,
            method = HttpMethod.POST
        )

        val subjectConfig = SubjectConfiguration().userId(AccountManager.getInstance().userId.toString())

        val sessionConfiguration = SessionConfiguration(
            foregroundTimeout = TimeMeasure(30, TimeUnit.MINUTES),
            backgroundTimeout = TimeMeasure(30, TimeUnit.MINUTES)
        )

        // The package name serves as the tracker's app id. Automatic lifecycle, screen view,
        // exception and install tracking are turned off, while session, platform, screen and
        // application contexts are enabled.
        val trackerConfiguration = TrackerConfiguration(context.packageName)
            .base64encoding(false)
            .sessionContext(true)
            .platformContext(true)
            .lifecycleAutotracking(false)
            .screenViewAutotracking(false)
            .screenContext(true)
            .applicationContext(true)
            .exceptionAutotracking(false)
            .installAutotracking(false)
            .userAnonymisation(false)
            .loggerDelegate(SnowplowLogger())
            .logLevel(LogLevel.VERBOSE)

        tracker = TrackerFactory.createTracker(
            context,
            namespace,
            networkConfiguration,
            subjectConfig,
            trackerConfiguration,
            sessionConfiguration
        )

        this.trackerUrl = urlEndpoint
        this.spmAppId = spmA
        this.schemaVersion = jsonSchemaVersion

    }

    override fun onEvent(context: Context, eventType: SpmEventType, event: String?, params: Map<String, Any?>) {
        LogUtils.i("CommonReporter", "snowplow event type: $eventType, event: $event, props $params")

        // A self event with a null name is dropped without logging a warning.
        if (eventType == SpmEventType.SELF_EVENT) {
            event?.let {
                trackSelfEvent(event, params)
            }
        } else {
            // Example: with spmAppId "a" and params spmB="home", spmC="list", spmD absent, spm
            // becomes "a.home.list.0". preSpm stays "a" unless pre_spm keys are given.
            var spm = StringBuilder(spmAppId)
            var preSpm = StringBuilder(spmAppId)
            val spmExtras = listOf("spmB", "spmC", "spmD")
            val preSpmExtras = listOf("pre_spmB", "pre_spmC", "pre_spmD")

            // 确保spmD存在，如果spmC存在但spmD不存在，补充spmD为0
            val mutableMap = params.toMutableMap()
            // Adds spmD = 0 only when spmC is present, so a three-level path ends in ".0", which
            // trackUIEvent drops from the event name. The pre_spm keys are not padded.
            if (mutableMap["spmC"] != null && mutableMap["spmD"] == null) {
                mutableMap["spmD"] = 0
            }
            val spmParams = mutableMap.toMap()

            appendSpmSegments(spmParams, spmExtras, spm)
            appendSpmSegments(spmParams, preSpmExtras, preSpm)

            // Passes the original params rather than the padded copy; trackUIEvent strips all spm
            // keys from them before sending anyway.
            trackUIEvent(spm.toString(), preSpm.toString(), eventType, params)
        }
    }

    override fun trackSelfEvent(eventKey: String, params: Map<String, Any?>) {
        if (TextUtils.isEmpty(trackerUrl)) return

        // Example: spmAppId "a", eventKey "login", schemaVersion "1-0-0" gives
        // "iglu:com.a/login/jsonschema/1-0-0". Params are sent unfiltered, unlike in trackUIEvent.
        val schema = "iglu:com.${spmAppId}/${eventKey}/jsonschema/$schemaVersion"
        val selfDescribingJson = SelfDescribingJson(schema, params)
        
        val payload = EventPayload(selfDescribingJson)
        // For self events the base entity's spm is "smart_camera." plus the key, with an empty
        // pre_spm, whatever spmAppId is.
        addSpmEntity(payload, "smart_camera." + eventKey, "", SpmEventType.SELF_EVENT)
        payload.entities.add(
            SelfDescribingJson(
                "iglu:com.base/abtest-schema/jsonschema/1-0-0", ExperimentTracker.getABTrackData()
            )
        )

        LogUtils.d(
            logTag,
            "track self event, eventKey: $eventKey, params: ${filterSpmParams(params)}, base_params: ${buildBaseParams()}"
        )
        tracker?.track(payload)
    }

    override fun trackUIEvent(spm: String, preSpm: String, type: SpmEventType, params: Map<String, Any?>) {
        if (TextUtils.isEmpty(trackerUrl)) return

        // Removes every occurrence of spmAppId followed by a dot, not only a leading one.
        val cleanSpm = if (spm.contains("$spmAppId.")) spm.replace("$spmAppId.", "") else spm

        val parts = cleanSpm.split(".")
        // Example: "home.list.0" splits into three parts ending in "0", giving "home_list".
        // "home.list.2" gives "home_list_2", and a path with a different part count just has its
        // dots replaced.
        val eventName = if (parts.size == 3 && parts.last() == "0") {
            parts.subList(0, 2).joinToString("_")
        } else {
            cleanSpm.replace(".", "_")
        }
        
        // The event type's string form is lowercased and appended, so each type gets its own
        // schema for the same spm.
        val schema = "iglu:com.${spmAppId}/${eventName}_${type.toString().lowercase()}/jsonschema/$schemaVersion"
        val selfDescribingJson = SelfDescribingJson(schema, filterSpmParams(params))
        
        val payload = EventPayload(selfDescribingJson)
        addSpmEntity(payload, spm, preSpm, type)
        payload.entities.add(
            SelfDescribingJson(
                "iglu:com.base/abtest-schema/jsonschema/1-0-0", ExperimentTracker.getABTrackData()
            )
        )

        LogUtils.i(
            logTag,
            "track spm event, spmtype: $type, spm: $spm, pre_spm: $preSpm, params: ${filterSpmParams(params)}, base_params: ${buildBaseParams()}"
        )
        tracker?.track(payload)
    }

    /**
     * Rebuilds the tracker with the stored context, spmAppId and schemaVersion; only the endpoint
     * and namespace change.
     */
    override fun updateTrackUrl(urlEndpoint: String, namespace: String) {
        this.initTracker(context, urlEndpoint, namespace, spmAppId, schemaVersion)
    }

    // 静态属性和方法
    companion object {
        /**
         * Returns fixed spmA, tracker version and tenant values plus the current country, build
         * environment and tracker token. It does not read this reporter's fields.
         */
        fun getTrackInitInfo(endpoint: String, namespace: String): Map<String, Any?> {
            return mapOf(
                "endpoint" to endpoint,
                "namespace" to namespace,
                "spmA" to "smart_camera",
                "trackerVersion" to "1-0-10",
                "countryNo" to BaseSdk.getInstance().countryNo,
                "buildEnv" to BaseSdk.getInstance().buildEnv,
                "userId" to AccountManager.getInstance().trackerToken,
                "tenantId" to "eooeies"
            )
        }

        /**
         * Read fresh on every call, so the values reflect permission, VPN and language state at
         * send time. The log lines call it a second time per event.
         */
        private fun buildBaseParams(): Map<String, Any?> {
            val context = Utils.getApp()
            val basePrams = mutableMapOf<String, Any?>()

            // A missing tracker token becomes an empty string instead of null.
            basePrams["user_id"] = AccountManager.getInstance().trackerToken ?: ""
            basePrams["push_permissions"] =
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) "Open" else "Close"
            basePrams["countryNo"] = BaseSdk.getInstance().countryNo
            basePrams["is_open_vpn"] = NetworkUtils.isVPNConnect(Utils.getApp())
            basePrams["tenantId"] = BaseSdk.getInstance().getmTenantId()
            basePrams["build_env"] = BuildEnv.currentEnv(Utils.getApp()).toString()
            basePrams["is_used_proxy"] = NetworkUtils.isVPNConnect(Utils.getApp())
            basePrams["language"] = ApiClient.getProtolLanguage(LanguageUtils.getVicooSupportLanguage())
            return basePrams

        }


        private fun appendSpmSegments(
            params: Map<String, Any?>,
            keys: List<String>,
            spmBuilder: StringBuilder
        ) {
            val spmC = params["spmC"]
            val spmB = if (spmC != null) params["spmB"] else null
            // Appends each listed key's value in list order, each preceded by a dot. Null values
            // are skipped, so a missing level shortens the path instead of leaving an empty
            // segment.
            keys.forEach { key ->
                val value = params[key]
                value?.toString()?.let { segment ->
                    if (segment.contains('.')) spmBuilder.append(".$segment") else spmBuilder.append(".$segment")
                }
            }
        }

        private fun filterSpmParams(params: Map<String, Any?>): Map<String, Any?> {
            // Includes spmA and pre_spmA too, although onEvent never reads them, so callers cannot
            // pass them through as payload fields.
            val spmFields = listOf("spmA", "spmB", "spmC", "spmD", "pre_spmA", "pre_spmB", "pre_spmC", "pre_spmD")
            val filteredParams = mutableMapOf<String, Any?>()

            params.forEach { (key, value) ->
                if (key !in spmFields) {
                    filteredParams[key] = value
                }
            }
            return filteredParams
        }

        private fun addSpmEntity(
            payload: EventPayload,
            spm: String,
            preSpm: String,
            type: SpmEventType
        ) {
            // Copies the base fields into a mutable map so the spm, pre_spm and lowercased type
            // can be added alongside them.
            val params = buildBaseParams().toMutableMap()
            params["spm"] = spm
            params["pre_spm"] = preSpm
            params["type"] = type.toString().lowercase()
            
            payload.entities.add(
                SelfDescribingJson(
                    "iglu:com.base/base-schema/jsonschema/1-0-1",
                    params
                )
            )
        }

    }

    /**
     * Placed after all property initializers; an init block above the tracker declaration would
     * have its created tracker overwritten by that declaration's null.
     */
    init {
        this.initTracker(context, urlEndpoint, namespace, spmA, jsonSchemaVersion)
    }
}
