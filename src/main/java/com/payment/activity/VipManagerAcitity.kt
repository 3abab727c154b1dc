/*
 * Hosts the Flutter subscription-management page inside a FlutterBoost container. start first
 * broadcasts the saved language to Flutter, then launches this activity on a cached engine with
 * the theme color and app icon as page parameters. While alive, the activity listens for
 * VipUnsubscribePage events and closes itself when Flutter reports staySubscribe. The subscription
 * is removed in onDestroy.
 */
package com.payment.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.payment.R
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StatusBarUtils
import com.ai.addxbase.EventCenter
import com.ai.addxbase.LanguageUtils
import app.util.BeanMapUtils
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

class VipManagerAcitity : FlutterBoostActivity(), EventCenter.EventListener2 {

    companion object {

        fun start(context: Context) {
            val map = hashMapOf<String, Any>()
            LogUtils.d(
                "VipManagerAcitity",
                "getSupportLocalBySaveLocalToFlutter +${LanguageUtils.getSupportLocalBySaveLocalToFlutter()}"
            )
            // The language is sent before launch so the Flutter side already has it when the page
            // opens.
            map["languageCode"] = LanguageUtils.getSupportLocalBySaveLocalToFlutter()
            EventCenter.ActivityTracker.instance().sendEventToFlutter(
                "changeLanguage",
                map
            )
            val urlParam = hashMapOf<String, Any>()
            // The ARGB color becomes lowercase hex without padding: 0xFF2196F3 becomes ff2196f3,
            // while a fully transparent 0x00112233 shrinks to 112233.
            val oemColor = Integer.toHexString(
                ContextCompat.getColor(context, R.color.theme_color)
            )
            urlParam["oemColor"] = oemColor
            urlParam["appIcon"] = BeanMapUtils.getAppIconBase64(context)
            val activityBuilder = FlutterBoostActivity.CachedEngineIntentBuilder(VipManagerAcitity::class.java)
            var intent = activityBuilder
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false)
                .url("flutter_manage_subscription_page")
                .urlParams(urlParam)
                .build(context)
            context.startActivity(intent)
        }
    }

    /**
     * Null until onCreate registers the listener, and kept so that onDestroy can remove it.
     */
    var addEventListener: EventCenter.Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        StatusBarUtils.setCommonUI(this, true);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            // dark status bar icons unsupported: use a translucent dark bar instead
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
        addEventListener =
            EventCenter.ActivityTracker.instance().addEventListener("VipUnsubscribePage", object : EventCenter.EventListener {
                @Suppress("UNCHECKED_CAST")
                override fun onReceive(eventKey: String, arguments: Map<String, Any?>) = onEvent(eventKey, arguments as Map<String, Any>)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        addEventListener?.remove()
    }

    override fun onEvent(key: String?, map: Map<String, Any>?) {
        // A null map yields a null eventType, which falls through to the logging branch.
        val eventType = map?.get("eventType")
        when (eventType) {
            "staySubscribe" -> {
                finish()
            }

            else -> {
                LogUtils.w(
                    "VipManagerAcitity",
                    "key:$key ,eventType: ${map?.get("eventType") ?: ""} , not catch"
                )
            }
        }
    }

}
