/*
 * Gives activities a shared way to show an adaptive anchored banner ad. onCreate computes a
 * default banner size from the screen width and reads the banner unit id from resources.
 * loadBanner then creates a new AdView, applies the given size or that default, and requests the
 * ad as a collapsible banner, reporting through the caller's listener. Subclasses must call
 * super.onCreate before loadBanner, or no default size exists.
 */
package cigarette.livewallpaper

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

open class BaseActivity : AppCompatActivity() {

    var adSizeBanner: AdSize? = null

    var keyBanner: String = ""

    var adView: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adSizeBanner = getAdSize()
        keyBanner = resources.getString(R.string.admob_id_banner)
    }

    private fun getAdSize(v: View? = null): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // With no view given, or a view not laid out yet (width 0), the full screen width is used.
        var adWidthPixels = v?.width?.toFloat() ?: 0f
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp; for example, 1080 px at density 2.75 gives 392.7, truncated to
        // 392.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    fun loadBanner(
        adSize: AdSize? = null,
        key: String? = null,
        adListener: AdListener
    ) {
        adView = AdView(this)
        if (key == null) {
            adView!!.adUnitId = "ca-app-pub-3940256099942544/2014213617"
        } else {
            adView!!.adUnitId = key
        }
        if (adSize != null) {
            adView?.setAdSize(adSize)
        } else {
            adSizeBanner?.let {
                adView?.setAdSize(it)
            }
        }
        val adRequestBuilder = AdRequest.Builder()
        val extras = Bundle()
        // This network extra asks AdMob to render the banner as collapsible, anchored at the
        // bottom.
        extras.putString("collapsible", "bottom")
        val adRequest = adRequestBuilder.addNetworkExtrasBundle(
            AdMobAdapter::class.java,
            extras
        ).build()

        adView?.adListener = adListener

        adView?.loadAd(adRequest)
    }

}
