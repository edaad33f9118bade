/*
 * Builds a pulse that scales a view up by 5% and back on both axes together.
 */
package app.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

object ViewAnimator {
    /** A gentle, endless pulse of the view; the caller starts it. */
    fun animateViews(view: View): Animator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.05f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.05f, 1f)
    ).apply {
        duration = 1200
        // Each cycle takes 1.2 seconds, and the animation repeats until the caller cancels it.
        repeatCount = ValueAnimator.INFINITE
    }
}
