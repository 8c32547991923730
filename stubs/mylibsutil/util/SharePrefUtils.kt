// Replacement for the maker's private SharePrefUtils (mylibsutil.util). The app only calls init and
// reads nothing from it, so there is nothing to set up.
package mylibsutil.util

import android.content.Context

object SharePrefUtils {

    fun init(context: Context) {
    }
}
