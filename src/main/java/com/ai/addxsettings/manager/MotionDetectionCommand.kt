/*
 * Shows a detection-preference section and turns a tap on its person-detection choice into an
 * attribute update. loadUI builds a vertical list with a title, a category-specific description
 * and one radio item per matching checkable. A tap goes through onOptionClicked, which stores the
 * value to send in command. execute then pushes that value to the hosting activity's view model.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.MotionDetectionV1Activity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.alibaba.fastjson.JSON

class MotionDetectionCommand(private val modifiable: DeviceAttributesResponse.Modifiable) :
    ActivityUiHandler {

    /**
     * Holds the most recently created radio item; if several options yield a row, only the last
     * one stays here.
     */
    var mItem: CommonChooseItemView? = null
    /**
     * Value that execute sends; it stays empty until an option is clicked.
     */
    private var command = ""

    internal fun onOptionClicked(
        item: CommonChooseItemView,
        option: String,
        mContext: Activity
    ) {
        // Reads the checked state at call time. Tapping a checked item sends an empty value;
        // otherwise the option itself is sent, so an unchecked detectPersonAi item sends
        // listOf("detectPersonAi").
        this.command = if (item.isChecked) "" else option
        execute(mContext)
    }

    /**
     * The value goes out under modifiable.name as a one-element list. The cast requires
     * MotionDetectionV1Activity as the host.
     */
    override fun execute(activity: Activity) {
        (activity as MotionDetectionV1Activity).deviceConfigViewModel.updateAttributes(
            modifiable.name, listOf(command)
        )
    }

    override fun loadUI(activity: Activity, view: View?): View {
        val layout = LinearLayout(activity)
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layout.orientation =
            LinearLayout.VERTICAL
        layout.addView(
            DeviceSettingViewFactory.getTitleTextUI(
                activity,
                activity.getString(R.string.detection_preference)
            )
        )

        val categray = DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory)

        layout.addView(
            DeviceSettingViewFactory.getDescribeText(
                activity,
                GlobalSwap.resConfig(R.string.detection_preference_subtext)
                    .append(categray)
                    .configWith(categray),
                false,
                false
            )
        )
        // Each option is parsed from JSON into leastAndMost. A null options list leaves only the
        // title and description, and only the detectPersonAi checkable produces a row.
        modifiable.options?.forEach { option ->
            JSON.parseObject(
                option.toString(),
                DeviceAttributesResponse.leastAndMost::class.java
            )
                ?.checkables?.forEach { checkable ->
                    if (checkable != "detectPersonAi") return@forEach
                    mItem = DeviceSettingViewFactory.getRadioWithIconUI(activity, view)
                        ?.apply {
                            setIcon(R.mipmap.library_person)
                            setContentText(activity.getString(R.string.pirAi_options_detectPersonAi))
                            // Pre-checked when the value's string form contains the checkable
                            // name; this is a substring test, not an exact match.
                            if (modifiable.value.toString()
                                    .contains(checkable)
                            ) {
                                check(true)
                            }
                            // The listener passes this row itself, so onOptionClicked judges the
                            // state of the row that was tapped.
                            setOnClickListener {
                                onOptionClicked(
                                    this,
                                    checkable,
                                    activity
                                )
                            }
                        }
                    layout.addView(mItem)
                }
        }
        return layout
    }

}
