/*
 * When the map entry point ad loads, records the load, calls preload(1020) and shows the ad in the
 * fragment's root view.
 */
package com.app.mobile.ui.map

import adloader.AdLoadCallback
import adloader.AdManager
import adsdk.AdFlyweight
import analytics.AnalyticsTracker

/**
 * 广告加载回调
 */
class MapEntryPointLoadCallback(private val fragment: MapEntryFragment) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        AnalyticsTracker.trackFallout("map_entry_point_internal_fallout")
        // A fragment with no activity stops here, after the load is tracked but before preload or
        // show.
        val activity = fragment.activity ?: return
        AdManager.getInstance().preload(1020)
        adFlyweight.show(activity, fragment.binding.root, MapEntryPointAdListener(fragment))
    }
    override fun onAdFailed() {
        AnalyticsTracker.trackFallout("map_entry_point_internal_failed")
    }
}
