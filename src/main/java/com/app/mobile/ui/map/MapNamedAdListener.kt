/*
 * Builds every event name from the given name, so one class gives each placement the same name
 * pattern that the fixed-name listeners use.
 */
package com.app.mobile.ui.map

import aderror.AdError
import adsdk.AdEventListener
import analytics.AnalyticsTracker

class MapNamedAdListener(private val fragment: MapEntryFragment, private val name:String) : AdEventListener {
    override fun onAdError(adError: AdError) {
        // For example, with name "switch" this records "map_entry_switch_internal_failure", the
        // same name that MapEntrySwitchAdListener records.
        AnalyticsTracker.trackFailure("map_entry_${name}_internal_failure")
    }

    override fun onAdClick() {
        AnalyticsTracker.trackClick("map_entry_${name}_internal_click")
    }

    override fun onAdShow() {
        AnalyticsTracker.trackShow("map_entry_${name}_internal_show")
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
        AnalyticsTracker.trackClose("map_entry_${name}_internal_close")
    }
}
