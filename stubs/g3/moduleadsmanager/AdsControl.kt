// Stand-in for the maker's AdsControl (g3.moduleadsmanager): the ads-control JSON, parsed by Gson.
// Keys: "isAds" (ads on or off), "adMobID" (the AdMobID shape), "remoteConfigApp" (a string
// holding the JSON of the app's RemoteConfigApp).
package g3.moduleadsmanager

class AdsControl {
    var isAds: Boolean = true
    var adMobID: AdMobID? = null
    var remoteConfigApp: String? = null

    companion object {
        /** Wait, in ms, before a waterfall's next eCPM level is loaded. */
        @JvmStatic
        fun getTimeWaitEcpmMedium() = 3000
    }
}
