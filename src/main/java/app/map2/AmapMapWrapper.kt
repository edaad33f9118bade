/*
 * Wraps an AMap MapView so the host's lifecycle wrapper can drive it, builds the view lazily from
 * MapOptions, and feeds positions published by MapManager into AMap's my-location layer. The class
 * is its own LocationSource: AMap hands it a listener through activate, and the collector started
 * in onCreate turns each non-null LocationInfo into a Location for that listener. Lifecycle
 * callbacks run the superclass first and then forward to the MapView, while camera, type and
 * marker calls go straight to its AMap.
 */
package app.map2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.device.DeviceInfo
import app.location.LocationInfo
import app.location.MapOptions
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.b.w.mobile.ui.map.core.MapType
import com.b.w.mobile.ui.map.core.MapViewLifecycleWrapper
import kotlinx.coroutines.launch

class AmapMapWrapper(private val activity: Activity, private val mapOption: MapOptions) :
    MapViewLifecycleWrapper(), LocationSource {

    /**
     * Set only by activate; until AMap calls it, every collected location is dropped by the safe
     * call.
     */
    private var locationListener: LocationSource.OnLocationChangedListener? = null

    /**
     * Built on first use of view or of any method that reads mapView, so the forwarding call in
     * onCreate creates it if nothing touched it earlier.
     */
    private val mapView: MapView by lazy {

        // MapOptions settings apply only here at construction; the map always starts as the normal
        // type, and setMapType changes it later.
        val rawMapOption = AMapOptions().apply {
            mapType(AMap.MAP_TYPE_NORMAL)
            compassEnabled(mapOption.compassEnabled)
            zoomControlsEnabled(mapOption.zoomControlsEnabled)
            tiltGesturesEnabled(mapOption.tiltGesturesEnabled)
            rotateGesturesEnabled(mapOption.rotateGesturesEnabled)
            scrollGesturesEnabled(mapOption.scrollGesturesEnabled)
        }

        val amapView = MapView(activity, rawMapOption)
        amapView.isClickable = true
        amapView.id = View.generateViewId()

        //定位点的样式
        amapView.map.setLocationSource(this)
        // Enabling my-location makes AMap activate the source registered on the line above, which
        // is how locationListener gets its value.
        amapView.map.isMyLocationEnabled = mapOption.myLocationEnabled
        amapView.map.myLocationStyle = MyLocationStyle().apply {
            this.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
            // A transparent fill hides the accuracy circle's area, and the marker icon is the
            // resource id carried in MapOptions.
            this.radiusFillColor(Color.TRANSPARENT)
            this.myLocationIcon(BitmapDescriptorFactory.fromResource(mapOption.myLocationIcon))
        }
        amapView

    }

    override val mapTypeId: Int get() {
        return -1
    }

    override val view: View get() {
        return mapView
    }

    override fun attachContext(context: Context) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // The collector runs while lifecycleRegistry is at least CREATED, restarts if the
            // state drops below that and comes back, and ends with lifecycleScope.
            lifecycleRegistry.repeatOnLifecycle(Lifecycle.State.CREATED) {
                MapManager.instance.stateFlow.collect { locationInfo ->
                    if (locationInfo != null) {
                        // Only latitude and longitude are copied; the provider is a fixed label,
                        // and accuracy, time and bearing keep their defaults.
                        val fakeLocation = Location("mockProvider")
                        fakeLocation.latitude = locationInfo.latitude
                        fakeLocation.longitude = locationInfo.longitude
                        locationListener?.onLocationChanged(fakeLocation)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle?) {
        super.onSaveInstanceState(savedInstanceState)
        mapView.onSaveInstanceState(savedInstanceState)
    }

    override fun isTrafficEnabled(): Boolean {
        return true
    }

    override val providerName: String get() {
        // Both labels choose between two fixed strings by exact comparison of
        // DeviceInfo.getManufacturer() with a lowercase literal, so a differently cased value
        // takes the else branch.
        return if ("huawei" == DeviceInfo.getManufacturer()) "华为软件技术有限公司" else "高德软件有限公司"
    }

    override val surveyLicence: String get() {
        return if ("huawei" == DeviceInfo.getManufacturer()) "甲测资字32100561" else "甲测资字11111093"
    }

    override fun getApprovalNumber(mapType: MapType): String {
        // A matching manufacturer gets one fixed number for every map type; otherwise AMap
        // supplies the satellite number for SATELLITE and the content number for any other type.
        return if ("huawei" == DeviceInfo.getManufacturer())
            "GS(2024) 1955号" else {
            if (mapType == MapType.SATELLITE)
                mapView.map.satelliteImageApprovalNumber
            else
                mapView.map.mapContentApprovalNumber
        }
    }

    override val zoom: Float get() {
        return mapView.map.cameraPosition.zoom
    }

    override fun setMapType(mapType: MapType) {
        // Any MapType not listed here leaves the current map type unchanged.
        when {
            mapType == MapType.NORMAL -> {
                mapView.map.mapType = AMap.MAP_TYPE_NORMAL
            }

            mapType == MapType.SATELLITE -> {
                mapView.map.mapType = AMap.MAP_TYPE_SATELLITE
            }

            mapType == MapType.NAVI -> {
                mapView.map.mapType = AMap.MAP_TYPE_NAVI
            }

        }
    }

    /**
     * Adds a fixed marker titled with the name and leaves the camera where it is; each call adds
     * one more marker.
     */
    override fun setCenter(locationInfo: LocationInfo) {
        val locationMarker = MarkerOptions()
            .position(LatLng(locationInfo.latitude, locationInfo.longitude))
            .title(locationInfo.name)
            .snippet(locationInfo.name)
            .draggable(false)
        mapView.map.addMarker(locationMarker)
    }

    override fun zoomTo(zoomLevel: Float) {
        mapView.map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
    }

    override fun moveCamera(locationInfo: LocationInfo, zoomLevel: Float) {
        // Jumps without animation and resets tilt and bearing to 0, so zoomLevel 15 gives a flat,
        // north-up view at level 15 on that point.
        mapView.map.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(locationInfo.latitude, locationInfo.longitude),
                    zoomLevel,
                    0f,
                    0f
                )
            )
        )
    }

    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        // deactivate leaves this reference in place, so locations keep reaching the listener
        // afterwards.
        this.locationListener = onLocationChangedListener
    }

    override fun deactivate() {

    }

}
