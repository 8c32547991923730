/*
 * Bundles wallpaper categories with the root URL and folder that get joined into media URLs.
 */
package cigarette.livewallpaper.livewallpaper.wallpaper

data class ListWallpaperData(
    val wallpaperData: ArrayList<WallpaperData> = arrayListOf(),
    val rootUrl: String = "",
    val rootFolder: String = ""
)
