// Stand-in for the AdMob SDK's AdSize: a width and height in dp.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {

    /**
     * The height is always 50 here, while the SDK picks the anchored adaptive height from the
     * device's screen.
     */
    companion object {
        /** An anchored adaptive banner of the given width, with the standard 50 dp height. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}
