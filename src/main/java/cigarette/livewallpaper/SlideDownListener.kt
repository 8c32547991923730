/*
 * Animation listener that shows the view when the animation starts, runs the completion callback
 * at its end, and then hides the view if isSetGone is true.
 */
package cigarette.livewallpaper

import android.view.View
import android.view.animation.Animation

class SlideDownListener(
    private val view: View?,
    private val onDone: () -> Unit,
    private val isSetGone: Boolean // 是否设置控件动画结束时不显示
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        view?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        onDone()
        // Hiding runs after onDone, so the callback still sees the view visible.
        if (isSetGone)
            view?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}

}
