/*
 * Shared helpers for the Robolectric tests: a local HTTP server standing in for remote storage, a
 * switch that points storage at a dead port, a reader for logged analytics events, and two ways to
 * run the main looper. A StorageServer must be closed, usually through use, so that the next test
 * starts with storage down again.
 */
package cigarette.livewallpaper

import android.os.Looper
import cigarette.livewallpaper.ads.IpManage
import com.sun.net.httpserver.HttpServer
import lib.managerstorage.ManagerStorage
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

/**
 * Serves the storage replacement (stubs/storage) on a free loopback port, as
 * `python3 -m http.server` does, and points the app's storage and geo-IP settings at it. Addresses
 * in the JSON files that name the default port are rewritten to the served one.
 */
class StorageServer : AutoCloseable {
    /**
     * Port 0 lets the system pick a free port, which url then reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url = "http://127.0.0.1:${server.address.port}"
    /**
     * The list is synchronized because the server's handler thread appends to it while the test
     * thread counts its entries.
     */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        server.createContext("/") { exchange ->
            requests.add(exchange.requestURI.path)
            // The request path maps directly onto stubs/storage, relative to the working
            // directory. A missing file yields 404 with a length of -1, meaning no body.
            val file = File("stubs/storage", exchange.requestURI.path)
            var bytes = if (file.isFile) file.readBytes() else null
            if (bytes != null && file.extension == "json") {
                // Only JSON files are rewritten, so media bytes are served unchanged.
                bytes = String(bytes).replace("http://127.0.0.1:8000", url).toByteArray()
            }
            exchange.sendResponseHeaders(if (bytes != null) 200 else 404, bytes?.size?.toLong() ?: -1)
            bytes?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        // These are process-wide static settings, and close puts them back through storageDown.
        ManagerStorage.storageRoot = url
        IpManage.urlIpLookup = "$url/geoip.json"
    }

    override fun close() {
        server.stop(0)
        storageDown()
    }
}

/** Points the storage and geo-IP settings at a closed loopback port, whatever serves the default one. */
fun storageDown() {
    ManagerStorage.storageRoot = "http://127.0.0.1:9"
    IpManage.urlIpLookup = "http://127.0.0.1:9/geoip.json"
}

/** The events sent so far through MyFirebase.sendEvent, in order. */
fun firebaseEvents() = ShadowLog.getLogsForTag("MyFirebase").map { it.msg.removePrefix("sendEvent ") }

/** Runs the main looper until [done] holds, letting background HTTP finish in between. */
fun idleUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // Each round runs the queued main-thread work, then sleeps 20 ms so worker threads can post
    // their results. The check fails the test once timeoutMs of wall-clock time has passed.
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Advances the paused main looper's clock, running what falls due. */
fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
