/*
 * Checks the app's start path under Robolectric. The launcher CMPActivity hands off to
 * MenuActivity exactly once and finishes, with or without a consent requirement, after
 * GlobalApplication has created its notification channel and stored its settings. It also checks
 * that a menu rotation recreates the screen rather than exiting. The analytics events sent along
 * the way are read back from the log through firebaseEvents in TestSupport.
 */
package cigarette.livewallpaper

import android.app.NotificationManager
import com.google.android.ump.ConsentInformation
import com.notification.AppNotificationManager
import com.notification.GlobalNotification
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun launcherOpensMenuOnceAndFinishes() {
        val cmp = Robolectric.buildActivity(CMPActivity::class.java).setup().get()

        assertTrue(cmp.isFinishing)
        // nextStartedActivity takes the intent off the queue. The first call yields the menu
        // intent, and the second call returns null, which shows that no second screen was started.
        assertEquals(MenuActivity::class.java.name, shadowOf(cmp).nextStartedActivity.component!!.className)
        assertNull(shadowOf(cmp).nextStartedActivity)
        // GlobalApplication.onCreate ran to its last line.
        assertNotNull(cmp.getSystemService(NotificationManager::class.java)
            .getNotificationChannel(AppNotificationManager.CHANNEL_ID_REMINDER))
        assertTrue(Hawk.contains(GlobalNotification.keyStartTimePushNotification))
        assertEquals(cmp.getString(R.string.admob_id_interstitial_close_notification_full_screen),
            GlobalNotification.admob_id_interstitial_close_notification_full_screen)
    }

    @Test
    fun consentFormThatCannotShowStillOpensMenu() {
        // This is a shared static switch. The finally block restores it so that later tests in the
        // same process see no consent requirement.
        ConsentInformation.isConsentRequired = true
        try {
            val cmp = Robolectric.buildActivity(CMPActivity::class.java).setup().get()
            assertTrue(cmp.isFinishing)
            assertEquals(MenuActivity::class.java.name, shadowOf(cmp).nextStartedActivity.component!!.className)
        } finally {
            ConsentInformation.isConsentRequired = false
        }
    }

    @Test
    fun rotatingTheOnlyScreenRecreatesItInsteadOfExiting() {
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup()
        // Without the recreation check the old screen's destroy ends the process here.
        menu.recreate()
        assertFalse(menu.get().isDestroyed)
    }

    @Test
    fun eachScreenSendsItsEvent() {
        val cmp = Robolectric.buildActivity(CMPActivity::class.java).setup().get()
        // The menu is built from the very intent the launcher started, so its event follows the
        // consent screen's events in the log.
        Robolectric.buildActivity(MenuActivity::class.java, shadowOf(cmp).nextStartedActivity).setup()

        // Class-name event and shortcut event from GlobalApplication, then the consent screen's own.
        assertEquals(listOf("CMPActivity", "OPEN_CMP_ICON", MyFirebaseEvent.CMPActivity, "MenuActivity"),
            firebaseEvents())
    }
}
