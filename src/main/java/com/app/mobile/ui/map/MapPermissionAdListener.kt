/*
 * Tracks each ad event for the map entry permission placement under a fixed name;
 * MapNamedAdListener given "permission" produces the same names.
 */
package com.app.mobile.ui.map

import aderror.AdError
import adsdk.AdEventListener
import analytics.AnalyticsTracker

class MapPermissionAdListener(private val fragment: MapEntryFragment) : AdEventListener {
    /**
     * The AdError is not inspected.
     */
    override fun onAdError(adError: AdError) {
        AnalyticsTracker.trackFailure("map_entry_permission_internal_failure")
    }

    override fun onAdClick() {
        AnalyticsTracker.trackClick("map_entry_permission_internal_click")
    }

    override fun onAdShow() {
        AnalyticsTracker.trackShow("map_entry_permission_internal_show")
    }

    /**
     * None of the close parameters reaches the tracker.
     */
    override fun onAdClose(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        AnalyticsTracker.trackClose("map_entry_permission_internal_close")
    }
}
