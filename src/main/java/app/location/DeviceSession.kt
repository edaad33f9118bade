package app.location

import AppPrefs.AppSettings
import java.util.UUID

object DeviceSession {
    private const val KEY_SID = "device_sid"

    /** A device id, made once and kept in the settings. */
    fun getSid(): String {
        val settings = AppSettings.get()
        return settings.getString(KEY_SID, "").ifEmpty {
            UUID.randomUUID().toString().also { settings.putString(KEY_SID, it) }
        }
    }
}
