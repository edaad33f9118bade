package app.map

import ApiFlow.BaseActivity
import ApiFlow.BaseRepository
import adload.AdLoadCallback
import adload.AdManager
import aderror.AdError
import adshow.AdFlyweight
import adshow.AdShowCallback
import analytics.AnalyticsTracker
import screen.ScreenHelper
import databinding.ActivityMapTransparentBinding
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.magnifier.MagnifierSession
import app.magnifier.MagnifierState

/**
 * A transparent host whose lifetime is one ad load and show cycle. Every outcome except a click
 * ends in finish().
 */
class MapTransparentActivity : BaseActivity() {

    /**
     * Defaults to 1 when the extra is missing. It only affects the log and analytics tag.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 1) }

    override fun getLogTag() = "MapTransparentActivity_${type}"

    private val _binding by lazy { ActivityMapTransparentBinding.inflate(layoutInflater) }
    private val _viewModel by viewModels<BaseRepository>()

    override val mapViewModel: BaseRepository get() = _viewModel
    override val binding: ActivityMapTransparentBinding get() = _binding

    override fun loadAndShowAd() {
        ScreenHelper.applyFlag(this, true)
        AdManager.Slot.mapSlot().loadAd(
            1023,
            callback = object : AdLoadCallback {
                // The first-entry flag is cleared and the slot unloaded before the ad is shown.
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    AnalyticsTracker.logEvent("${getLogTag()}_default_internal_fallout")
                    AppPrefs.AppSettings.get().putBoolean("map_first_entry", false)
                    AdManager.Slot.mapSlot().unloadAd(1023)
                    adFlyweight.show(this@MapTransparentActivity, binding.root, object : AdShowCallback {
                        override fun onAdFailed(adError: AdError) {
                            AnalyticsTracker.logError("${getLogTag()}_default_internal_failure")
                            // A failed show, a failed load and a close all reset started to false
                            // before finishing, so none of them leaves it set.
                            MagnifierState.started = false
                            finish()
                        }

                        override fun onAdClicked() {
                            AnalyticsTracker.logClick("${getLogTag()}_default_internal_click")
                            // A click sets started but does not finish. The screen stays until the
                            // close callback.
                            MagnifierState.started = true
                        }

                        override fun onAdShown() {
                            AnalyticsTracker.logShow("${getLogTag()}_default_internal_show")
                        }

                        override fun onAdClosed(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {
                            AnalyticsTracker.logClose("${getLogTag()}_default_internal_close")
                            MagnifierState.started = false
                            finish()
                        }
                    })
                }

                override fun onAdFailedToLoad() {
                    AnalyticsTracker.logEvent("${getLogTag()}_default_internal_failed")
                    MagnifierState.started = false
                    finish()
                }
            },
            lifecycleScope = lifecycleScope
        )
    }

    /**
     * Without super, back cannot dismiss the screen, so it closes only through the ad callbacks.
     */
    override fun onBackPressed() {
        // Back presses are ignored on this screen.
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared on every destroy, whichever callback finished the screen.
        MagnifierSession.active = false
    }

}
