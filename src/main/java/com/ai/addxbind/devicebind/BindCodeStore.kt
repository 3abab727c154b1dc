/*
 * Holds the current bind flow's state as mutable process-wide fields in a companion object. The
 * fields are exposed to Java as statics and read by BindCodeHolder when it builds tracking events.
 */
package com.ai.addxbind.devicebind

import com.ai.addx.model.DeviceBean
import com.ai.addxbind.devicebind.model.BindDeviceModel

internal class BindCodeStore {

    companion object {
        @JvmStatic
        var sBindCode: String = ""

        @JvmStatic
        var sBindCodeLocal: String = ""

        @JvmStatic
        var bindDeviceList: MutableList<DeviceBean> = ArrayList()

        @JvmStatic
        var bindType: BindType = BindType.UNKNOWN

        @JvmStatic
        var bindSession: String = ""

        @JvmStatic
        var bindCodeLocal: String = ""

        @JvmStatic
        var bindDeviceInfo: BindDeviceModel? = null

        @JvmStatic
        var bindUserSn: String = ""

        @JvmStatic
        var bindFrom: String = "bind"

        /**
         * Clears only sBindCode and sBindCodeLocal. bindCodeLocal, the session, the type and the
         * device fields keep their values.
         */
        fun resetBindCode() {
            sBindCode = ""
            sBindCodeLocal = ""
        }
    }
}
