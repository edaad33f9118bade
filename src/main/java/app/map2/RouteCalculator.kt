/*
 * Requests one driving route between two locations through the AMap route search SDK. It reports
 * the first path's duration, distance, traffic lights and tolls to a RouteResultListener. Each
 * call builds its own RouteSearch and listener, maps DriveMode to a numeric strategy, and starts
 * an asynchronous query. Only drive results are handled.
 */
package app.map2

import android.content.Context
import app.location.DriveMode
import app.location.LocationInfo
import app.location.RouteResultListener
import app.location.RouteResult
import app.location.RouteSearcher
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult

/**
 * 路线算路
 */
class RouteCalculator : RouteSearcher {
    override fun init(context: Context) {
    }

    /**
     * 算路规划
     */
    override fun searchDrivingRoute(
        context: Context,
        from: LocationInfo,
        to: LocationInfo,
        driveMode: DriveMode,
        routeResultListener: RouteResultListener
    ) {
        // A new RouteSearch on each call keeps each listener tied to its own request's
        // routeResultListener and driveMode.
        val search = RouteSearch(context)

        search.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
            override fun onBusRouteSearched(p0: BusRouteResult?, p1: Int) {

            }

            override fun onDriveRouteSearched(result: DriveRouteResult?, p1: Int) {
                // A null result, or one with no paths, produces no callback at all, and p1 is not
                // checked. When several paths come back, only paths[0] is reported, labelled with
                // driveMode.name.
                if (result != null && result.paths.isNotEmpty()) {
                    routeResultListener.onRouteResult(
                        RouteResult(
                            driveMode.name,
                            result.paths[0].duration,
                            result.paths[0].distance,
                            result.paths[0].totalTrafficlights,
                            result.paths[0].tolls
                        )
                    )
                }
            }

            override fun onWalkRouteSearched(p0: WalkRouteResult?, p1: Int) {

            }

            override fun onRideRouteSearched(p0: RideRouteResult?, p1: Int) {

            }
        })

        // This when is used as a value without an else branch, so it must cover every DriveMode.
        // Adding a DriveMode constant needs a new branch here before the code compiles.
        val driveStrategy = when (driveMode) {
            DriveMode.Smart -> {
                // 推荐路线 - 多策略
                10
            }

            DriveMode.LeastTime -> {
                // 最快路线 - 时间最短
                0
            }

            DriveMode.AvoidCongestion -> {
                // 避开拥堵
                4
            }
        }

        val driveRouteQuery = RouteSearch.DriveRouteQuery(
            RouteSearch.FromAndTo(
                LatLonPoint(from.latitude, from.longitude),
                LatLonPoint(to.latitude, to.longitude)
            ),
            driveStrategy,
            null,
            null,
            ""
        )

        // 发起导航路线规划 异步操作
        search.calculateDriveRouteAsyn(driveRouteQuery)
    }

    override fun stopNavigation(context: Context) {

    }

    override fun clearRoutes(context: Context) {

    }
}
