/*
 * Robolectric tests for the ad gates on the path from the menu to the wallpaper browser and its
 * video popup. RecordingAdsManager is installed as AdsManager.instance; it records each
 * interstitial, with its wait, and each video request, then continues at once, so each test checks
 * the recorded list. setUp clears Hawk storage, the ads connection, VIP state and any pending
 * shortcut action, so tests do not leak state into one another.
 */
package cigarette.livewallpaper

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import cigarette.livewallpaper.livewallpaper.SettingLiveWallpaper
import cigarette.livewallpaper.livewallpaper.wallpaper.WallpaperActivity
import com.orhanobut.hawk.Hawk
import com.torbevex.ShortcutGlobal
import g3.moduleadsmanager.AdsControl
import g3.moduleadsmanager.AdsManager
import g3.moduleadsmanager.InApp
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import lib.admob.IdAdsModel
import lib.admob.OnAdValueListener
import lib.admob.OnContinueListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AdGateTest {

    /**
     * Each override records a tag and then calls its continue callback synchronously, so the flow
     * under test proceeds as if the ad had been closed.
     */
    private class RecordingAdsManager : AdsManager() {
        val asked = mutableListOf<String>()

        override fun showInterstitialWithTime(activity: Activity, onContinue: () -> Unit, timeCheckShow: Int, onShowAds: () -> Unit) {
            // The tag carries the wait, as in inter 30000, so a test can tell which limit the gate
            // chose.
            asked += "inter $timeCheckShow"
            onContinue()
        }

        override fun loadAndShowVideo(a: Activity?, l: FrameLayout, ids: ArrayList<IdAdsModel>, m: String, onClose: OnContinueListener,
                                      onReward: OnContinueListener, onShow: () -> Unit, onValue: OnAdValueListener) {
            asked += "video"
            // Only the close callback runs; onReward is never called.
            onClose.onContinue()
        }
    }

    private val ads = RecordingAdsManager()

    @Before
    fun setUp() {
        Hawk.deleteAll()
        InstanceConnectLibWithAds.reset()
        InApp.setVip(false)
        ShortcutGlobal.setValueShortcutAction(null)
        storageDown()
        AdsManager.instance = ads
    }

    /**
     * VIP is cleared again after each test, so a failed assertion between setVip(true) and
     * setVip(false) cannot leave it on.
     */
    @After
    fun tearDown() = InApp.setVip(false)

    /**
     * setup drives the activity through create, start, resume and visible, so its onCreate work
     * has already run when it is returned.
     */
    private fun startMenu(): MenuActivity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()

    /**
     * Tests wait until showInterstitialWithTimeFn is set before they expect the gates to ask for
     * ads.
     */
    private fun awaitSetupForAds() = idleUntil { InstanceConnectLibWithAds.showInterstitialWithTimeFn != null }

    private fun openBrowser(menu: MenuActivity): Intent? {
        menu.binding.btnSetLiveWallpaper.performClick()
        // Returns null unless the click started WallpaperActivity. nextStartedActivity also
        // removes the intent from the queue, so each call sees only new starts.
        return shadowOf(menu).nextStartedActivity?.takeIf { it.component?.className == WallpaperActivity::class.java.name }
    }

    /**
     * Starts the browser with the exact intent the menu fired, so its extras match a real launch.
     */
    private fun startBrowser(menu: MenuActivity): WallpaperActivity =
        Robolectric.buildActivity(WallpaperActivity::class.java, openBrowser(menu)).setup().get()

    private fun watchVideo(wallpaper: WallpaperActivity): Boolean {
        wallpaper.showPopupWatchVideoAds("url", "scale", "play", "thumb")
        wallpaper.binding.btnYes.performClick()
        // True when accepting the popup leads straight to SettingLiveWallpaper.
        return shadowOf(wallpaper).nextStartedActivity?.component?.className == SettingLiveWallpaper::class.java.name
    }

    @Test
    fun gatesAskForAnAdThenContinueWithSlotsEmpty() {
        val menu = startMenu()
        awaitSetupForAds()
        val wallpaper = startBrowser(menu)
        // After five seconds of idle time, both ad slots must still hold no child views.
        idleFor(5000)
        assertEquals(0, wallpaper.binding.layoutAdsBanner.childCount + wallpaper.binding.layoutAdsNative.childCount)
        assertTrue(watchVideo(wallpaper))
        // Expected order: one interstitial with a 30000 wait for opening the browser, then one
        // video for the popup.
        assertEquals(listOf("inter 30000", "video"), ads.asked)
    }

    @Test
    fun withoutCountryGatesContinueDirectlyUntilSetupTwoSecondsLater() {
        val locale = Locale.getDefault()
        // Locale.ROOT gives no country, so ads setup has to come from the delayed path the test
        // name describes.
        Locale.setDefault(Locale.ROOT)
        try {
            val menu = startMenu()
            val start = SystemClock.uptimeMillis()
            // The open before setup must still reach the browser.
            assertNotNull(openBrowser(menu))
            idleUntil {
                idleFor(100)
                InstanceConnectLibWithAds.showInterstitialWithTimeFn != null
            }
            // Setup must not complete before two seconds have passed since the menu started.
            assertTrue(SystemClock.uptimeMillis() - start >= 2000)
            assertNotNull(openBrowser(menu))
            // Only the open after setup asked for an interstitial; the earlier open continued
            // without asking.
            assertEquals(listOf("inter 30000"), ads.asked)
        } finally {
            // Restored in finally, so a failing assertion cannot leave ROOT as the default locale
            // for later tests.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun limitedAdsFlagsAndSubmitRequestChooseTheWait() {
        val menu = startMenu()
        awaitSetupForAds()
        // Three flag pairs: 90s only, 60s only, and both. The expected list shows that 60s wins
        // when both are set.
        for ((limited90s, limited60s) in listOf(true to false, false to true, true to true)) {
            Hawk.put("keyLimitedAds90s", limited90s)
            Hawk.put("keyLimitedAds60s", limited60s)
            assertNotNull(openBrowser(menu))
        }
        // Both flags are still true from the last round, yet the submit-request requirement brings
        // back the 90000 wait.
        ads.requireSubmitRequestAdMob = true
        assertNotNull(openBrowser(menu))
        // Trace per open: 90s only gives 90000, 60s only gives 60000, both give 60000, and both
        // plus submit request give 90000.
        assertEquals(listOf("inter 90000", "inter 60000", "inter 60000", "inter 90000"), ads.asked)
    }

    @Test
    fun premiumAndNoNetworkContinueWithoutAnAd() {
        val menu = startMenu()
        awaitSetupForAds()
        val wallpaper = startBrowser(menu)
        // With VIP on, both the browser open and the video popup continue with nothing recorded.
        InApp.setVip(true)
        assertNotNull(openBrowser(menu))
        assertTrue(watchVideo(wallpaper))
        InApp.setVip(false)
        // With no active network, the open also continues without asking for an ad.
        shadowOf(menu.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertNotNull(openBrowser(menu))
        // Only the first browser start, made before VIP was turned on, recorded a request.
        assertEquals(listOf("inter 30000"), ads.asked)
    }

    @Test
    fun adsOffEndsLoadingOnFirstTickAndGatesContinueWithoutAnAd() {
        // A stored ads control with isAds false; its remote config is a JSON string nested inside
        // the JSON.
        Hawk.put("KEY_SAVE_DATA_CONTROL_ADS_VIA_API_V103", """{"isAds":false,"remoteConfigApp":"{\"isReplaceOpenWithInter\":false}"}""")
        val menu = startMenu()
        idleFor(100)
        // With ads off, the welcome loading view is already gone after 100 ms.
        assertEquals(View.GONE, menu.binding.includeLayoutWelcome.loading.visibility)
        assertTrue(watchVideo(startBrowser(menu)))
        // Both gates continued without asking for any ad.
        assertEquals(emptyList<String>(), ads.asked)
    }

    @Test
    fun remoteConfigFallsBackToDefaults() {
        val app = RuntimeEnvironment.getApplication()
        // The defaults take the splash interstitial id from resources; every other field keeps its
        // RemoteConfigApp constructor default.
        val defaults = RemoteConfigApp(idInterToReplaceOpen = app.getString(R.string.admob_id_interstitial_ecpm_high_splash))
        assertEquals(defaults, GlobalApplication.getRemoteConfigApp(app))
        // A config that cannot be parsed falls back to the full defaults.
        ads.adsControl = AdsControl().apply { remoteConfigApp = "not json" }
        assertEquals(defaults, GlobalApplication.getRemoteConfigApp(app))
        ads.adsControl!!.remoteConfigApp = """{"maxNotificationPerDay":3}"""
        // A partial config overrides only the fields it names, here maxNotificationPerDay set to
        // 3.
        assertEquals(defaults.copy(maxNotificationPerDay = 3), GlobalApplication.getRemoteConfigApp(app))
    }
}
