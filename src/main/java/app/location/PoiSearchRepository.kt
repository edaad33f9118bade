/*
 * Fetches points of interest from a signed POST endpoint, either by city name or by coordinates
 * and radius, and hands them to a listener. Each method builds an ordered parameter map, adds
 * common parameters, signs the result and stores the signature as "sn". It then collects the
 * response in the process-wide lifecycle scope. A code of 200 passes the mapped list and the page
 * back to the listener; anything else shows the server message as a toast.
 */
package app.location

import app.logging.LogHub
import app.util.ToastUtil
import androidx.lifecycle.ProcessLifecycleOwner
import channel.ChannelUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PoiSearchRepository(
    val mapPurveyor: String
) : PoiSearcher {

    /**
     * Searches within the city of currentLocation, ignoring its coordinates, and returns at most
     * 20 results for the requested page.
     */
    override fun searchPoi(
        currentLocation: LocationInfo,
        keyword: String?,
        page: Int,
        poiResultListener: PoiResultListener
    ) {
        val params = linkedMapOf<String, Any?>(
            "map" to mapPurveyor,
            "key" to keyword,
            "city_name" to currentLocation.city,
            "sid" to DeviceSession.getSid(),
            "chn" to ChannelUtil.getChannel(),
            "page_num" to page,
            "page_size" to 20
        )
        val body = ApiClient.addCommonParams(params)
        // The signature is computed from the body after the common parameters are added, so "sn"
        // must be set last.
        body["sn"] = ApiClient.sign(body)
        LogHub.logger.tag("locate").d("搜索城市的poi request:$body")

        // The process lifecycle scope keeps the request alive when a screen closes, and its
        // collector runs on the main dispatcher, so listener and toast calls happen there.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            ApiFlow.fetch<String>(ApiClient.post("/pure/map/ps", body))
                .catch {
                    LogHub.logger.tag("locate").e(it)
                }
                .collect { raw ->
                    LogHub.logger.tag("locate").d("搜索城市的poi response:$raw")
                    val res = ResponseParser.parse(raw)
                    // A null parse result falls through to the toast branch with a null message.
                    if (res?.code == 200) {
                        res.data?.pois?.forEach {
                            LogHub.logger.tag("locate").d("搜索城市的poi response:$it")
                        }
                        // The page is echoed back so the listener can tell which page these
                        // results belong to; null data or pois yields a null list.
                        poiResultListener.onSearchResult(res.data?.pois?.map { p -> ResponseParser.toLocationInfo(p!!) }, page)
                    } else {
                        ToastUtil.show(res?.msg)
                    }
                }
        }
    }

    /**
     * Searches around the latitude and longitude of currentLocation within the given radius,
     * instead of by city.
     */
    override fun searchPoiWithRadius(
        currentLocation: LocationInfo,
        keyword: String?,
        page: Int,
        radius: Int,
        poiResultListener: PoiResultListener
    ) {
        val params = linkedMapOf<String, Any?>(
            "map" to mapPurveyor,
            "key" to keyword,
            "lat" to currentLocation.latitude,
            "lon" to currentLocation.longitude,
            "radius" to radius,
            "sid" to DeviceSession.getSid(),
            "chn" to ChannelUtil.getChannel(),
            "page_num" to page,
            "page_size" to 20
        )
        val body = ApiClient.addCommonParams(params)
        body["sn"] = ApiClient.sign(body)
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            ApiFlow.fetch<String>(ApiClient.post("/pure/map/pbs", body))
                .catch {
                    LogHub.logger.tag("locate").e(it)
                }
                .collect { raw ->
                    LogHub.logger.tag("locate").d("搜索附近的poi response:$raw")
                    val res = ResponseParser.parse(raw)
                    if (res?.code == 200) {
                        // The same success handling as searchPoi applies, but individual pois are
                        // not logged.
                        poiResultListener.onSearchResult(res.data?.pois?.map { p -> ResponseParser.toLocationInfo(p!!) }, page)
                    } else {
                        ToastUtil.show(res?.msg)
                    }
                }
        }
    }
}
