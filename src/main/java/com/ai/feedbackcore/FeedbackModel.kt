/*
 * Holds one feedback submission, and the nested builder is the only way to create it because the
 * constructor is private. Callers set the text, question, email, attachments, tags, source and
 * serial number. build() then checks the text, fills in defaults and pulls phone, user, device,
 * app and VIP details from FeedbackHelper and the app instance at that moment. The builder keeps a
 * single model, so calling build() twice returns the same object.
 */
package com.ai.feedbackcore

import android.net.Uri
import com.belvovia.common.utils.AppInfoUtils
import com.ai.addxbase.contentprovider.MyApp

class FeedbackModel private constructor() {
    var desc: String? = null
    var attachmentList: List<String>? = null
    var question: String? = null
    var phoneInfo: String? = null
    var userInfo: String? = null
    var deviceInfo: String? = null
    var platformId: String? = null
    var firstDeviceModel: String? = null
    var vipList: String? = null
    var vipItem: String? = null
    var attachUris: List<Uri>? = null
    var email: String? = null
    var appendTags: List<String>? = null
    var ticketFrom: String? = null
    /**
     * Defaults to an empty string rather than null, so buildCustomField still gets a value when
     * setUserSN is never called.
     */
    var sn: String = ""
    class FeedbackModelBuilder{
        private val model = FeedbackModel()
        fun setTextContent(contentText: String): FeedbackModelBuilder {
            model.desc = contentText
            return this
        }
        fun setQuestion(question: Question): FeedbackModelBuilder {
            // Stores the enum's string, not the enum itself; for example, Question.LIVE becomes
            // "live_issue".
            model.question = question.valueString
            return this
        }
        fun setEmailAddress(address:String):FeedbackModelBuilder {
            model.email = address
            return this
        }

        fun setAttachment(attachs: List<Uri>): FeedbackModelBuilder {
            model.attachUris = attachs
            return this
        }

        fun setAppendTags(tags: List<String>): FeedbackModelBuilder {
            model.appendTags = tags
            return this
        }

        fun setFrom(ticketFrom: String): FeedbackModelBuilder {
            model.ticketFrom = ticketFrom
            return this
        }

        fun setUserSN(userSN: String): FeedbackModelBuilder {
            model.sn = userSN
            return this
        }

        fun build(): FeedbackModel {
            // desc is the only required field, and a null or empty text stops the build with
            // IllegalArgumentException.
            if (model.desc.isNullOrEmpty()) throw IllegalArgumentException("contentText must be set")
            if (model.question.isNullOrEmpty()) model.question = Question.OTHERS.valueString
            if (model.ticketFrom.isNullOrEmpty()) model.ticketFrom = "other"
            if (model.email.isNullOrEmpty()) model.email = FeedbackHelper.getDefaultEmail()
            model.phoneInfo = FeedbackHelper.phoneInfo
            // This is the resolved address, either given explicitly or taken from the default, and
            // it is what getUserInfo receives.
            val email = model.email!!
            model.userInfo = FeedbackHelper.getUserInfo(email)
            model.deviceInfo = FeedbackHelper.getDeviceInfo()
            model.platformId = AppInfoUtils.getAppName(MyApp.instance)
            model.firstDeviceModel = FeedbackHelper.getFirstDeviceOrCG1JaDeviceModelNo()
            // The pair's first value goes to vipItem and its second to vipList.
            val vipInfo = FeedbackHelper.getVipInfo()
            model.vipItem = vipInfo.first
            model.vipList = vipInfo.second
            return model
        }
    }
}
