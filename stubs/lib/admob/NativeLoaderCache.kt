// Stand-in for the maker's NativeLoaderCache (lib.admob): there is no native ad to load, so it
// keeps the containers it is handed and shows nothing in them.
package lib.admob

import android.app.Activity
import android.widget.LinearLayout

object NativeLoaderCache {

    val containers = ArrayList<LinearLayout>()

    var activity: Activity? = null

    var isPause = false

    fun init() {
    }

    /** Would preload [count] natives; there are none to load. */
    fun init(count: Int, activity: Activity?, onAdValue: OnAdValueListener) {
    }

    fun setActivityCurrent(activity: Activity?) {
        this.activity = activity
    }

    fun setPauseActivity(pause: Boolean) {
        isPause = pause
    }

    fun addLayoutToList(
        nativeViewLayoutID: Int?,
        container: LinearLayout,
        nativeListId: Int,
        onPositionLayout: Int?,
        onAdValue: OnAdValueListener?
    ) {
        keep(container)
    }

    fun displayAds(nativeViewLayoutID: Int?, container: LinearLayout, nativeListId: Int?, onPositionLayout: Int?) {
        keep(container)
    }

    fun displayAll() {
    }

    fun reDisplay(activity: Activity, container: LinearLayout) {
    }

    fun removeLayoutAds(activity: Activity, container: LinearLayout) {
        containers.remove(container)
    }

    fun activityDestroy(activity: Activity) {
        containers.removeAll { it.context == activity }
    }

    fun destroy() {
        containers.clear()
        activity = null
    }

    private fun keep(container: LinearLayout) {
        if (!containers.contains(container)) containers.add(container)
    }
}
