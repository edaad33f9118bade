// Stand-in for the AMap SDK class AMapCalcRouteResult used by this app: the notice that a route was
// computed; the route itself is read from AMapNavi.getNaviPaths().
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
