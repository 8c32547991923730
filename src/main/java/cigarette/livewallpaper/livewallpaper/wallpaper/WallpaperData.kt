package cigarette.livewallpaper.livewallpaper.wallpaper

import java.util.ArrayList

/**
 * Play and scale types are held as enum names via toString(), so any value compared against them
 * must match a constant name exactly.
 */
data class WallpaperData(
    val wallpaperPlayType: String = WallpaperPlayType.START.toString(),
    // chọn loại scale hiển thị live wallpaper
    val wallpaperScaleType: String = WallpaperScaleType.CENTER_CROP.toString(),
    // tên mặc định
    val titleDefault: String = "",
    val cateFolder: String = "",
    // tổng số live wallpaper của từng cate
    val total: Int = 0,
    // tên hiển thị theo từng nước
    val titleByCountry: ArrayList<TitleByCountry> = ArrayList(),
    val typeWallpaper: String = "",
    // vị trí trong tổng bao nhiêu video thì cho playVideoReward
    val positionVideoReward: String = "",
    val rootUrlReplace: String = ""
)
