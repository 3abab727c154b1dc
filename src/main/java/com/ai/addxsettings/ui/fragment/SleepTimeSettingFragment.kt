/*
 * Shows a device's sleep plans on a TimeChooseView and opens SleepEditTimeFragment to add or edit
 * them. onViewCreated wires the toolbar and buttons and registers an observer on the view model's
 * sleepPlanLiveData. It then calls refreshData, which asks the view model to load the plans for
 * the current device serial number. Each state pushed to the LiveData goes through handleResult,
 * which toggles the loading indicator, the error panel, the empty panel and the time view, and
 * shows the add icon only when there are plans.
 */
package com.ai.addxsettings.ui.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.SleepPlanResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.view.TimeChooseView
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.base.resmodule.view.MyToolBar

class SleepTimeSettingFragment : SwipeDismissFragment() {

    /**
     * Assigned in onViewCreated; refreshData and the retry button read it, so they must not run
     * before that.
     */
    private lateinit var viewModel: DeviceConfigViewModel
    /**
     * Kept as a field so handleResult can show or hide the add icon on the right.
     */
    private lateinit var toolBar: MyToolBar


    @SuppressLint("InflateParams", "StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolBar = view.findViewById(R.id.my_tool_bar)
        toolBar.setTitle(com.ai.addxsettings.R.string.schedule_time)
            .setOnLeftClickListener {
                onDismiss()
            }
            .setLeftDrawable(R.mipmap.ic_arrow_black)
            .apply {
                rightImageView.setImageResource(R.drawable.ic_add)
                rightImageView.imageTintList = ColorStateList.valueOf(
                    resources.getColor(R.color.theme_color)
                )
            }
            .setOnRightClickListener {
                // Passes no plan, unlike the area clicks below, which pass one.
                SleepEditTimeFragment.start(null, base = this)
            }
            .setBackgroundColor(Color.WHITE)
        requireView().findViewById<TextView>(R.id.sleep_period_etting).text = GlobalSwap.resConfig(R.string.sleep_period_etting).configCamera();
        viewModel = ViewModelUtils.get(DeviceConfigViewModel::class.java, this)
        // The observer is registered before refreshData, so the LOADING state and the result reach
        // handleResult. Binding it to viewLifecycleOwner removes it together with the view.
        viewModel.sleepPlanLiveData.observe(viewLifecycleOwner) { result -> handleResult(result) }

        requireView().findViewById<TimeChooseView>(R.id.time_container)
            .setOnAreaClickListener(object : TimeChooseView.OnAreaClickListener {
                // start and end are minutes of the day
                override fun onClickArea(day: Int, start: Int, end: Int) {
                    // Builds a plan from the tapped slot. For example, start 510 gives 510 / 60 =
                    // 8 and 510 % 60 = 30, which is 8:30, and the plan covers only the tapped day.
                    SleepEditTimeFragment.start(SleepPlanResponse.DataBean().apply {
                        startHour = start / 60
                        startMinute = start % 60
                        endHour = end / 60
                        endMinute = end % 60
                        planDay = arrayListOf(day)
                    }, base = this@SleepTimeSettingFragment)
                }

                override fun onClickArea(data: SleepPlanResponse.DataBean) {
                    SleepEditTimeFragment.start(data, base = this@SleepTimeSettingFragment)
                }
            })

        refreshData()

        // The label is set in code with a leading plus sign, replacing any text from the layout.
        requireView().findViewById<TextView>(R.id.add_sleep).text = "+ ${getString(R.string.add_sleep_plan)}"

        requireView().findViewById<TextView>(R.id.add_sleep).setOnClickListener {
            SleepEditTimeFragment.start(null, base = this@SleepTimeSettingFragment)
        }
        // Retrying after an error reloads through the same path as the first load.
        requireView().findViewById<TextView>(R.id.error_btn).setOnClickListener {
            refreshData()
        }
    }

    /** The plan list: empty, error or the plans drawn on the time view. */
    internal fun handleResult(result: android.util.Pair<RxViewModel.State, List<SleepPlanResponse.DataBean?>?>) {
        // Hidden on every state; only the success branch with plans shows it again.
        toolBar.rightImageView.visibility = View.INVISIBLE
        // Clears any earlier loading indicator first, so only the LOADING branch leaves one
        // visible.
        dismissLoading()
        when (result.first) {
            RxViewModel.State.LOADING -> {
                showLoading()
            }

            RxViewModel.State.SUCCESS -> {
                requireView().findViewById<LinearLayout>(R.id.error).setVisibility(View.INVISIBLE)
                // A null list and an empty list both show the empty panel.
                if (result.second.isNullOrEmpty()) {
                    requireView().findViewById<TimeChooseView>(R.id.time_container)
                        .setVisibility(View.INVISIBLE)
                    requireView().findViewById<LinearLayout>(R.id.empty).setVisibility(View.VISIBLE)
                } else {
                    toolBar.rightImageView.visibility = View.VISIBLE
                    requireView().findViewById<TimeChooseView>(R.id.time_container)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<LinearLayout>(R.id.empty).setVisibility(View.INVISIBLE)
                    requireView().findViewById<TimeChooseView>(R.id.time_container)
                        .setTotalModeTime(result.second as List<SleepPlanResponse.DataBean>?)
                }


            }

            // Both error kinds show the same panel with the retry button and hide the plan views.
            RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                requireView().findViewById<LinearLayout>(R.id.error).setVisibility(View.VISIBLE)
                requireView().findViewById<TimeChooseView>(R.id.time_container).setVisibility(View.INVISIBLE)
                requireView().findViewById<LinearLayout>(R.id.empty).setVisibility(View.INVISIBLE)
            }

            else -> {
            }
        }
    }

    fun refreshData() {
        // If the device serial number is unknown, nothing is loaded, no state is posted, and the
        // screen stays as it was.
        val serialNumber = DeviceAttributes.INSTANCE.attributes?.serialNumber
            ?: return
        viewModel.loadSleepPlans(serialNumber)
    }

    override fun getLayoutId(): Int = R.layout.fragment_sleep_time_setting

}
