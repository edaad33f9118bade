/*
 * Hosts the main tabs. setupViews goes straight on when the privacy agreement is stored, or else
 * shows the agreement dialog, whose answer comes back through onAgree or onDisagree. onAgree puts
 * a TabPagerAdapter into the ViewPager2 and collects the view model's tab list to refresh the
 * adapter and rebuild the bottom bar; then it asks for the tabs to load. Page changes and bar
 * clicks both end in selectTab, which colours the bar.
 */
package neo.android.ctscroge.tjb.main

import ApiFlow.BaseActivity
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.agreement.PrivacyStore
import app.map.ServiceHolder
import app.power.AgreementDialog
import app.power.ArrestDialog
import app.power.PowerListViewModel
import app.power.TabItem
import app.power.TabPagerAdapter
import app.ui.base.AgreementBaseDialog
import app.ui.binding.ActivityMainBinding
import kotlinx.coroutines.launch

/**
 * The launcher: the tabs in a ViewPager2 with a bottom bar, once the user has agreed to the
 * privacy policy.
 */
class MainActivity : BaseActivity(), AgreementBaseDialog.Host {

    /**
     * JvmName renames the generated getter, which would otherwise be getBinding and clash with the
     * getBinding override below. The same holds for viewModel.
     */
    @get:JvmName("bindingDelegate")
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    @get:JvmName("viewModelDelegate")
    private val viewModel: PowerListViewModel by viewModels()

    override fun getBinding() = binding

    override fun getViewModel() = viewModel

    override fun getPageName() = "main"

    override fun setupViews() {
        if (PrivacyStore.isAgreed()) {
            onAgree()
        } else if (supportFragmentManager.findFragmentByTag(AGREEMENT) == null) {
            AgreementDialog().show(supportFragmentManager, AGREEMENT)
        }
    }

    override fun onAgree() {
        ServiceHolder.getService().setPrivacyEnabled(this, true)
        val adapter = TabPagerAdapter(this)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = selectTab(adapter.items, position)
        })
        lifecycleScope.launch {
            viewModel.tabs.collect { tabs ->
                adapter.items = tabs
                adapter.notifyDataSetChanged()
                showTabBar(tabs)
            }
        }
        viewModel.loadTabs()
    }

    override fun onDisagree(dialog: AgreementBaseDialog<*>) {
        // Refusing the agreement dialog opens ArrestDialog; refusing any other dialog,
        // ArrestDialog included, finishes the activity.
        if (dialog is AgreementDialog) ArrestDialog().show(supportFragmentManager, ARREST) else finish()
    }

    private fun showTabBar(tabs: List<TabItem>) {
        binding.tabBar.removeAllViews()
        tabs.forEachIndexed { index, tab ->
            binding.tabBar.addView(TextView(this).apply {
                gravity = Gravity.CENTER
                setText(tab.titleRes)
                // Setting currentItem fires onPageSelected, so a click reaches selectTab through
                // the pager.
                setOnClickListener { binding.viewPager.currentItem = index }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        selectTab(tabs, binding.viewPager.currentItem)
    }

    private fun selectTab(tabs: List<TabItem>, position: Int) {
        tabs.forEachIndexed { index, tab ->
            val view = binding.tabBar.getChildAt(index) as TextView
            val selected = index == position
            view.setCompoundDrawablesWithIntrinsicBounds(0, if (selected) tab.iconSelected else tab.iconNormal, 0, 0)
            view.setTextColor(if (selected) Color.parseColor("#4E85FF") else Color.parseColor("#888888"))
        }
    }

    companion object {
        private const val AGREEMENT = "AgreementDialog"
        private const val ARREST = "ArrestDialog"
    }
}
