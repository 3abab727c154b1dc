/*
 * Opens the Zendesk help center with the status bar tinted to the theme colour after creation.
 * exitActivity and showContactZendesk are overridden with empty bodies, so calls to either do
 * nothing here.
 */
package com.ai.guard.vicohome.modules.mine.about

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import com.belvovia.common.utils.StatusBarUtils
import com.mb.eooeies.R
import zendesk.support.guide.HelpCenterActivity

class CustomHelperCenterActivity : HelpCenterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, ResourcesCompat.getColor(resources, R.color.theme_color, null))
    }

    override fun exitActivity() {

    }

    override fun showContactZendesk() {

    }

}
