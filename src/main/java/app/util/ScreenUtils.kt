/*
 * Reports the current display's width and height in pixels from the context's resources.
 */
package app.util

import android.content.Context

object ScreenUtils {
    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
