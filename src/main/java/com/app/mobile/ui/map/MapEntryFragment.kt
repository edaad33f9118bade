package com.app.mobile.ui.map

import adcore.AdError
import adsdk.AdFlyweight
import adsdk.AdListener
import adsdk.ClosableAd
import analytics.AnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fragment.BaseFragment
import com.b.w.mobile.databinding.FragmentMapEntryBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MapEntryFragment : BaseFragment<FragmentMapEntryBinding>() {

    /**
     * Scoped to this fragment, so the category list survives configuration changes but not the
     * fragment's removal.
     */
    private val viewModel: MapViewModel by viewModels()

    // Loads the extra internal ad and reports its lifecycle events.
    fun loadExtraInternalAd(adFlyweight: AdFlyweight) {
        adFlyweight.loadAd(adListener = object : AdListener {
            override fun onAdError(adError: AdError) {
                AnalyticsTracker.trackFailure("map_entry_extra_internal_failure")
                // Unlike the close path, this reloads at once with no two-second wait.
                reloadAd("novice")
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
                AnalyticsTracker.trackClose("map_entry_extra_internal_close")
                lifecycleScope.launch {
                    // Two seconds, 2000 ms; the reload is dropped if the fragment's lifecycle ends
                    // during the wait.
                    delay(TimeUnit.SECONDS.toMillis(2))
                    loadAdForState("novice")
                }
            }

            override fun onAdShow() {
                AnalyticsTracker.trackShow("map_entry_extra_internal_show")
                // Closable ads are dismissed automatically five seconds after being shown.
                if (adFlyweight is ClosableAd) {
                    // Tied to the fragment's lifecycle: if it ends within the five seconds,
                    // close() is never called.
                    lifecycleScope.launch {
                        delay(5 * 1000)
                        adFlyweight.close()
                    }
                }
            }

            override fun onAdClick() {
                AnalyticsTracker.trackClick("map_entry_extra_internal_click")
            }
        })
    }
}
