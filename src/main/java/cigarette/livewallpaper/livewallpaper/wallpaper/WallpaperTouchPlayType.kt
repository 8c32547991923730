package cigarette.livewallpaper.livewallpaper.wallpaper

/**
 * Not part of WallpaperData, which holds only the play and scale types.
 */
enum class WallpaperTouchPlayType {
    // user touch live wallpaper video mới play
    TOUCH_TO_PLAY,

    // auto play là play ngay lập tức ko cần touch để play
    AUTO_PLAY
}
