/*
 * Gives each VideoViewListener method it overrides an empty body. Because the class is open,
 * subclasses override only the events they care about.
 */
package com.ai.addxvideo.addxvideoplay

import android.view.View
import com.ai.addx.model.DeviceBean

open class NoOpVideoPlayCallback : VideoViewListener {
    /**
     * Returns true with no side effect; override it to handle the click.
     */
    override fun onClickStart(view: View?, sn: DeviceBean): Boolean = true

    override fun onBackPressed() {
        // 暂时不处理
    }

    override fun isSupportGuide() {

    }

    override fun onGetMicPremissionSuccess() {
        // 暂时不处理
    }

    override fun onToPurchaseProductPage(view: View?) {
        // 暂时不处理
    }

    override fun onPlayStateChanged(state: Int, extra: Int) {
        // 暂时不处理
    }

    /**
     * Returns true with no side effect, like the other click hooks.
     */
    override fun onClickUnderline(view: View?, sn: DeviceBean): Boolean {
        // 暂时不处理
        return true
    }

    override fun onFullScreenStateChange(isFullScreen: Boolean, sn: DeviceBean) {
        // 暂时不处理
    }

    /**
     * Returns true with no side effect.
     */
    override fun onClickErrorTip(view: View?, sn: DeviceBean): Boolean {
        // 暂时不处理
        return true
    }

    override fun onStartPlay() {

    }

    override fun onStopPlay() {

    }

    /**
     * Mic frame bytes, null or not, are dropped.
     */
    override fun onMicFrame(bs: ByteArray?) {
    }

    override fun onError(code: Int) {

    }

    override fun onClickRefresh(v: View?) {
        // 暂时不处理
    }


    override fun toConnectApDevice(userSn: String) {
        // 暂时不处理
    }

    override fun onToSetting(bean: DeviceBean) {
    }

    override fun toShare(bean: DeviceBean) {

    }

    override fun toLibrary(bean: DeviceBean) {
    }

    /**
     * The full-screen flag and player are ignored, so reaching the player limit does nothing here.
     */
    override fun toLimitMaxPlayerCount(isFullScreen: Boolean, addxView: AddxPlayerBase) {

    }

    override fun onToFloodLightSetting(bean: DeviceBean) {

    }

}
