/*
 * Static helpers that build Intents and open screens: in-app pages such as the home, splash,
 * login, web view, authorization and location screens, plus the system content picker and location
 * settings. Each method sets extras or task flags on its Intent and starts it.
 * toMainWithoutRecreate does not start anything and reuses the HomeActivity that Utils finds.
 * Picker and location-screen results come back under request code 1000, and location settings
 * under 1001, to the Activity that was passed in.
 */
package com.ai.guard.vicohome.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.LocationBean;
import com.ai.addxavlinkage.ui.AuthorizationActivity;
import com.ai.addxbase.mvvm.LocationActivity;
import com.ai.addxbase.mvvm.WebViewActivity;
import com.ai.guard.vicohome.SplashActivity;
import com.ai.guard.vicohome.modules.HomeActivity;
import com.ai.guard.vicohome.modules.mine.account.LoginAndRegisterActivity;

public final class JumpUtils {
    /**
     * The space-joined type string and EXTRA_MIME_TYPES are both set so the picker offers videos
     * and images together. The result arrives in this Activity's onActivityResult under code 1000.
     */
    public static void toSystemAblum(Activity context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("video/* image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
        context.startActivityForResult(intent, 1000);
    }

    public static void toWebViewActivity(Context context, String title, String url, boolean isTitleAllUrl) {
        LogUtils.d("JumpUtils", "toWebViewActivity=====url:" + url);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEBVIEW_URL", url);
        intent.putExtra("EXTRA_ACTIVITY_TITLE", title);
        intent.putExtra("WEB_VIEW_TITLE_SOURCE", isTitleAllUrl);
        context.startActivity(intent);
    }

    public static void toMainActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // Starting an Activity from a non-Activity Context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK. An Activity context keeps the new screen in its own
        // task.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void toSplashActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK wipes the existing back stack, so splash becomes the only
        // screen and Back cannot return to earlier pages.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void toLoginAndRegisterActivity(Context context) {
        Intent intent = new Intent(context, LoginAndRegisterActivity.class);
        // Uses the same flags as toSplashActivity, so the back stack is cleared and login cannot
        // be backed out of.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static HomeActivity toMainWithoutRecreate(int tab) {
        // Returns null when no top Activity is found. The tab is applied only when HomeActivity is
        // already on top. Otherwise the existing HomeActivity is looked up and
        // finishActivityExcept closes the others, and nothing is recreated.
        Activity currentActivity = Utils.getTopActivityExceptActivityDialog();
        if (currentActivity == null)
            return null;
        if (currentActivity instanceof HomeActivity) {
            ((HomeActivity) currentActivity).selectFragmentPage(tab);
            return (HomeActivity) currentActivity;
        } else {
            HomeActivity activity = Utils.getActivity(HomeActivity.class);
            Utils.finishActivityExcept(HomeActivity.class);
            return activity;
        }
    }

    public static void toAuthorizationActivity(Context context) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        context.startActivity(intent);
    }

    public static void toSystemLocationSetting(@NonNull Activity context) {
        context.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001);
    }

    public static void toLocationActivityForResult(Context context, int flag, LocationBean locationBean, boolean isFlowRegister, boolean isLastPosition) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("LOCATION_ACTIVITY_FLAG", flag);
        intent.putExtra("LOCATION_BEAN", locationBean);
        intent.putExtra("EXTRA_IS_FLOW_REGISTER", isFlowRegister);
        intent.putExtra("IS_LAST_POSITION", isLastPosition);
        ((Activity) context).startActivityForResult(intent,  1000);
    }
}
