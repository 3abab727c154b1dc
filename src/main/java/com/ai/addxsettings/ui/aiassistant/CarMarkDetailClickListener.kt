/*
 * Handles clicks on the car-mark detail screen, chosen by the action code given at construction:
 * delete the selected images, go back, open the rename screen for a result, or mark or unmark the
 * current label.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Intent
import android.view.View
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import util.ToastUtils
import kotlin.jvm.internal.Ref

class CarMarkDetailClickListener(
    private val activity: CarMarkDetailActivity,
    private val action: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.deleteSelectedImages()
            }
            1 -> {
                activity.onBackPressed()

            }
            2 -> {
                // The current label name travels as an extra, and the new name comes back to the
                // activity under CHANGE_NAME_CODE.
                val intent = Intent(activity, CarMarkChangeNameActivity::class.java)
                intent.putExtra(CarMarkDetailActivity.CHANGE_NAME, activity.labelBean?.labelName)
                activity.startActivityForResult(intent, CarMarkDetailActivity.CHANGE_NAME_CODE)
            }
            else -> {
                val list = arrayListOf<String>()
                // labelBean, its labelId and its marked flag must be set before this branch runs,
                // since they are force-unwrapped.
                list.add(activity.labelBean?.labelId!!)
                if (activity.labelBean?.marked!!) {
                    // Unmarking needs confirmation: OK hands the one-id list to
                    // CarMarkLabelClickListener with code 1.
                    CommonCornerDialog(activity).setMessage(R.string.remove_tag_tips).setLeftText(R.string.cancel).setRightText(R.string.ok)
                        .setRightClickListener( CarMarkLabelClickListener(activity,Ref.ObjectRef<ArrayList<String>>().apply { element = list },1)).show()
                } else {
                    // Marking is refused once five labels are marked, unless this label is already
                    // one of them, so re-marking a marked label still goes through.
                    if (!activity.markedLabels!!.contains(activity.labelBean?.labelId) && activity.markedLabels!!.size >= 5) {
                        ToastUtils.showShort(R.string.five_vehicle_marked)
                        return
                    }
                    activity.markLabel(list)
                }
            }
        }

    }
}
