// Stand-in for the maker's AdMobID (g3.moduleadsmanager): the app's AdMob ad unit ids, per format.
package g3.moduleadsmanager

import lib.admob.IdAdsModel

class AdMobID {
    var appID: String = ""
    var listIdNative = ArrayList<IdAdsModel>()
    var listIdVideo = ArrayList<IdAdsModel>()
    var listIdBanner = ArrayList<IdAdsModel>()
    var listIdInterstitial = ArrayList<IdAdsModel>()
    var listIdOpenAds = ArrayList<IdAdsModel>()

    fun reset() {
        appID = ""
        listIdNative.clear()
        listIdVideo.clear()
        listIdBanner.clear()
        listIdInterstitial.clear()
        listIdOpenAds.clear()
    }
}
