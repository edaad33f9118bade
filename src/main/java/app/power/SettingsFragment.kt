package app.power

import ApiFlow.BaseFragment
import app.activity.PowerListActivity
import app.settings.SettingsViewModel
import app.ui.binding.FragmentSettingsBinding
import app.update.UpdateChecker
import app.util.ToastUtil
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels

class SettingsFragment : BaseFragment<FragmentSettingsBinding>(), View.OnClickListener {

    private val viewModel: SettingsViewModel by viewModels()

    override fun getAnalyticsName(): String = "settings"

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSettingsBinding.inflate(inflater, container, false)

    /**
     * All three rows share this fragment as their click listener.
     */
    override fun bindListeners() {
        mBinding.powerItem.setOnClickListener(this)
        mBinding.versionItem.setOnClickListener(this)
        mBinding.updateItem.setOnClickListener(this)
    }

    /**
     * Tells the rows apart by comparing view identity with the binding's views.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.powerItem) {
            startActivity(Intent(requireContext(), PowerListActivity::class.java))
        } else if (v == mBinding.versionItem) {
            ToastUtil.show("当前版本：${requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName}")
        } else if (v == mBinding.updateItem) {
            UpdateChecker.check(requireContext())
        }
    }
}
