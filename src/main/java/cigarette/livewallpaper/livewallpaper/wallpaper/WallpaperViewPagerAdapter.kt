/*
 * Gives ViewPager2 one WallpaperFragment page for each entry in listWallpaperData.wallpaperData.
 * An empty list gives no pages.
 */
package cigarette.livewallpaper.livewallpaper.wallpaper

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WallpaperViewPagerAdapter(
    private val fragmentActivity: WallpaperActivity,
    private val listWallpaperData: ListWallpaperData
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = listWallpaperData.wallpaperData.size

    /**
     * The page index becomes the fragment's category position.
     */
    override fun createFragment(positionCate: Int): Fragment {
        val wallpaperFragment = WallpaperFragment()
        wallpaperFragment.init(
            fragmentActivity,
            positionCate,
            listWallpaperData
        )
        return wallpaperFragment
    }
}
