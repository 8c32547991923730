/*
 * Starts the app the way a user does and prints the screen where the start-up chain ends, together
 * with its visible texts.
 */
package cigarette.livewallpaper

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a user does: the launcher activity under Robolectric with GlobalApplication,
 * against the storage replacement at its default address, then prints the screen the user lands on
 * and the texts it shows. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(CMPActivity::class.java).setup().get()
        // Each screen is built from the intent its predecessor queued, so the loop stops at the
        // first screen that starts nothing.
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        // Forty rounds of 300 ms looper time, each followed by a short real sleep, give the timed
        // UI steps and the background HTTP calls 12 seconds of looper time to settle.
        repeat(40) {
            idleFor(300)
            Thread.sleep(30)
        }
        println("Screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    /**
     * Collects non-blank texts depth-first in child order and skips any view that is not shown, so
     * hidden layers add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
