/*
 * Mirrors a compound button's checked state onto whichever bind screen created the listener, with
 * the integer action code fixed at construction choosing the screen. Codes 0 to 4 each cast the
 * activity to one screen type and update that screen's tv_next view. Any other code stores the
 * checked state as the save-Wi-Fi setting.
 */
package com.ai.addxbind.devicebind.ui

import app.prefs.AppSettings
import android.widget.CompoundButton
import android.widget.TextView
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R

class ActivityCheckedChangeListener (val activity:BaseToolBarActivity,private val action:Int) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged (buttonView:CompoundButton,isChecked:Boolean){
        // The action code must match the activity's real class, because each branch casts it and a
        // mismatch throws ClassCastException.
        when(action){
            0->{
                (activity as AddDevice1Activity).findViewById<TextView>(R.id.tv_next).isSelected = isChecked
            }
            1->{
                (activity as BindCameraAPDingDongActivity).findViewById<TextView>(R.id.tv_next).isSelected = isChecked
            }
            2->{
                (activity as BindCameraActivity).findViewById<TextView>(R.id.tv_next).isSelected = isChecked
            }
            // Codes 0, 1, 2 and 4 toggle the selected state, but code 3 toggles enabled, so
            // unchecking disables tv_next.
            3->{
                (activity as BindCameraNextActivity).findViewById<TextView>(R.id.tv_next).isEnabled = isChecked
            }
            4->{
                (activity as CableGuideActivity).findViewById<TextView>(R.id.tv_next).isSelected = isChecked
            }
            else->{
                // Every code outside 0 to 4, such as 5 or -1, lands here, so the activity must be
                // a ChooseWifiActivity.
                AppSettings.getInstance(activity as ChooseWifiActivity).setShouldSaveWifi(isChecked)
            }
        }

    }
}
