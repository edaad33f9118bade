package app.power

import ApiFlow.BaseFragment

data class TabInfo(
    val functionName: String,
    val tabTextResId: Int,
    val tabNormalIconResId: Int,
    val tabSelectedIconResId: Int,
    val tabFragment: BaseFragment<*>,
    var tabAdorn: TabType
)
