/*
 * Tests the engine of VideoWallpaperService on a fake surface. The engine plays the video path
 * stored in Hawk on a looping, muted ExoPlayer cropped to fill the screen, pauses and rewinds when
 * hidden, and releases its player when the surface or the engine goes away. Each surface creation
 * restarts every live engine on the newest stored path. setUp clears the service's static
 * listCallBack together with Hawk before building a fresh service.
 */
package cigarette.livewallpaper.livewallpaper

import android.app.NotificationManager
import android.graphics.SurfaceTexture
import android.os.PowerManager
import android.service.wallpaper.WallpaperService
import android.view.Surface
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import cigarette.livewallpaper.livewallpaper.VideoWallpaperService.VideoWallpaperEngine
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSurfaceView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoWallpaperServiceTest {
    private lateinit var service: VideoWallpaperService

    // The engine keeps its player private; nothing public exposes it.
    private val VideoWallpaperEngine.player
        get() = javaClass.getDeclaredField("player").apply { isAccessible = true }.get(this) as ExoPlayer?

    private fun storeVideo(name: String) = File(service.filesDir, "$name.mp4").also {
        // Copies a stub video into filesDir and stores its path as the one to play, overwriting
        // any earlier choice.
        File("stubs/storage/data/neon/$name.mp4").copyTo(it, true)
        Hawk.put(ManagerResource.SAVE_FILE_PATH_RESOURCE, it.path)
    }

    private fun ExoPlayer.uri() = currentMediaItem!!.localConfiguration!!.uri.toString()

    private fun engineWithSurface() = (service.onCreateEngine() as VideoWallpaperEngine).apply {
        val holder = object : ShadowSurfaceView.FakeSurfaceHolder() {
            val valid = Surface(SurfaceTexture(0))
            override fun getSurface() = valid
        }
        onCreate(holder)
        // Shown, as the system reports an engine on screen; isVisible() reads this field.
        WallpaperService.Engine::class.java.getDeclaredField("mReportedVisible").apply { isAccessible = true }.set(this, true)
        // The calls follow the system's order, onCreate and then onSurfaceCreated, and the tests
        // expect a player to exist once the surface has been created.
        onSurfaceCreated(holder)
    }

    @Before
    fun setUp() {
        VideoWallpaperService.listCallBack.clear()
        Hawk.deleteAll()
        service = Robolectric.buildService(VideoWallpaperService::class.java).create().get()
    }

    @Test
    fun playsStoredVideoLoopingMutedCroppedAndRewindsWithReminderWhenHidden() {
        val video = storeVideo("1")
        val engine = engineWithSurface()
        val player = engine.player!!
        assertEquals(video.path, player.uri())
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertEquals(0f, player.volume, 0f)
        assertEquals(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING, player.videoScalingMode)
        assertTrue(player.playWhenReady)

        player.seekTo(3000)
        // With the screen off, hiding the engine pauses it, rewinds to 0 and posts exactly one
        // notification.
        shadowOf(service.getSystemService(PowerManager::class.java)).turnScreenOn(false)
        engine.onVisibilityChanged(false)
        assertFalse(player.playWhenReady)
        assertEquals(0L, player.currentPosition)
        assertEquals(1, shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.size)

        engine.onVisibilityChanged(true)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun surfaceCreationRestartsEveryEngineOnTheLatestVideo() {
        storeVideo("1")
        val home = engineWithSurface()
        val first = home.player!!
        val latest = storeVideo("2")
        val preview = engineWithSurface()

        // Creating the second engine's surface released home's first player and gave home a new
        // one that is already playing video 2.
        assertTrue(first.isReleased)
        assertNotSame(first, home.player)
        assertEquals(latest.path, home.player!!.uri())
        assertTrue(home.player!!.playWhenReady)
        assertEquals(latest.path, preview.player!!.uri())
    }

    @Test
    fun destroyingSurfaceOrEngineReleasesThePlayerAndDestroyedEngineStaysStopped() {
        storeVideo("1")
        val home = engineWithSurface()
        val homePlayer = home.player!!
        home.onSurfaceDestroyed(home.surfaceHolder)
        assertTrue(homePlayer.isReleased)
        assertNull(home.player)

        val preview = engineWithSurface()
        val previewPlayer = preview.player!!
        // After onDestroy, a later surface creation on another engine does not revive this engine,
        // and its player stays null.
        preview.onDestroy()
        assertTrue(previewPlayer.isReleased)
        engineWithSurface()
        assertNull(preview.player)
    }
}
