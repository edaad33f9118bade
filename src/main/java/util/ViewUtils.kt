package util

import android.view.View

object ViewUtils {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Shows a view that is only invisible; a view taken out of the layout (GONE) stays out. */
    fun showIfVisible(view: View) {
        if (view.visibility != View.GONE) show(view)
    }
}
