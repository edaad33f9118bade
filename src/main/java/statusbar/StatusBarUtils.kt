package statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

object StatusBarUtils {
    /** Draws the content under a transparent status bar, with dark or light status bar text. */
    fun setTranslucent(activity: Activity, darkText: Boolean) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            (if (darkText) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0)
    }

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
