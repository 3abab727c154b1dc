/*
 * Serializable bird match record with a float score and several optional name fields.
 */
package com.ai.addx.model.response

import java.io.Serializable

class BirdSearchedModel : Serializable{
    var score = 0f
    var matchName:String?=null
    var enName:String?=null
    var zhName:String?=null
    var stdName:String?=null
    var localTypeName:String=""
    var localTypeNormal:Boolean=false
}
