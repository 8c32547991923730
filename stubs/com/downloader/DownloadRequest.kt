// Replacement for PRDownloader's download request (com.downloader): an HttpURLConnection GET on a
// background thread into a temp file, renamed to dirPath/fileName when complete.
package com.downloader

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class DownloadRequestBuilder(private val url: String, private val dirPath: String, private val fileName: String) {
    fun build() = DownloadRequest(url, dirPath, fileName)
}

class DownloadRequest(private val url: String, private val dirPath: String, private val fileName: String) {

    private var onStartOrResumeListener: OnStartOrResumeListener? = null
    private var onProgressListener: OnProgressListener? = null

    fun setOnStartOrResumeListener(listener: OnStartOrResumeListener) = apply { onStartOrResumeListener = listener }

    // A request here is never paused or cancelled, so these two listeners are never called.
    fun setOnPauseListener(listener: OnPauseListener) = this

    fun setOnCancelListener(listener: OnCancelListener) = this

    fun setOnProgressListener(listener: OnProgressListener) = apply { onProgressListener = listener }

    /**
     * Starts the download. Every listener is called on the main thread: start, progress after
     * each block read, then onDownloadComplete, or onError on a non-200 answer or any error.
     */
    fun start(listener: OnDownloadListener) {
        // Here start returns nothing, while PRDownloader's start returns an int download id that
        // is used to pause, resume or cancel that download.
        val main = Handler(Looper.getMainLooper())
        val config = PRDownloader.config
        val temp = File(dirPath, "$fileName.temp")
        thread {
            main.post { onStartOrResumeListener?.onStartOrResume() }
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = config.connectTimeout
                connection.readTimeout = config.readTimeout
                try {
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw IOException("HTTP ${connection.responseCode} for $url")
                    }
                    val totalBytes = connection.contentLengthLong
                    var currentBytes = 0L
                    connection.inputStream.use { input ->
                        temp.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var count = input.read(buffer)
                            while (count >= 0) {
                                output.write(buffer, 0, count)
                                currentBytes += count
                                val progress = Progress(currentBytes, totalBytes)
                                main.post { onProgressListener?.onProgress(progress) }
                                count = input.read(buffer)
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
                if (!temp.renameTo(File(dirPath, fileName))) throw IOException("Cannot rename $temp")
                main.post { listener.onDownloadComplete() }
            } catch (e: Exception) {
                temp.delete()
                main.post { listener.onError(Error(e)) }
            }
        }
    }
}
