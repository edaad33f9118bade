// Stand-in for the AMap SDK class MarkerOptions used by this app: describes a marker to add; only
// its position is kept, as nothing is drawn.
package com.amap.api.maps.model;

public class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions title(String title) { return this; }
    public MarkerOptions snippet(String snippet) { return this; }
    public MarkerOptions draggable(boolean draggable) { return this; }

    public LatLng getPosition() { return position; }
}
