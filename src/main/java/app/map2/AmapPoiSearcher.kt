/*
 * Runs asynchronous keyword searches for points of interest through the AMap search SDK and hands
 * the results back through PoiResultListener. A search covers either the current city or a circle
 * around the current coordinates. Each search builds a fresh query and PoiSearchV2, attaches a new
 * PoiSearchCallback that holds the requested page, and then starts the search. The callback turns
 * the returned POI items into LocationInfo objects. A null or empty keyword skips the SDK and
 * reports a null list at once.
 */
package app.map2

import base.AppHolder
import app.location.LocationInfo
import app.location.PoiResultListener
import app.logging.LogHub
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2

/**
 * 高德地图-POI搜索
 */
class AmapPoiSearcher : app.location.PoiSearcher {

    override fun searchPoi(
        currentLocation: LocationInfo,
        keyword: String?,
        page: Int,
        poiResultListener: PoiResultListener
    ) {
        LogHub.logger.tag("locate").d("searchInCity start,keyword" + keyword)
        // A null or empty keyword is answered directly on the caller's thread with a null list and
        // the same page. The listener must therefore handle null even when no search ran.
        if (keyword.isNullOrEmpty()) {
            poiResultListener.onSearchResult(null, page)
            return
        }
        // The query is limited to the current location's city, and its second argument is left
        // null.
        val poiQuery = PoiSearchV2.Query(keyword, null, currentLocation.city)
        val poiSearch = PoiSearchV2(AppHolder.getInstance().getAppContext(), poiQuery)
        attachListener(poiSearch, page, poiResultListener)
        poiQuery.pageSize = 20 // 设置每页20条POI结果
        poiQuery.pageNum = page // 设置查询页码
        poiSearch.searchPOIAsyn()
    }

    override fun searchPoiWithRadius(
        currentLocation: LocationInfo,
        keyword: String?,
        page: Int,
        radius: Int,
        poiResultListener: PoiResultListener
    ) {
        LogHub.logger.tag("locate").d("searchInCity start,keyword" + keyword)
        if (keyword.isNullOrEmpty()) {
            poiResultListener.onSearchResult(null, page)
            return
        }
        val poiQuery = PoiSearchV2.Query(keyword, null, currentLocation.city)
        val poiSearch = PoiSearchV2(AppHolder.getInstance().getAppContext(), poiQuery)
        attachListener(poiSearch, page, poiResultListener)
        // Unlike searchPoi, the search also gets a circular bound of the given radius around the
        // current latitude and longitude. The city in the query stays set as well.
        poiSearch.bound = PoiSearchV2.SearchBound(LatLonPoint(currentLocation.latitude, currentLocation.longitude), radius)
        poiQuery.pageSize = 20 // 设置每页20条POI结果
        poiQuery.pageNum = page // 设置查询页码
        poiSearch.searchPOIAsyn()
    }

    fun attachListener(
        poiSearch: PoiSearchV2,
        page: Int,
        poiResultListener: PoiResultListener
    ) {
        poiSearch.setOnPoiSearchListener(PoiSearchCallback(poiResultListener, page))
    }

    /**
     * A new callback is made for each search, so the page it reports is the page that request
     * asked for. This lets the listener tell pages apart when searches overlap.
     */
    class PoiSearchCallback(private val poiResultListener: PoiResultListener, private val page: Int) :
        PoiSearchV2.OnPoiSearchListener {

        override fun onPoiItemSearched(poiItem: PoiItemV2?, rCode: Int) {
            // 返回单个poi的检索结果
            LogHub.logger.tag("locate").d("onPoiItemSearched， code:$rCode, ")
        }

        override fun onPoiSearched(poiResult: PoiResultV2?, rCode: Int) {
            LogHub.logger.tag("locate").d("onPoiSearched， code:$rCode, result:${poiResult?.pois}")

            // rCode is only logged, so a failed search still calls onSearchResult. A null result or
            // null pois gives a null list, and the last field is always 0.
            val poiList = poiResult?.pois?.map { poiItem ->
                LocationInfo(
                    poiItem.title,
                    poiItem.snippet,
                    poiItem.cityName,
                    poiItem.latLonPoint.latitude,
                    poiItem.latLonPoint.longitude,
                    0
                )
            }
            poiResultListener.onSearchResult(poiList, page)
        }
    }
}
