/*
 * Handles set-device-name clicks by a fixed action code: 0 closes the screen, 1 and 2 call the
 * activity's static upload and edit-mode helpers, and any other value builds a location-name input
 * dialog. The dialog is inflated from a layout, shown, then styled through its window and buttons.
 * Buttons are styled after show() because AlertDialog only creates them then. The confirm button
 * gets a MultiTypeClickListener holding the input field, its layout, the activity and the dialog.
 */
package com.ai.addxbind.devicebind.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.belvovia.common.utils.DensityUtils
import com.a4x.a4xlibrary.ui.MultiTypeClickListener
import com.ai.addxbind.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * SetDeviceNameActivity 点击监听
 */
class SetDeviceNameClickListener(private val activity: SetDeviceNameActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()

            1 -> SetDeviceNameActivity.uploadName(activity)

            2 -> SetDeviceNameActivity.toggleEditMode(activity)

            else -> {
                // 位置
                val view =
                    View.inflate(activity.context, R.layout.layout_add_location_input, null)
                // The layout is kept so both the error-clearing watcher and the confirm listener
                // can work on it.
                val textInputLayoutLocationName =
                    view.findViewById<TextInputLayout>(R.id.text_input_layout_location_name)

                // 输入框
                val textInputEditTextLocationName =
                    view.findViewById<TextInputEditText>(R.id.text_input_edit_text_location_name)
                // 输入时清空错误信息
                textInputEditTextLocationName.addTextChangedListener(InputErrorClearWatcher(textInputLayoutLocationName))
                val alertDialog: AlertDialog =
                    AlertDialog.Builder(activity.context).setView(view).setPositiveButton(
                        R.string.confirm, null
                    ).setNegativeButton(R.string.cancel, null).show()

                alertDialog.show()
                // 背景圆角
                val window = alertDialog.window
                // The window can be null; styling is skipped in that case, leaving the default
                // background and width.
                if (window != null) {
                    window.setBackgroundDrawable(
                        activity.resources.getDrawable(
                            R.drawable.dialog_bg_radius_8
                        )
                    )
                    // 设置宽度
                    val params = window.attributes
                    // Fixes the dialog width at 280 dp, converted to pixels for the current screen
                    // density.
                    params.width = DensityUtils.dp2px(280f)
                    window.attributes = params
                }

                // 取消
                val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                // Setting a listener on the button replaces the dialog's own click handling, so a
                // click on it no longer dismisses the dialog by itself.
                negativeButton.setOnClickListener(ActivityClickListener(alertDialog, 8))
                negativeButton.isAllCaps = false
                negativeButton.setTextColor(
                    activity.resources.getColor(
                        R.color.dialog_button_black
                    )
                )
                // 确认
                val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)

                positiveButton.setOnClickListener(
                    MultiTypeClickListener(
                        textInputEditTextLocationName, textInputLayoutLocationName,
                        activity, alertDialog, 1
                    )
                )
                positiveButton.isAllCaps = false
                positiveButton.setTextColor(
                    activity.resources.getColor(R.color.theme_color)
                )
                // Touches outside no longer cancel the dialog, but the back key still can.
                alertDialog.setCanceledOnTouchOutside(false)
            }
        }
    }
}
