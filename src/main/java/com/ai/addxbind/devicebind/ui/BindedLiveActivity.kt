/*
 * Plays live video from a freshly bound device, then leads on to SetDeviceNameActivity. initData
 * reads the DeviceBean from the "DEVICE_BEAN" extra, sets the SIM tip, and configures the video
 * view with some controls hidden. It wires the next button only when that extra is a DeviceBean.
 * Playback stops in onStop.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.devicebind.jump.BindJumpUtils
import com.a4x.tracker_core.Tracker
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxvideo.addxvideoplay.BindedLiveVideoView
import kotlinx.android.synthetic.main.activity_binded_live.*

/**
 * 绑定成功设备播放
 */
class BindedLiveActivity : BaseToolBarActivity() {

    private var deviceBean:DeviceBean?=null
    // Read once on first use; it is empty when the extra is missing.
    private val serialNo: String by lazy { intent.getStringExtra("DEVICE_SERIAL_NO")?:"" }
    private var videoView: BindedLiveVideoView? = null

    override fun initData() {
        videoView = findViewById(R.id.bind_videoview)
        (intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean)?.also { deviceBean ->
            this.deviceBean = deviceBean
            // The SIM tip shows only for a 4G device whose inBlackList is true. Every other case
            // hides it.
            if (deviceBean.is4GDevice()){
                if (this.deviceBean?.inBlackList == true) {
                    tv_sim_third_tip.visibility = View.VISIBLE
                }else{
                    tv_sim_third_tip.visibility = View.GONE
                }
            }else {
                tv_sim_third_tip.visibility = View.GONE
            }
            // needCheck4GVIP is cleared before init, and the speed, fullscreen and sound controls
            // are hidden after it.
            videoView?.apply {
                needCheck4GVIP = false
                init(this@BindedLiveActivity, deviceBean, EmptyPlayListener())
                findViewById<View>(R.id.tv_download_speed).visibility =View.GONE
                findViewById<View>(R.id.fullscreen).visibility =View.GONE
                findViewById<View>(R.id.iv_sound).visibility =View.GONE
            }
        } ?: return
        // Reached only when "DEVICE_BEAN" held a DeviceBean, because the elvis return above exits
        // first.
        tv_bind_live_next.setOnClickListener {
            openSetDeviceName()
        }
    }


    // Sends this activity's own intent on with its class changed, so extras such as "DEVICE_BEAN"
    // carry over. "DEVICE_SERIAL_NO" is set to serialNo, which may be empty.
    internal fun openSetDeviceName() {
        //设备名称修改
        startActivity(intent.also {
            it.setClass(context,SetDeviceNameActivity::class.java)
            it.putExtra("DEVICE_SERIAL_NO", serialNo)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myToolBar?.leftImageView?.visibility =View.GONE
        // Passes this screen's tag and a lambda that returns 2000L.
        BindJumpUtils.setChatInfoIfNeed(myToolBar,"BindedLiveActivity"){
            2000L
        }
    }

    override fun getLayoutId2() = R.layout.activity_binded_live

    override fun getToolBarTitle() = ""

    override fun onStop() {
        super.onStop()
        videoView!!.stopPlay()
    }

    companion object{
        const val DEFAULT_FLAG = 0
        /**
         * Attaches the given view as the referrer track node. No device extras are set on this
         * intent.
         */
        fun startByTrackView(context: Context, view: View) {
            val intent=Intent(context,BindedLiveActivity::class.java)
            Tracker.putReferrerTrackNode(intent,view)
            context.startActivity(intent)
        }
    }

}
