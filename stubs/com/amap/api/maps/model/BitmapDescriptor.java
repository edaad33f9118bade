// Stand-in for the AMap SDK class BitmapDescriptor used by this app: an icon, never drawn here.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() { }
}
