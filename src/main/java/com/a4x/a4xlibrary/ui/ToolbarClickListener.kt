/*
 * Handles toolbar and banner clicks by casting target to the type the chosen opcode needs. It
 * closes the pay banner, sends an alarm for a library activity's first record, flips a filter
 * device's selection, or refreshes a library fragment's records.
 */
package com.a4x.a4xlibrary.ui

import android.view.View
import com.ai.addxnet.ApiClient

/** Click listener that runs one of several handlers on [target], chosen by [opcode]. */
class ToolbarClickListener(
    private val target: Any,
    private val opcode: Int
) : android.view.View.OnClickListener {

    override fun onClick(view: View) {
        when (opcode) {
            0 -> LibraryBannerHelper.onCloseClicked(target as LibraryBannerHelper, view)
            1 -> {
                val activity = target as BaseLibraryActivity
                // The alarm is sent only when records are non-empty, using the first record's
                // serial number; the callback receives the activity and its context.
                if (!BaseLibraryActivity.isListEmpty(activity.records)) {
                    ApiClient.getInstance()
                        .doAlarm(
                            activity.records.get(0).getSerialNumber(),
                            AlarmSendCallback(activity, activity.getContext())
                        )
                }
            }
            2 -> {
                val bean = target as com.ai.addx.model.MultiItemFilterDevice
                val cur = bean.isSelected()
                bean.setSelected(!cur)
            }
            else -> {
                val fragment = target as LibraryFragment
                LibraryFragment.refreshRecordsFor(fragment)
            }
        }
    }
}
