/*
 * Callback receiving each location update, which may be null.
 */
package app.location

interface LocationListener {
    fun onLocationChanged(locationInfo: LocationInfo?)
}
