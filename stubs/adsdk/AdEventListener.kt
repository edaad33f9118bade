// Stand-in for the ad service's event listener; every event has an empty default.
package adsdk

import aderror.AdError

interface AdEventListener {
    fun onAdError(adError: AdError) {}
    fun onAdClick() {}
    fun onAdShow() {}
    fun onAdClose(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {}
}
