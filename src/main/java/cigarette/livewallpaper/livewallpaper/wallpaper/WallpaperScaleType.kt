/*
 * Ways to scale a live wallpaper; WallpaperData keeps the choice by name.
 */
package cigarette.livewallpaper.livewallpaper.wallpaper

enum class WallpaperScaleType {
    CENTER_CROP,
    FIX_WIDTH
}
