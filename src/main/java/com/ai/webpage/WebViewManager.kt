package com.ai.webpage

import android.content.Context
import android.net.Uri
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.mvvm.WebViewActivity
import app.prefs.AppPrefs

/**
 * Opens the app's help pages (Zendesk help-center articles) in WebViewActivity, either by the
 * article's numeric id or by one of the named help topics in [Article].
 */
class WebViewManager private constructor() {

    /**
     * The help topics that screens link to by name. No article id of these topics is known to
     * the app's code, so each opens the help center's search for its topic words.
     */
    enum class Article(val query: String) {
        GOOGLE_NO_BIND("Google Home link"),
        ALEXA_NO_BIND("Alexa link"),
        GOOGLE_NO_DEVICES("Google Home no devices"),
        ALEXA_NO_DEVICES("Alexa no devices"),
        ALEXA_SWITCH_ENCODE("Alexa video encoding"),
        ALEXA_MAIN_DIALOG("Alexa"),
        NOTIFICATION_PUSH_HELP("push notifications"),
        RINGTONE_SETTING("ringtone"),
        DELETE_ACCOUNT("delete account"),
        CAN_NOT_FIND_QR("cannot find QR code"),
        CAN_NOT_FIND_OWNER_QR("owner QR code"),
        CONNECT_WIFI_DETAIL("connect Wi-Fi"),
    }

    companion object {
        private const val DEFAULT_LANGUAGE = "en-us"

        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WebViewManager() }

        @JvmStatic
        fun getInstance(): WebViewManager = instance
    }

    /**
     * Opens the help-center article with this id; WebViewActivity builds the signed-in article
     * address for the user's language. Nothing happens without a context.
     */
    fun showArticles(context: Context?, articleId: Long) {
        if (context == null) return
        WebViewActivity.startWithZendeskLoading(context, articleId)
    }

    /**
     * Opens the help center's search for the topic of [article], in the user's language.
     * Nothing happens without a context or an article.
     */
    fun showArticles(context: Context?, article: Article?) {
        if (context == null || article == null) return
        val url = helpCenterBase(context) + "/hc/" + zendeskLanguage(context) +
                "/search?query=" + Uri.encode(article.query)
        WebViewActivity.start(context, url, null)
    }

    /**
     * The address of the article in the default language (en-us), used when the address for the
     * user's language does not exist.
     */
    fun loadDefaultLanguageUrl(articleId: Long): String {
        return helpCenterBase(MyApp.getInstance()) + "/hc/" + DEFAULT_LANGUAGE + "/articles/" + articleId
    }

    /** The help center's address as the server gave it at login (no trailing slash). */
    private fun helpCenterBase(context: Context): String =
        AppPrefs.getInstance(context).zendeskUrl ?: ""

    /**
     * The help center's name of the app language: en and zh get their region (en-us, zh-cn),
     * others stay as they are; en-us when no language was chosen.
     */
    private fun zendeskLanguage(context: Context): String {
        val locale = LanguageUtils.getSavedLocale(context) ?: return DEFAULT_LANGUAGE
        return when (val language = locale.language.lowercase()) {
            "en" -> "en-us"
            "zh" -> "zh-cn"
            else -> language
        }
    }
}
