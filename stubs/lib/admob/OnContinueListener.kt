// Stand-in for the maker's OnContinueListener (lib.admob): called when an ad step is over.
package lib.admob

interface OnContinueListener {
    fun onContinue()
}
