// Stand-in for the maker's MyAdMob (lib.admob): keeps the paid-event listener; no ad is ever paid.
package lib.admob

object MyAdMob {

    var adValueListener: OnAdValueListener? = null

    fun setOnAdValueListener(onAdValueListener: OnAdValueListener) {
        adValueListener = onAdValueListener
    }
}
