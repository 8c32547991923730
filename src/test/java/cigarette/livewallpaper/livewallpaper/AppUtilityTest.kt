/*
 * Checks that AppUtility.unzip extracts entries under the target folder but skips an entry whose
 * name climbs out of it through a parent reference, while the other entries are still extracted.
 */
package cigarette.livewallpaper.livewallpaper

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class AppUtilityTest {

    @Test
    fun unzipSkipsAnEntryThatLeavesItsFolder() {
        val dir = getApplication().filesDir
        val zip = File(dir, "evil.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            for (name in listOf("../outside.txt", "in/inside.txt")) {
                out.putNextEntry(ZipEntry(name))
                out.write(1)
                out.closeEntry()
            }
        }
        // The entry ../outside.txt would land at filesDir/outside.txt, one level above Extract, so
        // its absence there shows that the entry was skipped.
        AppUtility.unzip(zip.path, "${dir.path}/Extract/")
        assertTrue(File(dir, "Extract/in/inside.txt").isFile)
        assertFalse(File(dir, "outside.txt").exists())
    }
}
