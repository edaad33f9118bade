/*
 * Lists the stored travel plans, opens a separate screen to create one, and deletes a plan once
 * the user confirms. The fragment registers itself with the view model in setupViews. When the
 * view model reports a change, the adapter is refilled from a fresh read of the plans. onResume
 * does the same refill, so the list matches storage whenever the page comes back.
 */
package app.power

import ApiFlow.BaseFragment
import ApiFlow.HttpStateCallback
import ApiFlow.OnItemClickListener
import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentTravelPlanBinding

class TravelPlanFragment : BaseFragment<FragmentTravelPlanBinding>(),
    HttpStateCallback<Unit> {

    private val viewModel: TravelPlanViewModel by viewModels()
    private val adapter by lazy { TravelPlanAdapter(requireActivity()) }

    override fun getPageName() = "TravelPlanFragment"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTravelPlanBinding.inflate(inflater, container, false)

    override fun setupViews() {
        viewModel.setChangeListener(this)

        binding.btnCreate.setOnClickListener {
            startActivity(Intent(requireActivity(), TravelPlanActivity2::class.java))
        }
        binding.recyclerView.adapter = adapter
        adapter.listener = object : OnItemClickListener<TravelPlanBean> {
            override fun onItemClick(t: TravelPlanBean) {
                // The clicked bean is looked up by its position in a freshly loaded list, because
                // the view model removes plans by index into the stored array; if the list is
                // null, no dialog is shown.
                viewModel.getPlans()?.indexOf(t)?.let { showDeleteDialog(it) }
            }
        }
    }

    fun showDeleteDialog(item: Int) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("提示")
        builder.setMessage("是否删除此条计划")
        builder.setPositiveButton("确定") { dialog, id ->
            viewModel.removePlan(item)
            dialog.dismiss()
        }
        builder.setNegativeButton("取消") { dialog, id ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onDataChanged(data: Unit?) {
        adapter.setItems(viewModel.getPlans() ?: return, true)
    }

    override fun fail() {

    }

    override fun onResume() {
        super.onResume()
        adapter.setItems(viewModel.getPlans() ?: return, true)
    }
}
