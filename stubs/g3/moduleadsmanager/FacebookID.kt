// Stand-in for the maker's FacebookID (g3.moduleadsmanager): the app's Facebook placement ids.
package g3.moduleadsmanager

class FacebookID {
    val listIdInterstitial = ArrayList<String>()
    val listIdNative = ArrayList<String>()
}
