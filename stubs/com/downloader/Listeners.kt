// Replacement for PRDownloader's listeners and their values (com.downloader).
package com.downloader

fun interface OnStartOrResumeListener {
    fun onStartOrResume()
}

fun interface OnPauseListener {
    fun onPause()
}

fun interface OnCancelListener {
    fun onCancel()
}

fun interface OnProgressListener {
    fun onProgress(progress: Progress)
}

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error?)
}

/**
 * totalBytes is -1 when the server sends no length.
 */
class Progress(val currentBytes: Long, val totalBytes: Long)

/**
 * Only the exception is kept, while PRDownloader's Error reports server and connection failures
 * through isServerError and isConnectionError.
 */
class Error(val exception: Exception)
