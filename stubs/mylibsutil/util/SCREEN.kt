// Replacement for the maker's private SCREEN (mylibsutil.util). The app only calls init and reads
// nothing from it, so there is nothing to keep.
package mylibsutil.util

import android.app.Activity

object SCREEN {

    fun init(activity: Activity) {
    }
}
