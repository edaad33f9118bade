// Stand-in for the AMap SDK class BitmapDescriptorFactory used by this app: makes an icon of a resource.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(); }
}
