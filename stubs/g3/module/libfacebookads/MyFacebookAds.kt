// Stand-in for the maker's MyFacebookAds (g3.module.libfacebookads): no Facebook ads are loaded,
// so there is no state to reset.
package g3.module.libfacebookads

object MyFacebookAds {

    fun resetInstance() {
    }
}
