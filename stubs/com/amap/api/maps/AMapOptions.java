// Stand-in for the AMap SDK class AMapOptions used by this app: initial map type and UI switches.
package com.amap.api.maps;

public class AMapOptions {
    private int mapType = AMap.MAP_TYPE_NORMAL;
    private boolean compassEnabled;
    private boolean zoomControlsEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;

    public AMapOptions mapType(int type) { mapType = type; return this; }
    public AMapOptions compassEnabled(boolean enabled) { compassEnabled = enabled; return this; }
    public AMapOptions zoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; return this; }
    public AMapOptions tiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; return this; }
    public AMapOptions rotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; return this; }
    public AMapOptions scrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; return this; }

    public int getMapType() { return mapType; }
    public boolean getCompassEnabled() { return compassEnabled; }
    public boolean getZoomControlsEnabled() { return zoomControlsEnabled; }
    public boolean getTiltGesturesEnabled() { return tiltGesturesEnabled; }
    public boolean getRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public boolean getScrollGesturesEnabled() { return scrollGesturesEnabled; }
}
