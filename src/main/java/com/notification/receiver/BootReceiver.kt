/*
 * Reschedules the reminder alarms once boot has completed, and ignores any other action delivered
 * to it.
 */
package com.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.notification.AppAlarmManager

import lib.mylibutils.MyLog

/**
 * Alarms do not survive a reboot, so they are scheduled again here. AppAlarmManager enables this
 * receiver only while the alarms are on.
 */
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored, so only the boot-completed broadcast reschedules the alarms.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            MyLog.d("BootReceiver", "onReceive BOOT_COMPLETED")
            AppAlarmManager.scheduleLockscreenWidgets(context)
        }
    }
}
