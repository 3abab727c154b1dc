/*
 * Sends one view click to one of four handlers on AddDeviceQRCodeActivity, chosen by the action
 * code.
 */
package com.ai.addxbind.devicebind.ui

import android.view.View

class AddDeviceQRCodeClickListener(val activity: AddDeviceQRCodeActivity,val action:Int) :  View.OnClickListener{

    override fun onClick(v:View){
        // Codes 0, 1 and 2 map to fixed handlers, and every other value falls through to
        // onActionButtonClick.
        when(action){
            0 ->{
                activity.onNetDialogClick(v);
            }
            1 ->{
                activity.onRetryClick();
            }
            2 ->{
                activity.toFeedbackPage();
            }
            else ->{
                activity.onActionButtonClick();
            }
        }

    }
}
