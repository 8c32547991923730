/*
 * Ways a wallpaper video can play; WallpaperData stores the choice as a string.
 */
package cigarette.livewallpaper.livewallpaper.wallpaper

enum class WallpaperPlayType {
    START,
    RESTART,
    REVERSE
}
