/*
 * Builds the app's notifications: a group summary, event notifications with an optional big
 * picture and action buttons, and a plain high-priority notification that opens the splash screen.
 * checkNotificationChannel creates the PIR and doorbell-ring channels, and the summary and
 * low-battery builders fall back to the PIR channel when given no channel id. The summary and
 * event notifications share one group key, so the system bundles the events under the summary. The
 * event and low-battery builders hand their builder to NotificationHolder before configuring it.
 * removeNotification cancels a posted notification by its id.
 */
package com.ai.guard.vicohome.utils

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.belvovia.common.utils.NotificationHolder
import com.ai.guard.vicohome.SplashActivity
import com.ai.guard.vicohome.notification.NotificationActionReceiver
import com.ai.guard.vicohome.notification.NotifyBean
import com.ai.guard.vicohome.notification.NotifyClickActivity
import com.mb.eooeies.R

import app.util.NotificationHelper as NotificationChannelUtils

import java.util.Random

object NotificationHelper {
    /**
     * Channel ids used when creating channels and as fallbacks in the builders.
     */
    private const val PIR_GROUP_ID = "eooeies_pir_id"
    private const val RING_GROUP_ID = "eooeies_doorbell_ring_id"
    /**
     * Set on both the summary and event notifications so they form one group.
     */
    private const val GROUP_KEY_WORK_EMAIL = "GROUP_KEY_WORK_EMAIL"
    /**
     * Display names passed to channel creation alongside the two ids above.
     */
    var mPirChannelName: String = "EOOEIES_PIR"
    var mDoorbellRingChannelName: String = "EOOEIES_DB_RING"

    internal fun getNotifyIcon(): Int {
        return R.drawable.notification_icon
    }

    internal fun getTitle(): Int {
        return R.string.app_name
    }

    @JvmStatic
    fun checkNotificationChannel(context: Context) {
        NotificationChannelUtils.createNotificationChannelIfNotExist(
            context,
            PIR_GROUP_ID, mPirChannelName
        )
        NotificationChannelUtils.createNotificationChannelIfNotExist(
            context,
            RING_GROUP_ID, mDoorbellRingChannelName
        )
    }

    @JvmStatic
    fun createSummaryNotification(
        context: Context,
        pushType: String?,
        notificationID: Int
    ): Notification {
        // Build the notification's appearance.
        val channelId: String = pushType ?: PIR_GROUP_ID
        // pushType is used directly as the channel id, with null falling back to the PIR channel.
        return NotificationCompat.Builder(context, channelId)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSubText(context.getString(R.string.num_new_message))
            .setSmallIcon(getNotifyIcon())
            .setColor(context.resources.getColor(R.color.notification_color))
            .setGroup(GROUP_KEY_WORK_EMAIL)
            .setGroupSummary(true)
            .setAutoCancel(true)
            .build()
    }

