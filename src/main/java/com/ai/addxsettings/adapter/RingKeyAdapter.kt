/*
 * Shows a list of doorbell ring keys as checkable rows and tracks which key id is selected.
 * `setCheckKey` stores the id and rebinds every row through `convert`, which checks only the row
 * whose id matches. A tap plays that key's audio, clears the selection, marks the tapped row and
 * reports its position to the listener.
 */
package com.ai.addxsettings.adapter

import android.view.View
import com.ai.addx.model.response.VoiceReiceverResponse
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxvideo.addxvideoplay.AudioPlayer

class RingKeyAdapter(
    layoutResId: Int, data: MutableList<out Any>
) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId), BaseQuickAdapter.OnItemClickListener {
    /**
     * Id of the selected key. The empty string means nothing is selected; null is not treated as
     * empty and takes the matching branch in `convert`.
     */
    internal var checkKey: String? = ""

    private var listener: OnCheckChangeListener? = null

    init {
        setNewData(data)
        onItemClickListener = this
    }

    override fun convert(
        helper: BaseViewHolder, item: Any?
    ) {
        val doorBellRingKey = item as VoiceReiceverResponse.DoorBellRingKey
        // With no selected key every row is only unchecked; its state is left as the recycled
        // view had it.
        if (checkKey == "") {
            helper.getView<CommonChooseItemView>(R.id.cc_check).check(false)
        } else {
            helper.getView<CommonChooseItemView>(R.id.cc_check).setState(2)
            helper.getView<CommonChooseItemView>(R.id.cc_check)
                .check(checkKey == doorBellRingKey.id)
        }
        // The label is replaced only when the id is non-null and `getRingKeyName` returns a name;
        // otherwise the row keeps the text the recycled view already had.
        doorBellRingKey.id?.let {
            DeviceSettingHelper.getRingKeyName(mContext, it)?.let { name ->
                helper.getView<CommonChooseItemView>(R.id.cc_check).setContentText(name)
            }
        }
    }

    /**
     * `setCheckKey("")` only schedules a rebind. With an empty key, `convert` calls just
     * `check(false)` and never `setState`, so the state 1 set here on the tapped row survives that
     * rebind.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        AudioPlayer.getInstance(mContext)?.playAudio((data[position] as VoiceReiceverResponse.DoorBellRingKey).url)
        setCheckKey("")
        view.findViewById<CommonChooseItemView>(R.id.cc_check).setState(1)
        listener?.onCheckChange(position)
    }

    fun setCheckKey(id: String?) {
        checkKey = id
        notifyDataSetChanged()
    }

    fun setOnCheckChangeListener(listener: OnCheckChangeListener?) {
        this.listener = listener
    }

    interface OnCheckChangeListener {
        fun onCheckChange(position: Int)
    }

}
