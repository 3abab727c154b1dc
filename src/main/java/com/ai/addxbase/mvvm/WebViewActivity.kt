/*
 * Shows a WebView screen whose launch options arrive as intent extras set by the companion
 * starters and read in setupStatusBar and initData. initData starts a simulated progress bar, then
 * either loads the given URL through initWebView or, in Zendesk mode, first asks FeedbackCore for
 * the URL and calls initWebView from the callback. The WebViewClient hides the Zendesk page header
 * and footer. In data mode it pushes a theme color and an app-parameter JSON into pages from the
 * launch origin, retries a Zendesk 404 once with a default-language URL, and on finish completes
 * the bar and reveals the view. Page scripts call back through the "android" bridge to close the
 * screen, set a result, open an article or show a toast.
 */
package com.ai.addxbase.mvvm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ViewUtils2
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.AccountManager
import com.ai.addxbase.ActivityJumper
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.R
import com.ai.addxnet.ApiClient
import com.ai.feedbackcore.FeedbackCore
import com.ai.feedbackcore.FeedbackCore.Callback
import com.ai.webpage.WebViewManager
import com.alibaba.fastjson.JSON
import kotlinx.android.synthetic.main.activity_web_view.loading_progress
import app.util.BeanMapUtils

class WebViewActivity : BaseToolBarActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, url: String, title: String?) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("WEBVIEW_URL", url)
                putExtra("EXTRA_ACTIVITY_TITLE", title)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: FragmentActivity?, url: String, title: String?, hideToolBar : Boolean,mDeviceBean : DeviceBean?) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("WEBVIEW_URL", url)
                putExtra("EXTRA_ACTIVITY_TITLE", title)
                putExtra("EXTRA_DISABLE_TOOLBAR", hideToolBar)
                putExtra("data", true)
                putExtra("DEVICE_BEAN", mDeviceBean)
            }
            context?.startActivity(intent)
        }

        @JvmStatic
        fun startResult(context: Activity, url: String, title: String?, requestCode: Int, intent: Intent) {
            intent.setClass(context, WebViewActivity::class.java)
            intent.putExtra("WEBVIEW_URL", url)
            intent.putExtra("EXTRA_ACTIVITY_TITLE", title)
            intent.putExtra("EXTRA_DISABLE_TOOLBAR", true)
            context.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun buildParamsIntent(context: Activity, url: String, title: String?, intent: Intent): Intent {
            intent.setClass(context, WebViewActivity::class.java)
            intent.putExtra("WEBVIEW_URL", url)
            intent.putExtra("EXTRA_ACTIVITY_TITLE", title)
            intent.putExtra("EXTRA_DISABLE_TOOLBAR", true)
            intent.putExtra("data", true)
            return intent
        }

        @JvmStatic
        fun startResultWithLoadParams(context: Activity, url: String, title: String?, requestCode: Int, intent: Intent) {
            val resultIntent = buildParamsIntent(context, url, title, intent)
            context.startActivityForResult(resultIntent, requestCode)
        }

        @JvmStatic
        fun startWithZendeskLoading(context: Context, loadingId: Long) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("IS_START_WITH_ZENDESK_LOADING", true)
                putExtra("START_WITH_ZENDESK_LOADING_ID", loadingId)
            }
            context.startActivity(intent)
        }

        /**
         * Posted one second after initData. If the page is still loading, the bar creeps from its
         * current value, typically 20, to 90 over 60 seconds, so it never looks finished before
         * onPageFinished.
         */
        private fun scheduleTimeout(task: WebViewActivity) {
            if (task.pageFinished || task.isDestroyed) return
            task.animateProgressTo(90, 60000L)
        }
    }

    /**
     * Reads 0 when the extra is missing, which happens for every launch not made through
     * startWithZendeskLoading.
     */
    private val zendeskId by lazy { intent.getLongExtra("START_WITH_ZENDESK_LOADING_ID", 0) }
    private val startWithZendesk by lazy { intent.getBooleanExtra("IS_START_WITH_ZENDESK_LOADING", false) }
    /**
     * Limits the 404 fallback to a single reload, so a 404 on the fallback URL cannot trigger
     * another load.
     */
    private var zendeskReloaded = false

    /**
     * Internal so WebViewUrlCallback can set it. initWebView force-unwraps it, so it must be
     * non-null by then.
     */
    internal var url: String? = null
    private lateinit var webView: WebView
    private var title: String? = null
    private var dataMode: Boolean = false
    private var titleFromWebsite: Boolean = false
    var loadingAnim: ValueAnimator? = null
    private lateinit var client: WebViewClient

    /**
     * Set at the end of onPageFinished and checked by scheduleTimeout, so the slow 90% climb is
     * skipped once the page has loaded.
     */
    private var pageFinished: Boolean = false
    private fun animateProgressTo(targetProgress: Int, durationMs: Long) {
        // When the bar is GONE because the toolbar is disabled, or INVISIBLE after reaching 100,
        // every progress request becomes a no-op.
        if (loading_progress.visibility != View.VISIBLE) return

        // The running animation is cancelled before the target check. For example, with the bar at
        // 50 heading to 90, a call with target 20 stops it at 50 and starts nothing.
        loadingAnim?.cancel()
        val startProgress = loading_progress.progress
        if (startProgress >= targetProgress) return

        loadingAnim = ValueAnimator.ofInt(startProgress, targetProgress).apply {
            addUpdateListener { anim ->
                val v = anim.animatedValue as Int
                loading_progress.progress = v
            }
            addListener(object : AnimatorListenerAdapter() {
                // Only a run aimed at 100 hides the bar. onAnimationEnd also fires after cancel(),
                // so even a cancelled 100 run hides it.
                override fun onAnimationEnd(animation: Animator) {
                    if (targetProgress == 100) {
                        loading_progress.visibility = View.INVISIBLE
                    }
                }
            })
            duration = durationMs
            start()
        }
    }

    private fun isLaunchOrigin(pageUrl: String?): Boolean {
        val launch = url?.let { Uri.parse(it) } ?: return false
        val page = pageUrl?.let { Uri.parse(it) } ?: return false
        return launch.scheme.equals(page.scheme, true) &&
                launch.host.equals(page.host, true) &&
                launch.port == page.port
    }



    /**
     * Called from page script as android.back(...), on the WebView's bridge thread rather than the
     * main thread. The argument is ignored.
     */
    @JavascriptInterface
    fun back(str: Any?) {
        LogUtils.d(logTag, "back call")
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Opens the main screen first, then finishes this one with RESULT_OK.
     */
    @JavascriptInterface
    fun complement(str: Any?) {
        LogUtils.d(logTag, "complement")
        ActivityJumper.jumpToMain(this)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Unlike complement, this finishes with RESULT_OK without navigating anywhere.
     */
    @JavascriptInterface
    fun complementAlarm(str: Any?) {
        LogUtils.d(logTag, "finish call complementAlarm 1")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * These fields feed initData and the page client, so the extras must be read before either
     * runs.
     */
    override fun setupStatusBar(savedInstanceState: Bundle?) {
        super.setupStatusBar(savedInstanceState)
        url = intent.getStringExtra("WEBVIEW_URL")
        title = intent.getStringExtra("EXTRA_ACTIVITY_TITLE")
        titleFromWebsite = intent.getBooleanExtra("WEB_VIEW_TITLE_SOURCE", false)
        dataMode = intent.getBooleanExtra("data", false)
    }

    /**
     * The real title is set on the toolbar directly, in initData or in onPageFinished.
     */
    override fun getToolBarTitle(): String = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        // Hiding the progress bar here makes every later animateProgressTo call return
        // immediately.
        if (intent.getBooleanExtra("EXTRA_DISABLE_TOOLBAR", false)) {
            getMyToolBar().visibility = View.GONE
            loading_progress.visibility = View.GONE
        }
        // When the title should come from the website, it is set in onPageFinished from the page's
        // title instead.
        if (!titleFromWebsite) getMyToolBar().setTitle(title ?: "")
        // If the layout has no such view, nothing is loaded and webView stays uninitialised.
        webView = findViewById<WebView>(R.id.webview_) ?: return

        // 进度条先在 1 秒内推进到 20%
        animateProgressTo(20, 1000)
        // 1 秒后若页面仍未加载完成，则在 60 秒内缓慢推进到 90%
        webView.postDelayed({ scheduleTimeout(this) }, 1000)
        // In Zendesk mode the URL is not known yet, so initWebView waits for the callback.
        if (startWithZendesk) {
            FeedbackCore.instance.buildZendeskUrlSync(zendeskId, WebViewUrlCallback(this@WebViewActivity))
        } else {
            initWebView()
        }
    }

    private class WebViewUrlCallback(private val activity: WebViewActivity) : Callback<String> {
        override fun isActive(): Boolean {
            return !activity.isFinishing && !activity.isDestroyed
        }

        /**
         * Stores the returned URL and then builds the WebView, which loads it.
         */
        override fun onSuccess(t: String?) {
            LogUtils.d(activity.logTag, "WebViewUrl: " + t)
            activity.url = t
            activity.initWebView()
        }

        /**
         * No page is loaded after a failure: the WebView stays invisible and the bar keeps its
         * timed climb without reaching 100.
         */
        override fun onFailure(errorCode: Int, message: String?) {
            LogUtils.e(activity.logTag, "buildZendeskUrlSync fail: $message")
            ViewUtils2.showTopToast(activity, R.id.root_layout, message, true)
        }
    }

    internal fun initWebView() {
        webView.settings.run {
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            domStorageEnabled = true
            // Ignores the cache, so every load goes to the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView.isHorizontalScrollBarEnabled = false
        // Kept hidden until onPageFinished so a partly rendered page is not shown.
        webView.visibility = View.INVISIBLE
        webView.addJavascriptInterface(this, "android")
        client = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
            }

            override fun onReceivedHttpError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceResponse?,
            ) {
                super.onReceivedHttpError(view, request, error)
                LogUtils.e(logTag, "error?.errorCode:" + error?.statusCode)
                // Only a 404 on the main document can trigger the fallback; 404s on subresources
                // are just logged.
                if (error?.statusCode == 404 && request?.isForMainFrame == true) {
                    if (startWithZendesk && !zendeskReloaded) {
                        zendeskReloaded = true
                        url = WebViewManager.getInstance().loadDefaultLanguageUrl(zendeskId)
                        LogUtils.w(logTag, "reLoadZendeskUrl $url")
                        webView.loadUrl(url!!)
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The same style is injected again in onPageFinished, so the header and footer end
                // up hidden even if this early injection has no effect.
                if (startWithZendesk) {
                    val javascript = "(function() { var style = document.createElement('style');" +
                            "style.innerHTML = '.header { display: none; } .foot-container { display: none; }';" +
                            "document.head.appendChild(style);" +
                            "})();"
                    webView.evaluateJavascript(javascript, null)
                }
                // The origin check keeps the theme color and parameters, which include the user
                // token, away from pages on other origins reached by navigation.
                if (dataMode && isLaunchOrigin(url)) {
                    val colorCode = getResources().getColor(R.color.theme_color)
                    val themeColorString = Integer.toHexString(colorCode)
                    // getColor returns ARGB. For example, 0xFF3366CC becomes "ff3366cc", and
                    // dropping the two alpha digits gives "#3366cc".
                    val themeColor = "#" + themeColorString.substring(2) //将颜色值转化为16进制
                    LogUtils.d(logTag, "setThemeColor : $themeColor")
                    this@WebViewActivity.webView.loadUrl("javascript:fetchThemeColor('$themeColor')")

                    // modelNo, isDoorbell and supportAutoPowerOn are added only when the
                    // DEVICE_BEAN extra holds a DeviceBean.
                    val map: MutableMap<String?, Any?> = HashMap()
                    map["bundle"] = BeanMapUtils.getAppPackageName()
                    map["channelId"] = 1000
                    map["appBuild"] = "7c3e31"
                    map["appName"] = BeanMapUtils.getAppName()
                    map["tenantId"] = com.ai.addxbase.BaseSdk.getInstance().getmTenantId()
                    map["version"] = BeanMapUtils.getAppVersionCode()
                    map["appType"] = "Android"
                    map["token"] = AccountManager.getInstance().user?.token?.token ?: ""
                    map["language"] = BaseSdk.getInstance().language
                    // Built anew on each push, so the start and finish pushes carry different
                    // request ids.
                    map["requestId"] = System.currentTimeMillis().toString()
                    map["serialNumber"] = intent?.getStringExtra("DEVICE_SERIAL_NO") ?: ""
                    map["countryNo"] = BaseSdk.getInstance().countryNo
                    map["baseUrl"] = ApiClient.getInstance().getmBaseUrl()
                    intent.getSerializableExtra("DEVICE_BEAN")?.let {
                        (it as? DeviceBean)?.let { deviceBean ->
                            map["modelNo"] = deviceBean.modelNo ?: ""
                            map["isDoorbell"] = if (deviceBean.doorbellDevice()) "1" else "0"
                            map["supportAutoPowerOn"] = if (!deviceBean.isSupportChargeAutoPowerOn()) "0" else "1"
                        }
                    }

                    val strToJson = JSON.toJSONString(map)
                    LogUtils.d(logTag, "webviewPrams  = $strToJson")
                    // The JSON is placed inside a single-quoted JavaScript string, so the page
                    // receives it as text to parse.
                    this@WebViewActivity.webView.loadUrl("javascript:fetchAppParam('$strToJson')")
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (startWithZendesk) {
                    val javascript = "(function() { var style = document.createElement('style');" +
                            "style.innerHTML = '.header { display: none; } .foot-container { display: none; }';" +
                            "document.head.appendChild(style);" +
                            "})();"
                    webView.evaluateJavascript(javascript, null)
                }
                // Sends the theme color and a freshly built map again under the same origin check,
                // so the page gets them at both start and finish.
                if (dataMode && isLaunchOrigin(url)) {
                    val colorCode = getResources().getColor(R.color.theme_color)
                    val themeColorString = Integer.toHexString(colorCode)
                    val themeColor = "#" + themeColorString.substring(2) //将颜色值转化为16进制
                    LogUtils.d(logTag, "setThemeColor : $themeColor")
                    this@WebViewActivity.webView.loadUrl("javascript:fetchThemeColor('$themeColor')")

                    val map: MutableMap<String?, Any?> = HashMap()
                    map["bundle"] = BeanMapUtils.getAppPackageName()
                    map["channelId"] = 1000
                    map["appBuild"] = "7c3e31"
                    map["appName"] = BeanMapUtils.getAppName()
                    map["tenantId"] = com.ai.addxbase.BaseSdk.getInstance().getmTenantId()
                    map["version"] = BeanMapUtils.getAppVersionCode()
                    map["appType"] = "Android"
                    map["token"] = AccountManager.getInstance().user?.token?.token ?: ""
                    map["language"] = BaseSdk.getInstance().language
                    map["requestId"] = System.currentTimeMillis().toString()
                    map["serialNumber"] = intent?.getStringExtra("DEVICE_SERIAL_NO") ?: ""
                    map["countryNo"] = BaseSdk.getInstance().countryNo
                    map["baseUrl"] = ApiClient.getInstance().getmBaseUrl()
                    intent.getSerializableExtra("DEVICE_BEAN")?.let {
                        (it as? DeviceBean)?.let { deviceBean ->
                            map["modelNo"] = deviceBean.modelNo ?: ""
                            map["isDoorbell"] = if (deviceBean.doorbellDevice()) "1" else "0"
                            map["supportAutoPowerOn"] = if (!deviceBean.isSupportChargeAutoPowerOn()) "0" else "1"
                        }
                    }

                    val strToJson = JSON.toJSONString(map)
                    LogUtils.d(logTag, "webviewPrams  = $strToJson")
                    this@WebViewActivity.webView.loadUrl("javascript:fetchAppParam('$strToJson')")
                }
                LogUtils.d(logTag, "onPageFinished--mTitleSourceFromWebSite:" + titleFromWebsite + "--title:" + view?.title)

                if (titleFromWebsite) getMyToolBar().setTitle(view?.title ?: "")

                // 页面加载完成，加速到 100%
                animateProgressTo(100, 1000L)
                webView.visibility = View.VISIBLE
                // Set after the final animation starts, so a scheduleTimeout that runs later
                // returns without moving the bar.
                pageFinished = true
            }
        }
        LogUtils.d(logTag, "webview url :" + url)
        webView.webViewClient = client
        // The URL comes either from the WEBVIEW_URL extra or from the Zendesk callback.
        webView.loadUrl(url!!)
    }

    @JavascriptInterface
    fun goFAQ(str: Any?) {
        LogUtils.d(logTag, "go FAQ")
        // Opens the ringtone-setting article, whatever argument the page passes.
        WebViewManager.getInstance().showArticles(this, WebViewManager.Article.RINGTONE_SETTING)
    }

    override fun getLayoutId2(): Int = R.layout.activity_web_view


    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel(), so the cancel-triggered end callback cannot touch
        // the progress view after destruction.
        loadingAnim?.removeAllUpdateListeners()
        loadingAnim?.removeAllListeners()
        loadingAnim?.cancel()
        loadingAnim = null
        ViewUtils2.releaseWebview(webView)
    }

    @JavascriptInterface
    fun showToast(str: String) {
        AppToast.showShort(str)
    }
}
