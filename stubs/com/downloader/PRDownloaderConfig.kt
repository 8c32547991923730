// Replacement for PRDownloader's PRDownloaderConfig (com.downloader): the HTTP timeouts of every download.
package com.downloader

/**
 * Only the two timeouts exist here, while PRDownloader's builder also has setUserAgent and
 * setDatabaseEnabled.
 */
class PRDownloaderConfig private constructor(val readTimeout: Int, val connectTimeout: Int) {

    class Builder {
        private var readTimeout = 20_000
        private var connectTimeout = 20_000

        fun setReadTimeout(readTimeout: Int) = apply { this.readTimeout = readTimeout }

        fun setConnectTimeout(connectTimeout: Int) = apply { this.connectTimeout = connectTimeout }

        fun build() = PRDownloaderConfig(readTimeout, connectTimeout)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
