// Replacement for the maker's private MyFirebase (lib.myfirebase): events go to the real
// FirebaseAnalytics; the remote config value is read from the app's defaults XML (no remote fetch).
package lib.myfirebase

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import org.xmlpull.v1.XmlPullParser

object MyFirebase {

    /**
     * Logs the event through FirebaseAnalytics, and writes it to the log under the tag MyFirebase.
     */
    fun sendEvent(context: Context, name: String) {
        Log.i("MyFirebase", "sendEvent $name")
        FirebaseAnalytics.getInstance(context).logEvent(name, null)
    }

    /**
     * Events are sent the same way in release and debug builds here, so the flag changes nothing.
     */
    fun setRelease(isRelease: Boolean) {
    }

    /**
     * Hands onFetch the value of key from the <defaultsMap><entry><key/><value/></entry> XML
     * resource xmlResId, or calls OnFail when the resource can't be read or has no such key.
     * It answers before returning. The flag is not used here.
     */
    fun initFirebaseRemote(activity: Activity, xmlResId: Int, key: String, flag: Boolean, onFetch: OnFetch) {
        val value = try {
            findValue(activity, xmlResId, key)
        } catch (e: Exception) {
            null
        }
        if (value != null) onFetch.OnSuccess(value) else onFetch.OnFail()
    }

    private fun findValue(context: Context, xmlResId: Int, key: String): String? {
        val parser = context.resources.getXml(xmlResId)
        try {
            var entryKey: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                when (parser.name) {
                    "key" -> entryKey = parser.nextText()
                    "value" -> if (entryKey == key) return parser.nextText()
                }
            }
            return null
        } finally {
            parser.close()
        }
    }
}
