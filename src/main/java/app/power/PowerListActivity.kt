/*
 * Hosts PowerListFragment in R.id.container under a translucent status bar, with a back button
 * that finishes the activity. setupViews wires the button and adds the fragment only once.
 */
package app.power

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import ApiFlow.BaseActivity
import ApiFlow.BaseViewModel
import app.ui.binding.PowerBinding
import neo.android.ctscroge.tjb.R
import statusbar.StatusBarUtils

class PowerListActivity : BaseActivity() {

    /**
     * JvmName renames the property getters so they do not clash on the JVM with the getBinding and
     * getViewModel overrides below.
     */
    @get:JvmName("bindingDelegate")
    private val binding: PowerBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PowerBinding.inflate(layoutInflater) }
    @get:JvmName("viewModelDelegate")
    private val viewModel: BaseViewModel by viewModels()
    override fun getBinding() = binding
    override fun getViewModel() = viewModel
    override fun getPageName() = "LxqdActivity"
    override fun setupViews() {
        StatusBarUtils.setTranslucent(this, true)
        // 返回按钮下移到状态栏下方
        val layoutParams: ConstraintLayout.LayoutParams = binding.backButton.layoutParams as ConstraintLayout.LayoutParams
        // Content draws under the translucent status bar, so the top margin adds the bar's height
        // to dp_15. For example, a 72 px bar and a 45 px dp_15 give a start margin of 45 and a top
        // margin of 117.
        layoutParams.setMargins(
            resources.getDimension(R.dimen.dp_15).toInt(),
            StatusBarUtils.getStatusBarHeight(this) + resources.getDimension(R.dimen.dp_15).toInt(),
            0, 0
        )
        binding.backButton.setOnClickListener {
            finish()
        }
        // The fragment is added under the tag "PowerListFragment", unless it was restored with the
        // activity. commitAllowingStateLoss lets the add go through even after the activity state
        // has been saved.
        if (supportFragmentManager.findFragmentByTag("PowerListFragment") == null)
            supportFragmentManager.beginTransaction().add(R.id.container, PowerListFragment(),"PowerListFragment").commitAllowingStateLoss()
    }
}
