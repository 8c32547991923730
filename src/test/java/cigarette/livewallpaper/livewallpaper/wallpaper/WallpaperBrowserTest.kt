/*
 * Tests WallpaperActivity, the catalogue browser. It shows one tab per category with a grid of
 * thumbnails, a reward popup on marked items, and taps that open SettingLiveWallpaper with the
 * item's video URL, scale type, play type and thumbnail. It also covers an empty or malformed
 * cached catalogue, the choice between a bundled thumbnail file and a remote one, and which
 * positions show the reward icon. Helpers reach tab titles, fragments by their "f" plus index tag,
 * and view holders by one-based item number.
 */
package cigarette.livewallpaper.livewallpaper.wallpaper

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cigarette.livewallpaper.CMPActivity
import cigarette.livewallpaper.MenuActivity
import cigarette.livewallpaper.R
import cigarette.livewallpaper.StorageServer
import cigarette.livewallpaper.idleFor
import cigarette.livewallpaper.idleUntil
import cigarette.livewallpaper.storageDown
import cigarette.livewallpaper.livewallpaper.SettingLiveWallpaper
import cigarette.livewallpaper.livewallpaper.wallpaper.WallpaperActivity.Companion.KEY_SAVE_WALLPAPER_DATA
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
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperBrowserTest {
    /**
     * This is the colour of the selected tab title; unselected titles are white.
     */
    private val orange = Color.parseColor("#FF8000")

    @Before
    fun setUp() {
        storageDown()
        InstanceConnectLibWithAds.reset()
    }

    private fun title(browser: WallpaperActivity, tab: Int) =
        browser.binding.tabLayout.getTabAt(tab)!!.customView!!.findViewById<TextView>(R.id.tabText)

    private fun grid(browser: WallpaperActivity, tab: Int): RecyclerView =
        browser.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView().findViewById(R.id.recyclerView)

    /**
     * n is one-based and matches the stub file numbering, so item 2 opens 2.mp4.
     */
    private fun item(grid: RecyclerView, n: Int) = grid.findViewHolderForAdapterPosition(n - 1) as WallpaperAdapter.ImageViewHolder

    private fun assertPreview(from: Activity, vararg extras: String) {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(SettingLiveWallpaper::class.java.name, intent.component!!.className)
        assertEquals(extras.toList(), listOf("URL", "SCALE_TYPE", "PLAY_TYPE", "URL_THUMB").map { intent.getStringExtra(it) })
    }

    @Test
    fun menuOpensTabsAndGridsWhoseTapsOpenThePreview() {
        StorageServer().use { server ->
            val cmp = Robolectric.buildActivity(CMPActivity::class.java).setup().get()
            idleUntil { Hawk.contains(KEY_SAVE_WALLPAPER_DATA) && AdsManager.getInstance().adsControl != null }
            val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(cmp).nextStartedActivity).setup().get()
            menu.findViewById<View>(R.id.btnSetLiveWallpaper).performClick()
            val browser = Robolectric.buildActivity(WallpaperActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
            idleFor(100)

            assertEquals(listOf("Smoke", "Neon"), (0..1).map { title(browser, it).text.toString() })
            assertEquals(listOf(orange, Color.WHITE), (0..1).map { title(browser, it).currentTextColor })
            assertEquals(3, grid(browser, 0).childCount)
            // Back does not finish the browser, while btnBack does, as the empty-browser test
            // shows.
            browser.onBackPressed()
            assertFalse(browser.isFinishing)
            browser.binding.tabLayout.getTabAt(1)!!.select()
            idleFor(1000)
            assertEquals(listOf(Color.WHITE, orange), (0..1).map { title(browser, it).currentTextColor })
            val neon = grid(browser, 1)
            assertEquals(4, neon.childCount)
            // Items 2 and 4 are reward items. Tapping one shows the popup, No only closes it, and
            // Yes closes it and opens the preview.
            assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE), (1..4).map { item(neon, it).iconVideo.visibility })
            val popup = browser.binding.popupWatchVideoAds
            item(neon, 2).imageView.performClick()
            assertEquals(View.VISIBLE, popup.visibility)
            browser.binding.btnNo.performClick()
            assertEquals(View.GONE, popup.visibility)
            item(neon, 2).imageView.performClick()
            browser.binding.btnYes.performClick()
            assertEquals(View.GONE, popup.visibility)
            assertPreview(browser, "${server.url}/data/neon/2.mp4", "FIX_WIDTH", "REVERSE", "${server.url}/data/neon/thumb/2.jpg")
        }
    }

    @Test
    fun browserOpensEmptyWithNoCatalogueOrAnUnparsableOne() {
        val empty = Robolectric.buildActivity(WallpaperActivity::class.java).setup().get()
        // A short real sleep for the failing background fetch, then 6000 ms of looper time, still
        // leave the browser with no tabs.
        Thread.sleep(300)
        idleFor(6000)
        assertEquals(0, empty.binding.tabLayout.tabCount)
        empty.binding.btnBack.performClick()
        assertTrue(empty.isFinishing)
        Hawk.put(KEY_SAVE_WALLPAPER_DATA, "{\"wallpaperData\": [")
        // A truncated JSON string parses to an empty list instead of throwing, and a new browser
        // again shows no tabs.
        assertEquals(ListWallpaperData(), WallpaperActivity.getWallpaperData())
        assertEquals(0, Robolectric.buildActivity(WallpaperActivity::class.java).setup().get().binding.tabLayout.tabCount)
    }

    @Test
    fun thumbnailIsTheBundledFileOnlyWhenItIsThere() {
        Hawk.put(KEY_SAVE_WALLPAPER_DATA, File("stubs/storage/API/cigarette.livewallpaper/wallpaper_data_v6.json").readText())
        // Only create runs first, so a bundled thumbnail can be removed before the grid is bound
        // during start and resume.
        val controller = Robolectric.buildActivity(WallpaperActivity::class.java).create()
        val bundled = "${controller.get().filesDir.path}/Extract/WallpaperDataThumb/smoke/thumb/"
        File(bundled, "2.jpg").delete()
        val browser = controller.start().resume().visible().get()
        idleFor(100)
        item(grid(browser, 0), 1).imageView.performClick()
        // Item 1 still has its bundled file, so the preview gets the local path. Item 2 lost its
        // file and falls back to the catalogue URL, which keeps the default address because this
        // catalogue was read from disk rather than served.
        assertPreview(browser, "http://127.0.0.1:8000/data/smoke/1.mp4", "CENTER_CROP", "START", bundled + "1.jpg")
        item(grid(browser, 0), 2).imageView.performClick()
        assertPreview(browser, "http://127.0.0.1:8000/data/smoke/2.mp4", "CENTER_CROP", "START", "http://127.0.0.1:8000/data/smoke/thumb/2.jpg")
    }

    @Test
    fun rewardIconsFollowTheListedPositionsWithRewardsOn() {
        val browser = Robolectric.buildActivity(WallpaperActivity::class.java).setup().get()
        fun icons(positions: String): List<Int> {
            // Builds a one-category catalogue of four items whose reward positions come from the
            // string, and binds each item to a fresh holder.
            val adapter = WallpaperAdapter(browser, 0, ListWallpaperData(arrayListOf(WallpaperData(total = 4, positionVideoReward = positions))))
            return (1..4).filter { n ->
                adapter.createViewHolder(FrameLayout(browser), 0).also { adapter.bindViewHolder(it, n - 1) }.iconVideo.visibility == View.VISIBLE
            }
        }
        // Without an ads control that enables isVideoReward, no icons show even at the listed
        // positions.
        assertEquals(listOf<Int>(), icons("2,4"))
        AdsManager.getInstance().adsControl = AdsControl().apply { remoteConfigApp = "{\"isVideoReward\":true}" }
        // Spaces around the listed numbers are accepted, so " 1, 3" marks items 1 and 3.
        assertEquals(listOf(1, 3), icons(" 1, 3"))
        assertEquals(listOf(3), icons("3"))
    }
}
