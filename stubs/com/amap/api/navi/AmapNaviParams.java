// Stand-in for the AMap SDK class AmapNaviParams used by this app: the route page's request, of which
// the page here reads the end.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;
import java.util.List;

public class AmapNaviParams {
    private final Poi end;

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType) {
        this.end = end;
    }

    public Poi getEnd() { return end; }
}
