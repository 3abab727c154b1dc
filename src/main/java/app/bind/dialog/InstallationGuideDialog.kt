/*
 * Shows a full-screen installation guide over the bind-success screen that the user cannot cancel.
 * The only way out is the "got it" button, which closes the dialog and passes the activity's
 * intent to the bind-guide success step. The companion exposes that same action to callers that
 * hold the dialog.
 */
package app.bind.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.belvovia.common.ui.BaseDialog
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.ui.BindSuccessActivity
import app.devicebind.jump.BindJumpUtils

class InstallationGuideDialog( private val bindSuccessActivity: BindSuccessActivity ) : BaseDialog(bindSuccessActivity) {

    override fun initView() {
        // Back press and outside taps are ignored, so the button is the only way out.
        setCancelable( false )
    }

    override fun initListener() {
        findViewById<AppCompatTextView>(R.id.tv_know)
            .setOnClickListener { confirmGuide() }
    }

    private fun confirmGuide(){
        dismiss()
        bindSuccessActivity.apply {
            // Inside apply, this is the activity and intent is the activity's own launch intent.
            BindJumpUtils.onBindGuideSuccess(this, intent)
        }
    }

    override fun isFullDialog(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_installation_guide;
    }

    companion object {
        /** The "got it" button's action, for click dispatchers holding the dialog. */
        @JvmStatic
        fun confirmGuide(dialog: InstallationGuideDialog) = dialog.confirmGuide()
    }



}
