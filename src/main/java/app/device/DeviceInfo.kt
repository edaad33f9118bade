/*
 * The device maker's name, lower-cased under the root locale.
 */
package app.device

import android.os.Build
import java.util.Locale

object DeviceInfo {
    fun getManufacturer(): String = Build.MANUFACTURER.lowercase(Locale.ROOT)
}
