package app.location

/** Receives a planned route. */
interface PowerJsonMapper {
    fun onRouteResult(result: RouteResult)
}
