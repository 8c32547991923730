// Stand-in for the AdMob SDK's AdView: a plain view for an ad service that is never filled,
// so loadAd always reports onAdFailedToLoad to its listener.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {

    var adUnitId: String = ""

    var adListener: AdListener? = null

    /** An unfilled banner shows nothing, so its size is not kept. */
    fun setAdSize(adSize: AdSize) {
    }

    fun loadAd(adRequest: AdRequest) {
        // Reported synchronously inside loadAd, while the SDK calls back later on the main thread.
        adListener?.onAdFailedToLoad(LoadAdError.noFill())
    }

    fun destroy() {
    }
}
