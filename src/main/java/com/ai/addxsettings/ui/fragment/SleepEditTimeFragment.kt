/*
 * Lets the user edit the time range and weekdays of one sleep plan for the current device, then
 * adds, edits or deletes that plan through DeviceConfigViewModel. A TimeChooseView holds the
 * selection; after layout, the fragment copies its start and end minutes into splitStartTime and
 * splitEndTime and shows them in the time labels and weekday toggles. Weekday taps and a
 * bottom-dialog picker with hour and half-hour steps change those fields. updateTimeSelection then
 * pushes them back into the TimeChooseView and enables Save only when start and end differ. End
 * times past midnight are kept as minute-of-day plus 1440 and shown with a next-day suffix.
 * Results come back through sleepPlanEditLiveData into handleTimeResult.
 */
package com.ai.addxsettings.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import util.ToastUtils
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.LocalPlanData
import com.ai.addx.model.SleepPlanResponse
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxsettings.ui.MotionDetectionV1Activity
import com.ai.addxsettings.view.TimeChooseView
import com.ai.addxsettings.view.picker.PickerView
import com.ai.addxsettings.view.picker.WheelView
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.base.resmodule.view.MyToolBar
import com.blankj.rxbus.RxBus
import java.util.concurrent.TimeUnit

/**
 * The plan to edit arrives as the Serializable argument "data", which is absent for a new plan;
 * the device comes from the hosting MotionDetectionV1Activity.
 */
