// Stand-in for the maker's IdAdsModel (lib.admob): one ad unit id of an eCPM waterfall.
package lib.admob

class IdAdsModel {
    var idAds: String = ""
    var typeECPM: String = ""
    var timeDelayForLoad: Int = 0
}
