/*
 * Turns function-name strings into TabItem values by looking each name up in separate when tables
 * for title, icons, fragment and type. The known names are navigation, cxlx and mine; any other
 * name gets 0 for its resources and a SettingsFragment.
 */
package app.power

import androidx.viewbinding.ViewBinding
import ApiFlow.BaseFragment
import com.app.mobile.ui.map.MapEntryFragment
import neo.android.ctscroge.tjb.R

/**
 * Tab 映射器。
 *
 * 职责：
 * - functionName -> TabItem
 */
object TabMapper {

    /**
     * Keeps the input order and length, one TabItem per name, and builds a new fragment for each.
     * For example, cxlx gives tab_cxlx, the cxlx icons, a MenuFragment and NORMAL.
     */
    fun toTabItems(functionCodeList: List<String>): List<TabItem> =
        functionCodeList.map { functionName ->
            TabItem(
                functionName = functionName,
                titleRes = titleResOf(functionName),
                iconNormal = iconResOf(functionName),
                iconSelected = activeIconResOf(functionName),
                tabFragment = createTabFragment(functionName),
                type = typeOf(functionName)
            )
        }

    /**
     * 根据 functionName 创建对应的 Fragment
     */
    fun createTabFragment(functionName: String): BaseFragment<out ViewBinding> =
        when (functionName) {
            "navigation" -> MapEntryFragment()
            "cxlx" -> MenuFragment()
            "mine" -> SettingsFragment()
            else -> SettingsFragment()
        }

    /**
     * Any unknown name returns 0, which is never a valid resource id; the same holds for the two
     * tables below.
     */
    fun iconResOf(functionName: String): Int = when (functionName) {
        "navigation" -> R.drawable.ic_tab_navigation_normal
        "mine" -> R.drawable.ic_tab_mine_normal
        "cxlx" -> R.drawable.ic_tab_cxlx_normal
        else -> 0
    }

    fun activeIconResOf(functionName: String): Int = when (functionName) {
        "navigation" -> R.drawable.ic_tab_navigation_selected
        "mine" -> R.drawable.ic_tab_mine_selected
        "cxlx" -> R.drawable.ic_tab_cxlx_selected
        else -> 0
    }

    fun titleResOf(functionName: String): Int = when (functionName) {
        "navigation" -> R.string.tab_navigation
        "mine" -> R.string.tab_mine
        "cxlx" -> R.string.tab_cxlx
        else -> 0
    }

    /**
     * 当前所有 Tab 固定为 NORMAL。
     */
    fun typeOf(functionName: String): TabType = TabType.NORMAL
}
