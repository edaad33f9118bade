package app.magnifier

import AppPrefs.AppSettings

object MagnifierNovicePrefs {

    const val KEY_MAGNIFIER_NOVICE = "key_magnifier_novice"

    /**
     * Defaults to true, so a user with no stored flag counts as novice.
     */
    fun isNovice(): Boolean {
        return AppSettings.prefs().getFlag(KEY_MAGNIFIER_NOVICE, true)
    }

    fun markNotNovice() {
        AppSettings.prefs().setFlag(KEY_MAGNIFIER_NOVICE, false)
    }
}
