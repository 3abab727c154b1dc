/*
 * Creates and deletes notification channels on Android 8 (API 26) and up. On older versions both
 * methods do nothing, apart from a debug log on creation. Creation first looks the channel up by
 * id and returns if it exists, so calling it again with a new name does not change an existing
 * channel.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

object NotificationHelper {
    var TAG = "NotificationUtil"

    @JvmStatic
    fun createNotificationChannelIfNotExist(
        context: Context,
        channelId: String,
        channelName: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = notificationManager.getNotificationChannel(channelId)
            if (notificationChannel != null) {
                Log.d(TAG, "createNotificationChannelIfNotExist  is exist : $channelName")
                return
            }
            // New channels get high importance, vibration, lights, a badge and public lockscreen
            // visibility.
            val channel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(true)
            channel.enableLights(true)
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
        } else {
            Log.d(TAG, "createNotificationChannel  version below 8")
        }
    }

    fun deleteNotificationChannelIfExist(context: Context, channelId: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The manager is fetched before the version check but is used only on API 26 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = notificationManager.getNotificationChannel(channelId)
            // The delete call is skipped for ids with no existing channel.
            if (notificationChannel != null) {
                notificationManager.deleteNotificationChannel(channelId)
            }
        }
    }
}
