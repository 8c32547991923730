/*
 * Shows one category's wallpapers as a list of thumbnails, each sized to the screen's aspect
 * ratio. At construction it picks the category by positionCate, builds the URL prefix (using
 * rootUrlReplace when the category sets one), reads the window size and parses which 1-based item
 * numbers need a rewarded video. Binding loads thumbnail N from a local copy when one exists,
 * otherwise from the remote thumb folder. A tap, accepted only with a network connection, hands
 * the matching .mp4 URL either to the ads popup or straight to preview on wallpaperActivity. The
 * same reward test decides whether the video badge shows.
 */
package cigarette.livewallpaper.livewallpaper.wallpaper

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cigarette.livewallpaper.GlobalApplication
import cigarette.livewallpaper.R
import cigarette.livewallpaper.RemoteConfigApp

import com.bumptech.glide.Glide
import com.orhanobut.hawk.Hawk

import java.io.File

import lib.mylibutils.MyLog

import mylibsutil.util.UtilLib

class WallpaperAdapter(
    val wallpaperActivity: WallpaperActivity,
    val positionCate: Int,
    val listWallpaperData: ListWallpaperData
) :
    RecyclerView.Adapter<WallpaperAdapter.ImageViewHolder>() {

    val tag = javaClass.name
    /**
     * Throws IndexOutOfBoundsException if positionCate is outside the category list.
     */
    val cateData = listWallpaperData.wallpaperData[positionCate]
    /**
     * Plain concatenation, so the separators must come from the data: rootUrl "a/" plus rootFolder
     * "b/" gives "a/b/".
     */
    var urlStart = listWallpaperData.rootUrl + listWallpaperData.rootFolder
    var widthWallpaper = 0
    var heightWallpaper = 0
    var listPositionVideoReward : List<String>? = null
    var remoteConfigApp : RemoteConfigApp? = null

    init{
        if (cateData.rootUrlReplace.length > 0){
            urlStart = cateData.rootUrlReplace + listWallpaperData.rootFolder
        }
        val windowManager = wallpaperActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API 30 and up the size comes from the current window bounds; below that it comes from
        // the default display's metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds: Rect = windowMetrics.bounds
            widthWallpaper = bounds.width()
            heightWallpaper = bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            widthWallpaper = displayMetrics.widthPixels
            heightWallpaper = displayMetrics.heightPixels
        }

        // Spaces are stripped, so "3, 7" becomes ["3","7"] and "5" becomes ["5"]. An empty value
        // leaves the list null and no item is marked for reward.
        if (cateData.positionVideoReward.isNotEmpty()) {
            val data = cateData.positionVideoReward.replace(" ", "")
            listPositionVideoReward = data.split(",")
        }
        remoteConfigApp = GlobalApplication.getRemoteConfigApp(wallpaperActivity)
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val iconVideo: CardView = view.findViewById(R.id.iconVideo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val adapterLayout =
            LayoutInflater.from(parent.context).inflate(R.layout.wallpaper_adapter_item, parent, false)
        val viewHolder = ImageViewHolder(adapterLayout)

        // Any other scale type string keeps the scaleType set in the layout.
        if (cateData.wallpaperScaleType == WallpaperScaleType.FIX_WIDTH.toString()){
            viewHolder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }else if (cateData.wallpaperScaleType == WallpaperScaleType.CENTER_CROP.toString()){
            viewHolder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val layoutParams = viewHolder.imageView.layoutParams as ConstraintLayout.LayoutParams
        // The "H," prefix makes height follow width, so a 1080x2400 screen gives every item a
        // 1080:2400 box at whatever width its cell has.
        layoutParams.dimensionRatio = "H,$widthWallpaper:$heightWallpaper"
        viewHolder.imageView.layoutParams = layoutParams

        return viewHolder
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Server files are numbered from 1, so position 0 maps to thumb/1.jpg and 1.mp4.
        val index = position + 1
        var urlImageThumb = "$urlStart${cateData.cateFolder}thumb/$index.jpg"
        // An empty stored path skips the local lookup. The chosen thumbnail is also passed to the
        // preview on click.
        val pathImageThumb = Hawk.get("PathWallpaperDataThumb", "")!!
        if  (pathImageThumb.length > 0){
            val pathThumbImage= pathImageThumb + cateData.cateFolder + "thumb/" + index + ".jpg"
            val file =  File(pathThumbImage)
            if(file.exists()) urlImageThumb = pathThumbImage
        }

        MyLog.d("WallpaperAdapter","urlImageThumb = $urlImageThumb")
        Glide.with(holder.imageView).load(urlImageThumb).into(holder.imageView)
        holder.imageView.setOnClickListener {
            // With no network the tap is silently ignored.
            if(!UtilLib.getInstance().haveNetworkConnection(wallpaperActivity)) return@setOnClickListener
            val url = "$urlStart${cateData.cateFolder}$index.mp4"
            val wallpaperScaleType = cateData.wallpaperScaleType
            val wallpaperPlayType = cateData.wallpaperPlayType

            // An item is gated only when the category lists its number and remote config enables
            // rewards; with the list ["3","7"], positions 2 and 6 open the ads popup.
            if (listPositionVideoReward != null && remoteConfigApp != null
                && remoteConfigApp!!.isVideoReward && listPositionVideoReward!!.contains(index.toString())){
                wallpaperActivity.showPopupWatchVideoAds(url,wallpaperScaleType,wallpaperPlayType,urlImageThumb)
            }else{
                wallpaperActivity.nextReviewWallpaper(url,wallpaperScaleType,wallpaperPlayType,urlImageThumb)
                MyLog.d("WallpaperAdapter","url = $url")
            }
        }

        // Views are recycled, so the badge must be explicitly set to GONE for items that are not
        // gated.
        if (listPositionVideoReward != null && remoteConfigApp != null
            && remoteConfigApp!!.isVideoReward && listPositionVideoReward!!.contains(index.toString())){
            holder.iconVideo.visibility = View.VISIBLE
        }else{
            holder.iconVideo.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // The category's declared total sets the item count, so indexes run from 1 to total.
        return cateData.total
    }
}
