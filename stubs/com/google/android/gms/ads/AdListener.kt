// Stand-in for the AdMob SDK's AdListener: the banner callbacks the app overrides.
package com.google.android.gms.ads

/**
 * The SDK's AdListener also has onAdClicked, onAdClosed, onAdImpression and onAdOpened, which this
 * stub lacks.
 */
abstract class AdListener {

    open fun onAdLoaded() {
    }

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {
    }
}
