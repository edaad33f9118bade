/*
 * Generic RecyclerView adapter where subclasses make a binding per row and fill it from one item.
 * The base class keeps the item list and maps each position to its item.
 */
package ApiFlow

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose rows are view bindings; `query` is the search text that rows may highlight.
 */
abstract class BaseAdapter<T, VB : ViewBinding>(val context: Context) :
    RecyclerView.Adapter<BaseAdapter.BindingHolder<VB>>() {

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    val items = mutableListOf<T>()

    var listener: OnItemClickListener<T>? = null

    /**
     * The base class itself never reads this value.
     */
    var query: String = ""

    abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

    abstract fun bindItem(binding: VB, data: T)

    /**
     * With clear false the new items are appended, so 3 items plus 2 gives 5. Either way every row
     * is redrawn.
     */
    fun setItems(list: List<T>, clear: Boolean = true) {
        if (clear) items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) = bindItem(holder.binding, items[position])

    override fun getItemCount() = items.size
}
