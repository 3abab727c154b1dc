/*
 * Handles results for the car notification settings in CarMarkNotifyActivity. Each value must be a
 * non-null android.util.Pair whose first item is an RxViewModel.State. type 0 reads the second
 * item as a list of DeviceVehicleAiModel for a query. Any other type reads it as KNOWN or UNKNOWN
 * for an update. A LOADING state shows the loading dialog; any other state closes it after
 * handling.
 */
package com.ai.addxsettings.ui.aiassistant

import android.util.Pair
import androidx.lifecycle.Observer
import com.ai.addx.model.request.DeviceVehicleAiModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxsettings.R

class CarMarkNotifyObserver(val activity: CarMarkNotifyActivity,val type:Int):Observer<Any?>{
    // type 0: notify status query, otherwise: notify status update
    override fun onChanged(pair: Any?) {
        when(type){
            0->{
                (pair as Pair<*, *>).let {
                    if(it.first==RxViewModel.State.LOADING){
                        activity.showLoadingDialog()
                    }else{
                        if(it.first==RxViewModel.State.SUCCESS){
                            // A null or empty result list leaves the notify UI unchanged, but the
                            // dialog is still closed.
                            if(it.second!=null&&(it.second as List<DeviceVehicleAiModel>).size!=0){
                                activity.refreshNotifyUi(it.second as List<DeviceVehicleAiModel>)
                            }
                        }
                        activity.dismissLoadingDialog()
                    }
                }
            }
            else->{
                (pair as Pair<*, *>).let {
                    if(it.first==RxViewModel.State.LOADING){
                        activity.showLoadingDialog()
                    }else{
                        if(it.first==RxViewModel.State.SUCCESS){
                            // The payload says which switch was updated: KNOWN maps to my_car and
                            // UNKNOWN to other_car. On success that switch is inverted, for
                            // example checked becomes unchecked. Any other payload changes
                            // nothing.
                            when(it.second){
                                DeviceVehicleAiModel.KNOWN->{
                                    activity.run {
                                        findViewById<CommonChooseItemView>(R.id.my_car).isChecked = findViewById<CommonChooseItemView>(R.id.my_car).isChecked.not()
                                    }
                                }
                                DeviceVehicleAiModel.UNKNOWN->{
                                    activity.run {
                                        findViewById<CommonChooseItemView>(R.id.other_car).isChecked = findViewById<CommonChooseItemView>(R.id.other_car).isChecked.not()
                                    }

                                }
                            }

                        }else{
                            when(it.second){
                                DeviceVehicleAiModel.KNOWN->{
                                    activity.run {
                                        findViewById<CommonChooseItemView>(R.id.my_car).isChecked = findViewById<CommonChooseItemView>(R.id.my_car).isChecked
                                    }
                                }
                                DeviceVehicleAiModel.UNKNOWN->{
                                    activity.run {
                                        findViewById<CommonChooseItemView>(R.id.other_car).isChecked = findViewById<CommonChooseItemView>(R.id.other_car).isChecked
                                    }

                                }
                            }
                        }
                        // This runs for SUCCESS and for every other state that is not LOADING, so
                        // the dialog opened on LOADING is always closed.
                        activity.dismissLoadingDialog()
                    }
                }
            }
        }

    }

}
