/*
 * Response that groups checkable event items under each device, which is identified by its name
 * and serial number.
 */
package com.ai.addx.model.response

import com.ai.addx.model.JsonBean

class AiEventResponse:BaseResponse() {
    var data:List<DeviceEvents>?=null
    class DeviceEvents:JsonBean{
        var list:List<EventItem>?=null
        var deviceName:String=""
        var serialNumber:String=""
    }
    class EventItem:JsonBean{
        /**
         * Every item starts unchecked.
         */
        var checked:Boolean=false
        var eventObject:String?=null
    }
}
