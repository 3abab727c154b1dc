/*
 * Forwards Dart calls arriving on the flutter_network_plugin method channel to Request.request,
 * which is found and invoked by reflection. onMethodCall checks the arguments for iotServicePost
 * and iotServiceGet, then passes them to callRequest. callRequest wraps a PostResultCallback or
 * GetResultCallback in a proxy ResultListener, so the request's outcome lands back on the Flutter
 * Result. For these two calls, results, errors and argument problems all reach Dart through
 * result.success as strings.
 */
package app.callback

import android.os.Build
import android.util.Log
import com.ai.addxbase.ResultListener
import com.ai.addxnet.Request
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.lang.reflect.Proxy

class FlutterNetworkPlugin: FlutterPlugin, MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private lateinit var channel : MethodChannel

    /**
     * Channel is assigned only here, so onDetachedFromEngine before this would hit an
     * uninitialized lateinit.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "flutter_network_plugin")
        channel.setMethodCallHandler(this)
    }

    /**
     * Invokes Request.request with the given verb, body and uri, adapting its ResultListener
     * callbacks onto result.
     */
    fun callRequest(
        methodType: String,
        body: Map<String, Any>,
        uri: String,
        result: ResultCallback<String>
    ) {
        try {
            val requestClass = Request.Companion
            // The method is looked up by its exact parameter types, and invoke with a null
            // receiver treats it as static.
            val requestMethod = Request::class.java.getDeclaredMethod("request",
                String::class.java, Map::class.java, String::class.java, ResultListener::class.java)
                ?: throw RuntimeException("Method 'request' not found")
            // The callback is handed over as a dynamic proxy of the listener interface
            requestMethod.invoke(
                null,
                methodType,
                body,
                uri,
                Proxy.newProxyInstance(
                    ResultListener::class.java.classLoader,
                    arrayOf(ResultListener::class.java),
                    CallbackInvocationHandler(result)
                )
            )
        } catch (e: Exception) {
            // Any reflective failure, including an exception thrown inside request, is reported
            // through result.onError with code -1, so Dart still gets a reply.
            Log.d("FlutterNetworkPlugin", "POST error  $e")
            println(e.toString())
            result.onError(-1, e.toString())
        }
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when(call.method) {
            "getPlatformVersion" -> {
                result.success("Android ${android.os.Build.VERSION.RELEASE}")
            }
            "iotServicePost" -> {
                // For POST only uri is required; a missing body becomes an empty map.
                val body = call.argument<Map<String, Any>>("body") ?: emptyMap()
                val uri = call.argument<String>("uri")
                if (uri.isNullOrEmpty()) {
                    result.success("body or uri is empty")
                    return
                }
                callRequest("POST", body, uri, PostResultCallback(result))
            }

            "iotServiceGet" -> {
                val body = call.argument<Map<String, Any>>("body")
                val uri = call.argument<String>("uri")
                // GET requires both, so an empty body map also yields "query or uri is empty".
                if (body.isNullOrEmpty()|| uri.isNullOrEmpty() ) {
                    result.success("query or uri is empty")
                    return
                }
                callRequest("GET", body, uri, GetResultCallback(result))
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    /**
     * A Flutter Result takes a single reply, so only one of these callbacks should fire per
     * instance.
     */
    private class PostResultCallback(private val result: Result) : ResultCallback<String> {
        override fun onSuccess(code: Int, msg: String, data: String?) {
            // With null data and code 200, Dart receives "code :200 , data empty".
            val response = data ?: "code :$code , data empty"
            result.success(response)
        }

        override fun onError(code: Int, data: String?) {
            // Errors are still sent as success, for example "code:-1 , message:boom".
            result.success("code:$code , message:$data")
        }
    }

    private class GetResultCallback(private val result: Result) : ResultCallback<String> {
        override fun onSuccess(code: Int, msg: String, data: String?) {
            val response = data ?: "code :$code , data empty"
            result.success(response)
        }

        override fun onError(code: Int, data: String?) {
            result.success("code:$code , message:$data")
        }
    }

}
