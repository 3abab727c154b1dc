/*
 * Shows the voice-assistant linkage screen. On load it asks MineViewModel for supported-device
 * data. It uses the response to show or hide the Alexa and Google Assistant cards and to fill a
 * status code and a device list for each platform. Clicking a card opens PlatformActivity with
 * that platform's status, devices and key. The LiveData observer writes the status fields and
 * lists, and an RxBus event also writes alexaStatus. Only onClick reads them, so a click before
 * any response sends -1 and an empty list.
 */
package com.ai.addxavlinkage.ui

import android.content.Intent
import android.view.View
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.MineViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.blankj.rxbus.RxBus
import com.example.addxavlinkage.R
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.android.synthetic.main.activity_linkage_settings.*

class LinkageActivity : BaseToolBarActivity() , AndroidExtensions {
    private lateinit var mMineViewModel: MineViewModel
    // Stays -1 until the observer sets it. It becomes 0 on error, 1 when neither server map has an
    // alexa entry, and 2 when the entries exist but are empty. If any device is present, it keeps
    // its prior value.
    private var alexaStatus = -1 //platform status : 0 Load_failed, 1 Support, 2 Not_support
    private var googleStatus = -1 //platform status : 0 load_failed, 1 Support, 2 Not_support
    // Holds linked devices first, then firmware-unsupported ones. It is sent as the
    // SUPPORT_PLATFORM extra.
    private var alexaDevices = ArrayList<DeviceBean>()
    private var googleDevices = ArrayList<DeviceBean>()

    override fun getLayoutId2(): Int {
        return R.layout.activity_linkage_settings
    }

    override fun getToolBarTitle(): String = getString(R.string.str_inter)

    override fun initListener() {
        // The activity listens to both cards itself, and onClick tells them apart by view id.
        cd_alexa.setOnClickListener(this)
        cd_google_assistant.setOnClickListener(this)

        // An event under this string tag sets alexaStatus to 1 for later clicks. It leaves
        // googleStatus, the device lists and the card visibility unchanged.
        RxBus.getDefault().subscribe(this@LinkageActivity, "EVENT_AVLINKAGE_UNBIND", object : RxBus.Callback<Any>() {
            override fun onEvent(o: Any) {
                alexaStatus = 1
            }
        })
    }

    override fun initData() {
        mMineViewModel = ViewModelUtils.get(
            MineViewModel::class.java,
            this@LinkageActivity
        )
        // The request is sent before observing. LiveData hands its latest value to a newly active
        // observer, so a result posted in between still arrives.
        mMineViewModel.getSupportAlexaDevices()
        showLoadingDialog()
        mMineViewModel.observedLiveData.observe(this) { value ->
            val it = value as android.util.Pair<RxViewModel.State, com.ai.addx.model.response.SupportAlexaDevicesResponse.DataBean>
            // The loading dialog is closed on the first emission, whatever its state.
            dismissLoadingDialog()
            when (it.first) {
                RxViewModel.State.SUCCESS -> {
                    val languageBean = it.second
                    // Only the keys "alexa" and "googlehome" change visibility, and other keys are
                    // ignored. A null or empty map leaves both cards as the layout defines them.
                    if (!languageBean.platformDisplayControl
                            .isNullOrEmpty()
                    ) {
                        for (platform in languageBean.platformDisplayControl!!) {
                            if (platform.key == "alexa") {
                                cd_alexa.visibility =
                                    if (platform.value) View.VISIBLE else View.GONE
                            }
                            if (platform.key == "googlehome") {
                                cd_google_assistant.visibility =
                                    if (platform.value) View.VISIBLE else View.GONE
                            }
                        }
                    }
                    // Example: if linked alexa is null and unsupported alexa is null, the status
                    // is 1. If linked is empty and unsupported is null, both sizes count as 0 and
                    // the status is 2. If linked holds d1, neither branch matches, so d1 is
                    // appended and the status is not touched.
                    if (languageBean.platformLinkedDevicesMap?.alexa == null && languageBean.firmwareNotSupportDeviceInfoMap?.alexa == null) {
                        alexaStatus = 1
                    } else if ((languageBean.platformLinkedDevicesMap?.alexa?.size ?: 0) < 1 && (languageBean.firmwareNotSupportDeviceInfoMap?.alexa?.size ?: 0) < 1) {
                        alexaStatus = 2
                    } else {
                        languageBean.platformLinkedDevicesMap?.alexa?.let { alexas ->
                            alexaDevices.addAll(
                                alexas
                            )
                        }
                        languageBean.firmwareNotSupportDeviceInfoMap?.alexa?.let { alexas ->
                            alexaDevices.addAll(
                                alexas
                            )
                        }
                    }

                    // Applies the same three-way rule to the googlehome entries of both maps.
                    if (languageBean.platformLinkedDevicesMap?.googlehome == null && languageBean.firmwareNotSupportDeviceInfoMap?.googlehome == null) {
                        googleStatus = 1
                    } else if ((languageBean.platformLinkedDevicesMap?.googlehome?.size ?: 0) < 1 && (languageBean.firmwareNotSupportDeviceInfoMap?.googlehome?.size ?: 0) < 1) {
                        googleStatus = 2
                    } else {
                        languageBean.platformLinkedDevicesMap?.googlehome?.let { googles ->
                            googleDevices.addAll(
                                googles
                            )
                        }
                        languageBean.firmwareNotSupportDeviceInfoMap?.googlehome?.let { googles ->
                            googleDevices.addAll(
                                googles
                            )
                        }
                    }
                }
                // On either failure both statuses become 0, while the device lists and card
                // visibility keep their previous values.
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    alexaStatus = 0
                    googleStatus = 0
                }
                RxViewModel.State.LOADING -> TODO()
            }
        }
    }

    override fun onClick(v: View?) {
        val intent = Intent(context, PlatformActivity::class.java)
        // The PLATFORM value uses the same strings as the server map keys, so the receiving screen
        // gets the identifier the response used.
        when (v?.id) {
            R.id.cd_alexa -> {
                intent.putExtra("STATUS", alexaStatus)
                intent.putExtra("SUPPORT_PLATFORM", alexaDevices)
                intent.putExtra("PLATFORM", "alexa")
            }

            R.id.cd_google_assistant -> {
                intent.putExtra("STATUS", googleStatus)
                intent.putExtra("SUPPORT_PLATFORM", googleDevices)
                intent.putExtra("PLATFORM", "googlehome")
            }
        }
        context.startActivity(intent)
    }

    // The synthetic view properties such as cd_alexa are looked up through findViewByIdCached,
    // which forwards to this cache instead of searching the view tree on every access.
    private val viewCache = AndroidExtensionsImpl()
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T =
        viewCache.findViewByIdCached<T>(owner, id)

}
