// Stand-in for the maker's InstanceConnectLibWithAds (g3.moduleconnectlibwithads): keeps the ad
// functions the app registers and runs its gates through them; while nothing is registered, each
// gate continues the user's action at once.
package g3.moduleconnectlibwithads

import android.widget.FrameLayout
import android.widget.LinearLayout
import lib.admob.NativeLoaderCache

object InstanceConnectLibWithAds {

    // Native list ids.
    const val nativeSmall = 0
    const val native180 = 1
    const val nativeLager = 2

    // Waits in ms.
    const val timeIsSubmitAdMob = 90000
    const val timeIsLimitedAds60s = 60000
    const val timeIsLimitedAds90s = 90000

    // Interstitial gaps in ms; init sets them from AdsManager.
    var time30s = 30000
    var time60s = 60000
    var time90s = 90000

    var initNativeFn: ((Int?, LinearLayout, Int?, Int, Boolean, Int?) -> Unit)? = null
    var showInterstitialWithTimeFn: ((() -> Unit, Int, () -> Unit) -> Unit)? = null
    var showVideoFn: ((() -> Unit, () -> Unit, FrameLayout, () -> Unit) -> Unit)? = null
    var getIsShowLoadingVideoFn: (() -> Boolean)? = null
    var loadNativeIsNullFn: ((Int?, LinearLayout, Int, Int, Boolean, Int?) -> Unit)? = null

    // True while a gate's interstitial or video is in progress.
    var isShowingInterstitial = false
    var isShowingVideo = false

    fun init(
        initNative: (Int?, LinearLayout, Int?, Int, Boolean, Int?) -> Unit,
        showInterstitialWithTime: (() -> Unit, Int, () -> Unit) -> Unit,
        showVideo: (() -> Unit, () -> Unit, FrameLayout, () -> Unit) -> Unit,
        getIsShowLoadingVideo: () -> Boolean,
        time30s: Int,
        time60s: Int,
        time90s: Int
    ) {
        initNativeFn = initNative
        showInterstitialWithTimeFn = showInterstitialWithTime
        showVideoFn = showVideo
        getIsShowLoadingVideoFn = getIsShowLoadingVideo
        this.time30s = time30s
        this.time60s = time60s
        this.time90s = time90s
    }

    fun setOnLoadNativeIsNull(onLoadNative: (Int?, LinearLayout, Int, Int, Boolean, Int?) -> Unit) {
        loadNativeIsNullFn = onLoadNative
    }

    /** Forgets every registration (for tests that start the app again in one process). */
    fun reset() {
        initNativeFn = null
        showInterstitialWithTimeFn = null
        showVideoFn = null
        getIsShowLoadingVideoFn = null
        loadNativeIsNullFn = null
    }

    fun setShowInterstitial(isShow: Boolean) {
        isShowingInterstitial = isShow
    }

    fun setShowVideo(isShow: Boolean) {
        isShowingVideo = isShow
    }

    fun showInterstitialWithTime(onContinue: () -> Unit, timeCheckShow: Int, onShowAds: () -> Unit) {
        val show = showInterstitialWithTimeFn
        if (show == null) onContinue() else show(onContinue, timeCheckShow, onShowAds)
    }

    /**
     * The rewarded-video gate: onContinue runs when the video is over, closed or rewarded, so the
     * user's action goes on either way; onShowReward when a video shows. The registered function
     * gets a new loading layout made on the current activity.
     */
    fun showVideo(onContinue: () -> Unit, onShowReward: () -> Unit) {
        val show = showVideoFn
        val activity = NativeLoaderCache.activity
        if (show == null || activity == null) onContinue()
        else show(onContinue, onContinue, FrameLayout(activity), onShowReward)
    }

    fun loadAdsNative(container: LinearLayout, nativeListId: Int) {
        loadAdsNative(null, container, nativeListId)
    }

    fun loadAdsNative(nativeViewLayoutID: Int?, container: LinearLayout, nativeListId: Int) {
        val initNative = initNativeFn
        if (initNative != null) {
            initNative(nativeViewLayoutID, container, nativeListId, 0, nativeListId == nativeLager, null)
        } else {
            loadNativeIsNullFn?.invoke(nativeViewLayoutID, container, nativeListId, 0, nativeListId == nativeLager, null)
        }
    }
}
