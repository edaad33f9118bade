/*
 * Binds search-hit locations into rows, highlighting the current query inside each name and
 * showing the address plus a distance from the current location. Row clicks go to the base
 * adapter's listener. The highlight regex and the distance are both recomputed on every bind.
 */
package app.map

import ApiFlow.BaseAdapter
import app.ui.binding.ItemSearchResultBinding
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.location.LocationInfo

class SearchResultAdapter(context: Context) :
    BaseAdapter<LocationInfo, ItemSearchResultBinding>(context) {

    override fun bindItem(viewBinding: ItemSearchResultBinding, data: LocationInfo) {
        // orEmpty turns a null name into empty text, and the highlight block below is skipped for
        // null or empty names.
        val ssb = SpannableString(data.name.orEmpty())
        if (!data.name.isNullOrEmpty()) {
            // Highlight every case-insensitive, literal occurrence of the query
            val regex = Regex("(?i)${Regex.escape(query.replace("\\", ""))}")
            regex.findAll(data.name).forEach {
                // range.last is inclusive, so adding 1 gives the exclusive end; a match covering
                // 2..4 gets a span from 2 to 5.
                ssb.setSpan(
                    ForegroundColorSpan(
                        Color.parseColor("#4E85FF")
                    ), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        viewBinding.nameText.text = ssb
        viewBinding.addressText.text = data.address
        // The distance is truncated to a whole number, and the formatting below treats it as
        // meters.
        val distance = ServiceHolder.getService().locationService
            .calculateDistance(
                ServiceHolder.getService().currentLocation.latitude,
                ServiceHolder.getService().currentLocation.longitude,
                data.latitude,
                data.longitude
            )
            .toInt()
        // Only values strictly above 1000 switch to kilometers: 1000 shows "1000m", while 1534
        // shows "1.53km". String.format uses the default locale, so the decimal separator can
        // vary.
        viewBinding.distanceText.text = if (distance > 1000) {
            String.format("%.2fkm", (distance / 1000f))
        } else {
            "${distance}m"
        }
        viewBinding.itemRoot.setOnClickListener { handleItemClick(data, it) }
    }

    private fun handleItemClick(item: LocationInfo, view: View) {
        listener?.onItemClick(item)
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemSearchResultBinding {
        return ItemSearchResultBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
