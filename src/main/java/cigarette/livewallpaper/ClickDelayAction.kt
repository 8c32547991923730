/*
 * When invoked, posts a task to run 50 ms later on the view's queue that calls the click callback
 * with the target, then sets the shared flag.
 */
package cigarette.livewallpaper

import android.view.View
import kotlin.jvm.internal.Ref

internal class ClickDelayAction(
    private val view: View,
    private val onViewClick: GameUtils.OnViewClick,
    private val target: View?,
    private val isClick: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        view.postDelayed({
            // Throws if target is null when the delayed task runs.
            onViewClick.onViewClick(target!!)
            isClick.element = true
        }, 50L)
    }
}
