/*
 * Animation listener that does nothing on start or repeat and runs the given callback only when
 * the animation ends.
 */
package cigarette.livewallpaper

import android.view.animation.Animation

class StartAnimationListener(
    private val onDone: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        onDone()
    }

    override fun onAnimationRepeat(animation: Animation?) {}

}
