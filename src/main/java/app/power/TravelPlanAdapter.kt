/*
 * Renders TravelPlanBean items as rows. Each row shows the plan name and only the day sections
 * whose text is non-empty. A tap on a row is reported through the base adapter's listener.
 */
package app.power

import ApiFlow.BaseAdapter
import util.ViewUtils
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemTravelPlanBinding

class TravelPlanAdapter(context: Context) : BaseAdapter<TravelPlanBean, ItemTravelPlanBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemTravelPlanBinding {
        return ItemTravelPlanBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Each day layout is explicitly shown or hidden on every bind, so a binding reused for another
     * item never keeps the previous item's visibility. For example, a plan with only day2 set
     * shows one day section.
     */
    override fun bindItem(viewBinding: ItemTravelPlanBinding, data: TravelPlanBean) {
        viewBinding.tvPlanName.text = data.planName
        if (TextUtils.isEmpty(data.day1)) ViewUtils.hide(viewBinding.layoutDay1) else {
            ViewUtils.show(viewBinding.layoutDay1)
            viewBinding.tvDay1.text = data.day1
        }
        if (TextUtils.isEmpty(data.day2)) ViewUtils.hide(viewBinding.layoutDay2) else {
            ViewUtils.show(viewBinding.layoutDay2)
            viewBinding.tvDay2.text = data.day2
        }
        if (TextUtils.isEmpty(data.day3)) ViewUtils.hide(viewBinding.layoutDay3) else {
            ViewUtils.show(viewBinding.layoutDay3)
            viewBinding.tvDay3.text = data.day3
        }
        viewBinding.itemLayout.setOnClickListener {
            // The listener may be null, in which case taps do nothing.
            listener?.onItemClick(data)
        }
    }
}
