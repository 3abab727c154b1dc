/*
 * Serializable device option whose admin flag is derived and is true only when roleId equals 1.
 */
package com.ai.addx.model.response

import com.ai.addx.model.JsonBean
import java.io.Serializable

class OptionDevice:JsonBean,Serializable{
    var deviceName:String=""
    var isBind=false
    var modelCategory=0
    var serialNumber:String=""
    var roleId=0
    val admin:Boolean
        get() = roleId==1
}
