// Stand-in for the ad service's remote switch: ads are switched on.
package adconfig

object AdConfig {
    fun isAdEnabled(): Boolean = true
}
