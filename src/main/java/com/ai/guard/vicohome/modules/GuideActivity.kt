/*
 * Full-screen guide screen whose layout and views come from a GuideViewHolder, with its jump and
 * complete actions both leading to the same routing. Routing records the guide as shown, then
 * opens HomeActivity when the account state is 1, or LoginAndRegisterActivity when there is no
 * account info or the state is 0. A privacy policy dialog appears on every creation until the
 * stored agreement flag is true.
 */
package com.ai.guard.vicohome.modules

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import actions.GuideViewHolder
import app.prefs.AppPrefs
import com.belvovia.common.utils.PreferenceStore
import com.ai.addxbase.AccountManager
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.guard.vicohome.modules.mine.account.LoginAndRegisterActivity
import com.ai.guard.vicohome.weiget.dialog.PrivacyPolicyDialog

class GuideActivity : BaseActivity() {

    /**
     * Built lazily by the factory on first access, so the layout id and the views come from the
     * same holder.
     */
    val viewHolder: GuideViewHolder by lazy { GuideViewHolder.factory.create() }

    private fun updateLoginState() {
        AppPrefs.getInstance(context).setShowGuide(true)
        val info = AccountManager.getInstance().info
        if (info != null) {
            when (info.state) {
                0 -> {
                    launchActivity(LoginAndRegisterActivity::class.java)
                    activity?.finish()
                }

                1 -> {
                    launchActivity(HomeActivity::class.java)
                    activity?.finish()
                }

                else -> {
                }
            }
        } else {
            launchActivity(LoginAndRegisterActivity::class.java)
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)

        val rootView: View = findViewById(android.R.id.content)
        viewHolder.onCreate(this, rootView)
        viewHolder.setOnUiClickListener(object : GuideViewHolder.OnGuideClickListener {
            override fun onJumpClick() {
                updateLoginState()
            }

            override fun onCompleteClick() {
                updateLoginState()
            }
        })

        val isPRivacyPolicyAgree: Boolean =
            PreferenceStore.getInstance(this).getBoolean("PRIVACY_POLICY_AGREE")
        if (!isPRivacyPolicyAgree) {
            val privacyPolicyDialog = PrivacyPolicyDialog(this)
            privacyPolicyDialog.show()
        }
    }

    override fun getLayoutId2(): Int {
        return viewHolder.layoutId
    }
}
