package cigarette.livewallpaper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun launcherOpensMenuOnceAndFinishes() {
        val cmp = Robolectric.buildActivity(CMPActivity::class.java).setup().get()

        assertTrue(cmp.isFinishing)
        assertEquals(MenuActivity::class.java.name, shadowOf(cmp).nextStartedActivity.component!!.className)
        assertNull(shadowOf(cmp).nextStartedActivity)
    }
}
