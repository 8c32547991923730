/*
 * Schedules and cancels daily repeating wake-up alarms that broadcast to AlarmReceiver, one for
 * each valid hour in GlobalNotification.hourRepeatNotification. The Activity variants also switch
 * BootReceiver on or off, while the Context variants only touch the alarms. Each alarm's
 * PendingIntent is identified by requestCodeStart plus the entry's position in the comma-separated
 * list. Cancelling rebuilds these codes from the string's current value, so it reaches only the
 * alarms that were set while the string held that same value.
 */
package com.notification

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.util.Calendar

import com.notification.receiver.AlarmReceiver
import com.notification.receiver.BootReceiver

import lib.mylibutils.MyLog

object AppAlarmManager {

    private const val TAG = "AppAlarmManager"
    /**
     * Base of the per-hour request codes; with the default "8,13,20" the alarms use 10000, 10001
     * and 10002.
     */
    private const val requestCodeStart = 10000

    /**
     * Sets all the alarms first, then enables BootReceiver with DONT_KILL_APP so the component
     * change does not stop the running app.
     */
    fun scheduleRepeatingLockscreenWidget(activity: Activity) {
        scheduleLockscreenWidgets(activity)

        val receiver = ComponentName(activity, BootReceiver::class.java)
        val pm = activity.packageManager
        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        MyLog.d(TAG, "scheduleRepeatingLockscreenWidget")
    }



    fun cancelRepeatingLockscreenWidget(activity: Activity) {
        cancelLockscreenWidgets(activity)

        val receiver = ComponentName(activity, BootReceiver::class.java)
        val pm = activity.packageManager
        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        MyLog.d(TAG, "cancelRepeatingLockscreenWidget")
    }

    fun scheduleLockscreenWidgets(context: Context) {
        val listHour = GlobalNotification.hourRepeatNotification.split(",")
        if (listHour.isNotEmpty()) {
            // The index counts every entry, including skipped ones, so an entry's request code
            // depends on its position in the list and not on how many valid entries came before
            // it.
            listHour.forEachIndexed { index, h ->
                try {
                    // An entry that is not a plain integer, such as " 8" with a leading space,
                    // throws here and is skipped silently by the empty catch, so it gets no alarm.
                    val hourInt = h.toInt()

                    // Đảm bảo giờ đúng định dạng (1–23)
                    if (hourInt !in 1..23) return@forEachIndexed

                    scheduleLockscreenWidget(
                        context = context,
                        requestCode = requestCodeStart + index,
                        atHour = hourInt,
                        atMinute = 0
                    )
                    MyLog.d(TAG, "Loop notification hourInt = $hourInt")
                } catch (e: Exception) {

                }

            }
        }
        MyLog.d(TAG, "scheduleRepeatingLockscreenWidget")
    }

    private fun scheduleLockscreenWidget(context: Context, requestCode: Int, atHour: Int, atMinute: Int = 0) {
        MyLog.d(TAG, "scheduleLockscreenWidget")
        val intent =  Intent(context, AlarmReceiver::class.java)
        // FLAG_UPDATE_CURRENT reuses the PendingIntent for an existing request code, so scheduling
        // again with the same code replaces that alarm instead of adding another.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // === Tính toán thời điểm đầu tiên ===
        val currentMillis = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply {
            timeInMillis = currentMillis
            set(Calendar.HOUR_OF_DAY, atHour)
            set(Calendar.MINUTE, atMinute)
            set(Calendar.SECOND, 0)
        }
        // Example: at 14:30 with atHour 13, today's 13:00 has already passed, so the trigger moves
        // to 13:00 tomorrow; with atHour 20 it stays at 20:00 today.
        if (calendar.timeInMillis <= currentMillis) {
            // Nếu giờ đã trôi qua trong ngày thì chuyển sang hôm sau
            calendar.add(Calendar.HOUR_OF_DAY, 24)
        }
        val firstTriggerMillis = calendar.timeInMillis

        // RTC_WAKEUP fires on wall-clock time even while the device sleeps, and INTERVAL_DAY
        // repeats every 24 hours from the first trigger.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            firstTriggerMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )

        MyLog.d(TAG, "scheduleFullscreenReminder: alarm scheduled at ${calendar.time}")
    }

    fun cancelLockscreenWidgets(context: Context) {
        val listHour = GlobalNotification.hourRepeatNotification.split(",")
        if (listHour.isNotEmpty()) {
            listHour.forEachIndexed { index, h ->
                try {
                    val hourInt = h.toInt()

                    // Đảm bảo giờ đúng định dạng (1–23)
                    if (hourInt !in 1..23) return@forEachIndexed

                    cancelLockscreenWidget(
                        context = context,
                        requestCode = requestCodeStart + index,
                    )
                } catch (e: Exception) {

                }

            }
        }
    }

    private fun cancelLockscreenWidget(context: Context, requestCode: Int) {
        val intent = Intent(context, AlarmReceiver::class.java)
        // FLAG_NO_CREATE only looks up an existing PendingIntent with the same request code and
        // intent, so cancelling does not create a new one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }
}
