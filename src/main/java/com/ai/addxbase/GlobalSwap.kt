/*
 * Shared helpers: resource-string formatting, Tracker posting, price splitting, Rx-to-coroutine
 * bridging, Lottie colour substitution and Flutter page launching. String helpers build a
 * ResStringBuilder, which picks a context, collects format arguments in append order and formats
 * them once on build. The tracking helpers post page-view, click or exposure events; the "Full"
 * variants anchor the event to a new View made from the application instance instead of an
 * on-screen view. openFlutterPage returns a FlutterPageHandle. Its close listener is read only
 * when the page result arrives, so it can be set after the call returns.
 */
package com.ai.addxbase

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.annotation.RawRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.Tracker
import com.belvovia.common.ActivityLauncher
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.Utils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.contentprovider.MyApp
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Observable
import rx.schedulers.Schedulers
import kotlin.coroutines.resume
import subscriber.RxSubscribers
import app.util.BeanMapUtils

object GlobalSwap {
    /**
     * Points at the object itself, so Java callers can write GlobalSwap.instance.
     */
    @JvmField
    val instance: GlobalSwap = this

    /**
     * Formats with no arguments, using the context ResStringBuilder chooses. Gives "-" when there
     * is no context or the lookup fails.
     */
    fun string(resId: Int): String {
        return resConfig(resId).config()
    }

    /**
     * Uses only the given context, not the top activity.
     */
    fun string(resId: Int, context: Context): String {
        return try {//防止 报错 "No resource"
            context.resources.getString(resId)
        } catch (e: Exception) {
            "-"
        }
    }

    /**
     * Posts nothing while the fragment has no view, for example before its view is created or
     * after it is destroyed.
     */
    fun Fragment.expTrack(vararg params: Pair<String, Any>) {
        this.view?.expTrack(*params)
    }

    fun View.clkTrack(vararg params: Pair<String, Any>) {
        Tracker.postTrack(
            this,
            SpmEventType.CLK,
            params.toMap()
        )
    }

    /**
     * The window's decor view is the anchor, so the whole activity is the tracked element.
     */
    fun Activity.pvTrack(vararg params: Pair<String, Any>) {
        Tracker.postTrack(
            this.window.decorView,
            SpmEventType.PV,
            params.toMap()
        )
    }

    fun Fragment.pvTrack(vararg params: Pair<String, Any>) {
        this.view?.let {

            Tracker.postTrack(
                it,
                SpmEventType.PV,
                params.toMap()
            )
        }
    }

    /**
     * params.toMap(ext) copies the pairs into ext and returns it. A caller's map is therefore
     * modified, and a pair overrides an ext entry with the same key.
     */
    fun clkFullTrack(vararg params: Pair<String, Any>, ext: MutableMap<String, Any>? = null) {
        val view = View(MyApp.appHolder.getInstance())
        Tracker.postTrack(
            view,
            SpmEventType.CLK,
            params.toMap(ext ?: hashMapOf())
        )
    }

    fun View.expTrack(vararg params: Pair<String, Any>) {
        Tracker.postTrack(
            this,
            SpmEventType.EXP,
            params.toMap()
        )
    }

    fun pvFullTrack(vararg params: Pair<String, Any>) {

        Tracker.postTrack(
            View(MyApp.appHolder.getInstance()),
            SpmEventType.PV,
            params.toMap()
        )
    }

    fun expFullTrack(vararg params: Pair<String, Any>, ext: MutableMap<String, Any>? = null) {

        Tracker.postTrack(
            View(MyApp.appHolder.getInstance()),
            SpmEventType.EXP,
            params.toMap(ext ?: hashMapOf())
        )
    }

    /** The same click track with the params given as an array and the extra params as a map. */
    @JvmName("clkFullTrackWith")
    @Suppress("UNCHECKED_CAST")
    fun clkFullTrack(params: Array<out Pair<String, Any>>, ext: Map<*, *>?) =
        clkFullTrack(*params, ext = ext?.let { HashMap(it as Map<String, Any>) })

    /** The same exposure track with the params given as an array and the extra params as a map. */
    @JvmName("expFullTrackWith")
    @Suppress("UNCHECKED_CAST")
    fun expFullTrack(params: Array<out Pair<String, Any>>, ext: Map<*, *>?) =
        expFullTrack(*params, ext = ext?.let { HashMap(it as Map<String, Any>) })

