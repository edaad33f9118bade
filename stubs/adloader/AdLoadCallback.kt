// Stand-in for the ad service's load callback (see AdManager).
package adloader

import adsdk.AdFlyweight

interface AdLoadCallback {
    fun onAdLoaded(adFlyweight: AdFlyweight)
    fun onAdFailed()
}
