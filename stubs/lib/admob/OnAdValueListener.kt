// Stand-in for the maker's OnAdValueListener (lib.admob): the paid-event hook of an ad.
package lib.admob

import com.google.android.gms.ads.AdValue

interface OnAdValueListener {
    fun onAdValue(adValue: AdValue, adRevenueUnit: String?, adRevenuePlacement: String?)
}
