/*
 * Serializable record of OTA progress: the size counters start at 0, the state comes from the
 * constructor, and the identifier strings start empty.
 */
package com.ai.addxbase.model

import com.ai.addxbase.mvvm.RxViewModel
import java.io.Serializable

class OtaStateResponse(otaState: RxViewModel.OtaState) : Serializable {
    var totalSize=0
    var transferredSize=0
    var otaState: RxViewModel.OtaState = otaState
    var serialNumber: String = ""
    var targetFirmware: String = ""
}
