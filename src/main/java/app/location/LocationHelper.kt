/*
 * Single shared helper for location screens. It formats distances and durations for display, opens
 * system settings pages, checks whether location is on, and keeps a one-time permission-hint flag
 * in the app settings.
 */
package app.location

import AppPrefs.AppSettings
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.core.location.LocationManagerCompat

class LocationHelper private constructor() {

    /** Whole metres up to 1000, kilometres with two decimals above: "850m", "1.53km". */
    fun formatDistance(metres: Float): String {
        // Truncates first, so 1530.7 becomes 1530 and shows "1.53km", while 1000.9 becomes 1000
        // and shows "1000m".
        val v = metres.toInt()
        return if (v > 1000) String.format("%.2fkm", v / 1000f) else "${v}m"
    }

    fun formatDuration(seconds: Long): String {
        // Leftover seconds are dropped, so 3725 s is 62 minutes and shows as 1 hour 2 minutes.
        // Anything under 60 s shows 0 minutes.
        val minutes = seconds / 60
        return if (minutes >= 60) "${minutes / 60}小时${minutes % 60}分钟" else "${minutes}分钟"
    }

    fun openAppSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    fun openLocationSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /** True until the permission hint has been shown once. */
    fun isFirstPermissionHint(): Boolean = AppSettings.get().getBoolean(KEY_FIRST_PERMISSION_HINT, true)

    /**
     * After this call, isFirstPermissionHint returns false from then on.
     */
    fun clearFirstPermissionHint() = AppSettings.get().putBoolean(KEY_FIRST_PERMISSION_HINT, false)

    companion object {
        private const val KEY_FIRST_PERMISSION_HINT = "first_permission_hint"

        val instance: LocationHelper by lazy { LocationHelper() }
    }
}
