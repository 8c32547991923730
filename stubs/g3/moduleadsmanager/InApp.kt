// Stand-in for the maker's InApp (g3.moduleadsmanager): there is no billing, so the user is not
// premium unless a test says so with setVip.
package g3.moduleadsmanager

object InApp {

    private var vip = false

    @JvmStatic
    fun isVip() = vip

    @JvmStatic
    fun setVip(isVip: Boolean) {
        vip = isVip
    }
}
