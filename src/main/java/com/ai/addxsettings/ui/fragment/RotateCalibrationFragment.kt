/*
 * Shows the pan-tilt calibration screen and drives a rotate-calibration command against the
 * device. On view creation it builds a command set around a calibration group and executes it with
 * the host activity. It then either requests calibration (uncalibrated device, with a loading
 * spinner) or sends a rotate and shows the in-progress state. After that, each value from the view
 * model's calibration LiveData switches the single command row between a tappable start button and
 * an in-progress label.
 */
package com.ai.addxsettings.ui.fragment

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.CalibrationCommandSet
import com.ai.addxsettings.manager.CalibrationSettingGroup
import com.ai.addxsettings.manager.RotateCalibrationCommand
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.base.resmodule.view.MyToolBar
import androidx.fragment.app.FragmentActivity

class RotateCalibrationFragment : SwipeDismissFragment() {
    private lateinit var mCalibrationCommands: CalibrationSettingGroup
    private lateinit var mRotateCalibrationCommand: CalibrationCommandSet
    internal lateinit var mActivity: FragmentActivity
    /**
     * Asks the host to refresh its settings before the normal dismissal; the host must be a
     * DeviceSettingActivity or the cast throws.
     */
    override fun onBackPressed(): Boolean {
        (activity as DeviceSettingActivity).refreshing()
        return super.onBackPressed()
    }

    lateinit var mDeviceConfigViewModel: DeviceConfigViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is obtained through the application, not this fragment, so its state
        // outlives the fragment.
        mDeviceConfigViewModel = ViewModelUtils.getGlobal(
            MyApp.appHolder.instance as Application,
            DeviceConfigViewModel::class.java
        )
        view.findViewById<MyToolBar>(R.id.my_tool_bar).setTitle(R.string.set_pan_tilt_settings)
            .setOnLeftClickListener { onBackPressed() }.setLeftDrawable(R.mipmap.ic_arrow_black).setBackgroundColor(
                Color.WHITE
            )
        // The group is built and attached before execute, so updateUI can later find the rotate
        // command at index 0 of mCalibrationCommands; mActivity is assigned only while an activity
        // is attached.
        mRotateCalibrationCommand = CalibrationCommandSet().apply {
            this@RotateCalibrationFragment.mCalibrationCommands = CalibrationSettingGroup().apply {
                setCalibration()
            }
            this.setCalibrationCommands(this@RotateCalibrationFragment.mCalibrationCommands)
            this@RotateCalibrationFragment.activity?.let {
                execute(it)
                this@RotateCalibrationFragment.mActivity = it
            }
        }

        // An uncalibrated device gets a calibration request and a spinner; updateUI dismisses the
        // spinner when a result arrives.
        if (!DeviceAttributes.INSTANCE.isCalibration) {
            showLoading()
            DeviceAttributes.INSTANCE.serialNumber?.let {
                mDeviceConfigViewModel.rotateCalibration(it, false, true)
            }
        } else {
            DeviceAttributes.INSTANCE.serialNumber?.let {
                mDeviceConfigViewModel.rotate(it)
            }
            updateUI(false)
        }
        // Each emission's first value chooses the row state: true means ready to start, false
        // means in progress.
        mDeviceConfigViewModel.mRotateCalibrationData.observe(viewLifecycleOwner) {
            updateUI(it.first)
        }
    }

    /**
     * Does nothing beyond dismissing loading unless the first command is a
     * RotateCalibrationCommand.
     */
    fun updateUI(view: Boolean) {
        dismissLoading()
        (mCalibrationCommands.commands.elementAtOrNull(0) as? RotateCalibrationCommand)?.let {

            it.item?.setVisibility(View.VISIBLE)

            if (view) {
                it.item?.descView?.setBackgroundResource(R.drawable.a4x_shape_rect_green_circle)
                it.item?.descView?.setTextColor(Color.WHITE)
                it.item?.setDescText(getString(R.string.calibrate_start))
                it.item?.setLoadingState(0)
                // Tapping re-runs the same command with the activity captured in onViewCreated.
                it.let { calibrationCommand ->
                    it.item?.setOnClickListener {
                        calibrationCommand.execute(mActivity)
                    }
                }
            } else {
                it.item?.descView?.background = null
                it.item?.descView?.setTextColor(Color.GRAY)
                it.item?.setDescText(getString(R.string.calibrate_in_progress))
                // Loading state 1 here, against 0 in the ready branch.
                it.item?.setLoadingState(1)
                it.item?.descView?.setVisibility(View.VISIBLE)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_device_base_info
    }
}
