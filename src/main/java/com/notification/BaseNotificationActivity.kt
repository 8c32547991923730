/*
 * Base Activity for notification screens that picks a banner ad unit ID and an adaptive banner
 * size in onCreate, then lets subclasses load a banner through loadBanner. The ID starts as the
 * value from GlobalNotification. It is replaced by the first non-empty remote banner ID from
 * AdsManager, and finally by a fixed ID whenever isRelease is false. loadBanner falls back to
 * these stored values, so it relies on onCreate having run first, and onDestroy releases the
 * AdView held in adView.
 */
package com.notification

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import g3.moduleadsmanager.AdsManager

open class BaseNotificationActivity : AppCompatActivity() {

    var keyBanner = ""
    var adView: AdView? = null
    var adSizeBanner: AdSize? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adSizeBanner = getAdSize()

        keyBanner = GlobalNotification.admob_id_banner_notification_full_screen

        // Any exception while reading the first entry is swallowed, which leaves the
        // GlobalNotification key in place.
        AdsManager.getInstance().adsControl?.adMobID?.listIdBanner?.let { listIdBanner ->
            if (listIdBanner.isNotEmpty()) {
                try {
                    if (listIdBanner[0].idAds.isNotEmpty()) {
                        keyBanner = listIdBanner[0].idAds
                    }
                } catch (_: Exception) {

                }
            }
        }

        if (!GlobalNotification.isRelease) keyBanner = "ca-app-pub-3940256099942544/2014213617"

    }

    /**
     * The only caller passes no view, so the width is always the full screen width converted to
     * dp; for example, 1080 px at density 2.75 gives 392 dp, which sizes an anchored adaptive
     * banner for the current orientation.
     */
    private fun getAdSize(adView: View? = null): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = adView?.width?.toFloat() ?: 0f
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        val currentOrientationAnchoredAdaptiveBannerAdSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                adWidth
            )

        return currentOrientationAnchoredAdaptiveBannerAdSize
    }

    fun loadBanner(
        adSize: AdSize? = null,
        key: String? = null,
        adListener: AdListener
    ) {
        // Each call builds a new AdView and stores it in adView, so onDestroy destroys the most
        // recently created one.
        adView = AdView(this)
        if (key == null) {
            adView?.adUnitId = keyBanner
        } else {
            adView?.adUnitId = key
        }

        if (adSize != null) adView?.setAdSize(adSize)
        else {
            adSizeBanner?.let {
                adView?.setAdSize(it)
            }

        }

        val extras = Bundle()
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()

        adView?.adListener = adListener

        adView?.loadAd(adRequest)
    }

    override fun onDestroy() {
        super.onDestroy()

        adView?.destroy()
    }
}
