// Replacement for the maker's private OnGetStringFromUrlListener (lib.managerstorage).
package lib.managerstorage

interface OnGetStringFromUrlListener {
    fun OnSuccessListener(str: String)
    fun OnFailListener()
}
