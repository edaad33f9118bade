// Stand-in for a remote feature switch, which cannot be had here: always off.
package app.feature

object FeatureFlags {
    fun isEnabled(): Boolean = false
}
