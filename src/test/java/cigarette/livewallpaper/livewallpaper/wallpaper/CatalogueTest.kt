/*
 * Checks the first-launch data fetch started from CMPActivity. It covers the wallpaper catalogue
 * cached in Hawk, thumbnails unzipped into filesDir, the stored ads control and remote config, a
 * country code taken from geo-IP or else from the SIM, and the counter that decides when the
 * catalogue is fetched again. setUp points storage at a closed port, resets the ads library and
 * sets the SIM country to fr, so any US country code in a test comes from the served geoip.json.
 */
package cigarette.livewallpaper.livewallpaper.wallpaper

import android.content.Context
import android.telephony.TelephonyManager
import cigarette.livewallpaper.CMPActivity
import cigarette.livewallpaper.GlobalApplication
import cigarette.livewallpaper.MenuActivity
import cigarette.livewallpaper.R
import cigarette.livewallpaper.RemoteConfigApp
import cigarette.livewallpaper.StorageServer
import cigarette.livewallpaper.idleFor
import cigarette.livewallpaper.idleUntil
import cigarette.livewallpaper.storageDown
import cigarette.livewallpaper.livewallpaper.wallpaper.WallpaperActivity.Companion.KEY_COUNT_REQUEST_API_WALLPAPER_DATA
import cigarette.livewallpaper.livewallpaper.wallpaper.WallpaperActivity.Companion.KEY_SAVE_WALLPAPER_DATA
import com.notification.GlobalNotification
import com.orhanobut.hawk.Hawk
import g3.moduleadsmanager.AdsControl
import g3.moduleadsmanager.AdsManager
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private val app = getApplication() as GlobalApplication

    @Before
    fun setUp() {
        storageDown()
        InstanceConnectLibWithAds.reset()
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimCountryIso("fr")
    }

    @Test
    fun firstScreenSetUpCachesCatalogueUnpacksThumbsAndAppliesAdsControl() {
        StorageServer().use { server ->
            val cmp = Robolectric.buildActivity(CMPActivity::class.java).setup().get()
            // Waits for all three background results; a country code of US shows that the served
            // geo-IP answer was used over the SIM's fr.
            idleUntil { Hawk.contains(KEY_SAVE_WALLPAPER_DATA) && AdsManager.getInstance().adsControl != null && AdsManager.getInstance().countryCode == "US" }
            Robolectric.buildActivity(MenuActivity::class.java, shadowOf(cmp).nextStartedActivity).setup()

            val catalogue = File("stubs/storage/API/cigarette.livewallpaper/wallpaper_data_v6.json").readText()
            // The cached catalogue is the served text, with the default address already rewritten
            // to the server's by StorageServer.
            assertEquals(catalogue.replace("http://127.0.0.1:8000", server.url), Hawk.get(KEY_SAVE_WALLPAPER_DATA))
            assertEquals("${app.filesDir.path}/Extract/WallpaperDataThumb/", Hawk.get("PathWallpaperDataThumb"))
            assertTrue(File(app.filesDir, "Extract/WallpaperDataThumb/smoke/thumb/3.jpg").isFile)
            assertTrue(Hawk.contains("KEY_SAVE_DATA_CONTROL_ADS_VIA_API_V103") && Hawk.contains("KEY_SAVE_DATA_REMOTE_CONFIG_V103"))
            // The notification limits read back after set-up: three per day,
            // betweenTimeOneNotification of 3600000 ms, and hours 9, 12 and 20.
            assertEquals(listOf(3, 3600000L, "9,12,20"), listOf(GlobalNotification.maxNotificationPerDay,
                GlobalNotification.betweenTimeOneNotification, GlobalNotification.hourRepeatNotification))
        }
    }

    @Test
    fun countryStaysTheDevicesWhenGeoIpFails() {
        Robolectric.buildActivity(CMPActivity::class.java).setup()
        // A real sleep lets the failing geo-IP request end on its worker thread, and idleFor(0)
        // then runs its posted result. The country stays the SIM's, in upper case.
        Thread.sleep(500)
        idleFor(0)
        assertEquals("FR", AdsManager.getInstance().countryCode)
    }

    @Test
    fun catalogueIsRequestedWithoutCacheOnEvery11thCallAndAfterAFailure() {
        val activity = Robolectric.buildActivity(CMPActivity::class.java).setup().get()
        var fails = 0
        fun fetch() = WallpaperActivity.fetchWallpaperData(activity, {}, { fails++ })
        fun count() = Hawk.get(KEY_COUNT_REQUEST_API_WALLPAPER_DATA, -1)
        StorageServer().use { server ->
            val asked = { server.requests.count { it.endsWith("wallpaper_data_v6.json") } }
            // Trace: the first fetch goes to the network and resets the count to 0. Ten more
            // fetches are served from the cache and raise the count to 10 with still one request.
            // The eleventh goes to the network again and resets the count.
            fetch()
            idleUntil { count() == 0 }
            repeat(10) { fetch() }
            assertEquals(listOf(1, 10), listOf(asked(), count()))
            fetch()
            idleUntil { count() == 0 }
            assertEquals(2, asked())
            repeat(10) { fetch() }
        }
        // With storage down, both fetches fail and the count stays at 10. A failure therefore does
        // not advance the count, and the second fetch also tries the network.
        fetch()
        fetch()
        idleUntil { fails == 2 }
        assertEquals(10, count())
    }
}
