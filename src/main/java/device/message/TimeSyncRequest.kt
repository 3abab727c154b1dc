/*
 * Request of type REQUEST_SET_TIME that fills in the current epoch seconds, zone ID, raw offset
 * and DST offset when it is constructed.
 */
package device.message

import app.bluetooth.request.BaseRequest
import com.ai.addxbase.bluetooth.APRequestKey
import java.util.Calendar
import java.util.TimeZone

/**
 * @description 时间同步请求实体
 */
class TimeSyncRequest : BaseRequest(APRequestKey.REQUEST_SET_TIME) {
    var timeZoneArea: String = ""
    var utcTime: Long = 0L
    var timeZone: Int = 0
    var dst: Int = 0
    init {
        val cal = Calendar.getInstance()
        utcTime = cal.timeInMillis / 1000
        timeZoneArea = TimeZone.getDefault().id
        // 时区偏差（分钟）
        timeZone = TimeZone.getDefault().rawOffset / 60 / 1000
        dst = cal[Calendar.DST_OFFSET] / 60000
    }
}
