/*
 * Shows one ad from slot 1023 over a translucent screen and closes itself once the ad flow ends.
 * setupViews asks AdManager for the ad, bound to the activity's lifecycleScope. On load, the
 * callback logs an event, clears the map_first_entry preference and unloads the slot, then shows
 * the ad into the binding's root. A listener reports show, click, error and close. Load failure,
 * show error and close each set MagnifierState.started to false and call finish, while a click
 * sets it to true. Back presses do nothing, so the screen finishes itself only through those ad
 * outcomes, and onDestroy clears MagnifierSession.active.
 */
package app.map

import AppPrefs.AppSettings
import ApiFlow.BaseActivity
import ApiFlow.BaseViewModel
import adloader.AdLoadCallback
import adloader.AdManager
import aderror.AdError
import adsdk.AdFlyweight
import adsdk.AdEventListener
import analytics.AnalyticsTracker
import statusbar.StatusBarUtils
import app.ui.binding.ActivityMapTransparentBinding
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.magnifier.MagnifierSession
import app.magnifier.MagnifierState

class MapTransparentActivity : BaseActivity() {

    /**
     * Read lazily from the "type" intent extra, defaulting to 1 when absent, and it prefixes every
     * analytics name below through getPageName.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 1) }

    /**
     * For example, type 2 gives "MapTransparentActivity_2", so each event below becomes
     * "MapTransparentActivity_2_default_internal_..." for that launch.
     */
    override fun getPageName() = "MapTransparentActivity_${type}"

    private val _binding by lazy { ActivityMapTransparentBinding.inflate(layoutInflater) }
    private val _viewModel by viewModels<BaseViewModel>()

    override fun getViewModel(): BaseViewModel = _viewModel
    override fun getBinding(): ActivityMapTransparentBinding = _binding

    override fun setupViews() {
        StatusBarUtils.setTranslucent(this, true)
        AdManager.getInstance().loadAd(
            1023,
            callback = object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    AnalyticsTracker.logEvent("${getPageName()}_default_internal_fallout")
                    AppSettings.get().putBoolean("map_first_entry", false)
                    // The slot is released from AdManager before the already-loaded flyweight is
                    // shown.
                    AdManager.getInstance().unloadAd(1023)
                    adFlyweight.show(this@MapTransparentActivity, _binding.root, object : AdEventListener {
                        override fun onAdError(adError: AdError) {
                            AnalyticsTracker.logError("${getPageName()}_default_internal_failure")
                            MagnifierState.started = false
                            finish()
                        }

                        override fun onAdClick() {
                            AnalyticsTracker.logClick("${getPageName()}_default_internal_click")
                            // A click does not finish the screen; it stays until the close or
                            // error callback runs.
                            MagnifierState.started = true
                        }

                        override fun onAdShow() {
                            AnalyticsTracker.logShow("${getPageName()}_default_internal_show")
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
                            AnalyticsTracker.logClose("${getPageName()}_default_internal_close")
                            MagnifierState.started = false
                            finish()
                        }
                    })
                }

                override fun onAdFailed() {
                    AnalyticsTracker.logEvent("${getPageName()}_default_internal_failed")
                    MagnifierState.started = false
                    finish()
                }
            },
            scope = lifecycleScope
        )
    }

    override fun onBackPressed() {
        // Back presses are ignored on this screen.
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown, whatever ad outcome or external cause destroyed the
        // activity.
        MagnifierSession.active = false
    }

}
