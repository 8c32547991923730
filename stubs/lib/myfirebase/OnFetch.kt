// Replacement for the maker's private OnFetch (lib.myfirebase): the answer of MyFirebase.initFirebaseRemote.
package lib.myfirebase

interface OnFetch {
    fun OnSuccess(data: String)
    fun OnFail()
}
