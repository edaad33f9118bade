/*
 * Shows the PowerBean entries from PowerListRepository and lets the user add, activate and delete
 * them. setupViews registers this fragment as the repository's HTTP state callback, attaches the
 * adapter, and wires the add button, tap and long-press callbacks to repository calls. The list is
 * reloaded from getPowerList whenever onDataChanged fires and on every onResume. A null list
 * leaves the adapter as it was.
 */
package app.power

import ApiFlow.BaseFragment
import ApiFlow.HttpStateCallback
import ApiFlow.OnItemClickListener
import app.ui.binding.PowerListBinding
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels

class PowerListFragment : BaseFragment<PowerListBinding>(), HttpStateCallback<Unit> {

    /**
     * viewModels scopes the instance to this fragment, so it survives configuration changes along
     * with the fragment.
     */
    private val viewModel: PowerListRepository by viewModels()

    /**
     * Lazy, so requireActivity is first called in setupViews, once the fragment is attached.
     */
    private val adapter: PowerListAdapter by lazy {
        PowerListAdapter(requireActivity())
    }

    override fun getPageName(): String {
        return "PowerListFragment"
    }

    companion object {
        private fun showAddDialog(powerListFragment: PowerListFragment, it: View) {
            AddPowerListDialog().apply {
                setAddPowerListCallback(object : AddPowerListDialog.AddPowerListCallback {
                    override fun onTitleSubmitted(title: String) {
                        powerListFragment.viewModel.addPowerItem(title)
                    }
                })
            }.show(powerListFragment.requireActivity().supportFragmentManager, "SelectTimeDialog")
        }
    }

    override fun onDataChanged(data: Unit?) {
        viewModel.getPowerList()?.let {
            adapter.setItems(it, true)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PowerListBinding {
        return PowerListBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        viewModel.setHttpState(this)
        binding.recyclerView.adapter = adapter
        binding.addButton.setOnClickListener {
            showAddDialog(this, it)
        }
        adapter.listener = object : OnItemClickListener<PowerBean> {
            override fun onItemClick(t: PowerBean) {
                viewModel.getPowerList()?.let {
                    // The index is looked up by equals in the repository's current list, not in
                    // the adapter's items.
                    viewModel.activatePowerItem(it.indexOf(t))
                }
            }
        }
        adapter.setDeleteListener(object : PowerListAdapter.OnDeleteListener {
            override fun delete(pos: Int) {
                showDeleteDialog(pos)
            }
        })
    }

    fun showDeleteDialog(pos: Int) {
        AlertDialog.Builder(requireActivity())
            .apply {
                setTitle("提示")
                setMessage("是否删除此条规划")
                // Removes the position captured when the long press happened, without checking it
                // again when the button is pressed.
                setPositiveButton("确定") { dialog, i ->
                    viewModel.removePowerItem(pos)
                    dialog.dismiss()
                }
                setNegativeButton("取消") { dialog, i -> dialog.dismiss() }
            }
            .create()
            .show()
    }

    override fun fail() {
    }

    override fun onResume() {
        super.onResume()
        viewModel.getPowerList()?.let {
            adapter.setItems(it, true)
        }
    }
}
