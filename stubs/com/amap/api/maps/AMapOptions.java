// Stand-in for the AMap SDK class AMapOptions used by this app: the initial map type; nothing is
// drawn, so the UI switches are taken and not kept.
package com.amap.api.maps;

public class AMapOptions {
    private int mapType = AMap.MAP_TYPE_NORMAL;

    public AMapOptions mapType(int type) { mapType = type; return this; }
    public AMapOptions compassEnabled(boolean enabled) { return this; }
    public AMapOptions zoomControlsEnabled(boolean enabled) { return this; }
    public AMapOptions tiltGesturesEnabled(boolean enabled) { return this; }
    public AMapOptions rotateGesturesEnabled(boolean enabled) { return this; }
    public AMapOptions scrollGesturesEnabled(boolean enabled) { return this; }

    public int getMapType() { return mapType; }
}
