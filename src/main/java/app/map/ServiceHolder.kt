/*
 * Lazily supplies the shared MapProvider: MapManager.instance is read on the first getService
 * call, and that value is reused after that.
 */
package app.map

import app.location.MapProvider
import app.map2.MapManager

object ServiceHolder {

    private val serviceLazy: Lazy<MapProvider> = lazy {
        MapManager.instance
    }

    fun getService(): MapProvider = serviceLazy.value
}
