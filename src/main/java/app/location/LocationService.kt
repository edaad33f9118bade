/*
 * Starts and stops location updates sent to a LocationListener, and computes distances between
 * coordinate pairs.
 */
package app.location

import androidx.fragment.app.FragmentActivity

interface LocationService {
    fun startLocating(activity: FragmentActivity, locateOption: LocateOption, locationListener: LocationListener)
    fun calculateDistance(latitude0: Double, longitude0: Double, latitude1: Double, longitude1: Double): Double
    fun stop()
}
