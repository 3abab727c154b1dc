/*
 * Handles taps on the APN settings screen: type 0 opens a help article, and any other type
 * validates the APN, MCC and MNC fields and hands them to the 4G bind path picked by the current
 * bind type. Field values are read from the activity's views on every click, so nothing is kept
 * between taps.
 */
package com.ai.addxbind.devicebind.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.ADDXBind.BindType
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.BindPageController
import com.ai.webpage.WebViewManager

class ApnClickListener(private val activity: ApnSettingActivity, private val type: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                // Type 0 does no validation and only shows the web article with this fixed id.
                WebViewManager.getInstance().showArticles(activity, 34247780955161)
            }
            else -> {
                // The APN must be non-empty and use only letters, digits, dot, underscore and
                // hyphen. For example, "internet.v1" passes, while "my apn" fails on the space and
                // shows the error text.
                if (!(activity.findViewById<EditText>(R.id.et_apn).text.toString().isNotEmpty()
                            && activity.findViewById<EditText>(R.id.et_apn).text.toString().matches("^[a-zA-Z0-9._-]*$".toRegex())
                            )
                ) {
                    activity.findViewById<TextView>(R.id.tv_apn_error).visibility = View.VISIBLE
                    return
                }
                activity.findViewById<TextView>(R.id.tv_apn_error).visibility = View.GONE
                // An empty MCC or MNC stops the click silently, with no error shown.
                if (activity.findViewById<EditText>(R.id.et_mcc).text.toString().isEmpty()) {
                    return
                }
                if (activity.findViewById<EditText>(R.id.et_mnc).text.toString().isEmpty()) {
                    return
                }
                val bindType: BindType = ADDXBind.getBindType()
                when(bindType){
                    BindType.SIM4G ->{
                        // Without a bind model on the controller the click does nothing. Otherwise
                        // the values go into that shared model, and apnv is set to 1 before the 4G
                        // flow starts.
                        val bindModel = BindPageController.get().mBindModel ?: return
                        bindModel.apn = activity.findViewById<EditText>(R.id.et_apn).text.toString()
                        bindModel.mcc = activity.findViewById<EditText>(R.id.et_mcc).text.toString()
                        bindModel.mnc = activity.findViewById<EditText>(R.id.et_mnc).text.toString()
                        bindModel.apnv = 1
                        BindHelper.jumpTo4GBindFlow(activity, bindModel)
                    }
                    BindType.SIM4G_QR -> {
                        // For the QR bind type, the values are passed as arguments to the QR code
                        // screen instead of through the controller's model.
                        AddDeviceQRCodeActivity.startWithApn(activity,1,
                            activity.findViewById<EditText>(R.id.et_apn).text.toString(),activity.findViewById<EditText>(R.id.et_mcc).text.toString(),activity.findViewById<EditText>(R.id.et_mnc).text.toString())
                    }
                    else -> {}
                }
            }
        }
    }

}
