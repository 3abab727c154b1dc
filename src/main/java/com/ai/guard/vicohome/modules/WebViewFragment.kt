/*
 * Shows a web page inside a fragment. newInstance stores the URL and title as arguments, onCreate
 * reads them back, and the first onResume triggers one load. loadUrl shows a loading overlay,
 * configures the WebView and installs a client whose callbacks hide the overlay when a page
 * finishes or switch it to an error-and-retry state when the main frame fails. The toolbar's left
 * click closes the host activity, and its arrow, visibility and title follow the WebView's back
 * history and page title. Views are found through a cached lookup delegated to
 * AndroidExtensionsImpl, and the WebView is released when the view is destroyed.
 */
package com.ai.guard.vicohome.modules

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ViewUtils2
import com.ai.addxbase.mvvm.BaseFragment
import com.base.resmodule.view.MyToolBar
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.mb.eooeies.R

class WebViewFragment : BaseFragment(), AndroidExtensions {
    private lateinit var myToolBar: MyToolBar

    /**
     * Holds the view cache that every findViewByIdCached call below uses, with this fragment as
     * owner.
     */
    private val androidExtensionsImpl = AndroidExtensionsImpl()

    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_view_junan
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        // Runs from onViewCreated, so view is set here; the !! throws if the layout has no
        // my_tool_bar.
        myToolBar = view?.findViewById<MyToolBar>(R.id.my_tool_bar)!!
        // A null or empty title becomes an empty string, and the left click closes the activity
        // through clickConnect(1). The arrow is then hidden until onPageFinished finds back
        // history.
        myToolBar.setBgColor(Color.WHITE)
                .setLeftDrawable(R.mipmap.ic_arrow_black)
                .setRightShowDrawable(false)
                .setTitle(if (TextUtils.isEmpty(title)) "" else title)
                .setOnLeftClickListener(
                        View.OnClickListener { clickConnect(1) }
                )
        myToolBar.titleToMiddle()
        myToolBar.setLeftShowDrawable(false)
    }


    fun loadFail() {
        // Skipped once the lifecycle is DESTROYED, so a late error callback touches no views then.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            findViewByIdCached<ImageView?>(this, R.id.loadding)?.visibility = View.GONE
            findViewByIdCached<TextView?>(this, R.id.tv_error_msg)!!.text = getString(R.string.connect_sever_timeout)
            findViewByIdCached<TextView?>(this, R.id.ll_tv_error_retry)?.visibility = View.VISIBLE
        }
    }

    fun loadUrl() {
        loadding()
        // Cache first with network as fallback, JavaScript and DOM storage on, and HTTP content
        // inside an HTTPS page blocked.
        findViewByIdCached<WebView?>(this, R.id.webview_)?.settings?.run{
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        findViewByIdCached<WebView?>(this, R.id.webview_)?.isHorizontalScrollBarEnabled = false
        // A new client is installed on every call, including each retry.
        findViewByIdCached<WebView?>(this, R.id.webview_)?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
                super.onPageStarted(view, url, bitmap)
                LogUtils.e(logTag, "WebViewFragment===onPageStarted=======$url")
            }


            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                LogUtils.e(logTag, "WebViewFragment===onPageFinished==$url===${this@WebViewFragment.url}}===$url")
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    val errorContainer = findViewByIdCached<LinearLayout?>(this@WebViewFragment, R.id.ll_error_container_junan)
                    // A failed main frame finishes too; its retry text stays until the next load.
                    if (findViewByIdCached<TextView?>(this@WebViewFragment, R.id.ll_tv_error_retry)?.visibility != View.VISIBLE) {
                        errorContainer?.visibility = View.GONE
                    }
                    val webView = findViewByIdCached<WebView?>(this@WebViewFragment, R.id.webview_)
                    // A page counts as root when the WebView has no back history; a missing
                    // WebView counts as not root. Example: the first page loads, canGoBack() is
                    // false, so it is root and the arrow stays hidden; after a link is followed,
                    // canGoBack() is true, so the toolbar and arrow are shown.
                    val isRootPage = if (webView == null) false else !webView.canGoBack()
                    if (isRootPage) {
                        // At the root the toolbar is hidden only when both the argument title and
                        // the page title are empty; otherwise its visibility stays as it was.
                        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(view.title)) {
                            myToolBar.visibility = View.GONE
                        }
                        myToolBar.setLeftShowDrawable(false)
                    } else {
                        myToolBar.visibility = View.VISIBLE
                        myToolBar.setLeftShowDrawable(true)
                    }
                    // The title always ends up as the page title, replacing the argument title set
                    // in initView.
                    myToolBar.setTitle(view.title)
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                LogUtils.e(logTag, "WebViewFragment===onReceivedSslError=======")
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                LogUtils.e(logTag, "WebResourceError======="+error.description)
                LogUtils.e(logTag, "WebViewFragment===WebResourceError=======")
                // Subresource errors are only logged; only a main-frame failure switches the
                // overlay to retry.
                if (request.isForMainFrame) {
                    loadFail()
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP error statuses are logged only and leave the overlay unchanged.
                LogUtils.e(logTag, "WebViewFragment===onReceivedHttpError=")
            }
        }
        LogUtils.e(logTag, "loadUrl=====$url")
        // Needs url set, which comes from the WEBVIEW_URL argument read in onCreate; !! throws
        // when it is null.
        findViewByIdCached<WebView?>(this, R.id.webview_)?.loadUrl(url!!)
    }

    fun loadding() {
        // Shows the overlay with a spinning loading image and the connecting message, and hides
        // retry.
        findViewByIdCached<LinearLayout?>(this, R.id.ll_error_container_junan)?.visibility = View.VISIBLE
        val imageView = findViewByIdCached<ImageView?>(this, R.id.loadding)
        val animation = AnimationUtils.loadAnimation(context, R.anim.loading)
        imageView!!.startAnimation(animation)
        val view = findViewByIdCached<ImageView?>(this, R.id.loadding)
        view?.visibility = View.VISIBLE
        findViewByIdCached<TextView?>(this, R.id.tv_error_msg)!!.text = getString(R.string.connect_server)
        findViewByIdCached<TextView?>(this, R.id.ll_tv_error_retry)?.visibility = View.GONE
        // Retry re-runs loadUrl through clickConnect(0); setting the listener again replaces the
        // earlier one.
        findViewByIdCached<TextView?>(this, R.id.ll_tv_error_retry)!!.setOnClickListener(
                View.OnClickListener { clickConnect(0) }
        )
    }

    var url: String? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("WEBVIEW_URL")
            title = it.getString("EXTRA_ACTIVITY_TITLE")
        }
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView, while the fragment's view still holds the WebView.
        ViewUtils2.releaseWebview(findViewByIdCached<WebView?>(this, R.id.webview_))
        super.onDestroyView()
    }

    @Volatile
    private var urlLoaded = false

    override fun onResume() {
        super.onResume()
        if (!urlLoaded) {
            urlLoaded = true
            loadUrl()
        }
    }

    /**
     * 0 reloads when a URL is present, 1 finishes the host activity, and any other value does
     * nothing.
     */
    private fun clickConnect(action: Int) {
        when (action) {
            0 -> {
                if (url != null) {
                    loadUrl()
                }
            }
            1 -> {
                activity?.finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String, title: String): WebViewFragment {
            val fragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("WEBVIEW_URL", url)
            bundle.putString("EXTRA_ACTIVITY_TITLE", title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
