/*
 * Drives the two dynamic shortcuts that CMPActivity publishes under Robolectric. The shortcut
 * tests first open CMPActivity as if from its icon, then follow a shortcut's intent through a
 * second CMPActivity to MenuActivity. From the uninstall shortcut they go on through
 * UninstallActivity and the WhyUninstallActivity survey, while two further tests build the survey
 * directly. The assertions cover the OPEN_CMP events recorded, the activity each screen starts,
 * the Hawk flag keyLimitedAds60s and the alpha of the tutorial's Next button. Hawk and AdsManager
 * are reset before each test.
 */
package com.torbevex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.pm.ShortcutManagerCompat
import cigarette.livewallpaper.CMPActivity
import cigarette.livewallpaper.MenuActivity
import cigarette.livewallpaper.firebaseEvents
import cigarette.livewallpaper.idleFor
import com.orhanobut.hawk.Hawk
import g3.moduleadsmanager.AdsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShortcutUninstallTest {

    @Before
    fun reset() {
        Hawk.deleteAll()
        AdsManager.reset()
    }

    /**
     * Builds the activity the intent names, with that same intent, as the system would launch it.
     * The cast is unchecked because the class comes from a name, and an intent with no component
     * fails on the !! operator.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Launches from the icon, then through the shortcut labelled [label]; returns the menu it opens. */
    private fun launchThrough(label: String): MenuActivity {
        val home = Robolectric.buildActivity(CMPActivity::class.java).setup().get()
        // Drops the MenuActivity start from the icon launch, so the later read sees only what the
        // shortcut's CMPActivity starts.
        shadowOf(home).clearNextStartedActivities()
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(home)
        assertEquals(setOf("Uninstall", "Pick live wallpaper"), shortcuts.map { it.shortLabel.toString() }.toSet())
        val cmp = start<CMPActivity>(shortcuts.first { it.shortLabel == label }.intent)
        return start(shadowOf(cmp).nextStartedActivity)
    }

    @Test
    fun uninstallShortcutLeadsThroughTheSurveyToLimitedAds() {
        val menu = launchThrough("Uninstall")
        // The menu's next start is read only after idleFor(10_200); the same wait comes before
        // each such read below.
        idleFor(10_200)
        val uninstall = start<UninstallActivity>(shadowOf(menu).nextStartedActivity)
        uninstall.binding.btnContinueUninstall.performClick()
        val why = start<WhyUninstallActivity>(shadowOf(uninstall).nextStartedActivity)
        why.binding.radioButtonManyAds.performClick()
        why.binding.btnContinueLimitedAds.performClick()

        // Both launches are recorded, the icon launch first and the shortcut launch under its own
        // event name.
        assertEquals(listOf("OPEN_CMP_ICON", "OPEN_CMP_UNINSTALL"), firebaseEvents().filter { it.startsWith("OPEN_CMP") })
        // Choosing the many-ads reason and then limited ads stores keyLimitedAds60s as true.
        assertTrue(Hawk.get("keyLimitedAds60s", false))
        assertTrue(why.isFinishing)
        val next = start<MenuActivity>(shadowOf(why).nextStartedActivity)
        idleFor(10_100)
        // Next is fully opaque on this menu, against 0.5f on the menus in
        // pickShortcutRunsTheTutorial and uninstallActionIsActedOnOnce.
        assertEquals(1f, next.binding.includeLayoutTutorialFlip.btnNext.alpha)
    }

    @Test
    fun pickShortcutRunsTheTutorial() {
        val menu = launchThrough("Pick live wallpaper")
        idleFor(10_200)

        assertTrue("OPEN_CMP_PIC" in firebaseEvents())
        // The pick shortcut opens no further screen from the menu.
        assertNull(shadowOf(menu).nextStartedActivity)
        assertEquals(0.5f, menu.binding.includeLayoutTutorialFlip.btnNext.alpha)
    }

    @Test
    fun uninstallActionIsActedOnOnce() {
        val menu = launchThrough("Uninstall")
        idleFor(10_200)
        val uninstall = start<UninstallActivity>(shadowOf(menu).nextStartedActivity)
        // Going back from UninstallActivity finishes it and starts a fresh MenuActivity with the
        // intent it hands over.
        uninstall.onBackPressed()
        val again = start<MenuActivity>(shadowOf(uninstall).nextStartedActivity)
        idleFor(10_200)

        assertTrue(uninstall.isFinishing)
        // The new menu does not open UninstallActivity again, even after the same wait.
        assertNull(shadowOf(again).nextStartedActivity)
        assertEquals(0.5f, again.binding.includeLayoutTutorialFlip.btnNext.alpha)
    }

    @Test
    fun eachReasonShowsItsOwnLayout() {
        val why = Robolectric.buildActivity(WhyUninstallActivity::class.java).setup().get()
        val b = why.binding
        val layouts = listOf(b.layoutChooseManyAds, b.layoutChooseNotFoundLiveWallpaper, b.layoutChooseUninstall)
        // Pairs each radio button with the index of the one layout it should show. Too difficult
        // and other share the uninstall layout, and not found comes twice to check switching back.
        val shown = listOf(b.radioButtonManyAds to 0, b.radioButtonNotFound to 1,
            b.radioButtonTooDifficult to 2, b.radioButtonOther to 2, b.radioButtonNotFound to 1)
        for ((radio, index) in shown) {
            radio.performClick()
            // For index 1 the expected list is GONE, VISIBLE, GONE.
            assertEquals(layouts.indices.map { if (it == index) View.VISIBLE else View.GONE }, layouts.map { it.visibility })
        }
        b.btnContinuePicLiveWallpaper.performClick()
        assertEquals(MenuActivity::class.java.name, shadowOf(why).nextStartedActivity.component!!.className)
    }

    @Test
    fun uninstallOpensTheSystemUninstallScreen() {
        val why = Robolectric.buildActivity(WhyUninstallActivity::class.java).setup().get()
        why.binding.radioButtonOther.performClick()
        why.binding.btnUninstall.performClick()

        val intent = shadowOf(why).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, intent.action)
        assertEquals(Uri.parse("package:cigarette.livewallpaper"), intent.data)
        // The survey stays open while the system uninstall screen shows; only btnNoUninstall
        // finishes it and returns to the menu.
        assertFalse(why.isFinishing)
        why.binding.btnNoUninstall.performClick()
        assertTrue(why.isFinishing)
        assertEquals(MenuActivity::class.java.name, shadowOf(why).nextStartedActivity.component!!.className)
    }
}
