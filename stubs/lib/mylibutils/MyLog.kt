// Replacement for the maker's private MyLog (lib.mylibutils): writes to android.util.Log while debug is on.
package lib.mylibutils

import android.util.Log

object MyLog {

    private var isDebug = false

    fun setDebug(debug: Boolean) {
        isDebug = debug
    }

    fun d(tag: String, msg: String) {
        if (isDebug) Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (isDebug) Log.e(tag, msg)
    }

    fun e(msg: String) {
        e("MyLog", msg)
    }
}
