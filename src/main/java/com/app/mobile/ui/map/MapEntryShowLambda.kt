package com.app.mobile.ui.map

import kotlinx.coroutines.delay
import app.map.ServiceHolder

/**
 * 延迟 300 毫秒后更新地图控制器
 */
suspend fun MapEntryFragment.showMapEntryAfterDelay() {
    // Cancelling the coroutine during this 300 ms wait skips applyMapType entirely.
    delay(300L)
    mapController.applyMapType(
        ServiceHolder.getInstance().mapTypeIndex,
        10.0f
    )
}
