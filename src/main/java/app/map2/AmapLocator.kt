/*
 * Adapts the AMap location client to the app's LocationService. A call to startLocating turns the
 * LocateOption into client options and wraps the caller's LocationListener in an AMap listener,
 * then restarts the client. A successful fix becomes a LocationInfo, which is written to
 * MapManager.instance.currentLocation and then passed to the caller. All requests share one lazily
 * created client, and after each request only that request's listener stays registered.
 */
package app.map2

import androidx.fragment.app.FragmentActivity
import base.AppHolder
import app.location.LocateOption
import app.location.LocationInfo
import app.location.LocationListener
import app.location.LocationService
import app.logging.LogHub
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

class AmapLocator : LocationService {

    /**
     * Built on the first use of client, from the application context rather than the activity
     * passed to startLocating, so construction of AmapLocator itself touches no SDK.
     */
    private val clientLazy = lazy {
        AMapLocationClient(AppHolder.getInstance().getAppContext().applicationContext)
    }
    private val client get() = clientLazy.value
    /**
     * Listener added by the latest requestLocation, kept so that the next request can unregister
     * it before adding its own.
     */
    private var lastListener: AMapLocationListener? = null

    override fun startLocating(
        activity: FragmentActivity,
        locateOption: LocateOption,
        locationListener: LocationListener,
    ) {
        requestLocation(locateOption, locationListener)
    }

    /**
     * Straight-line distance between the two points from AMapUtils, widened from Float to Double.
     */
    override fun calculateDistance(
        latitude0: Double,
        longitude0: Double,
        latitude1: Double,
        longitude1: Double,
    ) = AMapUtils.calculateLineDistance(
        LatLng(latitude0, longitude0),
        LatLng(latitude1, longitude1)
    ).toDouble()

    private fun requestLocation(locateOption: LocateOption, listener: LocationListener) {
        // High-accuracy mode is fixed; the other four flags copy LocateOption field for field.
        val option = AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isOnceLocation = locateOption.once
            isNeedAddress = locateOption.needAddress
            isGpsFirst = locateOption.openGnss
            isLocationCacheEnable = locateOption.needCache
        }

        client.setLocationOption(option)
        val amapListener = object : AMapLocationListener {
            override fun onLocationChanged(location: AMapLocation?) {
                // A once request unregisters on its first callback, success or not; a continuous
                // one keeps its listener until the next request replaces it.
                if (locateOption.once) client.unRegisterLocationListener(this)

                // A null location reaches the caller as null.
                if (location == null) return listener.onLocationChanged(null)
                if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    val locationInfo = LocationInfo(
                        name = location.poiName,
                        address = location.address,
                        city = location.city,
                        latitude = location.latitude,
                        longitude = location.longitude,
                        errorCode = location.errorCode
                    )
                    // Stored before the caller is notified, so a listener that reads
                    // MapManager.instance.currentLocation already sees this fix.
                    MapManager.instance.currentLocation = locationInfo
                    listener.onLocationChanged(locationInfo)
                } else {
                    // Failures are logged, and the caller receives null.
                    LogHub.logger.tag("locate")
                        .error("AMap location Error, ErrCode:${location.errorCode}, errInfo:${location.errorInfo}")
                    listener.onLocationChanged(null)
                }
            }
        }
        // The previous listener is removed before the new one is set, so an earlier continuous
        // request stops delivering to its old caller.
        lastListener?.let { client.unRegisterLocationListener(it) }
        lastListener = amapListener
        client.setLocationListener(amapListener)
        // Stopping before starting makes the new option and listener take effect even while an
        // earlier continuous request is still running.
        client.stopLocation()
        client.startLocation()
    }

    /**
     * Only halts updates; the last listener stays registered until the next request replaces it.
     */
    override fun stop() {
        client.stopLocation()
    }
}
