/*
 * Zendesk help-center screen whose contact hook is overridden with an empty body, so the library's
 * default contact action never runs.
 */
package com.ai.feedbackui.ui

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

import zendesk.support.guide.HelpCenterActivity

class CustomHelperCenterActivity : HelpCenterActivity(), AndroidExtensions by AndroidExtensionsImpl() {
    override fun showContactZendesk() {
        // Suppresses the default contact behaviour.
    }
}
