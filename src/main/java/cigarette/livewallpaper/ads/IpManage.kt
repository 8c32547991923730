/*
 * Fetches a country code on a background thread and returns it through callbacks posted to the
 * main thread. The lookup address comes from the companion's urlIpLookup.
 */
package cigarette.livewallpaper.ads

import android.os.Handler
import android.os.Looper

import org.json.JSONObject

import java.net.URL

/**
 * Looks the country up from a geo-IP JSON answer ("countryCode"). Both callbacks run on the main
 * thread; onFail runs on any error, including an answer without a country code.
 */
class IpManage {

    fun getLocationIp(onSuccess: (String) -> Unit, onFail: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        // Each call starts its own thread, so two calls made close together each post their own
        // callback.
        Thread {
            try {
                // The network read and the JSON parse both run on the worker thread, because
                // network access on Android's main thread throws.
                val countryCode = JSONObject(URL(urlIpLookup).readText()).getString("countryCode")
                handler.post { onSuccess(countryCode) }
            } catch (ex: Exception) {
                handler.post { onFail() }
            }
        }.start()
    }

    companion object {
        // Address of the geo-IP answer; a setting with a loopback default.
        var urlIpLookup: String = System.getProperty("geoip.url", "http://127.0.0.1:8000/geoip.json")
    }
}
