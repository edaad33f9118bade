package app.location

/** Receives a planned route. */
interface RouteResultListener {
    fun onRouteResult(result: RouteResult)
}
