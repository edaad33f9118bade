// Stand-in for a remote feature switch, which cannot be had here: always off.
package app.feature

object FeatureGate {
    fun isEnabled(): Boolean = false
}
