// Replacement for the maker's private UtilActivity (mylibsutil.util).
package mylibsutil.util

import android.app.Activity
import android.view.WindowManager

object UtilActivity {

    /**
     * Hides the status bar of activity's window. Call before setContentView.
     */
    fun requestFullScreen(activity: Activity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}
