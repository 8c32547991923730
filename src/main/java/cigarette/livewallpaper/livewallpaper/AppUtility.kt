/*
 * Stateless helpers for a wallpaper app: estimating whether bitmaps fit in free memory, rotating
 * bitmaps, copying an asset or unzipping an archive into storage, measuring text and views, and
 * reading the screen size. Only isRamAvailable builds on getRamFree, and
 * copyAssetToInternalStorage hands its byte loop to the private copyStream extension. Each call
 * queries the system or file system afresh.
 */
package cigarette.livewallpaper.livewallpaper

import android.app.ActivityManager
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.text.TextPaint
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

object AppUtility {

    /**
     * Converts ActivityManager's byte counts to whole megabytes by integer division, so
     * 1,610,612,736 available bytes become 1536; only the available figure is returned.
     */
    fun getRamFree(context: Context): Long {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        val totalRam: Long = memoryInfo.totalMem / 1024 / 1024 // in MB
        val availableRam: Long = memoryInfo.availMem / 1024 / 1024 // in MB

        Log.d("getRamFree", "totalRam: $totalRam MB\navailableRam: $availableRam MB\n")
        return availableRam
    }

    fun isRamAvailable(
        context: Context,
        widthBitmap: Int,
        heightBitmap: Int,
        totalBitmap: Int,
        distance: Int
    ): Boolean {
        // Assumes 4 bytes per pixel and truncates to whole megabytes: 1080x1920 gives 8,294,400
        // bytes, which becomes 7 MB, not 7.9.
        val memoryOfABitmap = (widthBitmap * heightBitmap * 4) / (1024 * 1024)
        val memoryOfAllBitmap = totalBitmap * memoryOfABitmap
        val memoryFree = getRamFree(context)
        // distance is a reserve in MB that must stay free; with 500 MB free, distance 100 and ten
        // 7 MB bitmaps this is 500 - 170 = 330, so the check passes, while exactly zero fails.
        val memoryIfLoad = memoryFree - (distance + memoryOfAllBitmap)

        Log.d(
            "isRamAvailable",
            "memoryOfABitmap: $memoryOfABitmap MB\nmemoryOfAllBitmap: $memoryOfAllBitmap MB\nmemoryFree: $memoryFree MB\nmemoryIfLoad: $memoryIfLoad MB\n"
        )
        return (memoryIfLoad > 0)
    }


    // Function to rotate a bitmap by a specified degree
    fun rotateBitmap(source: Bitmap?, angle: Float): Bitmap? {
        source?.let {
            val matrix = Matrix().apply { postRotate(angle) }
            // With a rotation matrix the result is sized to the rotated bounds, so a 90 degree
            // turn swaps width and height.
            return Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
        }
        return null
    }

    fun copyAssetToInternalStorage(
        context: Context,
        assetFileName: String,
        outputFileName: String,
        allOverride: Boolean = true
    ): String {
        val assetManager: AssetManager = context.assets
        val outFile = File(context.filesDir, outputFileName)

        // An existing file is returned without comparing contents when allOverride is false;
        // otherwise it is overwritten, and open or write errors propagate as IOException.
        if (outFile.exists() && !allOverride)
            return outFile.absolutePath

        assetManager.open(assetFileName).use { inputStream ->
            outFile.outputStream().use { outputStream ->
                inputStream.copyStream(outputStream)
            }
        }

        return outFile.absolutePath
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 and leaves both streams open for the
     * caller's use blocks to close.
     */
    private fun InputStream.copyStream(outputStream: FileOutputStream) {
        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
    }

    fun getRectOfText(text: String, paint: TextPaint): Rect {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)

        // Width sums each character's advance rather than the tight bounds width, so trailing
        // spaces count, while height comes from the tight bounds; empty text yields a 0 by 0 rect.
        val widths = FloatArray(text.length)
        paint.getTextWidths(text, 0, text.length, widths)
        val totalWidth = widths.sum()

        return Rect(0, 0, totalWidth.toInt(), bounds.height())
    }


    fun getWidthHeightOfView(
        view: View?,
        isRemoveListener: Boolean = true,
        onDone: (Int, Int) -> Unit
    ) {
        // A null view registers nothing, so onDone never runs; with isRemoveListener false, onDone
        // runs again after every layout pass.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isRemoveListener) view.viewTreeObserver?.removeOnGlobalLayoutListener(
                    this
                )
                onDone(view.width, view.height)
            }
        })
    }

    fun unzip(zipFilePath: String, destDirectory: String) {
        val destDir = File(destDirectory)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }

        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)

        var zipInputStream: ZipInputStream? = null
        try {
            zipInputStream = ZipInputStream(FileInputStream(zipFilePath))
            // The trailing separator keeps a sibling such as dest2 from passing the prefix test
            // for dest.
            val destPath = destDir.canonicalPath + File.separator
            var entry = zipInputStream.nextEntry
            while (entry != null) {
                val entryFile = File(destDir, entry.name)
                if (!entryFile.canonicalPath.startsWith(destPath)) {
                    // entries resolving outside the destination directory are skipped
                } else if (entry.isDirectory) {
                    entryFile.mkdirs()
                } else {
                    val dir = entryFile.parentFile
                    dir?.mkdirs()
                    val outputStream = FileOutputStream(entryFile)
                    outputStream.use { output ->
                        var bytesRead: Int
                        // read returns -1 at the end of the current entry, ending this loop before
                        // closeEntry moves on; the buffer is reused across entries.
                        while (zipInputStream.read(buffer).also { bytesRead = it } > 0) {
                            output.write(buffer, 0, bytesRead)
                        }
                    }
                }
                zipInputStream.closeEntry()
                entry = zipInputStream.nextEntry
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            zipInputStream?.close()
        }
    }


    fun getWHWallpaper(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val screenWidth: Int
        val screenHeight: Int

        // On older releases getMetrics reports the area available to the app, which can be smaller
        // than the full display when system bars take space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds

            // full size: the window bounds already include the navigation bar and display cutout
            screenWidth = bounds.width()
            screenHeight = bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
            screenHeight = displayMetrics.heightPixels
        }

        return Point(screenWidth, screenHeight)
    }
}
