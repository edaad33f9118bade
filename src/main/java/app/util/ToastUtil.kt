package app.util

import android.widget.Toast
import base.AppHolder

object ToastUtil {
    /** A null or empty text shows nothing. */
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(AppHolder.getInstance().getAppContext(), text, Toast.LENGTH_SHORT).show()
    }
}
