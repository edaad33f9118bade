/*
 * Wraps the AMap navigation SDK for two jobs: opening the SDK's own route page between two
 * locations, and starting a driving route calculation on the shared AMapNavi instance. planRoute
 * hands control to the SDK activity with a callback whose methods do nothing and supply no custom
 * views. planDriveRoute adds a fresh NaviEventListener on each call and then starts an
 * asynchronous calculation. That listener detaches itself on success or failure. release destroys
 * the navigator.
 */
package app.map2

import android.content.Context
import app.location.DriveMode
import app.location.LocationInfo
import app.location.RoutePlanner
import app.location.RouteResultListener
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import android.view.View

/**
 * 导航器 amap
 */
class NaviService : RoutePlanner {
    /**
     * Nothing is prepared here; planDriveRoute fetches AMapNavi through getInstance on each call
     * instead.
     */
    override fun init(context: Context) {

    }

    override fun planRoute(context: Context, from: LocationInfo, to: LocationInfo) {
        // Start and end are built from each LocationInfo's name and coordinates, with an empty
        // third Poi argument. The middle argument is null, and the navigation type is fixed to
        // driving.
        val naviParams = AmapNaviParams(
            Poi(
                from.name, LatLng(from.latitude, from.longitude), ""
            ),
            null, Poi(
                to.name, LatLng(to.latitude, to.longitude), ""
            ), AmapNaviType.DRIVER
        )

        // The SDK opens its own route screen from the given context. Every callback below is
        // empty, so nothing about that screen's outcome, such as failure, arrival or exit, reaches
        // this class or its callers.
        AmapNaviPage.getInstance().showRouteActivity(
            context,
            naviParams,
            object : INaviInfoCallback {
                // A failure to start navigation on the SDK page is ignored, so callers get no
                // signal if the page cannot start.
                override fun onInitNaviFailure() {

                }

                override fun onGetNavigationText(p0: String?) {

                }

                override fun onLocationChange(p0: AMapNaviLocation?) {

                }

                override fun onArriveDestination(p0: Boolean) {

                }

                override fun onMapTypeChanged(p0: Int) {

                }

                override fun onCalculateRouteSuccess(p0: IntArray?) {

                }

                override fun onCalculateRouteFailure(p0: Int) {

                }

                override fun onStartNavi(p0: Int) {

                }

                override fun onReCalculateRoute(p0: Int) {

                }

                override fun onArrivedWayPoint(p0: Int) {

                }

                override fun onScaleAutoChanged(p0: Boolean) {

                }

                override fun onExitPage(p0: Int) {

                }

                override fun onStrategyChanged(p0: Int) {

                }

                override fun onNaviDirectionChanged(p0: Int) {

                }

                override fun onBroadcastModeChanged(p0: Int) {

                }

                // Returning null from the three view hooks supplies no custom view to the page.
                override fun getCustomMiddleView(): View? {
                    return null
                }

                override fun getCustomNaviView(): View? {
                    return null
                }

                override fun getCustomNaviBottomView(): View? {
                    return null
                }

                override fun onDayAndNightModeChanged(p0: Int) {

                }

                override fun onStopSpeaking() {

                }
            }
        )
    }

    override fun planDriveRoute(
        context: Context, from: LocationInfo, to: LocationInfo,
        driveMode: DriveMode, routeResultListener: RouteResultListener
    ) {
        // getInstance gives the navigator for this context. NaviEventListener looks it up again
        // the same way later, to detach itself and to read the paths.
        val mAMapNavi = AMapNavi.getInstance(context)
        // Exactly one start point and one end point are passed, and the null third argument passes
        // no waypoints.
        val startPoints = ArrayList<NaviLatLng>()
        startPoints.add(NaviLatLng(from.latitude, from.longitude))

        val endPoints = ArrayList<NaviLatLng>()
        endPoints.add(NaviLatLng(to.latitude, to.longitude))
        // The listener is registered before the asynchronous calculation starts so the result can
        // reach it. Each listener removes itself once a result arrives.
        mAMapNavi.addAMapNaviListener(NaviEventListener(context))
        // calcDriverRoute 是 异步 的
        mAMapNavi.calculateDriveRoute(startPoints, endPoints, null, 10)
    }

    /**
     * Only the AMapCalcRouteResult forms of the route callbacks have a body; context is kept so
     * they can reach the same AMapNavi instance.
     */
    class NaviEventListener(val context: Context) : AMapNaviListener {
        override fun onInitNaviFailure() {

        }

        override fun onInitNaviSuccess() {

        }

        override fun onLocationChange(p0: AMapNaviLocation?) {

        }

        override fun onGetNavigationText(p0: Int, p1: String?) {

        }

        override fun onGetNavigationText(p0: String?) {

        }

        override fun onGpsOpenStatus(p0: Boolean) {

        }

        override fun onNaviInfoUpdate(p0: NaviInfo?) {

        }

        /**
         * The listener removes itself; a null result does nothing more. Otherwise the paths are read
         * from the instance that ran the calculation.
         */
        override fun onCalculateRouteSuccess(p0: AMapCalcRouteResult?) {
            // Removal comes first, so the listener is gone even when the result is null. Without
            // it, every earlier listener would also receive the callbacks of later planDriveRoute
            // calculations, because each call adds another listener to the same navigator.
            AMapNavi.getInstance(context).removeAMapNaviListener(this)
            if (p0 != null) {
                AMapNavi.getInstance(context).getNaviPaths()
            }
        }

        override fun onCalculateRouteFailure(p0: AMapCalcRouteResult?) {
            // A failed calculation detaches too, so failures leave no listener behind either.
            AMapNavi.getInstance(context).removeAMapNaviListener(this)
        }

        override fun onCalculateRouteSuccess(p0: IntArray?) {

        }

        override fun onCalculateRouteFailure(p0: Int) {

        }

        override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {

        }

        override fun onStartNavi(p0: Int) {

        }

        override fun onTrafficStatusUpdate() {

        }

        override fun onGpsSignalWeak(p0: Boolean) {

        }

        override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {

        }

        override fun showCross(p0: AMapNaviCross?) {

        }

        override fun hideCross() {

        }

        override fun showModeCross(p0: AMapModelCross?) {

        }

        override fun hideModeCross() {

        }

        override fun showLaneInfo(p0: Array<out AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) {
        }

        override fun showLaneInfo(p0: AMapLaneInfo?) {
        }

        override fun hideLaneInfo() {
        }

        override fun notifyParallelRoad(p0: Int) {

        }

        override fun OnUpdateTrafficFacility(p0: Array<out AMapNaviTrafficFacilityInfo>?) {

        }

        override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {

        }

        override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {

        }

        override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {

        }

        override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {

        }

        override fun updateIntervalCameraInfo(
            p0: AMapNaviCameraInfo?,
            p1: AMapNaviCameraInfo?,
            p2: Int
        ) {

        }

        override fun onPlayRing(p0: Int) {

        }

        /**
         * Route recalculations caused by yaw or traffic jams are ignored, as are arrival and the
         * end of emulated navigation.
         */
        override fun onReCalculateRouteForYaw() {

        }

        override fun onReCalculateRouteForTrafficJam() {

        }

        override fun onArrivedWayPoint(p0: Int) {

        }

        override fun onArriveDestination() {
        }

        override fun onEndEmulatorNavi() {
        }
    }

    // 释放导航器
    override fun release(context: Context) {
        // destroy is called statically on AMapNavi, and the context argument is not used. A
        // NaviEventListener still waiting on a calculation is not removed here.
        AMapNavi.destroy()
    }
}
