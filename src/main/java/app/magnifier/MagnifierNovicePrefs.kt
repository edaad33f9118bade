/*
 * Stores a novice flag in app settings: it reads true until markNotNovice writes false, and
 * isNovice reads it back.
 */
package app.magnifier

import AppPrefs.AppSettings

object MagnifierNovicePrefs {

    const val KEY_MAGNIFIER_NOVICE = "key_magnifier_novice"

    fun isNovice(): Boolean {
        return AppSettings.get().getBoolean(KEY_MAGNIFIER_NOVICE, true)
    }

    fun markNotNovice() {
        AppSettings.get().putBoolean(KEY_MAGNIFIER_NOVICE, false)
    }
}
