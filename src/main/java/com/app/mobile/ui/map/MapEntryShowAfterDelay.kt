package com.app.mobile.ui.map

import kotlinx.coroutines.delay
import com.b.w.mobile.ui.map.core.MapTypes

/**
 * 延迟 300 毫秒后更新地图控制器
 */
suspend fun MapEntryFragment.showMapEntryAfterDelay() {
    // Cancelling the coroutine during this 300 ms wait skips setting the map type entirely.
    delay(300L)
    mapController.setMapType(MapTypes.list()[mapTypeIndex])
    mapController.zoomTo(10.0f)
}
