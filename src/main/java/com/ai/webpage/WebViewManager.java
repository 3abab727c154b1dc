package com.ai.webpage;

import android.content.Context;

import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.mvvm.WebViewActivity;

import java.util.Locale;

import app.prefs.AppPrefs;

/**
 * Opens help-centre (Zendesk) articles in the app's web page. An article given by its id is
 * loaded through WebViewActivity's Zendesk loading (the link is built for the app's language);
 * the named articles open the help centre in the app's language.
 */
public final class WebViewManager {

    /** Help topics the screens link to. */
    public enum Article {
        ALEXA_MAIN_DIALOG,
        ALEXA_NO_BIND,
        ALEXA_NO_DEVICES,
        ALEXA_SWITCH_ENCODE,
        CAN_NOT_FIND_OWNER_QR,
        CAN_NOT_FIND_QR,
        CONNECT_WIFI_DETAIL,
        DELETE_ACCOUNT,
        GOOGLE_NO_BIND,
        GOOGLE_NO_DEVICES,
        NOTIFICATION_PUSH_HELP,
        RINGTONE_SETTING
    }

    /** Help-centre language used when the app has no saved language. */
    private static final String DEFAULT_LANGUAGE = "en-us";

    private static final WebViewManager INSTANCE = new WebViewManager();

    private WebViewManager() {
    }

    public static WebViewManager getInstance() {
        return INSTANCE;
    }

    /** Opens the article with this id. */
    public void showArticles(Context context, long articleId) {
        WebViewActivity.startWithZendeskLoading(context, articleId);
    }

    /** Opens the help centre for a named topic; nothing happens for a null topic. */
    public void showArticles(Context context, Article article) {
        if (article == null) {
            return;
        }
        WebViewActivity.start(context, zendeskUrl(context) + "/hc/" + language(context), null);
    }

    /** The article's link in the default language, for when the translated page failed to load. */
    public String loadDefaultLanguageUrl(long articleId) {
        return zendeskUrl(com.ai.addxbase.contentprovider.MyApp.getInstance()) + "/hc/" + DEFAULT_LANGUAGE
                + "/articles/" + articleId;
    }

    private static String zendeskUrl(Context context) {
        return AppPrefs.getInstance(context).getZendeskUrl();
    }

    /** Zendesk's code for the app language: en and zh carry a region, others are used as they are. */
    private static String language(Context context) {
        Locale locale = LanguageUtils.getSavedLocale(context);
        if (locale == null) {
            return DEFAULT_LANGUAGE;
        }
        String language = locale.getLanguage().toLowerCase();
        switch (language) {
            case "en":
                return "en-us";
            case "zh":
                return "zh-cn";
            default:
                return language;
        }
    }
}
