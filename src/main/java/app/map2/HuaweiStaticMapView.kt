/*
 * Shows a map as a single image fetched from a static-map web service, not as an interactive map.
 * The request URL is built from the screen size, the current zoom level and MapManager's current
 * location, then fetched asynchronously with OkHttp. A response is shown in a lazily created
 * ImageView only when its bytes start with a PNG signature. onCreate reloads the image on every
 * non-null MapManager state emission while the lifecycle is at least RESUMED, and moveCamera and
 * zoomTo also reload it. Most other overrides return constants or do nothing.
 */
package app.map2

import AppPrefs.AppSettings
import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.location.LocationInfo
import app.location.MapOptions
import app.logging.LogHub
import app.util.ScreenUtils
import coil.load
import com.b.w.mobile.ui.map.core.MapType
import com.b.w.mobile.ui.map.core.MapViewLifecycleWrapper
import java.io.IOException
import kotlinx.coroutines.launch
import neo.android.ctscroge.tjb.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class HuaweiStaticMapView(
    val activity: Activity,
    private val mapOption: MapOptions
) : MapViewLifecycleWrapper() {
    /**
     * Created only by the view getter; while it is null, onResponse's safe call drops the decoded
     * image.
     */
    private var mapImageView: ImageView? = null
    /**
     * Read from AppSettings at construction, so a changed setting takes effect only for a new
     * instance.
     */
    private val staticMapUrl = AppSettings.get().getString("static_map_url", "https://mapapi.cloud.huawei.com/mapApi/v1/mapService/getStaticMap")
    private val apiKey = "YOUR_HUAWEI_MAP_API_KEY"

    override fun getTextColor(): Int {
        return Color.parseColor("#333333")
    }

    override fun zoomTo(zoom: Float) {
        zoomLevel = 15
        loadMap()
    }

    override fun attachContext(context: Context) {
    }

    override fun setMapType(mapType: MapType) {
        // 不需要实现
    }

    override fun moveCamera(locationInfo: LocationInfo, zoom: Float) {
        // The image is centred on MapManager's current location, which loadMap reads at request
        // time, not on locationInfo.
        zoomLevel = 15
        loadMap()
    }

    /**
     * Reports 13 until moveCamera or zoomTo has run.
     */
    override val zoom: Float get() {
        return zoomLevel.toFloat()
    }

    override fun setCenter(locationInfo: LocationInfo) {
    }

    override val view: View get() {
        // Created once and reused, so every later load updates the same view.
        if (mapImageView == null) {
            mapImageView = ImageView(activity)
            mapImageView?.isClickable = true
            mapImageView?.id = View.generateViewId()
        }
        return mapImageView!!
    }

    override val surveyLicence: String get() {
        return "甲测资字32100561"
    }

    override fun getApprovalNumber(mapType: MapType): String {
        return "GS(2024) 1955号"
    }

    override fun isTrafficEnabled(): Boolean {
        return false
    }

    override val providerName: String get() {
        return "华为软件技术有限公司"
    }

    /**
     * Keeps the aspect ratio and caps the longer side at 1024. For example, width 1080 and height
     * 2400 minus a 200 margin gives 2200, so scale is 1024/2200 ≈ 0.4655 and the size is 502×1024.
     * Sides of 1024 or less are sent unscaled. The builder is returned open so loadMap can append
     * zoom and location.
     */
    private fun buildStaticMapUrl(): HttpUrl.Builder {
        val width = ScreenUtils.getWidth(activity).toDouble()
        val height = ScreenUtils.getHeight(activity).toDouble() - activity.resources.getDimension(R.dimen.map_bottom_margin)
        val maxSize = 1024
        val currentSize = width.coerceAtLeast(height)
        val scale = currentSize.let {
            if (it > maxSize) maxSize / it  else 1.0
        }
        val newWidth = (width * scale).toInt()
        val newHeight = (height * scale).toInt()
        return staticMapUrl.toHttpUrl().newBuilder()
            .addQueryParameter("width", newWidth.toString())
            .addQueryParameter("height", newHeight.toString())
            .addQueryParameter("language", "zh")
            .addQueryParameter("logo", "logoAnchor:bottomleft|visible:true")
            .addQueryParameter("key", apiKey)
    }

    /**
     * Inputs shorter than eight bytes return false without indexing.
     */
    private fun isPng(bytes: ByteArray): Boolean {
        // 检查PNG文件头
        return bytes.size >= 8 && bytes[0] == 0x89.toByte() && bytes[1] == 0x50.toByte() && bytes[2] == 0x4E.toByte() && bytes[3] == 0x47.toByte() &&
                bytes[4] == 0x0D.toByte() && bytes[5] == 0x0A.toByte() && bytes[6] == 0x1A.toByte() && bytes[7] == 0x0A.toByte()
    }

    /**
     * Stays at 13 until moveCamera or zoomTo sets it to 15.
     */
    private var zoomLevel = 13
    private fun loadMap() {
        // A new client is made per load, and the URL is rebuilt each time, so screen size and
        // location are always current.
        val client = OkHttpClient()
        val request = Request
            .Builder()
            .url(
                buildStaticMapUrl().addQueryParameter("zoom", zoomLevel.toString())
                    .addQueryParameter(
                        "location",
                        "${MapManager.instance.currentLocation.latitude},${MapManager.instance.currentLocation.longitude}"
                    )
                    .build()
            )
            .header("Content-Type", "application/json")
            .header("Authorization", apiKey)
            .get()
            .build()
        // The key query parameter is stripped before logging. The Authorization header is not part
        // of the logged URL.
        LogHub.logger.info("request huawei map url:" + request.url.newBuilder().removeAllQueryParameters("key").build().toUrl())
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogHub.logger.error(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // The HTTP status is not checked. Only the PNG signature decides whether the body
                // is shown, and other bodies are logged as text. A null body is ignored.
                val body = response.body?.bytes()
                body?.let {
                    if (isPng(it)) {
                        mapImageView?.load(BitmapFactory.decodeByteArray(it, 0, it.size))
                    } else {
                        LogHub.logger.info(String(it))
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below RESUMED and restarts on
            // resume. The emitted value matters only for being non-null.
            lifecycleRegistry.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                MapManager.instance.stateFlow.collect {
                    it?.let {
                        loadMap()
                    }
                }
            }
        }
    }
}
