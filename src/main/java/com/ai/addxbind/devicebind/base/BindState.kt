/*
 * Maps integer result codes of a device bind to named states: negative codes for timeout or
 * failure, then 0 through 5 for each bind step.
 */
package com.ai.addxbind.devicebind.base

enum class BindState constructor(var result:Int) {
    BIND_TIMEOUT(-9),//绑定超时
    CAN_NOT_BIND(-0x01),//不能绑定
    NOT_REDAY(0x00), //未准备
    WIFI_OK(0x01),  //Wifi请求成功
    DEVICE_OK(0x02),//成功发现设备
    REGISTER_CLOUD_OK(0x03),//云端注册成功
    DEVICE_INITED_OK(0x04),//配置成功
    RTC_CONNECT_OK(0x05);//成功连接服务


    companion object{
        /**
         * Scans every state in order and returns null when no state carries the given code.
         */
        fun parseState(result:Int): BindState? {
            for (value in values()) {
                if (value.result== result){
                    return value
                }
            }
            return null
        }
    }
}
