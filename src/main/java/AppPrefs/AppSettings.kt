/*
 * Wraps the private preferences file app_settings with typed getters and setters. Writes use
 * apply, so they reach disk in the background.
 */
package AppPrefs

import android.content.Context
import android.content.SharedPreferences
import base.AppHolder

/** The app's settings, kept in SharedPreferences. */
class AppSettings private constructor(private val prefs: SharedPreferences) {

    /**
     * Falls back to the default if the platform still returns null.
     */
    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    companion object {
        // Each call builds a new wrapper; nothing is cached here.
        fun get() = AppSettings(
            AppHolder.getInstance().getAppContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        )
    }
}
