// Stand-in for the AdMob SDK's InterstitialAd: never filled, so load always reports
// onAdFailedToLoad and no InterstitialAd is ever made.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {

    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            // The callback runs synchronously inside load, while the SDK delivers the result later
            // on the main thread.
            loadCallback.onAdFailedToLoad(LoadAdError.noFill())
        }
    }
}
