/*
 * Delays the auto-next height adjustment by two steps. A mode 0 runnable, when run, posts a mode 1
 * copy to the QR scroll view, and that copy calls adjustAutoNextHeight with the same flag. Only
 * the order of the constructor arguments decides which mode an instance gets.
 */
package com.ai.addxbind.devicebind.ui

import com.belvovia.common.ui.CustomScrollView
import com.ai.addxbind.R

class ScrollQrRunnable : Runnable{
    private var mode: Int // 0: repost as mode 1 on the scroll view; 1: run adjustAutoNextHeight
    private var flag = false
    private var activity: AddDeviceQRCodeActivity //获取lambda对象的容器,所以没有getter

    constructor(activity: AddDeviceQRCodeActivity, flag: Boolean) {
        this.mode = 0
        this.flag = flag
        this.activity = activity
    }

    constructor(flag: Boolean, activity: AddDeviceQRCodeActivity) {
        this.mode = 1
        this.flag = flag
        this.activity = activity
    }

    override fun run() {
        when(mode){
            0 -> {
                activity.findViewById<CustomScrollView>(R.id.scroll_qr).post(ScrollQrRunnable(flag,activity))
            }
            1 -> {
                activity.adjustAutoNextHeight(flag)
            }
        }
    }
}
