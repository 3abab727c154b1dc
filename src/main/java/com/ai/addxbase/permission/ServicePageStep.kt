package com.ai.addxbase.permission

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.provider.Settings
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belvovia.common.ActivityLauncher
import com.belvovia.common.steps.PageStep
import com.belvovia.common.utils.LogUtils
import dialog.PermissionDialogHelper

class ServicePageStep(mActivity : Activity) : PageStep() {

    // judges whether the service is open
    private var serviceJudger : ServicePermissionJudger? = null

    // launches the settings page and delivers its result
    private val permissionChecker: ActivityLauncher

    // host activity
    private val mActivity: Activity

    // settings action of the requested service
    private lateinit var mRequestedService: String

    // the handler of the permission result
    private lateinit var mOnPermissionResultCallback: ActivityLauncher.DialogCallback

    // message of the rationale step
    private var rationaleMessage : CharSequence = ""

    // message of the title
    private var titleMessage: CharSequence? = null

    private var guideDesc = 0
    private var guideIcon = 0

    private class PermissionResultCallback(private val permissionStep: ServicePageStep) :
        ActivityLauncher.DialogCallback {
        /**
         * The launcher result is passed on unchanged. The service state is re-read later, not
         * taken from it.
         */
        override fun onCallback(result: ActivityLauncher.Result2) {
            // result of the settings page
            permissionStep.requestServiceWithDialogIfNeeded(result)
        }
    }

    override val name: String
        get() = "Permission"

    ///////////////////////////////////////////////////////////////////////////

    enum class ServiceName(var serviceName: String) {
        /**
         * The value is a Settings intent action, used as-is to build the Intent that opens the
         * settings page.
         */
        LOCATION_SERVICE(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    ///////////////////////////////////////////////////////////////////////////

    interface ServicePermissionJudger {
        fun isOpen(): Boolean
    }

    ////////////////////////// logical code //////////////////////////////////////////////////////

    init {
        this.mActivity = mActivity
        permissionChecker = ActivityLauncher.newInstance(mActivity)
    }

    /**
     * Setters return this so calls can be chained before runStep.
     */
    fun setRationaleMessage(message: CharSequence): ServicePageStep {
        this.rationaleMessage = message
        return this
    }

    fun setTitleMessage(titleMessage: CharSequence?): ServicePageStep {
        this.titleMessage = titleMessage
        return this
    }

    fun setRationaleMessage(@StringRes id : Int, vararg args: Any): ServicePageStep {
        this.rationaleMessage = mActivity.getString(id, *args)
        return this
    }

    fun setTitleMessage(@StringRes id : Int, vararg args: Any): ServicePageStep {
        this.titleMessage = mActivity.getString(id, *args)
        return this
    }

    fun setSettingsMessage(message : CharSequence): ServicePageStep {
        return this
    }

    fun setSettingsMessage(@StringRes id : Int, vararg args: Any): ServicePageStep {
        mActivity.getString(id, *args)
        return this
    }

    fun setRequestedPermissions(service: ServiceName) : ServicePageStep {
        this.mRequestedService = service.serviceName
        return this
    }

    fun setIsServiceOpen(result: ServicePermissionJudger) : ServicePageStep {
        this.serviceJudger = result
        return this
    }

    fun setGuideDesc(@StringRes desc: Int): ServicePageStep {
        this.guideDesc = desc
        return this
    }

    fun setGuideIcon(@DrawableRes icon: Int): ServicePageStep {
        this.guideIcon = icon
        return this
    }

    // shows the request dialog again while the service is still closed
    private fun requestServiceWithDialogIfNeeded(result: ActivityLauncher.Result2) {
        // On a second pass, neither button opens the settings page again. Both finish the step by
        // re-checking isOpen(), so it ends as Success or Failed.
        if (!serviceJudger!!.isOpen()) {
            // show again the request dialog
            showPermissionDialog(
                Runnable {
                    setStepResult(
                        if (serviceJudger!!.isOpen()) PageStepResult.Success else PageStepResult.Failed
                    )
                },
                Runnable { mOnPermissionResultCallback.onCallback(result) }
            )
        } else {
            // call the callback directly
            mOnPermissionResultCallback.onCallback(result)
        }
    }

    // launch the system setting page of the service
    private fun launchSettingsIntent(serviceSetting: String) {
        LogUtils.d("PageStep", "doRequestPermissions")
        val intent = Intent(serviceSetting)
        // A new callback is made for each launch and holds this step until the settings page
        // returns.
        val callback = PermissionResultCallback(this)
        permissionChecker.startActivityForResult(intent, callback)
    }

    // show the dialog of the request the service
    private fun showPermissionDialog(positiveRun: Runnable, negativeRun: Runnable) {
        val rationaleDialogMessage = this.rationaleMessage.toString()
        // A null title becomes an empty text here.
        val settingDialogMessage = this.titleMessage?.toString() ?: ""

        LogUtils.d("PageStep", "need show custom dialog")
        // Orientation is read when each dialog is built, so a second dialog follows the current
        // rotation.
        val isLandscape = mActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        PermissionDialogHelper.permissionRequestDialog(
            mActivity,
            rationaleDialogMessage,
            settingDialogMessage,
            positiveRun,
            negativeRun,
            isLandscape
        ).setGuideDesc(guideDesc)
            .setGuideIcon(guideIcon)
            .show()
    }

    override fun runStep() {
        // Throws IllegalArgumentException when setIsServiceOpen was never called, before any
        // dialog is shown.
        requireNotNull(serviceJudger) { "need init mServicePermissionJudger \uff0cto detemine the service state" }
        // step 1: determine weather the service is enabled
        if (serviceJudger!!.isOpen()) {
            // Already enabled: no dialog or settings page is shown.
            setStepResult(PageStepResult.Skipped)
        } else {
            // finishes the step with the service state after the settings page returns
            mOnPermissionResultCallback = object : ActivityLauncher.DialogCallback {
                override fun onCallback(result: ActivityLauncher.Result2) {
                    setStepResult(
                        if (serviceJudger!!.isOpen()) PageStepResult.Success else PageStepResult.Failed
                    )
                }
            }
            // show permission dialog, both actions open the settings page
            showPermissionDialog(
                Runnable { launchSettingsIntent(mRequestedService) },
                Runnable { launchSettingsIntent(mRequestedService) }
            )
        }
    }

    companion object {
        /** The request dialog's positive step: opens the service's settings page. */
        @JvmStatic
        fun startRequestedService(step: ServicePageStep) = step.launchSettingsIntent(step.mRequestedService)

        /** Ends the step with the service state: Success when it is on now, else Failed. */
        @JvmStatic
        fun checkServiceStateAndFinish(step: ServicePageStep) = step.setStepResult(
            if (step.serviceJudger!!.isOpen()) PageStepResult.Success else PageStepResult.Failed
        )

        /** The request dialog's other step: opens the service's settings page as well. */
        @JvmStatic
        fun launchRequestedService(step: ServicePageStep) = step.launchSettingsIntent(step.mRequestedService)
    }
}
