// Replacement for the maker's private ManagerStorage (lib.managerstorage): an HTTP GET from the
// storage root, which is the setting -Dstorage.root (default http://127.0.0.1:8000).
package lib.managerstorage

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

object ManagerStorage {

    @JvmStatic
    var storageRoot: String = System.getProperty("storage.root", "http://127.0.0.1:8000")

    /**
     * Nothing to set up: each request reads storageRoot when it starts.
     */
    fun init() {
    }

    /**
     * GETs storageRoot + path on a background thread. On the main thread, the listener gets the
     * body for HTTP 200, or OnFailListener for any other code or error.
     */
    fun getStringFromUrl(context: Context, path: String, listener: OnGetStringFromUrlListener) {
        val url = storageRoot + path
        thread {
            val body = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        connection.inputStream.bufferedReader().use { it.readText() }
                    } else {
                        null
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post {
                if (body != null) listener.OnSuccessListener(body) else listener.OnFailListener()
            }
        }
    }
}
