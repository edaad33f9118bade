/*
 * Wraps one map view: camera moves, zoom, map type and traffic queries, text colour and licensing
 * strings. The host forwards its own lifecycle events to it through the matching methods.
 */
package app.location

import android.content.Context
import android.os.Bundle
import android.view.View
import com.b.w.mobile.ui.map.core.MapType

interface MapController {
    fun attachContext(context: Context)
    fun getApprovalNumber(mapType: MapType): String
    val providerName: String
    val surveyLicence: String
    val view: View
    val zoom: Float

    fun moveCamera(locationInfo: LocationInfo, zoomLevel: Float)
    fun zoomTo(zoomLevel: Float)
    fun setMapType(mapType: MapType)
    val mapTypeId: Int
    fun isTrafficEnabled(): Boolean
    fun setCenter(locationInfo: LocationInfo)

    /** The colour of the text shown over the map. */
    fun getTextColor(): Int

    /**
     * The host calls each of these from its own lifecycle method of the same name.
     */
    fun onCreate(savedInstanceState: Bundle?)
    fun onResume()
    fun onPause()
    fun onSaveInstanceState(savedInstanceState: Bundle?)
    fun onDestroy()
    fun onStart()
    fun onStop()
}
