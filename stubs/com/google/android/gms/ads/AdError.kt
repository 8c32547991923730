// Stand-in for the AdMob SDK's AdError: the code, message and domain of an ad failure.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)
