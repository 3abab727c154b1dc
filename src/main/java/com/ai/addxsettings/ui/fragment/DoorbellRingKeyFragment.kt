/*
 * Lists the doorbell ring tones offered by the device's modifiable "doorBellRing" attribute, marks
 * the one named in its current value, and applies a new choice. Each option and the current value
 * are parsed from their string form with fastjson into DoorBellRingKey. A selection sends the
 * key's id to the host activity's view model and stores the 1-based position on the ring command.
 * The host must be DeviceVoiceSettingV1Activity, and the shared audio player is paused whenever
 * the fragment pauses.
 */
package com.ai.addxsettings.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.addx.model.response.VoiceReiceverResponse
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxsettings.R
import com.ai.addxsettings.adapter.RingKeyAdapter
import com.ai.addxsettings.manager.DoorBellRingCommand
import com.ai.addxsettings.ui.DeviceVoiceSettingV1Activity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxvideo.addxvideoplay.AudioPlayer
import com.alibaba.fastjson.JSON
import com.base.resmodule.view.MyToolBar

class DoorbellRingKeyFragment : SwipeDismissFragment() {

    private val ringKeys: ArrayList<VoiceReiceverResponse.DoorBellRingKey> = ArrayList()
    private lateinit var mAdapter: RingKeyAdapter

    /**
     * Reading this before onViewCreated has built the adapter throws, since mAdapter is lateinit.
     */
    val adapter: RingKeyAdapter
        get() = mAdapter

    override fun getLayoutId() = R.layout.fragment_doorbell_ringkey

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyToolBar>(R.id.my_tool_bar).setTitle(R.string.setting_db_tone)
            .setOnLeftClickListener { onBackPressed() }
            .setLeftDrawable(R.mipmap.ic_arrow_black).setBackgroundColor(Color.WHITE)

        // Cleared first so that a recreated view does not append the options a second time to the
        // list the adapter holds.
        ringKeys.clear()
        val modifiableAttributes = DeviceAttributes.INSTANCE.attributes?.modifiableAttributes
        modifiableAttributes?.forEach { item ->
            if (item.name == "doorBellRing") {
                item.options?.forEach { element ->
                    val ringKey = JSON.parseObject(element.toString(),
                        VoiceReiceverResponse.DoorBellRingKey::class.java)
                    ringKeys.add(ringKey)
                }
                // mAdapter is assigned only in this branch, so the setup below needs a
                // doorBellRing attribute to be present.
                mAdapter = RingKeyAdapter(R.layout.item_common_check,ringKeys)
                val ringKey = JSON.parseObject(item.value.toString(),
                    VoiceReiceverResponse.DoorBellRingKey::class.java)
                // The checked row is the one whose id matches the id parsed from the attribute's
                // current value.
                mAdapter.setCheckKey(ringKey.id)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.ll_device_ringkey).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.ll_device_ringkey).adapter = mAdapter
        mAdapter.setOnCheckChangeListener(object : RingKeyAdapter.OnCheckChangeListener {
            override fun onCheckChange(position: Int) {
                (activity as DeviceVoiceSettingV1Activity).apply {
                    // Sends the key id rather than the position; for example, tapping the third
                    // row sends that row's id and stores tag 3.
                    deviceConfigViewModel.updateAttributes("doorBellRing",
                        (mAdapter.data[position] as VoiceReiceverResponse.DoorBellRingKey).id)
                    // The ring command's item keeps the selected ring as a 1-based tag
                    (mVoiceInfoCommands.commands.elementAtOrNull(1) as? DoorBellRingCommand)?.item?.tag = position + 1
                }

            }
        })
    }

    override fun onPause() {
        activity?.let {
            AudioPlayer.getInstance(it)?.pause()
        }

        super.onPause()
    }
}
