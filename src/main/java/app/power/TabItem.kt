/*
 * One tab: its name, title, icons, fragment and a changeable type.
 */
package app.power

import ApiFlow.BaseFragment

data class TabItem(
    val functionName: String,
    val titleRes: Int,
    val iconNormal: Int,
    val iconSelected: Int,
    val tabFragment: BaseFragment<*>,
    var type: TabType
)
