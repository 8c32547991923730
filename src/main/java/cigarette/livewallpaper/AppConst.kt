/*
 * Builds per-package relative API paths for the ad-control and wallpaper-data JSON files once init
 * runs.
 */
package cigarette.livewallpaper

import android.content.Context

object AppConst {

    var linkApiControlAds: String = ""

    var urlWallpaperData: String = ""

    fun init(activity: Context) {
        linkApiControlAds = "/API/" + activity.packageName + "/control_ads_v12.json"
        urlWallpaperData = "/API/" + activity.packageName + "/wallpaper_data_v6.json"
    }

}
