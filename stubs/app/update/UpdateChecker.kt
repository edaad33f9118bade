// Stand-in for the app's update service, which cannot be had here: there is never a newer
// version, and a toast says so.
package app.update

import android.content.Context
import android.widget.Toast

object UpdateChecker {
    fun check(context: Context) {
        Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show()
    }
}
