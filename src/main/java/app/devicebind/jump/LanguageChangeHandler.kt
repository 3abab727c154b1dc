package app.devicebind.jump

import android.app.Activity
import com.belvovia.common.ActivityLauncher

/**
 * Result of a page that BindJumpUtils opens during the bind flow. [step] 4 is the doorbell
 * install guide shown after Wi-Fi: when the guide page ends with RESULT_OK the flow goes on as
 * from the install-guide screen (OTA page or bind success), with the activity's own intent.
 */
class LanguageChangeHandler(private val activity: Activity, private val step: Int) :
    ActivityLauncher.DialogCallback {

    override fun onCallback(result: ActivityLauncher.Result2) {
        if (step == 4 && result.resultCode == Activity.RESULT_OK) {
            BindJumpUtils.onBindGuideSuccess(activity, activity.intent)
        }
    }
}
