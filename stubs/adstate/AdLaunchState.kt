// Stand-in for the ad service's state: whether an ad screen was launched from the map.
package adstate

object AdLaunchState {
    var launched: Boolean = false
}
