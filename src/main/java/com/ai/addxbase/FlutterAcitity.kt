/*
 * Hosts a FlutterBoost page and styles the status bar once the base activity is created, falling
 * back to a tinted bar when icon colour can't be changed.
 */
package com.ai.addxbase

import android.graphics.Color
import android.os.Bundle
import com.belvovia.common.utils.StatusBarUtils
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

/**
 * Flutter容器页面：设置透明状态栏与深色状态栏图标
 */
class FlutterAcitity  : FlutterBoostActivity(),  AndroidExtensions by AndroidExtensionsImpl() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs first, so the window exists before the status bar is styled.
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this@FlutterAcitity, Color.TRANSPARENT);
        StatusBarUtils.setCommonUI(this@FlutterAcitity, true);
        // 0x55000000 is ARGB black at alpha 0x55.
        if (!StatusBarUtils.setStatusBarDarkTheme(this@FlutterAcitity, true)) {
            //如果改变不了图标颜色就变成半透明
            StatusBarUtils.setStatusBarColor(this@FlutterAcitity, 0x55000000);
        }
    }

    companion object
}
