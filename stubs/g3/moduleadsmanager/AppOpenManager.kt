// Stand-in for the maker's AppOpenManager (g3.moduleadsmanager): the app-open ad of an ad service
// that is never filled, so no ad is ever available.
package g3.moduleadsmanager

import android.app.Application
import lib.admob.OnAdValueListener

class AppOpenManager(application: Application, isRelease: Boolean, onAdValue: OnAdValueListener) {

    val isAdAvailable = false

    init {
        current = this
    }

    /** There is never an ad, so the caller continues at once. */
    fun showAdIfAvailable(onShowAdComplete: () -> Unit) {
        onShowAdComplete()
    }

    companion object {
        private var current: AppOpenManager? = null

        @JvmStatic
        fun getInstance() = current
    }
}
