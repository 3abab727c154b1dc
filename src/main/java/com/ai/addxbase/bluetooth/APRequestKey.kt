/*
 * Lists request kinds in the bluetooth package; each constant carries its string in nameValue, a
 * mutable property whose text often differs from the constant's name.
 */
package com.ai.addxbase.bluetooth

enum class APRequestKey(var nameValue:String) {
    REQUEST_WIFI("SET_WIFI"),
    REQUEST_LOGIN("LOGIN"),
    REQUEST_SET_TIME("SET_TIME"),
    REQUEST_GET_INFO("GET_INFO"),
    //修改密码
    REQUEST_CHANGE_PASSWORD("CHANGE_AP_PASSWORD"),
    REQUEST_SET_INFO("SET_SETTINGS"),
    //格式化sd卡
    REQUEST_FORMAT_SDCARD("FORMAT_SDCARD"),
    WEBSOCKET_STATE_CHANGE("WEBSOCKET_STATE_CHANGE"),
    //解除绑定
    REQUEST_UNBIND("UNBIND"),
    REQUEST_GET_BIND_ERR("GET_BIND_ERR"),
}
