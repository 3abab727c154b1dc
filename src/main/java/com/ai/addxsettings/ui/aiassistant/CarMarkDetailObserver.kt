/*
 * Turns results delivered to this androidx Observer into refreshes of CarMarkDetailActivity. Each
 * value must be a non-null android.util.Pair of an RxViewModel.State and a payload, and type
 * decides how the payload is read: as a CarMarkTypeArg for mark updates, or as the new name for a
 * rename. The loading dialog is dismissed after every value, whether or not it succeeded.
 */
package com.ai.addxsettings.ui.aiassistant

import android.util.Pair
import androidx.lifecycle.Observer
import com.ai.addxbase.mvvm.RxViewModel

class CarMarkDetailObserver(val activity: CarMarkDetailActivity, val type:Int):Observer<Any?>{
    // type 0: result of a car mark update, otherwise: result of a car mark rename
    override fun onChanged(pair: Any?) {

        if(type==0){
            (pair as Pair<*, *>).let {
                if (it.first == RxViewModel.State.SUCCESS) {
                    // On success, mUpdateCarMarkType decides the cast of mArg: a string list for
                    // MARK and CANCEL_MARK, or a map of string to string lists for DELETE_IMAGE.
                    val updateCarMarkArg = it.second as CarMarkViewModel.CarMarkTypeArg

                    when (updateCarMarkArg.mUpdateCarMarkType) {
                        CarMarkViewModel.UpdateCarMarkType.CANCEL_MARK -> {
                            activity.refreshUnMarkLabelUi(updateCarMarkArg.mArg as ArrayList<String>)
                        }
                        CarMarkViewModel.UpdateCarMarkType.MARK -> {
                            activity.refreshMarkLabelUi(updateCarMarkArg.mArg as ArrayList<String>)
                        }
                        CarMarkViewModel.UpdateCarMarkType.DELETE_IMAGE -> {
                            activity.refreshDeleteImageUi(updateCarMarkArg.mArg as HashMap<String, ArrayList<String>>)
                        }
                        else -> {}
                    }

                }
                activity.dismissLoadingDialog()
            }
        }else{
            (pair as Pair<*,*>).let {
                if(it.first==RxViewModel.State.SUCCESS){
                    // A successful rename carries the new name as a plain String payload.
                    val updateNewName = it.second  as String
                    activity.refreshUpdateCarMarkNameUi(updateNewName)
                }
                activity.dismissLoadingDialog()
            }
        }


    }

}
