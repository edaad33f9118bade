/*
 * Entry point for one map backend: SDK setup, privacy flag, location service, search and routing
 * helpers, current location published as a StateFlow, and MapController creation.
 */
package app.location

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.StateFlow

interface MapProvider {
    fun initSdk(context: Context, appKey: String)
    fun setPrivacyEnabled(context: Context, isEnable: Boolean)
    val locationService: LocationService
    /**
     * Setting it also sets stateFlow's value, which collectors follow.
     */
    var currentLocation: LocationInfo
    val stateFlow: StateFlow<LocationInfo>
    val routeSearcher: RouteSearcher
    val poiSearcher: PoiSearcher
    val routePlanner: RoutePlanner
    fun createMapView(activity: Activity, mapOption: MapOptions, type: String): MapController
}
