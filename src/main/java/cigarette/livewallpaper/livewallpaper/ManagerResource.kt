/*
 * Key names for stored wallpaper settings; VideoWallpaperService reads SAVE_FILE_PATH_RESOURCE
 * through Hawk.
 */
package cigarette.livewallpaper.livewallpaper

object ManagerResource {
    const val SAVE_FILE_PATH_RESOURCE = "SAVE_FILE_PATH_RESOURCE"
    const val SAVE_URL_THUMB = "SAVE_URL_THUMB"
    const val SAVE_FILE_URL_RESOURCE = "SAVE_FILE_URL_RESOURCE"
    const val SAVE_PLAY_TYPE = "SAVE_PLAY_TYPE"
    const val SAVE_SCALE_TYPE = "SAVE_SCALE_TYPE"
}
