/*
 * Handles the load result for the map entry switch placement; a loaded ad is shown with a
 * MapEntrySwitchAdListener attached.
 */
package com.app.mobile.ui.map

import adloader.AdLoadCallback
import adloader.AdManager
import adsdk.AdFlyweight
import analytics.AnalyticsTracker

/**
 * 广告加载回调
 */
class MapEntrySwitchLoadCallback(private val fragment: MapEntryFragment) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        AnalyticsTracker.trackFallout("map_entry_switch_internal_fallout")
        val activity = fragment.activity ?: return
        AdManager.getInstance().preload(1020)
        adFlyweight.show(activity, fragment.binding.root, MapEntrySwitchAdListener(fragment))
    }
    /**
     * A failure is also tracked through trackFallout, so only the failed suffix tells it apart
     * from a successful load.
     */
    override fun onAdFailed() {
        AnalyticsTracker.trackFallout("map_entry_switch_internal_failed")
    }
}
