// Stand-in for the IP location service, which cannot be had here: there is no IP location, so
// the answer is null.
package iplocation

class IpLocation(val city: String?, val latitude: Double?, val longitude: Double?)

object IpLocator {
    fun fetch(callback: (IpLocation?) -> Unit) = callback(null)
}
