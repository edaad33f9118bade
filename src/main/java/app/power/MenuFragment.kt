/*
 * Menu screen whose two entry views each open an activity. setupViews registers this fragment as
 * the click listener for both, and onClick picks the target by comparing the clicked view with the
 * binding's views.
 */
package app.power

import ApiFlow.BaseFragment
import ApiFlow.BaseViewModel
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentMenuBinding

class MenuFragment : BaseFragment<FragmentMenuBinding>(), View.OnClickListener {

    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * explicit getViewModel function below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: BaseViewModel by viewModels()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentMenuBinding {
        // Passing false leaves attaching the root to the caller, while the container still
        // supplies layout params.
        return FragmentMenuBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        binding.travelPlanEntry.setOnClickListener(this)
        binding.powerListEntry.setOnClickListener(this)
    }

    override fun getPageName(): String {
        return "cxlx"
    }

    fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onClick(v: View?) {
        // Any other view, or null, matches neither branch and does nothing.
        when (v) {
            binding.travelPlanEntry -> startActivity(Intent(requireActivity(), TravelPlanActivity::class.java))
            binding.powerListEntry -> startActivity(Intent(requireActivity(), PowerListActivity::class.java))
        }
    }
}
