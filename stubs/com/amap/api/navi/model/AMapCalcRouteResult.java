// Stand-in for the AMap SDK class AMapCalcRouteResult used by this app: ids of the computed routes,
// the keys of AMapNavi.getNaviPaths().
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int[] routeIds;

    public AMapCalcRouteResult(int[] routeIds) { this.routeIds = routeIds; }

    public int[] getRouteIds() { return routeIds.clone(); }
}
