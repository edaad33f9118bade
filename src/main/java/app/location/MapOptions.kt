package app.location

/**
 * How a map view is set up. myLocationEnabled is true only on the entry screen.
 */
data class MapOptions(
    val compassEnabled: Boolean,
    val zoomControlsEnabled: Boolean,
    val tiltGesturesEnabled: Boolean,
    val rotateGesturesEnabled: Boolean,
    val scrollGesturesEnabled: Boolean,
    val scaleControlsEnabled: Boolean,
    val myLocationEnabled: Boolean,
    val myLocationIcon: Int
)
