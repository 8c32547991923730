// Replacement for the RenderScript Intrinsics Replacement Toolkit's blur
// (com.google.android.renderscript.Toolkit), which no registry here serves: a box blur in Kotlin.
package com.google.android.renderscript

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.min

object Toolkit {

    /**
     * A new ARGB_8888 bitmap of the same size: three box blurs of half the radius (rounded up),
     * across then down, which comes close to a Gaussian blur of that radius. Edges repeat.
     */
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        val width = inputBitmap.width
        val height = inputBitmap.height
        var pixels = IntArray(width * height)
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // No range check: radius 0 gives a box radius of 0 and an unchanged copy, while the
        // Toolkit throws for a radius outside 1 to 25.
        val boxRadius = (radius + 1) / 2
        repeat(3) {
            pixels = boxBlur(pixels, height, width, width, 1, boxRadius)
            pixels = boxBlur(pixels, width, height, 1, width, boxRadius)
        }
        // Always ARGB_8888 here, while the Toolkit returns the input's own format and accepts only
        // ARGB_8888 or ALPHA_8.
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /**
     * Averages each pixel with the r pixels on either side along its line (a row or a column):
     * lines of length pixels start lineStep apart, and pixels in a line are step apart.
     */
    private fun boxBlur(src: IntArray, lines: Int, length: Int, lineStep: Int, step: Int, r: Int): IntArray {
        val dst = IntArray(src.size)
        val size = 2 * r + 1
        val sums = IntArray(4)
        for (line in 0 until lines) {
            val start = line * lineStep
            fun pixel(i: Int) = src[start + min(max(i, 0), length - 1) * step]
            sums.fill(0)
            for (i in -r..r) add(sums, pixel(i), 1)
            for (i in 0 until length) {
                dst[start + i * step] = (sums[0] / size shl 24) or (sums[1] / size shl 16) or
                    (sums[2] / size shl 8) or (sums[3] / size)
                add(sums, pixel(i + r + 1), 1)
                add(sums, pixel(i - r), -1)
            }
        }
        return dst
    }

    private fun add(sums: IntArray, color: Int, sign: Int) {
        sums[0] += sign * (color ushr 24)
        sums[1] += sign * (color shr 16 and 0xff)
        sums[2] += sign * (color shr 8 and 0xff)
        sums[3] += sign * (color and 0xff)
    }
}
