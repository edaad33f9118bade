/*
 * Binds MapHomeBean options into rows that show each option's icon and title. A tap on a row is
 * reported to the listener with that option.
 */
package app.map

import ApiFlow.BaseAdapter
import app.ui.binding.ItemMapOptionBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

class MapHomeOptionAdapter(context: Context):BaseAdapter<MapHomeBean,ItemMapOptionBinding>(context) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMapOptionBinding {
        return ItemMapOptionBinding.inflate(LayoutInflater.from(context),parent,false)

    }

    override fun bindItem(viewBinding: ItemMapOptionBinding, data: MapHomeBean) {
        viewBinding.ivIcon.setImageResource(data.optIcon)
        viewBinding.tvTitle.setText(data.optTitle)
        // The listener is nullable, so taps do nothing until one is set.
        viewBinding.itemContainer.setOnClickListener {
            listener?.onItemClick(data)
        }
    }

}
