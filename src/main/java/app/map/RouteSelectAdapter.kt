/*
 * Binds RouteResultCheck items into route rows showing the name, formatted duration and formatted
 * distance. Selection is shown by setting isSelected on the row and its three texts from checked.
 * Row clicks go to the base adapter's listener, and nothing here flips checked, so a row changes
 * look only when its item is updated and rebound.
 */
package app.map

import ApiFlow.BaseAdapter
import app.ui.binding.ItemRouteBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.location.LocationHelper

class RouteSelectAdapter(context: Context) :
    BaseAdapter<RouteResultCheck, ItemRouteBinding>(context) {

    override fun bindItem(viewBinding: ItemRouteBinding, data: RouteResultCheck) {
        viewBinding.nameText.text = data.routeResult.name
        viewBinding.durationText.text = LocationHelper.instance.formatDuration(data.routeResult.duration)
        viewBinding.distanceText.text = LocationHelper.instance.formatDistance(data.routeResult.distance)

        // The same checked value drives the selected state of the row and each text, so
        // state-dependent styling in the item layout stays in step.
        viewBinding.itemRoot.isSelected = data.checked
        viewBinding.durationText.isSelected = data.checked
        viewBinding.nameText.isSelected = data.checked
        viewBinding.distanceText.isSelected = data.checked

        viewBinding.itemRoot.setOnClickListener { handleItemClick(data, it) }
    }

    private fun handleItemClick(item: RouteResultCheck, view: View) {
        // With no listener set, the safe call drops the click.
        listener?.onItemClick(item)
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemRouteBinding {
        return ItemRouteBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
