/*
 * Plans driving routes between two locations with a chosen DriveMode, reporting to a
 * RouteResultListener, with init and release hooks.
 */
package app.location

import android.content.Context
import com.amap.api.maps.AMapException

interface RoutePlanner {
    fun init(context: Context)
    @Throws(AMapException::class)
    fun planDriveRoute(context: Context, from: LocationInfo, to: LocationInfo, driveMode: DriveMode, routeResultListener: RouteResultListener)
    @Throws(AMapException::class)
    fun release(context: Context)
    fun planRoute(context: Context, from: LocationInfo, to: LocationInfo)
}
