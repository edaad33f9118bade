// Stand-in for the AMap SDK class CameraUpdateFactory used by this app: builds camera updates.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(null, zoom); }

    public static CameraUpdate newCameraPosition(CameraPosition position) { return new CameraUpdate(position, position.zoom); }
}
