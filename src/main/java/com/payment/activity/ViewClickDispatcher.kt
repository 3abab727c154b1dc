/*
 * Routes a click to one of five handlers picked by caseId and passes along the stored target, int
 * argument and payload. Target and payload are untyped and are cast inside onClick, so each caseId
 * must be built with the matching types, or the click throws ClassCastException. Both public
 * constructors only reorder their parameters into the private one, and the second requires a
 * Serializable payload.
 */
package com.payment.activity

import android.view.View
import android.widget.RelativeLayout
import com.a4x.payment.fragment.CloudSaveFragment
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.view.BindFindDeviceDialog
import com.ai.addxsettings.ui.aiassistant.CarMarkActivity
import com.ai.feedbackui.ui.FeedbackActivity
import java.io.Serializable
import kotlin.jvm.internal.Ref

class ViewClickDispatcher private constructor(
    private val caseId: Int,
    private val target: Any,
    private val argument: Int,
    private val payload: Any?
) : View.OnClickListener {

    constructor(activity: BaseActivity, payload: Any, argument: Int, caseId: Int) : this(caseId, activity, argument, payload)
    constructor(target: Any, argument: Int, payload: Serializable, caseId: Int) : this(caseId, target, argument, payload)

    override fun onClick(view: View) {
        // caseId picks the handler; any value other than 0..3 goes to the feedback screen
        when (caseId) {
            // Case 0 expects a PaymentFreeActivity target and a Ref.ObjectRef payload; the
            // ObjectRef's element type is not checked.
            0 -> PaymentFreeActivity.onPriceSubscribeClick(
                target as PaymentFreeActivity, argument, payload as Ref.ObjectRef<*>
            )
            // The clicked view itself is passed on here; it is the only case that uses it.
            1 -> CloudSaveFragment.onItemClicked(
                target as CloudSaveFragment, payload as CloudSaveFragment.ItemClickListener,
                argument, view
            )
            2 -> BindFindDeviceDialog.dismissAndNotify(
                target as BindFindDeviceDialog, argument, payload as BindDeviceModel
            )
            // Case 3 reads only payload and argument; target is stored but never used.
            3 -> (payload as CarMarkActivity.CarMarkAdapter).onItemClick(
                argument
            )
            else -> FeedbackActivity.removeImage(
                target as FeedbackActivity, payload as RelativeLayout, argument
            )
        }
    }
}
