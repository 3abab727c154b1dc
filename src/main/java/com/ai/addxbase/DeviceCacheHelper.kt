/*
 * Clears a device's stored thumbnail refresh time and then its locally cached cover bitmap,
 * through one shared instance.
 */
package com.ai.addxbase

class DeviceCacheHelper {

    companion object{
        val instance = DeviceCacheHelper()
    }

    fun deleteDeviceCache(deviceCode : String?){
        VideoSharePreManager.getInstance().clearThumbImgLastLocalFreshTime(deviceCode)
        app.util.LocalCoverBitmapCache.getInstance().clearLocalCoverBitmap(deviceCode!!)


    }
}
