// Stand-in for the AMap SDK class AMap used by this app: the map's state (type, camera, markers,
// my-location layer fed by a LocationSource); nothing is drawn.
package com.amap.api.maps;

import android.location.Location;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NAVI = 4;

    private int mapType;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.909187, 116.397455), 10f, 0f, 0f);
    private final List<Marker> markers = new ArrayList<>();
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private Location myLocation;

    private final MapView view;

    AMap(AMapOptions options, MapView view) {
        this.view = view;
        setMapType(options.getMapType());
    }

    public int getMapType() { return mapType; }
    public void setMapType(int type) {
        mapType = type;
        // Only recolours the plain view, where the SDK would switch the drawn map tiles.
        view.showType(type);
    }

    public CameraPosition getCameraPosition() { return cameraPosition; }
    public void moveCamera(CameraUpdate update) { cameraPosition = update.applyTo(cameraPosition); }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Lists every added marker wherever the camera points, unlike the SDK, which lists only the
     * markers on screen.
     */
    public List<Marker> getMapScreenMarkers() { return Collections.unmodifiableList(markers); }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public void setLocationSource(LocationSource source) { updateSource(source, myLocationEnabled); }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { updateSource(locationSource, enabled); }

    // The last location the active source reported.
    public Location getMyLocation() { return myLocation; }

    // The source is active exactly while my-location is enabled and a source is set.
    private void updateSource(LocationSource source, boolean enabled) {
        if (sourceActive && (source != locationSource || !enabled)) {
            sourceActive = false;
            locationSource.deactivate();
        }
        locationSource = source;
        myLocationEnabled = enabled;
        if (!sourceActive && enabled && source != null) {
            sourceActive = true;
            source.activate(location -> {
                // A reported location is only stored; unlike the SDK, no dot is drawn and the
                // camera never follows it.
                if (sourceActive && locationSource == source) myLocation = location;
            });
        }
    }

    public String getMapContentApprovalNumber() { return "GS(2024)0650号"; }
    public String getSatelliteImageApprovalNumber() { return "GS(2024)0651号"; }
}
