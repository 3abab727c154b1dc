/*
 * Runs an account-linking consent screen opened by a URI. onCreate picks one of three modes from
 * the URI's query. An "error=access_denied" URI just closes the screen. A callback that has "code"
 * but no "client_id" is posted through AuthorizationHelper.bindResult, and the link result panel
 * is shown. Any other URI shows the consent panel: parseQueryParams fills the fields that next()
 * later sends, and initLinkTarget sets appName. Both helper calls return LiveData observed with
 * this activity as owner. A user who is not logged in is sent to a splash screen, and the URI is
 * saved in AppPrefs, which onCreate reads back when started without data.
 */
package com.ai.addxavlinkage.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvovia.common.utils.ActivityStartUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.LoginInfoBean
import com.ai.addxavlinkage.viewmodel.AccountViewModel
import com.ai.addxbase.AccountManager
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.alibaba.fastjson.JSON
import com.base.resmodule.view.GlideCircleTransform
import com.base.resmodule.view.MyToolBar
import com.bumptech.glide.Glide
import com.example.addxavlinkage.R
import app.prefs.AppPrefs
import util.ToastUtils
import app.authorization.AuthorizationHelper

class AuthorizationActivity : BaseActivity() {
    private var viewModel: AccountViewModel? = null
    /**
     * clientId, state, scope and redirect_uri stay null until parseQueryParams or the callback
     * branch of onCreate sets them. next() passes them as they are, nulls included.
     */
    private var clientId: String? = null
    private var state: String? = null
    private var scope: String? = null
    private var redirect_uri: String? = null
    /**
     * Set only in the callback branch of onCreate and handed to bindResult.
     */
    private var code: String? = null
    /**
     * Set by initLinkTarget to "google" or "amazon". It stays null on the callback path, where the
     * notification pref is written with the literal "amazon" instead.
     */
    private var appName: String? = null

