/*
 * Handles LiveData updates for SetDeviceNameActivity, where the action code decides how to read
 * each value. Code 0 passes a location list result to the activity, code 1 prefills the device
 * name field, and other codes pass on the name upload state.
 */
package com.ai.addxbind.devicebind.ui

import android.util.Pair
import androidx.lifecycle.Observer
import com.ai.addx.model.LocationBean
import com.ai.addx.model.response.DeviceBindInitResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbind.R
import com.google.android.material.textfield.TextInputEditText

class SetDeviceNameObserver (private val activity:SetDeviceNameActivity,private val action:Int) : Observer<Any> {

    override fun onChanged (t:Any) {
        when(action){
            0 ->{
                // The cast is unchecked, so the observer must only be attached to LiveData that
                // emits this Pair shape.
                val pair = t as Pair<RxViewModel.State, List<LocationBean>?>
                SetDeviceNameActivity.onLocationListLoaded(activity, pair)
            }
            1 ->{
                val pair = t as Pair<Int, DeviceBindInitResponse.DataBean>
                val et_devicename = activity.findViewById<TextInputEditText>(R.id.et_device_name)
                val name = pair.second.deviceName
                // Only prefill when the user has not typed a name yet
                if (et_devicename.text.isNullOrEmpty()) {
                    // A null or empty server name falls back to the configured default device name
                    // string.
                    val setName = if (name.isNullOrEmpty()) GlobalSwap
                        .resConfig(R.string.default_device_name).config() else name
                    et_devicename.setText(setName)
                    // Reading the text back after setText and moving the cursor to its end lets
                    // the user keep typing after the prefilled name.
                    val editableText = et_devicename.text
                    if (editableText != null) {
                        et_devicename.setSelection(editableText.length)
                    }
                }
            }
            else ->{
                // Every code other than 0 and 1 expects the value to be an RxViewModel.State.
                SetDeviceNameActivity.handleNameUploadState(activity, t as RxViewModel.State)
            }
        }
    }

}
