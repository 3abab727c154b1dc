// Stand-in for snowplow-android-tracker (not served by any registry here): how long a session lasts in the foreground and in the background.
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.util.TimeMeasure

class SessionConfiguration(val foregroundTimeout: TimeMeasure, val backgroundTimeout: TimeMeasure)
