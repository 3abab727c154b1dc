/*
 * Models one device entry for a typed list; getItemType reports viewType, whose default 0 equals
 * TYPE_CONTENT. Helper methods turn nullable integer codes into booleans, each true only for the
 * value 1.
 */
package com.ai.addx.model

import app.list.item.ItemTyped
import java.io.Serializable

class PaySupportDevice : Serializable, ItemTyped {
    var deviceName: String? = null
    var serialNumber: String? = null
    var tierName: String? = null
    var tierList: String? = null
    var userSn: String? = null
    var iccid: String? = null
    var viewType = 0
    var deviceStatus: Int? = 0
    fun is4GDevice(): Boolean {
        // Uses deviceStorageType, declared below; its default of -1, like null, yields false.
        return deviceStorageType != null && deviceStorageType == 1
    }

    var groupData: VimManagerBean? = null
    var smallIcon: String? = null
    override fun getItemType(): Int = viewType
    var online: Int? = 0

    /**
     *  device is up or not
     */
    fun onLine(): Boolean {
        // Null or any value besides 1, including the default 0, gives false.
        return online != null && online == 1
    }

    /**
     *  Third party sim card device
     */
    var simThirdParty: Int? = -1
    fun thirdPartyDevice(): Boolean {
        return simThirdParty != null && simThirdParty == 1
    }

    var deviceStorageType: Int? = -1
    var icon: String? = null

    companion object {
        const val TYPE_CONTENT = 0
        const val TYPE_TITLE = 1
        const val TYPE_BOTTOM = 2
        const val TYPE_CENTER = 3
    }
}
