/*
 * Handles the result of BindDeviceCourseActivity's token request. On success, if a request path
 * was given, it rewrites the path's locale segment to match the app's saved language, puts the
 * configured base URL from AppPrefs in front, and loads the result into the activity's WebView.
 * Both success and error close the loading dialog the activity opened before the request.
 */
package com.ai.addxbind.devicebind.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.ResultListener;
import com.ai.addxbase.contentprovider.MyApp;

import java.util.Locale;

import app.prefs.AppPrefs;

final class FeedbackTokenCallback implements ResultListener<String> {

    final BindDeviceCourseActivity activity;
    final String requestId;

    @Override
    public void onSuccess(int i, @NonNull String msg, @Nullable String data) {
        // With no request path nothing is loaded, and only the dialog is closed.
        if (!TextUtils.isEmpty(requestId)) {
            Locale locale = LanguageUtils.getSavedLocale(activity);
            String zendeskLanguage = "en-us";
            // A null saved locale keeps the default "en-us"; any other language code besides "en"
            // and "zh" is used as is in lower case, for example "fr".
            if (locale != null) {
                String language = locale.getLanguage().toLowerCase();
                switch (language) {
                    case "en":
                        language = "en-us";
                        break;
                    case "zh":
                        language = "zh-cn";
                        break;
                }
                zendeskLanguage = language;
            }
            String[] split = requestId.split("/");
            // Shorter paths are skipped without loading anything; String.split drops trailing
            // empty parts, so a trailing slash does not count as a segment.
            if (split.length >= 3) {
                // The locale segment is taken to be third from the end: for "/hc/fr/articles/42"
                // the parts are "", "hc", "fr", "articles", "42", so this picks "fr".
                String groupId = split[split.length - 3];
                // Swap the path's locale segment for the app's language.
                String newRequestId;
                // Every occurrence of the segment between slashes is replaced: with a saved "zh"
                // locale the example becomes "/hc/zh-cn/articles/42".
                newRequestId = requestId.replace("/" + groupId + "/", "/" + zendeskLanguage + "/");
                StringBuilder sb = new StringBuilder();
                // The configured base URL is put in front with nothing between, so the request
                // path must carry its own leading slash if one is needed.
                sb.append(AppPrefs.getInstance(MyApp.getInstance()).getZendeskUrl());
                sb.append(newRequestId);
                String url = sb.toString();
                LogUtils.d("BindDeviceCourseActivity", "url -------" + url);
                activity.webView.loadUrl(url);
            }
        }
        // Runs whether or not a page was loaded, so the spinner never stays up after a successful
        // callback.
        activity.dismissLoadingDialog();
    }

    FeedbackTokenCallback(BindDeviceCourseActivity activity, String requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public void onError(int i, @Nullable String s) {
        // On failure nothing is loaded and the WebView stays blank, but the dialog still closes.
        activity.dismissLoadingDialog();
    }
}
