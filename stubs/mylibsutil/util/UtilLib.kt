// Replacement for the maker's private UtilLib (mylibsutil.util): network state, opening a link, MD5.
package mylibsutil.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import java.security.MessageDigest

class UtilLib private constructor() {

    /**
     * True when the active network is connected; false without one, or with no context.
     */
    fun haveNetworkConnection(context: Context?): Boolean {
        val connectivity = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivity?.activeNetworkInfo?.isConnected == true
    }

    /**
     * Opens url with an ACTION_VIEW intent, in a new task when context is not an Activity.
     */
    fun actionView(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The lower-case hex MD5 of the UTF-8 bytes of text.
     */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }

    companion object {
        private val instance = UtilLib()

        fun getInstance(): UtilLib = instance
    }
}
