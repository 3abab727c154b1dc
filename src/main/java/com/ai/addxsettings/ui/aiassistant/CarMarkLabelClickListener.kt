/*
 * Sends a click either to deleting images or to cancelling a label mark. The list is read from the
 * shared Ref only at click time, so it picks up any later change to element.
 */
package com.ai.addxsettings.ui.aiassistant

import android.view.View
import kotlin.jvm.internal.Ref

class CarMarkLabelClickListener(val activity: CarMarkDetailActivity,val labelListRef: Ref.ObjectRef<*>,
                                val type:Int):View.OnClickListener{

    // type 0: confirm deleting images, otherwise: cancel the label mark
    override fun onClick(v: View?) {
        if(type==0){
            activity.confirmDeleteImages(labelListRef.element as HashMap<String, ArrayList<String>>)
        }else{
            activity.cancelMarkLabel(labelListRef.element as ArrayList<String>)
        }
    }
}
