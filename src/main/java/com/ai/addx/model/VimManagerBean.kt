/*
 * Tier limits and its active device list, which addItem and removeItem change in place; both limit
 * checks treat a null or 0 maxDeviceNum as no cap.
 */
package com.ai.addx.model

import java.io.Serializable

class VimManagerBean  : Serializable {

    var tierId: Int? = null

    var tierNameKey: String? = null

    var tierName: String? = null

    var maxDeviceNum: Int? = null

    var activeDeviceList : List<PaySupportDevice>? = null

    var supportDeviceSnList: List<String>? = null

    var customSupportAllDevice: Boolean? = false

    fun addItem(item: PaySupportDevice): Boolean {
        // Creating the list here lets the first add succeed on a fresh bean.
        if (activeDeviceList == null) {
            activeDeviceList = ArrayList()
        }
        return if (activeDeviceList is MutableList<*>) {
            (activeDeviceList as MutableList<PaySupportDevice>?)!!.add(item)
        } else false
    }
    /**
     * 设备数达到支持的最大值
     *
     */
    fun hadMaxedNumber(): Boolean {
        // With maxDeviceNum 3, three or more active devices return true and two return false; a
        // null list counts as 0 devices.
        return if (maxDeviceNum?: 0 == 0) {
            false
        } else (activeDeviceList?.size ?: 0) >= (maxDeviceNum ?: 0)
    }

    fun removeItem(item: PaySupportDevice): Boolean {

        // Unlike addItem, no list is created here, so a null list returns false.
        return if (activeDeviceList is MutableList<*>) {
            (activeDeviceList as MutableList<PaySupportDevice>?)!!.remove(item)
        } else false
    }
    /**
     * 设备数超过支持的最大值
     *
     */
    fun hadMaxed(): Boolean {
        // Strict comparison: with maxDeviceNum 3, three devices return false and four return true.
        return if (maxDeviceNum?: 0 == 0) {
            false
        } else (activeDeviceList?.size ?: 0) > (maxDeviceNum ?: 0)

    }
}
