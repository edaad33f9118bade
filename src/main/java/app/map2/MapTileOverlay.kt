/*
 * Shows the map as one still image stitched from raster tiles, not as an interactive map. A reload
 * starts when the map manager's state flow emits a non-null value while the screen is resumed, and
 * also on every camera move or zoom. Each reload turns the current location into a tile index,
 * downloads a 3 by 5 block of tiles around it and loads the stitched bitmap into a lazily created
 * ImageView. The tile URL and the index math both read tileZoom, so it must be set before the
 * reload starts.
 */
package app.map2

import AppPrefs.AppSettings
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import ApiFlow.BaseActivity

import app.image.ImageLoaderProvider

import app.location.LocationInfo
import app.location.MapOptions

import coil.Coil
import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.b.w.mobile.ui.map.core.MapType
import com.b.w.mobile.ui.map.core.MapViewLifecycleWrapper

import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.tan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl.Companion.toHttpUrl

class MapTileOverlay(
    val activity: Activity,
    val mapOption: MapOptions,
) : MapViewLifecycleWrapper() {
    /**
     * Base URL of the tile server. It comes from app settings when present, and zoom, x and y are
     * added to it as path segments.
     */
    private val tileUrl = AppSettings.get().getString("tile_url", "https://tiles.example:1446/pure/map/tile")

    /**
     * Starts at 14 and becomes 16 after any moveCamera or zoomTo call. The zoom property reports
     * this value.
     */
    private var tileZoom: Int = 14

    /**
     * Holds the reload in flight so that the next reload can cancel it.
     */
    private var reloadJob: Job? = null

    override fun setMapType(mapType: MapType) {

    }


    override val providerName: String get() {
        return "中科星图数字地球合肥有限公司"
    }

    override fun getApprovalNumber(mapType: MapType): String {
        return "GS (2024) 1491号"
    }

    override val surveyLicence: String get() {
        return "甲测资字34100640"
    }

    override fun getTextColor(): Int {
        return Color.parseColor("#888888")
    }

    override fun isTrafficEnabled(): Boolean {
        return false
    }

    override val zoom: Float get() {
        return tileZoom.toFloat()
    }

    override fun attachContext(context: Context) {
    }

    override fun setCenter(locationInfo: LocationInfo) {

    }

    override fun moveCamera(locationInfo: LocationInfo, zoomLevel: Float) {
        tileZoom = 16
        reloadMap()
    }

    private var imageView: ImageView? = null

    override fun zoomTo(zoomLevel: Float) {
        tileZoom = 16
        reloadMap()
    }

    // Web Mercator tile coordinates of a point at the given zoom level
    fun tileIndexOf(lat: Double, lon: Double, zoom: Int) : Pair<Int, Int>{
        val latRad = Math.toRadians(lat)
        val latTan = tan(latRad)
        val latCos = cos(latRad)
        val pi = Math.PI
        // The world is n tiles wide at this zoom, so n = 65536 at zoom 16. For example, lat 0 and
        // lon 0 at zoom 1 give n = 2 and x = 0.5 × 2 = 1; y = (1 − ln(0 + 1)/π)/2 × 2 = 1, so the
        // result is (1, 1).
        val n = 1 shl zoom
        val nd = n.toDouble()
        val xTile = ((lon + 180.0) / 360.0 * nd).toInt()
        val yTile = ((1.0 - ln(latTan + 1/latCos) / pi) / 2.0 * nd).toInt()
        return xTile to yTile
    }
    private fun reloadMap() {
        (activity as BaseActivity).showLoading("地图定位中...")

        // Loading is shown before the grid is built and hidden only once all 15 fetches finish. If
        // the view was never created, the bitmap is dropped. A new reload cancels the one before,
        // so an older location or zoom never overwrites the newer map.
        reloadJob?.cancel()
        reloadJob = lifecycleScope.launch(Dispatchers.Main) {
            val locationInfo = MapManager.instance.currentLocation
            val (x, y) = tileIndexOf(locationInfo.latitude, locationInfo.longitude, tileZoom)
            val bigBitmap = buildBigBitmap(x, y)
            (activity as BaseActivity).hideLoading()
            // 加载 bitmap 到 ImageView
            imageView?.apply {
                load(bigBitmap, Coil.imageLoader(context))
            }
        }
    }

    /**
     * Builds a request for the path zoom/x/y under tileUrl. Hardware bitmaps are turned off
     * because hardware bitmaps cannot be drawn onto the software Canvas in buildBigBitmap.
     */
    private suspend fun fetchTile(x: Int, y: Int): Bitmap? {
        val imageLoader = ImageLoaderProvider.get(activity)
        val request = ImageRequest.Builder(activity)
            .data(
                tileUrl.toHttpUrl().newBuilder()
                .addPathSegment(tileZoom.toString())
                .addPathSegment(x.toString())
                .addPathSegment(y.toString())
                .build()

            )
            .allowHardware(false)
            .build()
        // Any result other than success becomes null, so a failed tile leaves a blank gap instead
        // of stopping the grid.
        val drawable = when (val result = imageLoader.execute(request)) {
            is SuccessResult -> result.drawable
            else -> null
        }

        return drawable?.toBitmap()
    }

    // Stitches a 3 x 5 grid of tiles around the center tile into one bitmap
     suspend fun buildBigBitmap(centerX: Int, centerY: Int): Bitmap = withContext(Dispatchers.IO) {
        val tileWidth = 256
        val tileHeight = 256
        val gridWidth = 3
        val gridHeight = 5
        val bigBitmap = createBitmap(gridWidth * tileWidth, gridHeight * tileHeight)
        val canvas = Canvas(bigBitmap)
        val paint = Paint()

        // Integer division puts the center tile in the middle of the grid. For a center of (100,
        // 200), the columns run 99..101 and the rows run 198..202, and the bitmap is 768 × 1280
        // pixels.
        val startX = centerX - gridWidth / 2
        val startY = centerY - gridHeight / 2

        for (dx in 0 until gridWidth) {
            for (dy in 0 until gridHeight) {
                val x = startX + dx
                val y = startY + dy

                // Each fetch is awaited before the next one starts, so the 15 tiles download one
                // after another.
                val tileBitmap = fetchTile(x, y)
                tileBitmap?.let {
                    canvas.drawBitmap(
                        it,
                        (dx * tileWidth).toFloat(),
                        (dy * tileHeight).toFloat(),
                        paint
                    )
                }
            }
        }

        return@withContext bigBitmap
    }

    /**
     * The ImageView is created on first access and kept, so every later read returns the same
     * view.
     */
    override val view: View get() {
        if (imageView == null) {
            val imageView = ImageView(activity)
            imageView.isClickable = true
            imageView.id = View.generateViewId()
            this.imageView = imageView
        }
        return this.imageView!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while the screen is at least resumed. It stops when the screen
            // drops below that state and starts again on resume, and each new collection can
            // trigger another reload.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                MapManager.instance
                    .stateFlow.collect {
                        if (it != null) {
                            reloadMap()
                        }
                    }
            }
        }
    }
}
