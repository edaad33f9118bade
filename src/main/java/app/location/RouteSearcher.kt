/*
 * Searches driving routes for a DriveMode, reporting to a RouteResultListener, and can stop
 * navigation or clear routes.
 */
package app.location

import android.content.Context
import com.amap.api.services.core.AMapException

interface RouteSearcher {
    @Throws(AMapException::class)
    fun searchDrivingRoute(context: Context, from: LocationInfo, to: LocationInfo, driveMode: DriveMode, routeResultListener: RouteResultListener)
    fun init(context: Context)
    fun stopNavigation(context: Context)
    fun clearRoutes(context: Context)
}
