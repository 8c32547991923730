/*
 * Exercises SettingLiveWallpaper, the preview screen that receives a video URL, scale type, play
 * type and thumbnail URL as extras. One test walks the success path against StorageServer:
 * thumbnail loading, the loading overlay, and the apply button. That button downloads the video
 * once into filesDir, stores its settings in Hawk and opens the system live wallpaper chooser. The
 * other test uses a video whose download fails and checks that the stored settings stay as they
 * were.
 */
package cigarette.livewallpaper.livewallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cigarette.livewallpaper.R
import cigarette.livewallpaper.StorageServer
import cigarette.livewallpaper.idleFor
import cigarette.livewallpaper.idleUntil
import cigarette.livewallpaper.livewallpaper.wallpaper.WallpaperActivity
import com.orhanobut.hawk.Hawk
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
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class SettingLiveWallpaperTest {

    @Before
    fun setUp() {
        // Resets the ads library's shared state left behind by earlier tests.
        InstanceConnectLibWithAds.reset()
    }

    private fun preview(video: String, thumb: String) = Robolectric.buildActivity(SettingLiveWallpaper::class.java,
        Intent(getApplication(), SettingLiveWallpaper::class.java).putExtra("URL", video)
            .putExtra("SCALE_TYPE", "FIX_WIDTH").putExtra("PLAY_TYPE", "REVERSE").putExtra("URL_THUMB", thumb)).setup().get()

    @Test
    fun previewLoadsThenApplyDownloadsOnceStoresAndOpensTheChooser() {
        StorageServer().use { server ->
            val video = "${server.url}/data/neon/1.mp4"
            val thumb = "${server.url}/data/neon/thumb/1.jpg"
            val activity = preview(video, thumb)
            fun view(id: Int) = activity.findViewById<View>(id)
            val percent = view(R.id.txtPercent) as TextView
            // Both the thumbnail and its blurred copy must have drawables before the progress text
            // is checked.
            idleUntil { (view(R.id.imageView) as ImageView).drawable != null && (view(R.id.imageViewBlur) as ImageView).drawable != null }
            idleFor(100)
            // While loading, the text shows a whole-number percent; 3000 ms later the loading
            // layer is gone.
            assertTrue(percent.text.matches(Regex("Init Live Wallpaper \\d+ %")))
            idleFor(3000)
            assertEquals(View.GONE, view(R.id.layoutLoading).visibility)

            val shadow = shadowOf(activity)
            // The first tap on btnLoadDone only hides the loadingLoadResource layer and starts
            // nothing, while the second tap opens the chooser.
            view(R.id.btnLoadDone).performClick()
            assertEquals(View.GONE, view(R.id.loadingLoadResource).visibility)
            assertNull(shadow.nextStartedActivity)
            view(R.id.btnLoadDone).performClick()
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadow.nextStartedActivity.action)
            view(R.id.btnApply).performClick()
            // The download runs off the main thread, so the looper is pumped until the chooser is
            // queued. Peeking leaves the intent in the queue for the assertions below.
            idleUntil { shadow.peekNextStartedActivity() != null }
            assertEquals("Download...\n100 %", percent.text.toString())
            val chooser = shadow.nextStartedActivity
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
            assertEquals(ComponentName(activity, VideoWallpaperService::class.java),
                chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
            // The stored file is named by the lowercase hex MD5 of the video URL plus .mp4, so the
            // same URL always maps to the same file.
            val md5 = MessageDigest.getInstance("MD5").digest(video.toByteArray()).joinToString("") { "%02x".format(it) }
            val file = File(activity.filesDir, "$md5.mp4")
            assertArrayEquals(File("stubs/storage/data/neon/1.mp4").readBytes(), file.readBytes())
            // Hawk keeps the file path, scale type, play type and thumbnail URL; the path is the
            // one VideoWallpaperService plays.
            assertEquals(listOf(file.path, "FIX_WIDTH", "REVERSE", thumb), with(ManagerResource) {
                listOf(SAVE_FILE_PATH_RESOURCE, SAVE_SCALE_TYPE, SAVE_PLAY_TYPE, SAVE_URL_THUMB).map { Hawk.get<String>(it) }
            })

            // A second apply goes straight to the chooser, and the server log shows that the video
            // was fetched only once.
            view(R.id.btnApply).performClick()
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadow.nextStartedActivity.action)
            assertEquals(1, server.requests.count { it == "/data/neon/1.mp4" })
            for (id in listOf(R.id.btnBack, R.id.btnChooseLiveWallpaper)) {
                view(id).performClick()
                assertEquals(WallpaperActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun failedDownloadLeavesTheStoredWallpaperAsItWasAndLiftsTheOverlay() {
        StorageServer().use { server ->
            Hawk.put(ManagerResource.SAVE_FILE_PATH_RESOURCE, "old.mp4")
            val activity = preview("${server.url}/data/neon/5.mp4", "${server.url}/data/neon/thumb/4.jpg")
            activity.findViewById<View>(R.id.btnApply).performClick()
            idleUntil { activity.findViewById<View>(R.id.loadingLoadResource).visibility == View.GONE }
            assertEquals("old.mp4", Hawk.get(ManagerResource.SAVE_FILE_PATH_RESOURCE))
            assertFalse(Hawk.contains(ManagerResource.SAVE_SCALE_TYPE))
            assertNull(shadowOf(activity).nextStartedActivity)
            // No partial .mp4 file is left behind in filesDir.
            assertFalse(activity.filesDir.list()!!.any { it.contains(".mp4") })
        }
    }
}
