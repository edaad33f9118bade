// Stand-in for the AMap SDK class AmapNaviParams used by this app: start, way points, end and mode.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;
import java.util.List;

public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> wayPoints;
    private final Poi end;
    private final AmapNaviType naviType;

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.wayPoints = wayPoints;
        this.end = end;
        this.naviType = naviType;
    }

    public Poi getStart() { return start; }
    public List<Poi> getWayPoints() { return wayPoints; }
    public Poi getEnd() { return end; }
    public AmapNaviType getNaviType() { return naviType; }
}
