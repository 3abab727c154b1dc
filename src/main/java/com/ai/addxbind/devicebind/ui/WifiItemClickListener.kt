/*
 * Handles clicks on Wi-Fi list entries in ChooseWifiActivity, with the action code choosing
 * whether to select a network, ask to delete it, or delete it. The delete prompt builds a second
 * listener with code 2, so confirming the dialog runs the actual delete.
 */
package com.ai.addxbind.devicebind.ui

import android.view.View
import android.widget.EditText
import com.ai.addx.model.WiFiBean
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindTrack

class WifiItemClickListener : View.OnClickListener {

    /**
     * Without an explicit action this constructor uses code 3, which takes the else branch below.
     */
    constructor(activity: ChooseWifiActivity, wifiBean: WiFiBean) {
        this.activity = activity
        this.action = 3
        this.wifiBean = wifiBean
    }

    val action:Int
    val wifiBean: WiFiBean
    val activity:ChooseWifiActivity
    constructor(activity:ChooseWifiActivity,wifiBean: WiFiBean,action:Int){
        this.action = action
        this.wifiBean = wifiBean
        this.activity = activity
    }

    override fun onClick(v: View) {
        when(action){
            0 ->{
                activity.clear5GErrorModeIfNeed()
                activity.changeSelectWifi(wifiBean)
            }
            // The Yes button gets a new listener with code 2 for the same wifiBean, so deletion
            // happens only after confirmation.
            1->{
                // Ask for confirmation before deleting the saved network
                CommonCornerDialog(activity)
                    .setMessage(activity.getString(R.string.delete_wifi))
                    .setLeftText(R.string.no)
                    .setRightText(R.string.yes).setRightTextColor(-1882554)
                    .setLeftClickListener(SetupClickHandler(0))
                    .setRightClickListener(WifiItemClickListener(activity,wifiBean,2)).show()
            }
            // Code 2 reports the delete event and then removes the saved network.
            2->{
                BindTrack.EventBuilder("addCamera_setwifi_oldWifi_delete")
                    .with("result","true")
                    .report()
                activity.deleteSavedWifiItem(wifiBean)
            }
            else ->{
                // For a 5G network the SSID is also written into et_wifi after the 5G check. For
                // other networks any 5G error mode is cleared, and both paths then select the
                // network.
                if(wifiBean.is5G){
                    activity.check5GWifi(true)
                    activity.findViewById<EditText>(R.id.et_wifi).setText(wifiBean.ssid)
                }else{
                    activity.clear5GErrorModeIfNeed()
                }
                activity.changeSelectWifi(wifiBean)
            }
        }
    }

}
