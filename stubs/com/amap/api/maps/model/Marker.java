// Stand-in for the AMap SDK class Marker used by this app: a marker placed on the map.
package com.amap.api.maps.model;

public final class Marker {
    private final LatLng position;

    public Marker(MarkerOptions options) { position = options.getPosition(); }

    public LatLng getPosition() { return position; }
}