    @JvmStatic
    fun generateBigPictureStyleNotification(
        context: Context,
        notifyBean: NotifyBean,
        coverBigBitmap: Bitmap?,
        type: Int
    ): Notification {
        val random = Random()
        // A random base keeps this notification's PendingIntents from matching those of earlier
        // notifications; the offsets below separate the intents within one notification.
        val requestID = random.nextInt()
        val smallIconId = getNotifyIcon()
        // Built unconditionally but applied only when a bitmap exists.
        val style = NotificationCompat.BigPictureStyle().bigPicture(coverBigBitmap)
            .bigLargeIcon(coverBigBitmap)
        val mNotificationBuilder = NotificationCompat.Builder(
            context.applicationContext, notifyBean.channelId
        )

        NotificationHolder.setNotificationCompatBuilderInstance(mNotificationBuilder)

        mNotificationBuilder.setContentTitle(notifyBean.title)
            .setContentText(notifyBean.content)
            .setSmallIcon(smallIconId)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setColor(context.resources.getColor(R.color.notification_color))
            .setGroup(GROUP_KEY_WORK_EMAIL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // On Android 12 and later a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // used there and FLAG_UPDATE_CURRENT is used below that.
        val pendingIntentFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

        // 1: video event, 2: doorbell ring; other types get no actions
        when (type) {
            // Doorbell ring: the body and Accept both open the ring intent with false, while
            // Decline passes true. Request codes requestID+1, +2 and +3 keep three distinct
            // PendingIntents even though two wrap equal intents.
            2 -> {
                val contentIntent = PendingIntent.getActivity(
                    context, requestID + 1, NotifyClickActivity.buildDBRingIntent(context, notifyBean, false), pendingIntentFlags
                )

                val clickAcceptAction = NotificationCompat.Action.Builder(
                    R.mipmap.doorbell_accept,
                    context.getString(R.string.calling_accept_bt),
                    PendingIntent.getActivity(
                        context,
                        requestID + 2,
                        NotifyClickActivity.buildDBRingIntent(context, notifyBean, false),
                        pendingIntentFlags
                    )
                ).build()

                val clickShutDownAction = NotificationCompat.Action.Builder(
                    R.mipmap.doorbell_shutdown,
                    context.getString(R.string.calling_decline_bt),
                    PendingIntent.getActivity(
                        context,
                        requestID + 3,
                        NotifyClickActivity.buildDBRingIntent(context, notifyBean, true),
                        pendingIntentFlags
                    )
                ).build()

                mNotificationBuilder.setContentIntent(contentIntent)
                mNotificationBuilder.addAction(clickAcceptAction)
                mNotificationBuilder.addAction(clickShutDownAction)
            }

            // Video event: the body opens the player with false, and the alert action opens it
            // with true. For example, requestID 7 gives request codes 7, 14 and 21 for the body,
            // the action and the delete broadcast.
            1 -> {
                val contentIntent = PendingIntent.getActivity(
                    context,
                    requestID,
                    NotifyClickActivity.buildPlayerIntent(context, notifyBean, false),
                    pendingIntentFlags
                )

                val deletePlayerIntent = PendingIntent.getActivity(
                    context,
                    requestID * 2,
                    NotifyClickActivity.buildPlayerIntent(context, notifyBean, true),
                    pendingIntentFlags
                )

                val action = NotificationCompat.Action.Builder(
                    getNotifyIcon(), context.getString(R.string.alert),
                    deletePlayerIntent
                ).build()

                //设置通知的内容意图
                mNotificationBuilder.setContentIntent(contentIntent)
                mNotificationBuilder.addAction(action)

                // Swiping the notification away broadcasts its traceId to
                // NotificationActionReceiver.
                val deleteIntent = Intent(context, NotificationActionReceiver::class.java)
                deleteIntent.putExtra("traceId", notifyBean.traceId)
                val dismissPendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestID * 3,
                    deleteIntent,
                    pendingIntentFlags
                )
                mNotificationBuilder.setDeleteIntent(dismissPendingIntent)
            }

        }


        // Without a cover the notification stays text-only, and the prepared style is discarded.
        if (coverBigBitmap != null) {
            mNotificationBuilder.setStyle(style)
            mNotificationBuilder.setLargeIcon(coverBigBitmap)
        }

        return mNotificationBuilder.build()
    }

    @JvmStatic
    fun generateLowBatteryNotification(
        context: Context, title: String?,
        content: String?, channelId: String?
    ): Notification {
        val smallIconId = getNotifyIcon()
        // Tapping opens the splash screen. The random request code gives each call its own
        // PendingIntent rather than reusing a matching earlier one.
        val intent = Intent(context, SplashActivity::class.java)
        val random = Random()
        val pendingIntentFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getActivity(
            context, random.nextInt(), intent, pendingIntentFlags
        )
        // A null channel id falls back to the PIR channel, as in the summary builder.
        val mNotificationBuilder = NotificationCompat.Builder(
            context.applicationContext,
            channelId ?: PIR_GROUP_ID
        )
        NotificationHolder.setNotificationCompatBuilderInstance(mNotificationBuilder)
        mNotificationBuilder.setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(smallIconId)
            .setContentIntent(pendingIntent)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_SOCIAL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setColor(context.resources.getColor(R.color.notification_color))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        return mNotificationBuilder.build()
    }


    /**
     * Cancels a posted notification by its id, which must be the id it was posted under.
     */
    @JvmStatic
    fun removeNotification(context: Context, notificationId: Int) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(notificationId)
    }
}
