/*
 * Routes a click to the owning helper by kind: 0 shows the wake-up dialog for text, and any other
 * value wakes and loads the device for text.
 */
package com.ai.addxsettings.manager

import android.view.View

class OnClickDispatcher : View.OnClickListener {

    @JvmField
    val text: String

    @JvmField
    val kind: Int

    @JvmField
    val owner: DeviceSettingHelper

    constructor(owner: DeviceSettingHelper, text: String, kind: Int) {
        this.owner = owner
        this.text = text
        this.kind = kind
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> owner.showWakeUpDialog(text)
            else -> owner.wakeupAndLoadDevice(
                text
            )
        }
    }
}
