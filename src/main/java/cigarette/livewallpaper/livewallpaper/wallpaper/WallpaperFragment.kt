/*
 * Shows one category of wallpapers as a three-column grid. init stores the activity, the category
 * index and the full data list, and onCreateView later passes all three to a WallpaperAdapter
 * bound to the RecyclerView.
 */
package cigarette.livewallpaper.livewallpaper.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cigarette.livewallpaper.R

class WallpaperFragment : Fragment() {
    var activity: WallpaperActivity? = null
    var listWallpaperData: ListWallpaperData? = null
    var positionCate: Int? = null
    /**
     * Must run before the view is created. WallpaperViewPagerAdapter calls it right after
     * constructing the fragment.
     */
    fun init(
        activityParam: WallpaperActivity,
        positionCateParam: Int,
        listWallpaperDataParam: ListWallpaperData
    ) {
        this.activity = activityParam
        this.positionCate = positionCateParam
        this.listWallpaperData = listWallpaperDataParam
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.wallpaper_fragment, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Three columns, so every fourth item starts a new row.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // nhận các data từ activity
        if (activity != null && positionCate != null && listWallpaperData != null) {
            val wallpaperAdapter = WallpaperAdapter(
                activity!!,
                positionCate!!,
                listWallpaperData!!
            )
            recyclerView.adapter = wallpaperAdapter
        }
        return view
    }
}
