/*
 * Shows a consent screen for linking the signed-in account to Google and returns the outcome to
 * the activity that launched it. initData reads the client id, scope and redirect uri from the
 * launching intent; tapping allow passes them to AuthorizationHelper, which calls back onSuccess
 * or onError. Success returns RESULT_OK with the authorization code, while deny, close and errors
 * return -2 with error type, code and description extras. A "googlehome" flag in AppPrefs is set
 * before the user is sent to log in or switch account. It is cleared on allow, on deny, when the
 * app goes to background after a pause, and on resume once a user is logged in.
 */
package com.ai.addxavlinkage.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.authorization.AuthorizationHelper
import app.prefs.AppPrefs
import util.BindDiscoverListener
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.Utils
import com.ai.addxbase.AccountManager
import com.ai.addxbase.ActivityJumper
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.alibaba.fastjson.JSON
import com.base.resmodule.view.GlideCircleTransform
import com.bumptech.glide.Glide
import com.example.addxavlinkage.R

class GoogleAuthActivity : BaseActivity(), AuthorizationHelper.AuthCallback {

    /**
     * Filled from the launching intent in initData and passed unchanged to the request in next();
     * stays null if the extra is absent.
     */
    private var redirectUri: String? = null
    private var clientId: String? = null
    private var scope: String? = null

    /**
     * The caller must use these same extra names when starting the activity.
     */
    private val clientIdKey = "CLIENT_ID"

    private val scopeKey = "SCOPE"
    private val redirectUriKey = "REDIRECT_URI"

    /**
     * Key of the result extra that carries the code in onSuccess.
     */
    private val authCodeKey = "AUTHORIZATION_CODE"

    /**
     * Keys of the result extras set by the cancel branch of onClick and by onError.
     */
    private val errorTypeKey = "ERROR_TYPE"
    private val errorCodeKey = "ERROR_CODE"
    private val errorDescriptionKey = "ERROR_DESCRIPTION"

    private var policiesUrl = "https://policies.google.com/"

    private var accountUrl = "https://myaccount.google.com"

