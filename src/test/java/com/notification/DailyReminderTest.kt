/*
 * Checks the daily reminder from end to end under Robolectric. CMPActivity schedules one repeating
 * alarm per configured hour. Firing one posts a notification whose tap and full-screen intents
 * open NotificationFullScreenActivity. GlobalNotification.isAllowSendNotification gates each send
 * by a gap, a daily cap and the day, and in release also by the screen state. Other tests cover
 * bad hour entries, cancelling, which disables BootReceiver, and rescheduling after boot. Each
 * test starts from an empty Hawk store and a reset AdsManager, and sets the GlobalNotification
 * values it needs itself.
 */
package com.notification

import android.app.Activity
import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.PowerManager
import cigarette.livewallpaper.CMPActivity
import com.notification.receiver.BootReceiver
import com.orhanobut.hawk.Hawk
import g3.moduleadsmanager.AdsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DailyReminderTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks the shadow AlarmManager again and sees the alarms scheduled at
     * that moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private val power get() = shadowOf(app.getSystemService(PowerManager::class.java))
    private val bootState get() = app.packageManager.getComponentEnabledSetting(ComponentName(app, BootReceiver::class.java))
    private val hour = 3600_000L

    @Before
    fun setUp() {
        Hawk.deleteAll()
        AdsManager.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Checks and records in one call: a true answer counts as a send and restarts the gap, which
     * is why a true is followed at once by a false in dayCountGapAndNewDayLimitReminders.
     */
    private fun allow() = GlobalNotification.isAllowSendNotification(app)
    private fun host(hours: String): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        GlobalNotification.hourRepeatNotification = hours
        return activity
    }

    @Test
    fun alarmPostsReminderThatOpensTheApp() {
        val cmp = Robolectric.buildActivity(CMPActivity::class.java).setup().get()
        // Takes CMPActivity's own start off Robolectric's shared queue, so the read after the tap
        // sees only the activity the notification opens.
        shadowOf(cmp).nextStartedActivity
        assertEquals(5, alarms.size) // RemoteConfigApp's hours "8,11,13,18,21"
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootState)

        // Screen off, because in a release build only an off or locked screen lets a reminder
        // through.
        power.setIsInteractive(false)
        alarms[0].operation!!.send()
        idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // One PendingIntent serves both the tap and the full-screen launch, so both open the same
        // screen.
        assertEquals(notification.contentIntent, notification.fullScreenIntent)
        notification.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(NotificationFullScreenActivity::class.java, opened).setup().get()

        val title = notification.extras.getString(Notification.EXTRA_TITLE)
        assertTrue(title in app.resources.getStringArray(R.array.title_notification_full_screen_activity))
        assertEquals(title, screen.binding.txtTitle.text.toString())
        assertEquals(notification.extras.getString(Notification.EXTRA_TEXT), screen.binding.txtMessage.text.toString())
        // No banner is added, since the AdView stub answers every load with no fill.
        assertEquals(0, screen.binding.layoutAdsBanner.childCount)
        screen.binding.btnOk.performClick()
        assertEquals(CMPActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun closeButtonClosesWithoutOpeningTheApp() {
        val screen = Robolectric.buildActivity(NotificationFullScreenActivity::class.java).setup().get()
        screen.binding.btnClose.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun dayCountGapAndNewDayLimitReminders() {
        // Not a release build, so screen state plays no part and only the gap, the cap of 2 and
        // the day decide.
        GlobalNotification.isRelease = false
        GlobalNotification.maxNotificationPerDay = 2
        GlobalNotification.betweenTimeOneNotification = 3_600_000
        val gapPassed = { Hawk.put(GlobalNotification.keyStartTimePushNotification, System.currentTimeMillis() - 3_600_000) }
        GlobalNotification.putStartTimePushNotification(app)
        assertFalse(allow())
        gapPassed()
        // First send of the day (count 1); it restarts the gap, so the check right after it is
        // false.
        assertTrue(allow())
        assertFalse(allow())
        gapPassed()
        // The second send reaches the cap of 2, so the next check gives false even though the gap
        // has passed again.
        assertTrue(allow())
        gapPassed()
        assertFalse(allow())
        // A stored day other than today starts a new count, so sending is allowed again.
        Hawk.put(GlobalNotification.keyDateOfDay, "01/01/2000")
        assertTrue(allow())
    }

    @Test
    fun releaseSendsOnlyWhileScreenIsOffOrLocked() {
        GlobalNotification.isRelease = true
        GlobalNotification.maxNotificationPerDay = 10
        GlobalNotification.betweenTimeOneNotification = 0
        // Robolectric's default screen is on and unlocked, so nothing may be sent.
        assertFalse(allow())
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        assertTrue(allow())
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(false)
        power.setIsInteractive(false)
        assertTrue(allow())
    }

    @Test
    fun badHourEntriesAreSkippedAndCancelRemovesTheRest() {
        // Only 8 and 20 are expected to be scheduled: x is not a number, 25 is no hour, and 0 and
        // " 13" (with its space) are skipped too.
        val activity = host("8,x,25,0, 13,20")
        AppAlarmManager.scheduleRepeatingLockscreenWidget(activity)
        val now = System.currentTimeMillis()
        assertEquals(listOf(8, 20), alarms.map {
            Calendar.getInstance().apply { timeInMillis = it.triggerAtMs }.get(Calendar.HOUR_OF_DAY)
        }.sorted())
        // Each alarm repeats daily and first fires within a day: at 10:00 the 8 o'clock alarm is
        // due in 22 hours and the 20 o'clock alarm in 10.
        assertTrue(alarms.all { it.intervalMs == AlarmManager.INTERVAL_DAY && it.triggerAtMs in now..now + 24 * hour })

        AppAlarmManager.cancelRepeatingLockscreenWidget(activity)
        assertTrue(alarms.isEmpty())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootState)
    }

    @Test
    fun bootSchedulesTheDailyAlarmsAgain() {
        AppAlarmManager.scheduleRepeatingLockscreenWidget(host("9,21"))
        // Cancels through AlarmManager itself, not AppAlarmManager, so BootReceiver stays enabled,
        // as after a reboot that has cleared the alarms.
        alarms.forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation) }
        assertTrue(alarms.isEmpty())
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertEquals(2, alarms.size)
    }
}
