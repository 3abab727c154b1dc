/*
 * Lists the feedback categories, each with the string stored in FeedbackModel.question, and parse
 * maps such a string back to its constant.
 */
package com.ai.feedbackcore

import java.io.Serializable

enum class Question(var valueString:String) : Serializable {
    WIFI("wifi_issue"),
    LIVE("live_issue"),
    MOTION("motion_issue"),
    BATTERY("battery_issue"),
    BINDING("wifi_issue_binding"),
    OTHERS("others_issue");

    companion object {
        @JvmStatic
        fun parse(str: String): Question {
            for(item in values()){
                if(item.valueString == str){
                    return item
                }
            }
            // Matching is exact and case-sensitive, and any unknown string falls back to OTHERS.
            return OTHERS
        }
    }
}
