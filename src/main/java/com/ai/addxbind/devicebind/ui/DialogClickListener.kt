/*
 * Handles confirm clicks for three dialogs. The public constructors fix the argument types, and
 * the private one stores everything as Any. Case 0 can only be created through the
 * ChooseWifiActivity constructor. The CommonCornerDialog constructor accepts any caseId: onClick
 * treats 1 as a device deletion and every other value as a motion-detection attribute update.
 */
package com.ai.addxbind.devicebind.ui

import android.view.View

import com.ai.addx.model.DeviceBean
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.ui.MotionDetectionV1Activity
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.ai.settingcore.model.response.DeviceAttributesResponse

import java.io.Serializable

/**
 * Confirm-button handler; [caseId] selects the action. For case 0 [dialog] holds a string, otherwise the dialog to close.
 */
class DialogClickListener private constructor(
    private val owner: Any,
    private val extra: Serializable,
    private val flag: Boolean,
    private val dialog: Any,
    private val caseId: Int
) : View.OnClickListener {

    /**
     * The caseId given here should be nonzero, because 0 would send onClick down the branch that
     * casts the dialog to String.
     */
    constructor(
        owner: Any,
        extra: Serializable,
        flag: Boolean,
        dialog: CommonCornerDialog,
        caseId: Int
    ) : this(owner, extra, flag, dialog as Any, caseId)

    /**
     * Fixes caseId at 0; extra and dialog are handed unchanged to onWifiConfirmed.
     */
    constructor(
        flag: Boolean,
        owner: ChooseWifiActivity,
        extra: String,
        dialog: String
    ) : this(owner, extra, flag, dialog as Any, 0)

    @Suppress("UNCHECKED_CAST")
    private fun <T> getT(): T = owner as T

    override fun onClick(v: View?) {
        if (caseId == 0) {
            getT<ChooseWifiActivity>().onWifiConfirmed(flag, extra as String, dialog as String)
        } else if (caseId == 1) {
            with(owner as DeviceConfigViewModel) {
                val device = extra as DeviceBean
                // The deletion is requested before the dialog is dismissed, with flag passed
                // through as the second argument.
                deleteDevice(device, flag)
            }
            (dialog as CommonCornerDialog).dismiss()
        } else {
            with(owner as MotionDetectionV1Activity) {
                // The Modifiable's name and flag go to updateAttributes, and only then is the
                // dialog closed.
                val modifiable = extra as DeviceAttributesResponse.Modifiable
                (activity as MotionDetectionV1Activity).deviceConfigViewModel.updateAttributes(modifiable.name, flag)
            }
            (dialog as CommonCornerDialog).dismiss()
        }
    }
}
