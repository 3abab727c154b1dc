/*
 * Builds the shared OkHttp client and Retrofit instance for the current base URL, and rebuilds
 * both when the stored local base URL preference changes. Construction runs reset() before
 * registering for preference changes, so a client exists before any change can arrive. Each reset
 * replaces sOkHttpClient and mRetrofit and then calls onRetrofitReset so subclasses can react to
 * the new client. Every request passes through AuthInterceptor, which adds Basic credentials from
 * the signed-in user and turns a response with a Location header into a 200 response whose JSON
 * body holds that URL.
 */
package network

import android.content.SharedPreferences
import android.util.Base64
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.ai.addxbase.AccountManager
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxnet.AddxNetPrefs
import com.ai.addxnet.ApiClient
import com.ai.addxnet.MyHttpLoggingInterceptor
import com.alibaba.fastjson.JSONObject
import app.util.AddxModule
import app.util.EnvConfig
import net.valnelor.JsonConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import java.util.concurrent.TimeUnit

open class ApiManager : SharedPreferences.OnSharedPreferenceChangeListener {

    private var loggingInterceptor = MyHttpLoggingInterceptor().setLevel(MyHttpLoggingInterceptor.Level.BODY)
    var mRetrofit: Retrofit? = null
    lateinit var  sOkHttpClient: OkHttpClient

    init {
        reset()
        AddxNetPrefs.getInstance(MyApp.getInstance())
            .registerChangeListener(this)
    }

    /**
     * Only the "key_local_base_url" key triggers a rebuild; any other preference change keeps the
     * current client.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if ("key_local_base_url" == key) {
            reset()
        }
    }

    /**
     * The base URL is read afresh on each call, so a changed URL takes effect only through this
     * method.
     */
    fun reset() {
        val baseUrl = ApiClient.getInstance().getmBaseUrl()
        // Redirects are not followed, so AuthInterceptor receives the redirect response itself and
        // can read its Location header.
        val builder = OkHttpClient.Builder().retryOnConnectionFailure(true)
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)
        // Body-level logging is added outside production or in debug builds, ahead of
        // AuthInterceptor, so it logs requests before the auth headers are set.
        if (!EnvConfig.getInstance().isProdEnv || AddxModule.isAppDebug()) {
            builder.addInterceptor(loggingInterceptor)
        }
        builder.addInterceptor(AuthInterceptor())
        sOkHttpClient = builder.build()
        sOkHttpClient.writeTimeoutMillis
        sOkHttpClient.followRedirects
        mRetrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .client(sOkHttpClient)
                .build()
        // Called only after mRetrofit is assigned, so overrides see the new instance.
        onRetrofitReset()
    }

    open fun onRetrofitReset() {
        // rewrite this method in subclass to handle ep client changed event
    }

    class AuthInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            var response: Response
            val url = request.url
            val currentUser = AccountManager.getInstance().getUser()
            // With no signed-in user, the request goes out unchanged and carries no Authorization
            // header.
            if (currentUser == null) {
                LogUtils.d("ApiClient", "request $url without token")
                response = chain.proceed(request)
            } else {
                val token = currentUser.token.token  //原始的token
                // The credential is the user id, a colon and the token without its first seven
                // characters, Base64-encoded without line breaks; for example, id 42 and token
                // "abcdefgXYZ" encode "42:XYZ".
                val baseToken = Base64.encodeToString(
                    (currentUser.id.toString() + ":" + token.substring(7, token.length)).toByteArray(),
                    Base64.NO_WRAP
                )  // encode 64
                val auth = "Basic $baseToken"
                val requestBuilder = request.newBuilder()
                        .header("Authorization", auth)
                        .header("Content-Type", "application/json")
                        .method(request.method, request.body)
                val newRequest = requestBuilder.build()
                response = chain.proceed(newRequest)
                val data = JSONObject()
                // When the header is absent, the lookup yields null and toString turns it into
                // "null", which the next check excludes along with the empty string.
                data["url"] = response.headers["Location"].toString()
                if(!StringUtils.isEmpty(data["url"].toString()) && "null" != data["url"]){
                    //判断url是否有值，放开
                    val body = response.body
                    // The original body is closed before being replaced; the rebuilt response
                    // keeps its content type but gets status 200 and a body such as
                    // {"url":"<Location value>"}.
                    val contentType = body!!.contentType()
                    body.close()
                    val strData = data.toString()
                    val resBody = ResponseBody.create(contentType, strData)
                    response = response.newBuilder().code(200).body(resBody).build()
                }
            }
            return response
        }

    }
}
