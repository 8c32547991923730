/*
 * Animation listener that shows the view as the animation starts and runs the completion callback
 * at its end, leaving the view visible.
 */
package cigarette.livewallpaper

import android.view.View
import android.view.animation.Animation

class SlideUpListener(
    private val view: View?,
    private val onDone: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        view?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        onDone()
    }

    override fun onAnimationRepeat(animation: Animation?) {}

}
