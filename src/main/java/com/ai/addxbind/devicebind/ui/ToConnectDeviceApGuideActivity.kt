/*
 * Guides the user to join the device's Wi-Fi hotspot. initData looks up the locally stored AP info
 * for the serial number passed as the "USERSN" extra and shows its SSID. It also plays two
 * animated guide images through Fresco and links to the system Wi-Fi settings.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView

class ToConnectDeviceApGuideActivity : BaseToolBarActivity() {

    override fun getToolBarTitle(): String {
        return getString(R.string.home_wifi_hotspot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initData() {
        myToolBar.titleToMiddle()
        // A missing extra becomes an empty serial, and the lookup result may be null; a null SSID
        // then leaves the text view empty.
        val sn = intent.getStringExtra("USERSN")?:""
        val apDeviceInfo = APDeviceManager.INSTANCE.getLocalApDeviceInfo(sn)
        findViewById<TextView>(R.id.ssid_name).text = apDeviceInfo?.apDeviceSSID
        // The res URI carries the mipmap id as its path, so Fresco loads the bundled resource and
        // auto-plays it if it is animated.
        findViewById<SimpleDraweeView>(R.id.iv_guide_image_step1).controller = Fresco.newDraweeControllerBuilder()
            .setUri(Uri.Builder().scheme("res").path(R.mipmap.rock_reboot_device.toString()).build())
            .setAutoPlayAnimations(true)
            .build()
        findViewById<SimpleDraweeView>(R.id.iv_guide_image_step2).controller = Fresco.newDraweeControllerBuilder()
            .setUri(Uri.Builder().scheme("res").path(R.mipmap.press_reboot_device.toString()).build())
            .setAutoPlayAnimations(true)
            .build()
        //显示如果未成功连接，怎么换wifi
        findViewById<TextView>(R.id.tv_btn_changewifi).apply {
            // Opens the system Wi-Fi settings so the user can switch networks when the hotspot
            // connection fails.
            setOnClickListener { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
        }
        // Puts the hotspot SSID in the first format slot and a fixed name in the second.
        findViewById<TextView>(R.id.tv_setwifi).text = getString(R.string.home_hotspot_goconnect, apDeviceInfo?.apDeviceSSID, "LUMIVO")
    }

    override fun initListener() {

    }

    companion object {
        const val DEFAULT = 0
    }

    override fun getLayoutId2() = R.layout.activity_to_connect_device_ap_guide
}
