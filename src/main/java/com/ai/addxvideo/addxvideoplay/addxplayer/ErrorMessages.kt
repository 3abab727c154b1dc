/*
 * Maps player and device error codes to fixed strings through one lookup on the Lookup companion,
 * called as ErrorMessages.getErrorMsg(code). Some entries are readable text and others are
 * constant-style English names. The result is never null.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

class ErrorMessages {
    companion object Lookup {
        /**
         * Holds no state: each listed code returns its own literal. For example, -40000 and -120
         * give different texts, and branch order does not matter because every code is distinct.
         */
        fun getErrorMsg(code: Int): String {
            when(code){
                -40002->{
                    return "未激活"
                }
                -40001->{
                    return "无权访问"
                }
                -40003->{
                    return "ERROR_DEVICE_AUTH_LIMITATION"
                }
                -40000 ->{
                    return "离线"
                }
                -40021->{
                    return "otaing"
                }
                -40020->{
                    return "ota"
                }
                -40005->{
                    return "低电量关机"
                }
                -20001->{
                    return "手机没有网络"
                }
                -10010 ->{
                    return "首帧出图异常"
                }
                -10008->{
                    return "直播异常"
                }
                -10007->{
                    return "ERROR_UNKNOWN"
                }
                -10003->{
                    return "直播超时"
                }
                -120->{
                    return "连接超时"
                }
                -111->{
                    return "连接异常"
                }
                -99940->{
                    return "ERROR_UDP_AWAKE_FAILED"
                }
                -120000->{
                    return "单个设备的直播上限"
                }
            }
            // Any code not listed, such as 0 or -1, falls through to an empty string, so an empty
            // result means the code is unknown.
            return ""
        }
    }
}
