// Stand-in for the ad service's banner: an empty view.
package banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BannerAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun pause() {}
    fun refresh() {}
}
