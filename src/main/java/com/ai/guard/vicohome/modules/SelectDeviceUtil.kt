package com.ai.guard.vicohome.modules

import com.ai.addxbase.ADDXBind

/**
 * Opens the device bind flow from the register guide: the flow is marked as part of registration
 * and reports a bound device to the guide's RegisterBindCallback, which then opens home.
 */
object SelectDeviceUtil {
    fun toSelectDeviceActivity(activity: GuideRegisterActivity) {
        ADDXBind.lanchBind(
            activity,
            ADDXBind.BindBuilder()
                .setIsRegisterFlow(true)
                .withEnterSource("register_guide")
                .withBindCallback(GuideRegisterActivity.RegisterBindCallback(activity))
        )
    }
}
