package app.power

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import neo.android.ctscroge.tjb.main.MainActivity

/**
 * Tab 页面适配器（适配器本身不做业务）。
 *
 */
class TabPagerAdapter(
    activity: MainActivity
) : FragmentStateAdapter(activity) {

    /**
     * Assigning this list does not refresh the pages by itself. The adapter must be notified after
     * the change.
     */
    var items: List<TabItem> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * Returns a new fragment for the TabItem's function every time this position is asked for.
     */
    override fun createFragment(position: Int): Fragment =
        TabMapper.createTabFragment(items[position].functionName)
}
