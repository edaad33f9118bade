/*
 * Hosts the travel plan screen: a translucent status bar, a back button moved below it, and a
 * container where TravelPlanFragment is added. The binding is inflated lazily and handed to the
 * base class through getBinding, while viewModels() scopes the view model to this activity.
 */
package app.power

import ApiFlow.BaseActivity
import ApiFlow.BaseViewModel
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ActivityTravelPlanBinding
import neo.android.ctscroge.tjb.R
import statusbar.StatusBarUtils

class TravelPlanActivity : BaseActivity() {

    /**
     * SYNCHRONIZED makes inflation happen once on first access; JvmName avoids clashing with the
     * getBinding override.
     */
    @get:JvmName("bindingDelegate")
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityTravelPlanBinding.inflate(layoutInflater) }

    @get:JvmName("viewModelDelegate")
    private val viewModel: BaseViewModel by viewModels()


    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupViews() {
        StatusBarUtils.setTranslucent(this, true)
        // Push the back button below the status bar
        val layoutParams = binding.backButton.layoutParams as ConstraintLayout.LayoutParams
        // Both dimensions are truncated to whole pixels before adding. For example, a 24px status
        // bar and a 15px dp_15 give a top margin of 39.
        layoutParams.setMargins(
            resources.getDimension(R.dimen.dp_15).toInt(),
            StatusBarUtils.getStatusBarHeight(this) + resources.getDimension(R.dimen.dp_15)
                .toInt(),
            0,
            0
        )
        binding.backButton.setOnClickListener { onBackClick(it) }
        // 加载默认页面, unless it was restored with the activity
        if (supportFragmentManager.findFragmentByTag("TravelPlanFragment") == null) supportFragmentManager.beginTransaction()
            .add(R.id.container, TravelPlanFragment(), "TravelPlanFragment")
            .commitAllowingStateLoss()
    }


    private fun onBackClick(view: View) {
        finish()
    }

    override fun getPageName(): String {
        return "LxjhActivity"
    }

    override fun getBinding(): ActivityTravelPlanBinding {
        return binding
    }
}
