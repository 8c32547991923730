// Replacement for PRDownloader (com.downloader), which no registry here serves: plain HTTP downloads.
package com.downloader

import android.content.Context

/**
 * Unlike PRDownloader, this stub has no pause, resume, cancel or getStatus.
 */
object PRDownloader {

    internal lateinit var config: PRDownloaderConfig

    /**
     * Must run before the first download starts.
     */
    fun initialize(context: Context, config: PRDownloaderConfig) {
        this.config = config
    }

    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)
}
