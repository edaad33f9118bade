/*
 * Maps each ad event for the map entry point placement to a single AnalyticsTracker call with a
 * fixed event name, and keeps no state between events.
 */
package com.app.mobile.ui.map

import aderror.AdError
import adsdk.AdEventListener
import analytics.AnalyticsTracker

class MapEntryPointAdListener(private val fragment: MapEntryFragment) : AdEventListener {
    /**
     * The error details are not used, so every failure is recorded under the same name.
     */
    override fun onAdError(adError: AdError) {
        AnalyticsTracker.trackFailure("map_entry_point_internal_failure")
    }
    override fun onAdClick() {
        AnalyticsTracker.trackClick("map_entry_point_internal_click")
    }

    override fun onAdShow() {
        AnalyticsTracker.trackShow("map_entry_point_internal_show")
    }

    override fun onAdClose(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        AnalyticsTracker.trackClose("map_entry_point_internal_close")
    }
}
