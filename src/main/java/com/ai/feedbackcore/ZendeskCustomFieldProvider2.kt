/*
 * Turns a FeedbackModel into the list of Zendesk custom fields attached to a support ticket. Each
 * field pairs a fixed numeric field id with a value taken from the model, from BaseSdk's tenant
 * id, or from FeedbackHelper's upload node, which reads the current base URL at call time. A new
 * list is built on each call and returned in the order the fields are added.
 */
package com.ai.feedbackcore

import com.ai.addxbase.BaseSdk
import zendesk.support.CustomField

/**
 * Implements ZendeskServerProvider and keeps no state between calls.
 */
internal class ZendeskCustomFieldProvider2 : ZendeskServerProvider {
    override fun buildCustomField(model: FeedbackModel): List<CustomField> {
        val customFields: MutableList<CustomField> =
            ArrayList<CustomField>()
        val phoneCustomField: CustomField = CustomField(
            360031732334L,
            model.phoneInfo
        )
        val userCustomField: CustomField = CustomField(
            360031732354L, model.userInfo
        )
        val deviceCustomField: CustomField = CustomField(
            360031732374L, model.deviceInfo
        )

        // add feedback type
        val feedbackType: CustomField = CustomField(
            360055704274L, model.ticketFrom
        )

        // add device model
        val deviceModel: CustomField = CustomField(
            1500000158462L, model.firstDeviceModel
        )

        // add channel
        val platformId: CustomField = CustomField(
            1500000527042L, model.platformId
        ) //添加sn
        val deviceSn: CustomField = CustomField(
            360055573334L,
            model.sn
        ) // 用户email
        val userEmail: CustomField = CustomField(
            360055573354L,
            model.email
        )
        // The value is always "Android", whatever the model holds.
        val phonePlatformCustomField = CustomField(
            1500000527042L, "Android"
        )

        //添加字段，用于区分地区，项目
        val tenantIdField: CustomField = CustomField(
            getTenantIdCustomFieldID(), BaseSdk.getInstance().getmTenantId()
        )

        //添加字段，如果是vip用户，则显示vip子项
        val vipItemField: CustomField = CustomField(
            360057322513L, model.vipItem
        )

        //添加vip授权列表
        val vipListField: CustomField = CustomField(
            360056322934L, model.vipList
        )

        //添加上传节点
        val uploadNodeField: CustomField = CustomField(
            13219272433177L,
            FeedbackHelper.getZendeskUploadNode()
        )
        // Thirteen fields are added, starting with channel, SN and email, and the returned list
        // keeps this order.
        customFields.add(platformId) //channel
        customFields.add(deviceSn) // SN
        customFields.add(userEmail) // email
        customFields.add(phoneCustomField)
        customFields.add(userCustomField)
        customFields.add(deviceCustomField)
        customFields.add(feedbackType)
        customFields.add(deviceModel)
        customFields.add(phonePlatformCustomField)
        customFields.add(tenantIdField)
        customFields.add(vipItemField)
        customFields.add(vipListField)
        customFields.add(uploadNodeField)
        return customFields
    }

    /**
     * buildCustomField calls this method for the tenant field's id, so overriding it changes only
     * that field's id.
     */
    override fun getTenantIdCustomFieldID(): Long {
        return 360057326613L
    }
}
