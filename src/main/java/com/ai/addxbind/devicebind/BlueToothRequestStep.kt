/*
 * Runs a page step that makes sure Bluetooth is on before the flow continues. If Bluetooth is
 * already enabled, the step is Skipped. Otherwise a dialog offers the system enable request, and
 * the result is rechecked: the step finishes as Success or the dialog is shown again. Declining in
 * the dialog finishes the step as Failed.
 */
package com.ai.addxbind.devicebind

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.belvovia.common.ActivityLauncher
import com.belvovia.common.steps.PageStep
import com.belvovia.common.steps.PageStep.PageStepResult
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.R

internal class BlueToothRequestStep(activity: AppCompatActivity) : PageStep() {
    var activity: AppCompatActivity = activity
    override fun runStep() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // With no adapter, the step ends as Failed.
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled) {
                finishStep(PageStepResult.Skipped)
                LogUtils.d("PageStep","PageStepResult.Skip")
            } else {
                showBluetoothDialog()
            }
        } else {
            finishFailed()
        }
    }

    private fun showBluetoothDialog() {
        // The right button launches the enable request and the left one fails the step. Each call
        // builds and shows a new dialog.
        val dialog = CommonCornerDialog(activity).setMessage(R.string.bluetooth_permission).setRightText(R.string.go_system_settings).setRightClickListener { startEnableRequest() }.setLeftClickListener { finishFailed() }
        dialog.show()
    }

    private fun finishFailed() {
        finishStep(PageStepResult.Failed)
    }

    private fun startEnableRequest() {
        // The action string equals BluetoothAdapter.ACTION_REQUEST_ENABLE, which asks the system
        // to show its own prompt to turn Bluetooth on.
        ActivityLauncher.newInstance(activity).startActivityForResult(
            Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
        ) { onEnableResult() }
    }

    private fun onEnableResult() {
        // The result code is ignored; the adapter's current state alone decides the outcome.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val enabled = bluetoothAdapter.isEnabled
        LogUtils.d("PageStep","BLE Opened $enabled")
        if (enabled) {
            finishStep(PageStepResult.Success)
        } else {
            showBluetoothDialog()
        }
    }

    /**
     * Let outside click handlers drive the same enable-request and failure paths as the dialog
     * buttons.
     */
    companion object {
        @JvmStatic
        fun onPrimaryClick(step: BlueToothRequestStep) {
            step.startEnableRequest()
        }

        @JvmStatic
        fun onSecondaryClick(step: BlueToothRequestStep) {
            step.finishFailed()
        }
    }
}
