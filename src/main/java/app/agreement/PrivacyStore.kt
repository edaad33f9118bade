package app.agreement

import AppPrefs.AppSettings

/** Whether the user agreed to the privacy policy, kept in the app settings. */
object PrivacyStore {
    private const val KEY_AGREED = "privacy_agreed"

    fun setAgreed(agreed: Boolean) = AppSettings.get().putBoolean(KEY_AGREED, agreed)

    fun isAgreed(): Boolean = AppSettings.get().getBoolean(KEY_AGREED, false)
}
