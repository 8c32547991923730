// Stand-in for the maker's AdsManager (g3.moduleadsmanager): keeps the ad state the app reads and
// sets; it has no ad to show, so every show or load calls its continue callback at once.
package g3.moduleadsmanager

import android.app.Activity
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.orhanobut.hawk.Hawk
import lib.admob.IdAdsModel
import lib.admob.OnAdValueListener
import lib.admob.OnContinueListener

// Open, with open show methods, so a test can put a recording AdsManager in AdsManager.instance.
open class AdsManager {

    var adsControl: AdsControl? = null
    var countryCode: String = ""
    var isPremium = false

    // Minimum gaps between interstitials, in ms.
    var timeWaitForShowInterstitial30S = 30000
    var timeWaitForShowInterstitial60S = 60000
    var timeWaitForShowInterstitial90S = 90000

    var adMobID: AdMobID? = null
    var facebookID: FacebookID? = null
    var isRelease = false
    var listIdVideoAdMob = ArrayList<IdAdsModel>()
    var isShowLoadingVideo = false

    /** The maker's "submit request" mode; only a test turns it on. */
    var requireSubmitRequestAdMob = false

    var loadInterstitialWithHouseAds: ((() -> Unit) -> Unit)? = null

    fun init(activity: Activity, adMobID: AdMobID, facebookID: FacebookID, isRelease: Boolean) {
        this.adMobID = adMobID
        this.facebookID = facebookID
        this.isRelease = isRelease
        listIdVideoAdMob = adMobID.listIdVideo
    }

    /** There is no interstitial to preload. */
    fun initInterstitial(activity: Activity?) {
    }

    /**
     * Parses the ads-control JSON into adsControl and keeps the JSON in Hawk, where the app reads
     * its cache on the next launch. A JSON that does not parse leaves both as they were.
     */
    fun setAdsControl(json: String, activity: Activity) {
        try {
            adsControl = Gson().fromJson(json, AdsControl::class.java)
        } catch (ex: JsonParseException) {
            return
        }
        Hawk.put(KEY_SAVE_DATA_CONTROL_ADS, json)
    }

    fun isRequireSubmitRequestAdMob(activity: Activity) = requireSubmitRequestAdMob

    open fun showInterstitialWithTime(activity: Activity, onContinue: () -> Unit, timeCheckShow: Int, onShowAds: () -> Unit) {
        onContinue()
    }

    open fun showInterstitial(activity: Activity?, onContinue: () -> Unit, onShowAds: () -> Unit) {
        onContinue()
    }

    /** No video loads, so the video counts as closed without a reward. */
    open fun loadAndShowVideo(
        activity: Activity?,
        layoutLoading: FrameLayout,
        listIdVideo: ArrayList<IdAdsModel>,
        messageLoadVideo: String,
        onVideoClose: OnContinueListener,
        onVideoCloseAndReward: OnContinueListener,
        onShowReward: () -> Unit,
        onAdValue: OnAdValueListener
    ) {
        onVideoClose.onContinue()
    }

    fun setCallLoadInterstitialWithHouseAds(callLoadInterstitialWithHouseAds: (() -> Unit) -> Unit) {
        loadInterstitialWithHouseAds = callLoadInterstitialWithHouseAds
    }

    companion object {
        const val KEY_SAVE_DATA_CONTROL_ADS = "KEY_SAVE_DATA_CONTROL_ADS_VIA_API_V103"

        @JvmField
        var instance = AdsManager()

        @JvmStatic
        fun getInstance() = instance

        /** A new AdsManager: a new process starts with no ad state. */
        @JvmStatic
        fun reset() {
            instance = AdsManager()
        }

        /** There is no interstitial timing to restart. */
        @JvmStatic
        fun resetStartTimer() {
        }

        @JvmStatic
        fun startTimer() {
        }
    }
}
