// Stand-in for the AMap SDK class MyLocationStyle used by this app: how the my-location dot looks;
// nothing is drawn, so the settings are taken and not kept.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public MyLocationStyle myLocationType(int type) { return this; }
    public MyLocationStyle radiusFillColor(int color) { return this; }
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { return this; }
}
