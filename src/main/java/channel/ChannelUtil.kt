/*
 * Reads the CHANNEL string from the app's manifest meta-data through the AppHolder context. It
 * returns an empty string when the meta-data bundle or the key is absent.
 */
package channel

import android.content.pm.PackageManager
import base.AppHolder

object ChannelUtil {
    /** The release channel, the manifest's CHANNEL meta-data. */
    fun getChannel(): String {
        val context = AppHolder.getInstance().getAppContext()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL") ?: ""
    }
}
