/*
 * Builds and posts the reminder notification. createNotificationChannels must run first so the
 * channel exists. sendLockscreenWidgetNotification then picks a random title, message and small
 * icon, and posts a notification that opens NotificationFullScreenActivity both as its full-screen
 * intent and as its tap action, passing the same title and message as extras. The from argument is
 * only logged.
 */
package com.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import lib.mylibutils.MyLog

object AppNotificationManager {

    private const val TAG = "AppNotificationManager"

    /**
     * Posts must use this channel id, the one createNotificationChannels registers. On Android 8
     * and later, a notification for a channel that does not exist is not shown.
     */
    const val CHANNEL_ID_REMINDER = "channel_reminder"
    const val NOTIFICATION_ID_REMINDER = 1001

    // Extras of the reminder screen, so it shows the same title and message as the notification.
    const val KEY_TITLE = "KEY_TITLE"
    const val KEY_MESSAGE = "KEY_MESSAGE"

    /**
     * One of these six is picked for every post, so consecutive reminders can show different small
     * icons.
     */
    private val listIcon = intArrayOf(
        R.drawable.icon_noti_1, R.drawable.icon_noti_2, R.drawable.icon_noti_3,
        R.drawable.icon_noti_4, R.drawable.icon_noti_5, R.drawable.icon_noti_6
    )

    /**
     * Safe to call more than once: creating an existing channel only updates its name.
     */
    fun createNotificationChannels(context: Context) {
        // IMPORTANCE_HIGH lets the reminder appear as a heads-up. Before Android 8 channels do not
        // exist, this call does nothing, and setPriority below takes that role.
        val channel = NotificationChannelCompat.Builder(
            CHANNEL_ID_REMINDER,
            NotificationManagerCompat.IMPORTANCE_HIGH
        ).setName("Reminder").build()
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    /**
     * Posts the reminder under one fixed id, so a new reminder replaces the previous one.
     */
    fun sendLockscreenWidgetNotification(context: Context, from: String) {
        // random throws NoSuchElementException if either string array is empty.
        val title = context.resources.getStringArray(R.array.title_notification_full_screen_activity).random()
        val message = context.resources.getStringArray(R.array.dynamic_wallpaper_messages).random()

        val intent = Intent(context, NotificationFullScreenActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(KEY_TITLE, title)
            .putExtra(KEY_MESSAGE, message)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with this call's title and message. FLAG_IMMUTABLE is required for apps targeting
        // Android 12 or later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The full-screen intent can open the activity directly while the device is locked or
        // idle; otherwise the reminder shows as a heads-up notification.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID_REMINDER)
            .setSmallIcon(listIcon.random())
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setFullScreenIntent(pendingIntent, true)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID_REMINDER, notification)
        MyLog.d(TAG, "sendLockscreenWidgetNotification from = $from")
    }
}
