/*
 * Runs cleanup on the owning bind screen when a dialog is dismissed, with the action code choosing
 * which screen's cleanup runs.
 */
package com.ai.addxbind.devicebind.ui

import android.content.DialogInterface
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher

class ActivityDismissListener(val activity:BaseToolBarActivity,val action:Int) : DialogInterface.OnDismissListener{
    override fun onDismiss(dialog:DialogInterface){
        // Code 0 expects AddDevice1Activity and code 1 expects BindCameraActivity, and a wrong
        // pairing throws ClassCastException.
        when(action){
            0 ->{
                (activity as AddDevice1Activity).clearFindDeviceDialog()
            }
            1 -> {
                (activity as BindCameraActivity).clearFindDeviceDialog()
            }
            else ->{
                // Any other code unregisters a CableGuideActivity from the DeviceSearcher
                // singleton.
                DeviceSearcher.get().removeListener(activity as CableGuideActivity)
            }
        }
    }
}
