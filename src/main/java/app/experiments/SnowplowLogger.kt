/*
 * Forwards the Snowplow SDK's debug, error and verbose log callbacks to LogUtils at info level
 * under one fixed tag, prefixing each message with its level and the SDK's own tag.
 */
package app.experiments

import app.ixvetro.LoggerDelegate
import com.belvovia.common.utils.LogUtils

class SnowplowLogger: LoggerDelegate {

    private val tag = "SnowplowSDKTracker"

    override fun debug(tag: String, msg: String) {
        LogUtils.i(this.tag, "debug, snowplow event tag: $tag, msg: $msg")
    }

    override fun error(tag: String, msg: String) {
        LogUtils.i(this.tag, "error, snowplow event tag: $tag, msg: $msg")

    }

    override fun verbose(tag: String, msg: String) {
        LogUtils.i(this.tag, "verbose, snowplow event tag: $tag, msg: $msg")

    }
}
