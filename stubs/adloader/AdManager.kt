// Stand-in for the ad service, which cannot be had here: ads are switched on, but no ad ever
// fills, so every load answers onAdFailed() and no slot is ever ready.
package adloader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdManager private constructor() {

    /** Answers later on the main thread, as a request over the network would. */
    fun loadAd(slotId: Int, callback: AdLoadCallback, scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) { callback.onAdFailed() }
    }

    fun preload(slotId: Int) {}

    fun isReady(slotId: Int, width: Int, height: Int): Boolean = false

    fun show(slotId: Int) {}

    fun unloadAd(slotId: Int) {}

    companion object {
        private val manager = AdManager()

        fun getInstance(): AdManager = manager
    }
}
