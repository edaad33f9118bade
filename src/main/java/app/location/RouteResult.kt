package app.location

/** One planned drive: duration in seconds, distance in metres, tolls in yuan. */
data class RouteResult(val name: String, val duration: Long, val distance: Float, val trafficLights: Int, val tolls: Float)
