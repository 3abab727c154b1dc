/*
 * Maps a built FeedbackModel to the Zendesk custom fields for a ticket, pairing each model value
 * with a fixed numeric field ID. The OS field is always "Android". The tenant field takes its ID
 * from getTenantIdCustomFieldID() and its value from BaseSdk, and the upload node comes from
 * FeedbackHelper when the list is built. Fields whose model value is null are still added.
 */
package com.ai.feedbackcore

import com.ai.addxbase.BaseSdk
import zendesk.support.CustomField

class ZendeskCustomFieldProvider : ZendeskServerProvider {

    /**
     * Returns a new list of 13 fields on each call, and the order in which they are added differs
     * from the order in which they are declared.
     */
    override fun buildCustomField(model: FeedbackModel): List<CustomField> = ArrayList<CustomField>().apply {
        val phoneInfoEntry: CustomField = CustomField(29150440369563L, model.phoneInfo)
        val userInfoEntry: CustomField = CustomField(29150456335131L, model.userInfo)
        val deviceInfoEntry: CustomField = CustomField(29150408769947L, model.deviceInfo)
        val ticketFromEntry: CustomField = CustomField(30302611473179L, model.ticketFrom)
        val firstDeviceTypeNoEntry = CustomField(30302611537051L, model.firstDeviceModel)
        val platformEntry = CustomField(30302627979803L, model.platformId)
        val snInfoEntry: CustomField = CustomField(30302639485083L, model.sn)
        val emailInfoEntry: CustomField = CustomField(30302603535131L, model.email)
        val osInfoEntry: CustomField = CustomField(30302620186267L, "Android")
        // The ID comes from the override instead of a literal, so this field always uses the same
        // ID that getTenantIdCustomFieldID() reports.
        val tenantToken: CustomField = CustomField(getTenantIdCustomFieldID(), BaseSdk.getInstance().getmTenantId())
        val vipItemEntry: CustomField = CustomField(30302798688155L, model.vipItem)
        val vipListEntry: CustomField = CustomField(30302596017947L, model.vipList)
        val uploadNode: CustomField = CustomField(30302640234651L, FeedbackHelper.getZendeskUploadNode())
        add(platformEntry)
        add(snInfoEntry)
        add(emailInfoEntry)
        add(phoneInfoEntry)
        add(userInfoEntry)
        add(deviceInfoEntry)
        add(ticketFromEntry)
        add(firstDeviceTypeNoEntry)
        add(osInfoEntry)
        add(tenantToken)
        add(vipItemEntry)
        add(vipListEntry)
        add(uploadNode)
    }

    /**
     * This provider is the one ZendeskServerProvider.get() picks when the tenant id is "kiwibit".
     */
    override fun getTenantIdCustomFieldID(): Long = 30302632237723L
}