    /**
     * A null context lets the builder fall back to the top activity or the app.
     */
    fun Int.resConfig(context: Context? = null) = ResStringBuilder(this, context)

    fun resConfig(res: Int) = ResStringBuilder(res, null)

    @JvmName("resConfigWith")
    fun resConfig(res: Int, context: Context?) = ResStringBuilder(res, context)

    /**
     * Maps a category to its device-type text: 1 gives the camera text, 2 the doorbell text, and
     * any other value the unknown text. A null context gives "-".
     */
    fun getDeviceCategray(context: Context?, cat: Int): String {
        if (context == null) return "-"
        return context.resources.getString(
                when (cat) {
                    1 -> {
                        R.string.device_type_camera
                    }
                    2 -> {
                        R.string.device_type_doorbell
                    }
                    else -> {
                        R.string.device_type_unknown
                    }
                }
            )
    }

    /**
     * Reads modelCategory from the bean. A null bean or a null category falls to the unknown text.
     */
    private fun getDeviceCategray(context: Context?, bean: DeviceBean?): String {
        if (context == null) return "-"
        return context.resources.getString(
                when (bean?.modelCategory) {
                    1 -> {
                        R.string.device_type_camera
                    }
                    2 -> {
                        R.string.device_type_doorbell
                    }
                    else -> {
                        R.string.device_type_unknown
                    }
                }
            )
    }

    /**
     * T is inferred at the call site, so the caller chooses the view type returned by
     * findViewById.
     */
    fun <T : View> Int.id(root: Dialog): T = root.findViewById(this)
    fun <T : View> Int.id(view: View): T = view.findViewById(this)
    @JvmName("idIn")
    fun <T : View> id(res: Int, root: Dialog): T = res.id(root)
    @JvmName("idIn")
    fun <T : View> id(res: Int, view: View): T = res.id(view)

    /**
     * res is the format resource, and list holds the format arguments in the order they were
     * appended. Example: with res "%1$s and %2$s", append("A").append("B").build() gives "A and
     * B".
     */
    class ResStringBuilder(var res: Int, context: Context?) {

        var context: Context? = null
        var list = arrayListOf<String>()

        // Inside init, the name context refers to the constructor parameter. The top activity or
        // app is the default, and a non-null argument replaces it.
        init {
            this.context = Utils.getTopActivityOrAppNew()
            if (context != null) {
                this.context = context
            }
        }

        fun append(string: String): ResStringBuilder {
            list.add(string)
            return this
        }

        fun append(resId: Int): ResStringBuilder {
            return append(formatResource(resId, null))
        }

        fun appendAppName(): ResStringBuilder {
            return append(BeanMapUtils.getAppName())
        }

        // A null context gives "-". A failing lookup or format is logged and also gives "-". For
        // example, build() on a string with "%1$s" but nothing appended throws a missing-argument
        // error, which is caught here.
        private fun formatResource(resId: Int, args: Array<out String>?): String {
            try {

                return context?.resources?.let {

                    if (args != null) {
                        it.getString(resId, *args)
                    } else {
                        it.getString(resId)
                    }
                } ?: "-"

            } catch (e: Exception) {
                LogUtils.e("StringParse", e.toString())
                return "-"
            }
        }

        // Appends the generic unknown device-type text as the next argument.
        fun appendDevice(): ResStringBuilder {
            return append(formatResource(R.string.device_type_unknown, null))
        }


        fun appendCamera(): ResStringBuilder {
            return append(formatResource(R.string.device_type_camera, null))
        }

        fun appendDoorbell(): ResStringBuilder {
            return append(formatResource(R.string.device_type_doorbell, null))
        }


        // Uses the builder's chosen context, so the category text follows the same locale as res.
        fun appendByDevice(bean: DeviceBean?): ResStringBuilder {
            return append(getDeviceCategray(context, bean))
        }

        // The list is never cleared, so each later build on the same builder still includes every
        // argument appended before.
        fun build(): String {
            return formatResource(res, list.toTypedArray())
        }

        fun configAppName(): String {
            return appendAppName().build()
        }

        // Ignores appended arguments and returns the raw text, with any placeholders left
        // unformatted.
        fun config(): String {
            return formatResource(res, null)
        }

        fun configWith(str: String): String {
            return append(str).build()
        }

        fun configWith(resId: Int): String {
            return append(resId).build()
        }

        // Example: cat 1 appends the camera text as the next argument, then formats.
        fun configByDevice(cat: Int): String {
            return append(getDeviceCategray(context, cat)).build()
        }

