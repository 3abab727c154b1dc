/*
 * Dispatches a click to one of seven handlers, picked by actionId, across feedback tags, device
 * naming, settings dialogs and video bottom options. Each handler casts four untyped arguments to
 * the types it needs. Case 0 changes the feedback tag selection only while the activity is
 * editable.
 */
package com.a4x.a4xlibrary.ui

import android.content.Context
import android.view.View
import com.ai.addx.model.response.SelectOption
import com.ai.addxbind.devicebind.ui.SetDeviceNameActivity
import com.google.android.material.checkbox.MaterialCheckBox
import video.options.VideoBottomOptions

// Note the argument order: the second argument fills thirdArg and the third fills secondArg.
class MultiTypeClickListener(
    private val firstArg: Any,
    private val thirdArg: Any,
    private val secondArg: Any,
    private val fourthArg: Any,
    private val actionId: Int
) : android.view.View.OnClickListener {

    /**
     * Swaps view and context when delegating, so thirdArg holds the context and secondArg the
     * view, which cases 5 and the default branch read back as view then context.
     */
    constructor(
        options: VideoBottomOptions,
        view: View,
        context: Context,
        listener: Any,
        actionId: Int
    ) : this(options, context, view, listener, actionId)

    override fun onClick(v: android.view.View?) {
        when (actionId) {
            0 -> {
                val outer = firstArg as LibraryFeedBackActivity
                val optCode = (thirdArg as SelectOption)
                val itemView = secondArg as android.view.View
                val box = fourthArg as MaterialCheckBox
                if (outer.editable) {
                    // Option code 0 toggles the activity's status instead of selecting itself. Any
                    // other code flips the row's selection and mirrors it into the option's
                    // checked flag and the checkbox.
                    if (optCode.code == 0) {
                        outer.switchStatus()
                    } else {
                        itemView.setClickable(true)
                        itemView.setSelected(!itemView.isSelected)
                        optCode.checked = itemView.isSelected
                        box.setChecked(itemView.isSelected)
                    }
                } else {
                    // When the activity is not editable, the row is only made non-clickable and
                    // the selection is left unchanged.
                    itemView.setClickable(false)
                }
            }
            1 -> {
                // Cases 1 to 4 cast the stored arguments and forward them unchanged; in case 4,
                // thirdArg is the receiver rather than an argument.
                SetDeviceNameActivity.onAddLocationConfirmed(
                    firstArg as com.google.android.material.textfield.TextInputEditText,
                    thirdArg as com.google.android.material.textfield.TextInputLayout,
                    secondArg as SetDeviceNameActivity,
                    fourthArg as androidx.appcompat.app.AlertDialog
                )
            }
            2 -> {
                com.ai.addxsettings.dialog.CommonBottomDialog.dispatchItemClick(
                    firstArg as com.ai.addxsettings.dialog.CommonBottomDialog,
                    thirdArg as android.view.ViewGroup,
                    secondArg as android.widget.LinearLayout,
                    fourthArg as String
                )
            }
            3 -> (firstArg as com.ai.addxsettings.manager.MotionDetectionCommand).onOptionClicked(
                thirdArg as com.ai.addxbase.view.CommonChooseItemView,
                secondArg as String,
                fourthArg as android.app.Activity
            )
            4 -> (thirdArg as com.ai.addxsettings.ui.SwitchEncodeActivity).onCodecConfirmed(
                firstArg as com.ai.addxbase.view.CommonChooseItemView,
                secondArg as com.ai.addxbase.view.dialog.CommonCornerDialog,
                fourthArg as String
            )
            5 -> (firstArg as VideoBottomOptions).addMicOption(
                secondArg as android.view.View,
                thirdArg as android.content.Context,
                fourthArg as android.view.View.OnTouchListener
            )
            else -> (firstArg as VideoBottomOptions).addRockerOption(
                secondArg as android.view.View,
                thirdArg as android.content.Context,
                fourthArg as actions.LiveVideoView.ProgressTouchListener
            )
        }
    }
}