    // intent 中的参数
    private val intentClientIdKey = "client_id"
    private val intentResponseTypeKey = "response_type"
    private val intentStateKey = "state"
    private val intentScopeKey = "scope"
    private val intentRedirectUriKey = "redirect_uri"
    private val intentCodeKey = "code"
    private val intentErrorKey = "error"
    /**
     * The bindResult response text must contain this substring to count as a successful link.
     */
    private val constant_linked = "LINKED"
    /**
     * The "error" query value that makes onCreate close the screen at once.
     */
    private val constant_error = "access_denied"
    override fun getLayoutId2(): Int {
        return R.layout.activity_authorization
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Starts the home screen by class name only when ActivityStartUtils reports it can be started.
     * The activity finishes whether or not the home screen started.
     */
    fun back() {
        val intentHome = Intent()
        intentHome.setClassName(context, "com.ai.guard.vicohome.modules.HomeActivity")
        if (ActivityStartUtils.canStartActivity(context, intentHome)) context.startActivity(intentHome)
        activity?.finish()
    }

    /**
     * Sends response type "code" with the fields read by parseQueryParams. On success the response
     * text is parsed as JSON and its "url" field is opened with ACTION_VIEW.
     */
    fun next() {
        var submitLiveData = AuthorizationHelper.get().authorization(
            "code",
            clientId,
            scope,
            redirect_uri,
            state,
            null,
            viewModel
        )
        // The observer is registered before showLoadingDialog, and every outcome dismisses the
        // dialog. Only SUCCESS finishes the activity; ERROR and any other state both show the
        // no-network toast and leave the consent panel up.
        submitLiveData?.observe(this, {
            when (it.first) {
                AccountViewModel.State.SUCCESS -> {
                    val generatedUrlJson = JSON.parseObject(it.second)
                    LogUtils.d(logTag, "URI" + Uri.parse(generatedUrlJson.get("url").toString()))
                    startActivity(Intent(Intent.ACTION_VIEW,Uri.parse(generatedUrlJson.get("url").toString())))
                    dismissLoadingDialog()
                    // Records the link target chosen by initLinkTarget, after the returned url has
                    // been opened.
                    AppPrefs.getInstance(activity)
                        .setAppAlexaNotification(appName)
                    finish()
                }
                AccountViewModel.State.ERROR -> {
                    dismissLoadingDialog()
                    ToastUtils.showShort(R.string.error_no_net)
                }
                else -> {
                    dismissLoadingDialog()
                    ToastUtils.showShort(R.string.error_no_net)
                }
            }
        })
        showLoadingDialog()
        // Clears the saved request as soon as the call is issued, before any result arrives, so a
        // later launch without data will not parse it again.
        AppPrefs.getInstance(activity).setAuthorization(null)

    }

    override fun onBackPressed() {
        super.onBackPressed()
        back()
    }

    /**
     * Allow runs next(). Deny clears the saved request; only when appName is "amazon" does it also
     * open a fixed link URL. Both targets then finish.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.authorization_allow_tv -> {
                next()
            }
            R.id.authorization_notallow_tv -> {
                AppPrefs.getInstance(activity).setAuthorization(null)

                if ("amazon" == appName) {
                    val v = Uri.parse("https://pitangui.amazon.com/api/skill/link/YOUR_SKILL_ID")
                    val intent = Intent(Intent.ACTION_VIEW, v)
                    startActivity(intent)
                }
                finish()

            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uriData = intent.data
        // The view model must exist before either branch, because both helper calls receive it.
        viewModel = ViewModelUtils.get(AccountViewModel::class.java, this)
        LogUtils.d(logTag, uriData.toString())
        LogUtils.d(logTag, "path" + uriData?.path)
        Glide.with(this)
            .load(R.mipmap.ic_launcher).transform(GlideCircleTransform(activity))
            .into(findViewById<ImageView>(R.id.authorization_left_iv))

        findViewById<MyToolBar>(R.id.toolbar).setLeftDrawable(R.mipmap.ic_arrow_black)
            .setTitle(R.string.amazon_alexa)
            .setOnLeftClickListener { onBackPressed() }

        // the user denied the authorization
        if (uriData?.getQueryParameter(intentErrorKey) == constant_error) {
            finish()
        } else {
            // callback after the user authorized the link
            if (uriData?.getQueryParameter(intentCodeKey) != null && uriData?.getQueryParameter(
                    intentClientIdKey
                ) == null
            ) {
                // Only a code without a client_id counts as a callback. For example,
                // "?code=abc&state=s" takes this branch, while "?client_id=x&code=abc" falls
                // through to the consent panel.
                state = uriData?.getQueryParameter(intentStateKey)
                scope = uriData?.getQueryParameter(intentScopeKey)
                code = uriData?.getQueryParameter(intentCodeKey)

                showLoadingDialog()
                var submitLiveData = AuthorizationHelper.get().bindResult(
                    "amazon",
                    code,
                    state,
                    null,
                    viewModel
                )
                submitLiveData?.observe(this, {
                    when (it.first) {
                        // A link succeeds only when the state is SUCCESS and the text contains
                        // "LINKED". A SUCCESS whose text lacks it shows the same failure message
                        // as ERROR. Any other state shows the cancel text.
                        AccountViewModel.State.SUCCESS -> if (it.second?.contains(constant_linked) == true) {
                            findViewById<TextView>(R.id.tv_linkresult).text =
                                getString(R.string.account_alexa_succeed)
                            findViewById<ImageView>(R.id.iv_result).setImageResource(R.mipmap.alexa_success)
                            AppPrefs.getInstance(activity)
                                .setAppAlexaNotification("amazon")
                        } else {
                            show(R.string.account_alexa_failed1)
                        }
                        AccountViewModel.State.ERROR -> show(R.string.account_alexa_failed1)
                        else -> {
                            show(R.string.alexa_auth_cancel_bt)
                        }
                    }
                    // Runs after every state, so the loading dialog shown before the call is
                    // always dismissed.
                    dismissLoadingDialog()
                })
                // The panels switch at once, before the result arrives. The result panel keeps its
                // layout content until the observer updates it.
                findViewById<ConstraintLayout>(R.id.linkresult).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.authorization).visibility = View.GONE

            } else {
                // authorization page, parameters come from the intent or from the saved request
                if (uriData != null) {
                    parseQueryParams(uriData)
                    initLinkTarget(uriData)
                } else {
                    // With no URI data, the request string stored by the not-logged-in branch
                    // below is parsed in its place.
                    val uri = Uri.parse(
                        AppPrefs.getInstance(activity)
                            .authorization
                    )
                    parseQueryParams(uri)
                    initLinkTarget(uri)
                }

                findViewById<ConstraintLayout>(R.id.authorization).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.linkresult).visibility = View.GONE
                LogUtils.d(logTag, "redirectUri" + redirect_uri)
                val accountInfo: LoginInfoBean? = AccountManager.getInstance().info
                // A user counts as logged in only when account info exists and its state equals 1.
                if (accountInfo == null || accountInfo.state != 1) {
                    // not logged in: keep the request and go through the splash screen first
                    intent.data?.let { AppPrefs.getInstance(activity).setAuthorization(it) }
                    val splashIntent = Intent()
                    splashIntent.setClassName(
                        context,
                        "com.ai.guard.vicohome.SplashActivity"
                    )
                    splashIntent.putExtra("type", 2)
                    if (ActivityStartUtils.canStartActivity(context, splashIntent)) {
                        context.startActivity(splashIntent)
                    }
                    finish()
                }
                findViewById<TextView>(R.id.authorization_allow_tv).setOnClickListener(this)
                findViewById<TextView>(R.id.authorization_notallow_tv).setOnClickListener(this)
            }
        }
    }

    private fun initLinkTarget(uri: Uri) {
        // A path containing "google" anywhere selects google; every other path, a null path
        // included, selects amazon. For example, "/link/google/auth" gives "google" and
        // "/link/auth" gives "amazon".
        if (uri.path?.contains("google") == true) {
            appName = "google"
            findViewById<TextView>(R.id.tv_1).text =
                GlobalSwap.resConfig(R.string.google_link)
                    .configAppName()
            findViewById<TextView>(R.id.tv_2).setText(R.string.auto_switch_google)
            findViewById<ImageView>(R.id.authorization_right_iv).setImageResource(R.mipmap.google_logo)
        } else {
            appName = "amazon"
            findViewById<TextView>(R.id.tv_1).text =
                GlobalSwap.resConfig(R.string.alexa_link)
                    .configAppName()
            findViewById<TextView>(R.id.tv_2).setText(R.string.auto_switch_alexa)
            findViewById<ImageView>(R.id.authorization_right_iv).setImageResource(R.mipmap.alexa_logo)
        }
    }

    private fun parseQueryParams(uri: Uri) {
        // Missing parameters become null and overwrite any earlier values.
        clientId = uri.getQueryParameter(intentClientIdKey)
        uri.getQueryParameter(intentResponseTypeKey)
        state = uri.getQueryParameter(intentStateKey)
        scope = uri.getQueryParameter(intentScopeKey)
        redirect_uri = uri.getQueryParameter(intentRedirectUriKey)
    }

    /**
     * Shared failure view for the link result panel. It sets the message, switches to the error
     * icon and hides both tip lines.
     */
    fun show(id: Int) {
        findViewById<TextView>(R.id.tv_linkresult).text = getString(id)
        findViewById<ImageView>(R.id.iv_result).setImageResource(R.mipmap.alexa_error)
        findViewById<TextView>(R.id.tv_tips1).visibility = View.GONE
        findViewById<TextView>(R.id.tv_tips2).visibility = View.GONE
    }
}
