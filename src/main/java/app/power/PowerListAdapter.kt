/*
 * Shows each PowerBean as a row with its title and a state icon, drawing enabled rows in light
 * grey and the rest in dark grey. Taps and long presses go through the companion helpers. A tap
 * reaches the base listener only for items that are not enabled. A long press reports the item's
 * position to the OnDeleteListener set by setDeleteListener.
 */
package app.power

import ApiFlow.BaseAdapter
import app.ui.binding.PowerItemBinding
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import neo.android.ctscroge.tjb.R

class PowerListAdapter(context: Context) : BaseAdapter<PowerBean, PowerItemBinding>(context) {

    private var deleteListener: OnDeleteListener? = null

    override fun createBinding(parent: ViewGroup, viewType: Int): PowerItemBinding {
        return PowerItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    interface OnDeleteListener {
        fun delete(pos: Int)
    }

    fun setDeleteListener(listener: OnDeleteListener) {
        deleteListener = listener
    }

    override fun bindItem(viewBinding: PowerItemBinding, data: PowerBean) {
        viewBinding.titleText.text = data.title
        if (data.enabled) {
            viewBinding.titleText.setTextColor(Color.parseColor("#C8C8C8"))
            viewBinding.stateIcon.setImageResource(R.drawable.Akk1kkA253k)
        } else {
            viewBinding.titleText.setTextColor(Color.parseColor("#333333"))
            viewBinding.stateIcon.setImageResource(R.drawable.Aj6545jjAjj)
        }
        // Both listeners are set again on every bind, so a recycled row always refers to the item
        // it now shows.
        viewBinding.container.setOnClickListener {
            onItemClick(data, this, it)
        }
        viewBinding.container.setOnLongClickListener {
            return@setOnLongClickListener onItemLongClick(this, data, it)
        }
    }

    companion object {
        private fun onItemClick(data: PowerBean, adapter: PowerListAdapter, it: View) {
            if (!data.enabled) {
                adapter.listener?.onItemClick(data)
            }
        }

        private fun onItemLongClick(adapter: PowerListAdapter, data: PowerBean, it: View): Boolean {
            // The position is the first element of items that equals data, or -1 if none does.
            adapter.deleteListener?.delete(adapter.items.indexOf(data))
            // Returning true consumes the long press, so the tap listener does not also run.
            return true
        }
    }

}
