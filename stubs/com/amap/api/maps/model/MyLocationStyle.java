// Stand-in for the AMap SDK class MyLocationStyle used by this app: how the my-location dot looks.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private int myLocationType = LOCATION_TYPE_LOCATE;
    private int radiusFillColor;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle myLocationType(int type) { myLocationType = type; return this; }
    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { myLocationIcon = icon; return this; }

    public int getMyLocationType() { return myLocationType; }
    public int getRadiusFillColor() { return radiusFillColor; }
    public BitmapDescriptor getMyLocationIcon() { return myLocationIcon; }
}
