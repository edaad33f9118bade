/*
 * Shows a settings screen of three rows whose clicks all reach one onClick. The power row opens
 * PowerListActivity, the version row toasts the installed versionName, and the update row hands
 * the context to UpdateChecker.
 */
package app.power

import ApiFlow.BaseFragment
import ApiFlow.BaseViewModel
import app.ui.binding.FragmentSettingsBinding
import app.update.UpdateChecker
import app.util.ToastUtil
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels

class SettingsFragment : BaseFragment<FragmentSettingsBinding>(), View.OnClickListener {

    private val viewModel: BaseViewModel by viewModels()

    override fun getPageName(): String = "settings"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSettingsBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // The fragment itself is the listener, so onClick tells rows apart by comparing the
        // clicked view with each binding reference.
        binding.powerItem.setOnClickListener(this)
        binding.versionItem.setOnClickListener(this)
        binding.updateItem.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.powerItem) {
            startActivity(Intent(requireContext(), PowerListActivity::class.java))
        } else if (v == binding.versionItem) {
            // getPackageInfo with flags 0 reads this app's own package, so the toast shows the
            // running build's versionName.
            ToastUtil.show("当前版本：${requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName}")
        } else if (v == binding.updateItem) {
            UpdateChecker.check(requireContext())
        }
    }
}
