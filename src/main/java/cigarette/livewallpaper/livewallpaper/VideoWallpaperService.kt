/*
 * Runs a live wallpaper that loops a muted video from a path saved with Hawk. Each engine adds its
 * startVideo callback to the companion list when constructed and removes it in onDestroy. When any
 * engine's surface is created it starts its own player and then invokes every registered callback,
 * so all live engines rebuild their players from the currently saved path. A player exists only
 * while an engine holds a surface and is released when the surface or engine is destroyed.
 */
package cigarette.livewallpaper.livewallpaper

import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.notification.GlobalNotification
import com.orhanobut.hawk.Hawk
import lib.mylibutils.MyLog

class VideoWallpaperService : WallpaperService() {

    companion object {
        /**
         * Shared by every engine in the process; entries come and go with engine construction and
         * onDestroy.
         */
        var listCallBack = arrayListOf<() -> Unit>()
        var filePath = ""

        fun callBackAll() {
            listCallBack.forEach {
                it.invoke()
            }
        }
    }

    override fun onCreateEngine(): Engine {
        return VideoWallpaperEngine()
    }

    inner class VideoWallpaperEngine : Engine() {
        private var player: ExoPlayer? = null
        private var surfaceHolder: SurfaceHolder? = null

        /**
         * Kept in a field so the same lambda instance can later be removed from listCallBack; a
         * fresh lambda literal would not match.
         */
        private val callBack = { startVideo() }

        init {
            listCallBack.add(callBack)
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            this.surfaceHolder = surfaceHolder
            MyLog.d("VideoWallpaperEngine", "onCreate")
        }

        override fun onSurfaceCreated(surfaceHolder: SurfaceHolder) {
            super.onSurfaceCreated(surfaceHolder)
            MyLog.d("VideoWallpaperEngine", "onSurfaceCreated")
            this.surfaceHolder = surfaceHolder
            startVideo()
            callBackAll()
        }

        override fun onSurfaceRedrawNeeded(surfaceHolder: SurfaceHolder) {
            super.onSurfaceRedrawNeeded(surfaceHolder)
            MyLog.d("VideoWallpaperEngine", "onSurfaceRedrawNeeded")
            this.surfaceHolder = surfaceHolder
        }

        override fun onSurfaceChanged(
            surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int
        ) {
            super.onSurfaceChanged(surfaceHolder, format, width, height)
            MyLog.d("VideoWallpaperEngine", "onSurfaceChanged")
            this.surfaceHolder = surfaceHolder
        }

        override fun onSurfaceDestroyed(surfaceHolder: SurfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder)
            MyLog.d("VideoWallpaperEngine", "onSurfaceDestroyed")
            player?.release()
            player = null
            this.surfaceHolder = null
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                player?.play()
            } else {
                player?.pause()
                // Rewinds while hidden so the video starts from the beginning the next time the
                // wallpaper is shown.
                player?.seekTo(0)

                GlobalNotification.scheduleLockscreenWidgetNotification(this@VideoWallpaperService)
            }
        }

        override fun onDestroy() {
            MyLog.d("VideoWallpaperEngine", "onDestroy")
            player?.release()
            player = null
            listCallBack.remove(callBack)
            super.onDestroy()
        }

        fun startVideo() {
            player?.release()
            player = null
            // Releasing first keeps at most one player per engine; a callback arriving after
            // onSurfaceDestroyed leaves the engine with no player.
            if (surfaceHolder == null) return
            player = ExoPlayer.Builder(this@VideoWallpaperService).build()
            // Read again on every start, so a callback run picks up a newly saved path.
            filePath = Hawk.get<String>(ManagerResource.SAVE_FILE_PATH_RESOURCE, "")
            val mediaItem = MediaItem.fromUri(filePath)
            player?.setVideoSurface(surfaceHolder!!.surface)
            player?.setMediaItem(mediaItem)
            player?.repeatMode = Player.REPEAT_MODE_ALL
            player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            player?.volume = 0f
            // A hidden engine restarted by another engine's callback waits until it is shown.
            player?.playWhenReady = isVisible
            player?.prepare()
        }

    }
}
