/*
 * Pairs a route result with a mutable selected flag for list display.
 */
package app.map

import app.location.RouteResult

data class RouteResultCheck(val routeResult: RouteResult, var checked: Boolean)
