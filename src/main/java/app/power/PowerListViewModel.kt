/*
 * Publishes the tab list through the tabs state flow. loadTabs builds the ids navigation, cxlx and
 * mine in that order and maps each one to a TabItem with TabMapper.
 */
package app.power

import android.app.Application
import ApiFlow.BaseViewModel
import app.config.AppConfig
import app.feature.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow

class PowerListViewModel(
    application: Application
) : BaseViewModel(application) {

    val tabs = MutableStateFlow<List<TabItem>>(emptyList())

    fun loadTabs() {
        val tabIds = if (
            FeatureFlags.isEnabled() &&
            !AppConfig.isEnabled()
        ) {
            listOf("navigation", "cxlx", "mine")
        } else {
            listOf("navigation", "cxlx", "mine")
        }

        tabs.value = TabMapper.toTabItems(tabIds)
    }
}
