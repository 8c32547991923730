/*
 * Forwards every broadcast it receives to GlobalNotification without reading the intent, so any
 * broadcast routed here counts as an alarm.
 */
package com.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.notification.GlobalNotification

import lib.mylibutils.MyLog

/**
 * Receives the daily alarms of AppAlarmManager; GlobalNotification's limits decide whether a
 * reminder is posted.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        MyLog.d("AlarmReceiver", "onReceive")
        // onReceive runs on the main thread, so the work done here has to stay short.
        GlobalNotification.scheduleLockscreenWidgetNotification(context)
    }
}
