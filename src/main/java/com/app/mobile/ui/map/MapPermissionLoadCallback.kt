/*
 * Shows the permission ad once it loads: the load is tracked, preload(1020) is called, then the ad
 * is shown with a MapPermissionAdListener.
 */
package com.app.mobile.ui.map

import adloader.AdLoadCallback
import adloader.AdManager
import adsdk.AdFlyweight
import analytics.AnalyticsTracker

/**
 * 广告加载回调
 */
class MapPermissionLoadCallback(private val fragment: MapEntryFragment) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        AnalyticsTracker.trackFallout("map_entry_permission_internal_fallout")
        // The activity check comes before preload, so a detached fragment causes neither a preload
        // nor a show.
        val activity = fragment.activity ?: return
        AdManager.getInstance().preload(1020)
        adFlyweight.show(activity, fragment.binding.root, MapPermissionAdListener(fragment))
    }
    override fun onAdFailed() {
        AnalyticsTracker.trackFallout("map_entry_permission_internal_failed")
    }
}
