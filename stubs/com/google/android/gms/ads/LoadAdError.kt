// Stand-in for the AdMob SDK's LoadAdError: the error an ad that was never filled reports.
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {

    companion object {
        /** AdMob's "no fill" answer (code 3): the only answer this ad service gives. */
        internal fun noFill() = LoadAdError(3, "No fill.", "com.google.android.gms.ads")
    }
}
