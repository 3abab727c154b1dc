/*
 * Sends authorization and platform bind, bind-result and unbind requests, and opens the screens
 * and external links that go with them. Each request method picks its path from the callback
 * argument. With no callback it asks the AccountViewModel to make the call and returns that view
 * model's LiveData for the caller to observe. With a callback it subscribes to the OAuthClient
 * observable, which runs on the io scheduler and delivers on the main thread, and it returns null.
 * The four private subscribers pass a non-null result to onSuccess and an error's text to onError.
 */
package app.authorization

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Pair

import androidx.lifecycle.MutableLiveData

import com.ai.addx.model.request.BaseEntry
import com.ai.addxavlinkage.ui.AuthorizationActivity
import com.ai.addxavlinkage.ui.PlatformActivity
import com.ai.addxavlinkage.viewmodel.AccountViewModel

import network.AppUtils
import network.OAuthClient

import subscriber.CallbackSubscriber

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The constructor is private, so callers reach the helper through the companion get().
 */
class AuthorizationHelper private constructor() {

    fun startAuthorization(context: Context) {
        val intent = Intent(context, AuthorizationActivity::class.java)
        context.startActivity(intent)
    }

    fun openAlexaAppToAppUrl(context: Context, url1: String, url2: String) {
        // url1 is opened only when the installed Alexa app reports app-to-app support; otherwise
        // url2 is opened instead.
        if (AppUtils.doesAlexaAppSupportAppToApp(context)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url1))
            context.startActivity(intent)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url2))
            context.startActivity(intent)
        }
    }

    fun openGoogleHomeAppToAppUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }

    fun startAlexa(context: Context){
        var intent = Intent(context,PlatformActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * If the callback and accountViewModel are both null, no request is sent and the method
     * returns null. With a callback, the view model is ignored and the result arrives only through
     * the callback.
     */
    fun authorization(appId: String?, responseType: String?, callBack: String?, state: String?, scope: String?, callback: AuthCallback?, accountViewModel: AccountViewModel?): MutableLiveData<Pair<AccountViewModel.State?, String?>>? {
        var data: MutableLiveData<Pair<AccountViewModel.State?, String?>>? = null
        if (callback == null) {
            accountViewModel?.authorization(appId, responseType, callBack, state, scope)
            data = accountViewModel?.authorizeLiveData
        } else {
            // The trailing "app" is passed as a fixed final argument; the other values are
            // forwarded unchanged, including nulls.
            val observable = OAuthClient.getInstance().authorize(appId, responseType, callBack, state, scope, "app")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            observable.subscribe(AuthorizeSubscriber(callback))
        }
        return data
    }

    /**
     * Follows the same callback-or-LiveData split as authorization, returning bindPlatformLiveData
     * when no callback is given.
     */
    fun bindPlatform(tenantId: String?, platformId: String?, callback: AuthCallback?, accountViewModel: AccountViewModel?): MutableLiveData<Pair<AccountViewModel.State?, String?>>? {
        var data: MutableLiveData<Pair<AccountViewModel.State?, String?>>? = null
        if (callback == null) {
            accountViewModel?.bindPlatform(tenantId, platformId)
            data = accountViewModel?.bindPlatformLiveData
        } else {
            // The tenant id travels inside a BaseEntry request object, while the platform id is
            // passed as a separate argument.
            val baseEntry = BaseEntry()
            baseEntry.setTenantId(tenantId)
            val observable = OAuthClient.getInstance().bindPlatform(platformId, baseEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            observable.subscribe(BindPlatformSubscriber(callback))
        }
        return data
    }


    fun bindResult(appId: String?, state: String?, description: String?, callback: AuthCallback?, accountViewModel: AccountViewModel?): MutableLiveData<Pair<AccountViewModel.State?, String?>>? {
        var data: MutableLiveData<Pair<AccountViewModel.State?, String?>>? = null
        if (callback == null) {
            accountViewModel?.bindResult(appId, state, description)
            data = accountViewModel?.bindResultLiveData
        } else {
            // Unlike the bind and unbind calls, this call needs no BaseEntry; appId, state and
            // description are passed directly.
            val observable = OAuthClient.getInstance().bindResult(appId, state, description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            observable.subscribe(BindResultSubscriber(callback))
        }
        return data
    }

    fun unBind(tenantId: String?, platformId: String?, callback: AuthCallback?, accountViewModel: AccountViewModel?): MutableLiveData<Pair<AccountViewModel.State?, String?>>? {
        var data: MutableLiveData<Pair<AccountViewModel.State?, String?>>? = null
        if (callback == null) {
            accountViewModel?.unBindPlatform(tenantId, platformId)
            // This returns the same bindPlatformLiveData field that bindPlatform returns, not a
            // separate unbind field.
            data = accountViewModel?.bindPlatformLiveData
        } else {
            val baseEntry = BaseEntry()
            baseEntry.setTenantId(tenantId)
            val observable = OAuthClient.getInstance().unBindPlatform(platformId, baseEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            observable.subscribe(UnBindSubscriber(callback))
        }
        return data
    }

    private class AuthorizeSubscriber(private val callback: AuthCallback) :
        CallbackSubscriber<String?>() {
        override fun doOnError(e: Throwable) {
            // The message is the Throwable's toString(), so it holds the exception class name
            // followed by its message.
            callback.onError(e.toString())
        }

        override fun doOnNext(o: String?) {
            // A null emission is dropped, so neither onSuccess nor onError runs for it.
            o?.let { callback.onSuccess(it) }
        }
    }

    private class BindPlatformSubscriber(private val callback: AuthCallback) :
        CallbackSubscriber<String?>() {
        override fun doOnError(e: Throwable) {
            callback.onError(e.toString())
        }

        override fun doOnNext(o: String?) {
            o?.let { callback.onSuccess(it) }
        }
    }

    private class BindResultSubscriber(private val callback: AuthCallback) :
        CallbackSubscriber<String?>() {
        override fun doOnError(e: Throwable) {
            callback.onError(e.toString())
        }

        override fun doOnNext(o: String?) {
            o?.let { callback.onSuccess(it) }
        }
    }

    private class UnBindSubscriber(private val callback: AuthCallback) : CallbackSubscriber<String?>() {
        override fun doOnError(e: Throwable) {
            callback.onError(e.toString())
        }

        override fun doOnNext(o: String?) {
            o?.let { callback.onSuccess(it) }
        }
    }


    /**
     * Callers supply this only on the direct-subscription path; results are strings, and failures
     * are given as text.
     */
    interface AuthCallback {
        fun onSuccess(data: String)
        fun onError(msg: String)
    }


    companion object {
        private var instance: AuthorizationHelper? = null

        fun get(): AuthorizationHelper {
            // Returns the stored instance if one is set, otherwise builds a new
            // AuthorizationHelper.
            val helper = if (instance != null) instance else AuthorizationHelper()
            return helper!!
        }
    }
}
