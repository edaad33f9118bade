/*
 * Binds LocationInfo search results into list rows. It highlights each occurrence of the adapter's
 * query in the name and shows the distance from the map provider's current location in metres or
 * kilometres. A row tap is passed to the listener with its item.
 */
package app.map

import ApiFlow.BaseAdapter
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.LocationInfo
import app.ui.binding.ItemMapLocationBinding

class MapHomeAdapter(context: Context):BaseAdapter<LocationInfo,ItemMapLocationBinding>(context){
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMapLocationBinding {
        return ItemMapLocationBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun bindItem(viewBinding: ItemMapLocationBinding, data: LocationInfo) {
        // A null name becomes an empty string, so the highlighting loop below is skipped.
        val spannableString = SpannableString(data.name.orEmpty())
        data.name?.let {
            if (it.isNotEmpty()) {

                // "(?i)" makes the highlight case-insensitive; the query is matched literally.
                val pattern = "(?i)${Regex.escape(query)}".toRegex()
                for (match in pattern.findAll(it)) {
                    // The span end is exclusive while match.range.last is inclusive, hence the +1.
                    // For the name "Park Plaza" and the query "pla", the span covers indices 5 up
                    // to 8.
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#4E85FF")),
                        match.range.first,
                        match.range.last + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        viewBinding.tvName.text = spannableString
        viewBinding.tvAddress.text = data.address
        // toInt drops the fractional part, and the formatting below treats the result as metres.
        val v = ServiceHolder.getService().locationService
            .calculateDistance(
                ServiceHolder.getService().currentLocation.latitude,
                ServiceHolder.getService().currentLocation.longitude,
                data.latitude,data.longitude
            ).toInt()
        // Only values above 1000 switch to kilometres: 1500 shows as "1.50km", while exactly 1000
        // shows as "1000m".
        viewBinding.tvDistance.text = if (v > 1000){
            String.format(
                "%.2fkm", v / 1000f
            )
        }else {
            "${v}m"
        }
        viewBinding.itemContainer.setOnClickListener {
            listener?.onItemClick(data)
        }
    }
}
