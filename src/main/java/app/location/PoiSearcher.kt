/*
 * Paged keyword search for points of interest around a location, results sent to a
 * PoiResultListener.
 */
package app.location

import com.amap.api.services.core.AMapException

interface PoiSearcher {
    fun searchPoi(currentLocation: LocationInfo, keyword: String?, page: Int, poiResultListener: PoiResultListener)

    /**
     * Only this variant declares AMapException, so Java callers must catch it.
     */
    @Throws(AMapException::class)
    fun searchPoiWithRadius(currentLocation: LocationInfo, keyword: String?, page: Int, radius: Int, poiResultListener: PoiResultListener)
}
