/*
 * Declares a one-method click callback that hands the clicked view to whoever implements it.
 */
package cigarette.livewallpaper

import android.view.View

object GameUtils {

    interface OnViewClick {
        fun onViewClick(v: View)
    }
}
