/*
 * Records each ad event for the map entry switch placement as one AnalyticsTracker call, with a
 * fixed name ending in internal plus the event kind.
 */
package com.app.mobile.ui.map

import aderror.AdError
import adsdk.AdEventListener
import analytics.AnalyticsTracker

class MapEntrySwitchAdListener(private val fragment: MapEntryFragment) : AdEventListener {
    override fun onAdError(adError: AdError) {
        AnalyticsTracker.trackFailure("map_entry_switch_internal_failure")
    }

    override fun onAdClick() {
        AnalyticsTracker.trackClick("map_entry_switch_internal_click")
    }

    override fun onAdShow() {
        AnalyticsTracker.trackShow("map_entry_switch_internal_show")
    }

    /**
     * None of the close details, such as price or requestId, is used; only the close name is
     * tracked.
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
        AnalyticsTracker.trackClose("map_entry_switch_internal_close")
    }
}