class SleepEditTimeFragment : SwipeDismissFragment() {
    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_sleep_time_edit
    }

    private lateinit var my_tool_bar: MyToolBar
    private lateinit var device: DeviceBean
    private lateinit var mMineViewModel: DeviceConfigViewModel

    /**
     * 1440 minutes; times at or above this value mean the next day.
     */
    val oneDayMinute: Int = TimeUnit.DAYS.toMinutes(1).toInt()
    /**
     * 1440 / 48 = 30 minutes, the step of the minute wheel in the picker.
     */
    val halfHour: Int = (TimeUnit.DAYS.toMinutes(1) / 48).toInt()
    /**
     * 30 * 2 = 60, used as the divisor that turns a minute count into an hour.
     */
    val oneHour: Int = (TimeUnit.DAYS.toMinutes(1) / 48).toInt() * 2

    @SuppressLint("InflateParams", "StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a device there is no serial number to save against, so the page closes before
        // any view is set up.
        device = (activity as MotionDetectionV1Activity).device ?: run {
            onDismiss()
            return
        }
        // This local shadows the sleepPlan property below; both read the same "data" argument.
        val sleepPlan = arguments?.getSerializable("data") as? SleepPlanResponse.DataBean
        my_tool_bar = view.findViewById(R.id.my_tool_bar)
        my_tool_bar.setTitle(R.string.schedule_time)
            .setOnLeftClickListener(fun(v) { onDismiss() })
            .setRightText(R.string.save, R.color.theme_color)
            .setLeftDrawable(R.mipmap.ic_arrow_black)
            .setOnRightClickListener(fun (v) { saveSleepPlan(sleepPlan) }).setBackgroundColor(Color.WHITE)

        // Each weekday cell is 35dp tall, and weight 1 with zero width shares the row equally
        // between the days.
        val itemWidth = DensityUtils.dp2px(35f)
        resources.getStringArray(R.array.year_view_week_string_array)
            .forEachIndexed { index, str ->
                val item = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_sleep_week, null, false)
                val layoutParams: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(0, itemWidth, 1f)
                item.layoutParams = layoutParams
                item.findViewById<TextView>(R.id.text).text = str
                // The tag is the index in the weekday string array; refreshTimeViews matches it
                // against planDay, and getSelectedWeekDays casts it back to Int.
                item.findViewById<TextView>(R.id.text).tag = index
                requireView().findViewById<ViewGroup>(R.id.week_list).apply {
                    addView(item)
                }
            }
        // Listeners are attached in a second pass over week_list, so they cover every child added
        // above.
        requireView().findViewById<LinearLayout>(R.id.week_list).apply {
            for (i in 0 until childCount) {
                getChildAt(i).findViewById<TextView>(R.id.text).setOnClickListener(onWeekItemClick)
            }
        }

        //初始化数据
        mMineViewModel = ViewModelUtils.get(DeviceConfigViewModel::class.java, this)
        // Observed with the view lifecycle, so results that arrive after the view is destroyed are
        // not delivered to handleTimeResult.
        mMineViewModel.sleepPlanEditLiveData.observe(viewLifecycleOwner) { pair -> handleTimeResult(pair) }
        mMineViewModel.loadSleepPlans(device.serialNumber ?: "")

        // Delete only makes sense for a stored plan, so the button is shown only when the passed
        // plan has a period.
        requireView().findViewById<TextView>(R.id.delete_plan).apply {
            setOnClickListener(onDeleteClick)
            visibility =
                if (sleepPlan?.period != null) View.VISIBLE else View.GONE
        }
        requireView().findViewById<TextView>(R.id.start_time).setOnClickListener(onStartTimeClick)
        requireView().findViewById<TextView>(R.id.end_time).setOnClickListener(onEndTimeClick)
        requireView().findViewById<TimeChooseView>(R.id.single_plan)
            .setSplitModeTime(sleepPlan)
        // Posted so that refreshTimeViews reads the TimeChooseView's split times only after the
        // view has processed setSplitModeTime and been laid out.
        requireView().findViewById<TimeChooseView>(R.id.single_plan).post(Runnable {
            refreshTimeViews()
        })
    }

    /** Save: edits the plan when it has a period, otherwise adds the selected time as a new plan. */
    internal fun saveSleepPlan(sleepPlan: SleepPlanResponse.DataBean?) {
        // A null selection means nothing is sent.
        val config = requireView().findViewById<TimeChooseView>(R.id.single_plan)
            .spliteSelectTime
        config?.apply {
            serialNumber = device.serialNumber
            // Without a serial number, neither add nor edit is sent.
            if (!serialNumber.isNullOrEmpty()) {
                // A period identifies an existing plan; without one, the selection is added as a
                // new plan.
                if (sleepPlan?.period != null) {
                    mMineViewModel.editSleepPlan(
                        this,
                        DeviceConfigViewModel.SleepPlanEditMode.EDIT
                    )
                } else {
                    mMineViewModel.editSleepPlan(
                        this,
                        DeviceConfigViewModel.SleepPlanEditMode.ADD
                    )
                }
            }
        }
    }

    /** The save or delete result: success refreshes the plan list and closes this page. */
    internal fun handleTimeResult(pair: android.util.Pair<RxViewModel.State, DeviceConfigViewModel.SleepPlanEditMode>) {
        // Loading is hidden before every state, so a LOADING state immediately shows it again.
        dismissLoading()
        when (pair.first) {
            RxViewModel.State.SUCCESS -> {
                // Tells other listeners on the "REFRESH_DEVICE_LIST" tag to reload before this
                // page closes; the previous settings page is also refreshed directly if present.
                RxBus.getDefault().post(Any(), "REFRESH_DEVICE_LIST")
                getFragment(SleepTimeSettingFragment::class.java)?.refreshData()
                onDismiss()
            }
            RxViewModel.State.LOADING -> {
                showLoading()
            }
            RxViewModel.State.ERROR,
            RxViewModel.State.NET_ERROR -> {
                // The second element of the pair tells delete failures apart from add and edit
                // failures, so the matching message is shown.
                if (pair.second == DeviceConfigViewModel.SleepPlanEditMode.DELETE) {
                    ToastUtils.showShort(R.string.failed_to_delete_and_try)
                } else {
                    ToastUtils.showShort(R.string.save_failed_and_try)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Start and end of the range in minutes from midnight; an end of 1440 or more means the next
     * day, and the end is kept no lower than the start.
     */
    private var splitStartTime = 0
    private var splitEndTime = 0

    /**
     * Copies the TimeChooseView's current range into the split fields and shows it. Each weekday
     * is marked as selected when its tag index is in the plan's days; all days are cleared when
     * there is no selection.
     */
    private fun refreshTimeViews() {
        val winfo =
            requireView().findViewById<TimeChooseView>(R.id.single_plan).spliteSelectTime
        splitStartTime = requireView().findViewById<TimeChooseView>(R.id.single_plan)
            .mSplitStartTime
        splitEndTime = requireView().findViewById<TimeChooseView>(R.id.single_plan)
            .mSplitEndTime
        winfo?.apply {
            requireView().findViewById<TextView>(R.id.start_time).text =
                calHourMinuteText(startHour!!, startMinute!!, false)
            requireView().findViewById<TextView>(R.id.end_time).text =
                calHourMinuteText(endHour!!, endMinute!!, true)
        }

        val planDays = winfo?.planDay ?: emptyList()
        requireView().findViewById<LinearLayout>(R.id.week_list).apply {
            for (i in 0 until childCount) {
                getChildAt(i).findViewById<TextView>(R.id.text).apply {
                    isSelected = if (winfo == null) {
                        false
                    } else {
                        planDays.contains(tag)
                    }
                }
            }
        }
    }

    /**
     * Un-selecting the last selected day is undone at once, so at least one weekday always stays
     * selected.
     */
    internal val onWeekItemClick = View.OnClickListener { v ->
        v.isSelected = !v.isSelected
        val selectedDays = getSelectedWeekDays()
        if (selectedDays.isEmpty()) {
            v.isSelected = true
        } else {
            updateTimeSelection(selectedDays)
        }
    }

    /**
     * Returns the tag indexes of the selected weekday cells in display order; the list is empty if
     * none are selected.
     */
    private fun getSelectedWeekDays(): ArrayList<Int> {
        val selectedDays: ArrayList<Int> = ArrayList<Int>()
        requireView().findViewById<LinearLayout>(R.id.week_list).apply {
            for (i in 0 until childCount) {
                getChildAt(i).findViewById<TextView>(R.id.text).apply {
                    if (isSelected) {
                        selectedDays.add(tag as Int)
                    }
                }
            }
        }
        return selectedDays
    }

    /**
     * A start equal to the end is an empty range, so both labels turn red and Save is disabled
     * until the range changes.
     */
    private fun updateTimeSelection(selectedDays: ArrayList<Int>?) {
        if (splitStartTime == splitEndTime) {
            requireView().findViewById<TextView>(R.id.start_time)
                .setTextColor(resources.getColor(R.color.dialog_button_red))
            requireView().findViewById<TextView>(R.id.end_time)
                .setTextColor(resources.getColor(R.color.dialog_button_red))
            my_tool_bar.rightTextView.isEnabled = false
            my_tool_bar.rightTextView.setTextColor(resources.getColor(R.color.theme_color_a60))
        } else {
            requireView().findViewById<TextView>(R.id.start_time)
                .setTextColor(resources.getColor(R.color.black_333))
            requireView().findViewById<TextView>(R.id.end_time)
                .setTextColor(resources.getColor(R.color.black_333))
            my_tool_bar.rightTextView.isEnabled = true
            my_tool_bar.rightTextView.setTextColor(resources.getColor(R.color.theme_color))
        }
        requireView().findViewById<TextView>(R.id.start_time).text = calHourMinuteText(splitStartTime, false)
        requireView().findViewById<TextView>(R.id.end_time).text = calHourMinuteText(splitEndTime, true)
        // A null or empty day list is replaced by the days currently toggled on, so a time change
        // from the picker keeps the chosen weekdays.
        requireView().findViewById<TimeChooseView>(R.id.single_plan).setSplitModeTime(
            splitStartTime,
            splitEndTime,
            if (selectedDays == null || selectedDays.isEmpty()) getSelectedWeekDays() else selectedDays
        )
    }

    /**
     * The delete button is visible only when the argument plan has a period, so sleepPlan is
     * present whenever this runs.
     */
    private val onDeleteClick = View.OnClickListener(fun(v) {
        deleteSleepPlan(sleepPlan!!)
    })

    internal fun deleteSleepPlan(sleepPlan: SleepPlanResponse.DataBean) {
        // Only the serial number and period are sent, which is all that identifies the plan to
        // delete.
        val winfo = LocalPlanData(device.serialNumber)
        winfo.period = sleepPlan.period
        mMineViewModel.editSleepPlan(winfo, DeviceConfigViewModel.SleepPlanEditMode.DELETE)
    }

    /**
     * Zero-pads to two digits, for example 7 becomes "07".
     */
    fun calHourText(hour: Int): String {
        return String.format("%02d", hour)
    }

    /**
     * Combines hour and minute into minutes from midnight, for example 23 and 30 give 23 * 60 + 30
     * = 1410.
     */
    fun calHourMinuteText(hour: Int, min: Int, next: Boolean): String {
        var timeMinute = (hour * oneHour + min)
        return calHourMinuteText(timeMinute, next)
    }

    /**
     * Formats a minute count as HH:mm. For the end time it also rewrites the to_time label, adding
     * the next-day text when the value is 1440 or more, so that label always follows the last end
     * time formatted.
     */
    fun calHourMinuteText(timeMinute: Int, next: Boolean): String {
        var minuteOfDay = timeMinute
        // The next-day check must run before the value is wrapped below, or the suffix would never
        // appear.
        if (next) {
            requireView().findViewById<TextView>(R.id.to_time).text = buildString {
                append(
                    getString(R.string.to_time)
                )
                minuteOfDay.let {
                    if (it >= oneDayMinute) {
                        append(" ")
                        append(getString(R.string.nest_day))
                    }
                }
            }
        }
        // 确保不会超过一天的最大分钟数
        minuteOfDay.let {
            if (it >= oneDayMinute) {
                // Example: an end of 1530 gives the next-day suffix above, then 1530 % 1440 = 90.
                minuteOfDay %= oneDayMinute
            }
        }

        // 计算小时和分钟
        val hour = minuteOfDay / oneHour
        // Continuing the example: 90 / 60 = 1 and 90 % 60 = 30, which gives "01:30".
        val min = minuteOfDay % oneHour

        // 格式化为两位数
        return String.format("%02d:%02d", hour, min)
    }

    /**
     * Turns the minute wheel values into labels: 0 and 30 become "00" and "30".
     */
    fun calMinuteListByMinute(minute: List<Int>): List<String> {
        val strList = ArrayList<String>()
        for (min in minute) {
            strList.add(String.format("%02d", min))
        }
        return strList
    }

    val onStartTimeClick = View.OnClickListener(fun(v) {
        showTimeDialog(true)
    })

    val onEndTimeClick = View.OnClickListener(fun(v) {
        showTimeDialog(false)
    })

    /**
     * Re-reads the argument on each access; it stays null when start() was called without a plan.
     */
    private val sleepPlan: SleepPlanResponse.DataBean?
        get() = arguments?.getSerializable("data") as? SleepPlanResponse.DataBean

    /**
     * Opens a bottom dialog whose hour and minute wheels start at the current start or end time.
     * On confirm, it rewrites the split fields and calls updateTimeSelection.
     */
    fun showTimeDialog(isStartTime: Boolean) {
        val (hour, minute) = if (isStartTime) {
            // The modulo drops the next-day offset before dividing: an end of 1530 gives 90 / 60 =
            // hour index 1.
            val hour = splitStartTime % oneDayMinute / oneHour
            // Yields an index into mins rather than a minute value: 1530 % 60 = 30, and 30 / 30 =
            // 1 selects "30".
            val minute = splitStartTime % oneHour / halfHour
            Pair(hour, minute)
        } else {
            val hour = splitEndTime % oneDayMinute / oneHour
            val minute = splitEndTime % oneHour / halfHour
            Pair(hour, minute)
        }
        // Hour positions equal the hour itself, which lets onConfirmClick turn the position back
        // into minutes.
        val hours = IntRange(0, 23).toList()
        val hoursStr = hours.map { calHourText(it) }
        // Only whole and half hours can be picked.
        val mins = listOf(0, halfHour)
        val minsStr = calMinuteListByMinute(mins)
        val view = PickerView<String>(requireActivity()).apply {
            setFirstList(hoursStr, hour)
            // The hour wheel wraps around, so 23 can scroll on to 0.
            findViewById<WheelView>(R.id.first)?.isCyclic = true
            setSecondList(minsStr, minute)
            setTitle(if (isStartTime) R.string.sleep_start_time else R.string.sleep_end_time)
        }

        val dialog = CommonBottomDialog.Builder(requireActivity())
            .contentView(view)
            .show()

        view.setConfirmListener(object : PickerView.Listener {
            override fun onFirstListSelectedListener(position: Int) {
            }

            override fun onConfirmClick(pos1: Int?, pos2: Int?) {
                // Nothing changes unless both wheel positions are reported.
                pos1?.let { nonNullPos1 ->
                    pos2?.let { nonNullPos2 ->
                        var timeMinute = (nonNullPos1 * oneHour + nonNullPos2 * halfHour)
                        // After a new start, the end is moved by a day so that it stays in the
                        // range from start to below start + 1440. Example: the end is 360 (06:00)
                        // and the new start is 1320 (22:00), so the end becomes 1800, which is
                        // 06:00 the next day.
                        if (isStartTime) {
                            splitStartTime = timeMinute
                            if (splitStartTime > splitEndTime) {
                                splitEndTime = splitEndTime + oneDayMinute
                            } else if (splitEndTime >= oneDayMinute + splitStartTime) {
                                splitEndTime -= oneDayMinute
                            }
                        } else {
                            splitEndTime = timeMinute
                            // An end earlier than the start means the next day: a start of 1320
                            // and a pick of 06:00 (360) store 1800. Picking the start time itself
                            // leaves them equal, which disables Save.
                            if (splitEndTime < splitStartTime) {
                                splitEndTime += oneDayMinute
                            }
                        }
                        // null makes updateTimeSelection keep the weekdays currently toggled on.
                        updateTimeSelection(null)
                        dialog.dismiss()
                    }
                }
            }
            override fun onCancelClick() {
                dialog.dismiss()
            }
        })
    }

    companion object {
        /**
         * Opens the editor through the given base fragment.
         */
        fun start(sleepPlan: SleepPlanResponse.DataBean?, base: BaseFragment) {
            val fragment = SleepEditTimeFragment()
            // The bundle is only attached for an existing plan. A null plan leaves arguments
            // unset, so Save adds a new plan and Delete stays hidden.
            sleepPlan?.apply {
                val bundle = Bundle()
                bundle.putSerializable("data", this)
                fragment.arguments = bundle
            }
            base.jumpToPage(fragment)
        }
    }
}
