// Stands in for the map SDK's bus route result; the app never receives one, so it is empty.
package com.amap.api.services.route;

public class BusRouteResult {
}