        fun configByDevice(bean: DeviceBean?): String {
            return append(getDeviceCategray(context, bean)).build()
        }

        fun configAppNameDevice(): String {
            return appendAppName().appendDevice().build()
        }

        fun configCamera(): String {
            return appendCamera().build()
        }

        fun configDevice(): String {
            return appendDevice().build()
        }

    }

    /**
     * Looks a string resource up by its entry name in the app package. An empty name, or a name
     * getIdentifier does not find (it returns 0), gives "".
     */
    fun String.stringValue(context: Context): String {
        if (this.isEmpty()) return ""
        val identify = context.resources.getIdentifier(this, "string", context.packageName)
        if (identify == 0) return ""
        return context.getString(identify)
    }

    @JvmName("stringValueOf")
    fun stringValue(name: String, context: Context): String = name.stringValue(context)

    val DeviceBean.isDoorbell: Boolean
        get() {
            // Only category 2 counts, and a null category is false.
            return modelCategory != null && modelCategory == 2
        }

    /**
     * Uses the system density, not a context's. The +0.5f rounds positive values to nearest: 10f
     * at density 2.75 gives 27.5 + 0.5 = 28.
     */
    fun dp(float: Float): Int {
        return (float * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /*
     * 价格切割为货币和数字
     * */
    fun String.priceSplit(): Pair<String, String> {
        return matchPrice(this)
    }

    /**
     * Strings of three characters or fewer, text with no number, and any exception all give ("",
     * fee). With one number, the split leaves two pieces: "$9.99" splits to ["$", ""] and returns
     * ("$", "9.99"). With more pieces, the second-to-last piece is found by its last occurrence,
     * the first part runs through it, and the rest is the second part. For example, "A1B2C" splits
     * to ["A","B","C"] and gives ("A1B", "2C").
     */
    fun matchPrice(fee: String): Pair<String, String> {
        try {
            if (fee.length <= 3) return Pair("", fee)
            val regex = "([-+])?\\d+([.,]\\d+)?".toRegex()
            val list = regex.split(fee)
            if (list.size != 1) {
                return if (list.size != 2) {
                    val s = list[list.size - 2]
                    val index = fee.lastIndexOf(s)
                    val price = fee.substring(0, index + s.length)
                    val currency = fee.substringAfter(price)
                    Pair(price, currency)
                } else {
                    val a = list[0]
                    val b = fee.substring(list[0].length)
                    Pair(a, b)
                }
            } else {
                return Pair("", fee)
            }
        } catch (e: Exception) {
            return Pair("", fee)
        }
    }

    /**
     * Subscribes on the io scheduler and resumes with the value passed to doOnNext. An error
     * resumes with null instead of throwing. The isActive checks stop a second emission from
     * resuming twice, and cancelling the coroutine unsubscribes.
     */
    suspend fun <T : BaseResponse> Observable<T>.await(): T? =
        suspendCancellableCoroutine { continuation ->
            try {
                val subscription = this.subscribeOn(Schedulers.io())
                    .subscribe(object : RxSubscribers.CallbackSubscriber<T>() {
                        override fun doOnNext(data: T) {
                            if (continuation.isActive) {
                                continuation.resume(data)
                            }
                        }

                        override fun doOnError(e: Throwable) {
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    })
                continuation.invokeOnCancellation { subscription.unsubscribe() }

            } catch (ex: Exception) {
            }

        }

    @JvmName("awaitOn")
    suspend fun <T : BaseResponse> await(observable: Observable<T>): T? = observable.await()

    /** [execute] called with the observable as its argument. */
    @JvmName("executeOn")
    fun <T : BaseResponse> execute(observable: Observable<T>) = observable.execute()

    /**
     * Fire-and-forget: subscribes on io and returns at once, discarding both the result and any
     * error.
     */
    fun <T : BaseResponse> Observable<T>.execute() {
        try {
            this.subscribeOn(Schedulers.io()).subscribe(object : RxSubscribers.CallbackSubscriber<T>() {
                override fun doOnNext(data: T) {

                }

                override fun doOnError(e: Throwable) {
                }
            })
        } catch (ex: Exception) {

        }

    }

    /**
     * Holds one event subscription and one close listener. Each addListenerAutoRemove call
     * replaces the held subscription, so clear removes only the latest one.
     */
    class FlutterPageHandle() {
        var pageCloseListener: ActivityLauncher.DialogCallback? = null
        private var listenerHandle: EventCenter.Subscription? = null
        fun clear() {
            listenerHandle?.remove()
        }

        fun addListenerAutoRemove(eventKey: String, callback: FlutterEventListener): FlutterPageHandle {
            listenerHandle = EventCenter.ActivityTracker.instance().addEventListener(eventKey, object : EventCenter.EventListener {
                override fun onReceive(eventKey: String, arguments: Map<String, Any?>) {
                    // Every value is turned to text, so a null value arrives as "null".
                    callback.onReceive(arguments.mapValues { it.value.toString() })
                }

            })
            return this
        }

        fun addPageCloseListener(callback: ActivityLauncher.DialogCallback): FlutterPageHandle {
            this.pageCloseListener = callback
            return this
        }


        /**
         * A fun interface, so callers can pass a lambda.
         */
        fun interface FlutterEventListener {
            fun onReceive(arguments: Map<String, Any>?)
        }
    }

    /**
     * Math.round rounds half up after scaling. For example, 3.14159 becomes 314.159, rounds to
     * 314, and gives 3.14.
     */
    fun Float.roundToTwoDecimals(): Float {
        return (Math.round(this * 100) / 100F)
    }

    /** [roundToTwoDecimals] called with the value as its argument. */
    @JvmName("roundToTwoDecimalsOf")
    fun roundToTwoDecimals(value: Float): Float = value.roundToTwoDecimals()

    /**
     * Lottie colours are 0..1 floats in r,g,b order. A theme colour of 255,128,0 gives
     * "1.0,0.5019608,0.0" for every exact match of the placeholder text.
     */
    // For callers that pass the raw resource as an argument.
    @JvmName("lottieRawToThemeColor")
    fun lottieFilePlaceholderToThemeColor(@RawRes res: Int, context: Context): String =
        res.lottieFilePlaceholderToThemeColor(context)

    /**
     * Uses the fixed placeholder text "111,222,333".
     */
    fun @receiver:RawRes Int.lottieFilePlaceholderToThemeColor(context: Context): String {
        return lottieFilePlaceholderToThemeColor(context, "111,222,333")
    }

    fun @receiver:RawRes Int.lottieFilePlaceholderToThemeColor(
        context: Context,
        placeHolder: String
    ): String {
        // The whole raw resource is read into memory, and use closes the reader afterwards.
        val inputStream = context.resources.openRawResource(this)

        val content = inputStream.bufferedReader().use { it.readText() }
        val color = context.resources.getColor(R.color.theme_color)
        val red = Color.red(color)/255f
        val blue = Color.blue(color)/255f
        val green = Color.green(color)/255f
        return content.replace(
            placeHolder,
            "$red,$green,$blue"
        )

    }

    /**
     * Sends the language event to Flutter first, then launches the page. languageCode and oemColor
     * are added after the caller's params, so they override same-named keys. oemColor is the ARGB
     * hex, for example "ffff8000" for opaque orange. The cached engine is kept when the activity
     * ends because destroyEngineWithActivity is false. Only an AppCompatActivity clears the handle
     * automatically on destroy; with other activities, the caller must call clear().
     */
    fun openFlutterPage(pageName: String, vararg params: Pair<String, Any>): FlutterPageHandle {
        val parameters = params
        //发起时 做数据同步
        val languageCodeData = "languageCode" to AppConfig.getSupportLocalBySaveLocalToFlutter()
        EventCenter.ActivityTracker.instance().sendEventToFlutter("changeLanguage", mapOf(languageCodeData))
        val oemColor = "oemColor" to Integer.toHexString(ContextCompat.getColor(MyApp.appHolder.getInstance(), R.color.theme_color))
        val urlParams = parameters.toMap() + languageCodeData + oemColor
        val handler = FlutterPageHandle()
        val _activity = EventCenter.ActivityTracker.instance().currentActivity()
        val intent = FlutterBoostActivity.CachedEngineIntentBuilder(FlutterAcitity::class.java)
            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
            .destroyEngineWithActivity(false)
            .url(pageName)
            .urlParams(urlParams)
            .build(_activity)
        ActivityLauncher.newInstance(_activity).startActivityForResult(intent) { result ->
            handler.pageCloseListener?.onCallback(result)
        }
        if (_activity is AppCompatActivity) {
            _activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    handler.clear()
                    _activity.lifecycle.removeObserver(this)

                }

            })
        }
        return handler
    }

}
