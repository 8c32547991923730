// Replacement for the maker's private UtilLibSharePrefKotlin (lib.mylibutils). The app only calls
// init and reads nothing from it, so there is nothing to set up.
package lib.mylibutils

import android.content.Context

object UtilLibSharePrefKotlin {

    fun init(context: Context) {
    }
}
