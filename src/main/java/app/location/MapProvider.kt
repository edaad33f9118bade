package app.location

import android.app.Activity
import android.content.Context

interface MapProvider {
    fun initSdk(context: Context, appKey: String)
    fun setPrivacyEnabled(context: Context, isEnable: Boolean)
    val locationService: LocationService
    /**
     * This property is read-only, so setCurrentLocation is the only way to replace it.
     */
    val currentLocation: LocationInfo
    fun setCurrentLocation(locationInfo: LocationInfo)
    val routeSearcher: RouteSearcher
    val poiSearcher: PoiSearcher
    val routePlanner: RoutePlanner
    fun createMapView(activity: Activity, mapOption: MapOptions, type: String): MapView2
}
