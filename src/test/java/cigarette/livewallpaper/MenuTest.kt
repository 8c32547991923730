/*
 * Drives MenuActivity's timed flow on Robolectric's paused main looper: a loading layer, four
 * tutorial layers each dismissed by its own button, then the button row, the notification
 * permission request and the reminder alarms. setUp clears Hawk, the shortcut action and the ads
 * library state, and points storage at a closed port. Each test therefore starts like a fresh
 * install with no network data. Time only moves through idleFor, so every wait below is exact in
 * looper milliseconds.
 */
package cigarette.livewallpaper

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.AlarmManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import cigarette.livewallpaper.databinding.ActivityMenuBinding
import cigarette.livewallpaper.livewallpaper.wallpaper.WallpaperActivity
import com.orhanobut.hawk.Hawk
import com.torbevex.ShortcutGlobal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    @Before
    fun setUp() {
        Hawk.deleteAll()
        ShortcutGlobal.setValueShortcutAction(null)
        InstanceConnectLibWithAds.reset()
        storageDown()
    }

    /** Each tutorial layer with its Next button: flip, speed, overlay, done. */
    private fun steps(b: ActivityMenuBinding): List<Pair<View, View>> = listOf(
        b.includeLayoutTutorialFlip.rootView to b.includeLayoutTutorialFlip.btnNext,
        b.includeLayoutTutorialSpeed.rootView to b.includeLayoutTutorialSpeed.btnNext,
        b.includeLayoutTutorialOverlay.rootView to b.includeLayoutTutorialOverlay.btnNext,
        b.includeLayoutTutorialDone.rootView to b.includeLayoutTutorialDone.btnStartNow
    )

    @Test
    fun menuRunsLoadingTutorialThenButtons() {
        val cmp = Robolectric.buildActivity(CMPActivity::class.java).setup().get()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(cmp).nextStartedActivity).setup().get()
        val b = menu.binding

        // The loading layer is still showing at 9900 ms and gone by 10000 ms, which pins its delay
        // at ten seconds.
        idleFor(9900)
        assertEquals(View.VISIBLE, b.includeLayoutWelcome.loading.visibility)
        idleFor(100)
        assertEquals(View.GONE, b.includeLayoutWelcome.loading.visibility)
        for ((layer, next) in steps(b)) {
            // A tutorial layer accepts Next only once it has been up for 1500 ms; the next test
            // covers a click 100 ms too early.
            idleFor(1500)
            next.performClick()
            assertEquals(View.GONE, layer.visibility)
        }
        // The button row appears exactly 3000 ms after the last tutorial click: it is still
        // INVISIBLE at 2999 ms and VISIBLE at 3000 ms.
        idleFor(2999)
        assertEquals(View.INVISIBLE, b.layoutButton.visibility)
        idleFor(1)
        assertEquals(View.VISIBLE, b.layoutButton.visibility)
        assertEquals(listOf(POST_NOTIFICATIONS), shadowOf(menu).lastRequestedPermission.requestedPermissions.toList())
        // With the ads state reset, neither ad container receives a child view.
        assertEquals(0, b.layoutAdsMenu.childCount + b.includeLayoutTutorialDone.layoutAdsTutorialDone.childCount)

        b.btnPrivacyPolicy.performClick()
        val view = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://privacy-policy.example/", view.dataString)

        // The first Back leaves the menu open, while Back after the wallpaper screen has been
        // opened finishes it.
        menu.onBackPressed()
        assertFalse(menu.isFinishing)
        b.btnSetLiveWallpaper.performClick()
        assertEquals(WallpaperActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        menu.onBackPressed()
        assertTrue(menu.isFinishing)
    }

    @Test
    fun nextWorksOnlyOnceOpaqueAndAtOnceWithLimitedAds() {
        val flip = Robolectric.buildActivity(MenuActivity::class.java).setup().get().binding.includeLayoutTutorialFlip
        // At 11400 ms the flip layer has been up 1400 ms, too soon for Next, so it stays; 100 ms
        // later the same click hides it.
        idleFor(10000 + 1400)
        flip.btnNext.performClick()
        assertEquals(View.VISIBLE, flip.rootView.visibility)
        idleFor(100)
        flip.btnNext.performClick()
        assertEquals(View.GONE, flip.rootView.visibility)

        // With the limited-ads flag stored, Next works the moment the layer appears at 10000 ms.
        Hawk.put("keyLimitedAds60s", true)
        val limited = Robolectric.buildActivity(MenuActivity::class.java).setup().get().binding.includeLayoutTutorialFlip
        idleFor(10000)
        limited.btnNext.performClick()
        assertEquals(View.GONE, limited.rootView.visibility)
    }

    @Test
    fun grantedNotificationPermissionSchedulesDailyReminders() {
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        idleFor(10000)
        for ((_, next) in steps(menu.binding)) {
            idleFor(1500)
            next.performClick()
        }
        idleFor(3000)
        val alarms = shadowOf(menu.getSystemService(AlarmManager::class.java))
        // No reminder alarm exists until the permission result arrives.
        assertTrue(alarms.scheduledAlarms.isEmpty())

        val request = shadowOf(menu).lastRequestedPermission
        // Passing a granted result back through onRequestPermissionsResult schedules one alarm per
        // reminder hour. The trigger times are turned into local hours and sorted, so the order of
        // scheduling does not matter to the assertion.
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(8, 11, 13, 18, 21), alarms.scheduledAlarms
            .map { Calendar.getInstance().apply { timeInMillis = it.triggerAtMs }.get(Calendar.HOUR_OF_DAY) }.sorted())
    }
}