    override fun initListener() {

        findViewById<TextView>(R.id.tv_google_not_allow).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_google_allow).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_switch_account).setOnClickListener(this)
    }

    override fun initData() {
        Glide.with(this).load(R.mipmap.ic_launcher).transform(GlideCircleTransform(this))
            .into(findViewById<ImageView>(R.id.iv_auth_left))
        findViewById<TextView>(R.id.tv_app_name).text =
            GlobalSwap.resConfig(R.string.link_to_google).configAppName()
        // Null when no user is signed in, which leaves the text empty; onResume recomputes it
        // after the user returns.
        findViewById<TextView>(R.id.tv_app_account).text =
            AccountManager.getInstance().getUser()?.account?.let {
                GlobalSwap.resConfig(R.string.signin_status).configWith(
                    it
                )
            }
        findViewById<TextView>(R.id.tv_account_two).text =
            GlobalSwap.resConfig(R.string.google_permission_two)
                .configAppName()

        // The link span only receives taps with LinkMovementMethod set, and the transparent
        // highlight hides the press color.
        findViewById<TextView>(R.id.tv_google_privacy_policy).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_google_privacy_policy).highlightColor = Color.TRANSPARENT

        val privacy_policy = resources.getString(R.string.privacy_policy)
        // Only the privacy_policy substring becomes clickable, and tapping it runs openPolicies.
        findViewById<TextView>(R.id.tv_google_privacy_policy).text =
            StringUtils.getSingleSpanClick(
                getString(com.ai.addxsettings.R.string.google_privacy_policy, " "),
                privacy_policy,
                resources.getColor(R.color.theme_color)
            ) { openPolicies() }

        findViewById<TextView>(R.id.tv_google_unlink).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_google_unlink).highlightColor = Color.TRANSPARENT
        val address = getString(R.string.google_unlink_address)
        findViewById<TextView>(R.id.tv_google_unlink).apply {
            text =
                StringUtils.getSingleSpanNoBold(
                    getString(com.ai.addxsettings.R.string.google_auth_cancel_guide, address),
                    address,
                    resources.getColor(R.color.theme_color)
                ) { openGoogleAccount() }
        }
        val bundle = intent.extras
        clientId = bundle?.getString(clientIdKey)
        // Only the first scope entry is forwarded to the request.
        scope = bundle?.getStringArray(scopeKey)?.get(0)
        redirectUri = bundle?.getString(redirectUriKey)
        // When no one is logged in, the flag is stored before the splash screen opens, and this
        // activity is not finished.
        if (!AccountManager.getInstance().isLogin) {
            AppPrefs.getInstance(activity).setGoogleAuth("googlehome")
            ActivityJumper.jumpToSplash(this)
        }
    }

    /** The privacy policy link: opens the policies address in a browser. */
    fun openPolicies() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val content_url = Uri.parse(policiesUrl)
        intent.data = content_url
        startActivity(intent)
    }

    /** The unlink guide's address: opens the Google account page in a browser. */
    fun openGoogleAccount() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val content_url = Uri.parse(accountUrl)
        intent.data = content_url
        startActivity(intent)
    }

    /**
     * Requests a "code" response with this activity as callback; the loading dialog shown
     * afterwards is dismissed in onSuccess or onError.
     */
    fun next() {
        AuthorizationHelper.get().authorization(
            "code",
            clientId,
            scope,
            redirectUri,
            null,
            this,
            null
        )
        showLoadingDialog()
    }

    override fun getLayoutId(): Int =
        R.layout.activity_google_auth

    val toolBarTitle: String
        get() = getString(R.string.str_inter)

    /**
     * Deny and close give the same cancelled result. Allow starts the request without finishing,
     * so the activity stays open until a callback arrives.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.tv_google_not_allow || view?.id == R.id.iv_close) {
            val intent = Intent()
            intent.putExtra(errorTypeKey, 2)
            intent.putExtra(errorCodeKey, 14)
            intent.putExtra(errorDescriptionKey, "CANCELLED_BY_USER")
            setResult(-2, intent)
            clearGoogleAuth()
            finish()
        } else if (view?.id == R.id.tv_google_allow) {
            next()
            clearGoogleAuth()
        } else if (view?.id == R.id.tv_switch_account) {
            // The flag set here is cleared by onResume once the user is logged in again.
            AppPrefs.getInstance(activity).setGoogleAuth("googlehome")
            ActivityJumper.jumpToAccountSetting(this)
        }

    }

    /**
     * Every failure is reported with the same fixed values, and the error text itself is not used.
     */
    override fun onError(error: String) {
        dismissLoadingDialog()
        val intent = Intent()
        intent.putExtra(errorTypeKey, 1)
        intent.putExtra(errorCodeKey, 2)
        intent.putExtra(errorDescriptionKey, "NO_INTERNET_CONNECTION")
        setResult(-2, intent)
        finish()
    }

    /**
     * Reads the "url" field of the JSON text and returns its "code" query parameter. For example,
     * a url value ending in ?code=abc gives abc, and a url without that parameter returns a null
     * code.
     */
    override fun onSuccess(url: String) {
        dismissLoadingDialog()
        val authUrl = JSON.parseObject(url).get("url")
        val authUri = Uri.parse(authUrl.toString())
        val authCode = authUri.getQueryParameter("code")
        val intent = Intent()
        intent.putExtra(authCodeKey, authCode)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun clearGoogleAuth() {
        AppPrefs.getInstance(activity).setGoogleAuth("")
    }

    /**
     * Registers a listener on each pause. A later move to background clears the flag, and a return
     * to foreground does nothing.
     */
    override fun onPause() {

        super.onPause()

        BindDiscoverListener.registerAppStatusChangedListener(
            this,
            object : Utils.AppStateListener {
                override fun onForeground() {

                }

                override fun onBackground() {
                    clearGoogleAuth()
                }

            })

    }

    /**
     * Refreshes the account text, which may have changed after switching account, and ends a login
     * detour by clearing the flag once logged in.
     */
    override fun onResume() {
        super.onResume()

        findViewById<TextView>(R.id.tv_app_account).text =
            AccountManager.getInstance().getUser()?.account?.let {
                GlobalSwap.resConfig(R.string.signin_status).configWith(
                    it
                )
            }


        if (AccountManager.getInstance().isLogin) {
            clearGoogleAuth()
        }
    }


}
