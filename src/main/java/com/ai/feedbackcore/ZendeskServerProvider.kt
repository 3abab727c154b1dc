/*
 * Defines how feedback becomes Zendesk custom fields and picks one implementation per process
 * based on the tenant id.
 */
package com.ai.feedbackcore

import com.ai.addxbase.util.AppFuntionHelper
import zendesk.support.CustomField

interface ZendeskServerProvider {

    fun buildCustomField(model: FeedbackModel): List<CustomField>
    fun getTenantIdCustomFieldID() : Long

    companion object {

        /**
         * Created once, on the first get(), under a lock, so later tenant changes do not switch
         * the provider. Any other tenant gets ZendeskCustomFieldProvider2.
         */
        private val providerLazy = lazy<ZendeskServerProvider>(LazyThreadSafetyMode.SYNCHRONIZED) {
            if(AppFuntionHelper.tenantId() == "kiwibit") ZendeskCustomFieldProvider() else ZendeskCustomFieldProvider2()
        }

        fun get(): ZendeskServerProvider = providerLazy.value
    }
}
