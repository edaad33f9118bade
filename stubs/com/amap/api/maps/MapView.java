// Stand-in for the AMap SDK class MapView used by this app: a plain view holding one AMap, in a
// colour of its map type; onDestroy deactivates the location source.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class MapView extends View {
    private final AMap map;

    public MapView(Context context, AMapOptions options) {
        super(context);
        map = new AMap(options != null ? options : new AMapOptions(), this);
    }

    // Nothing is drawn, but the colour follows the map type: light normal, dark satellite, blue-grey navi.
    void showType(int type) {
        setBackgroundColor(type == AMap.MAP_TYPE_SATELLITE ? Color.rgb(0x2E, 0x3B, 0x2F)
                : type == AMap.MAP_TYPE_NAVI ? Color.rgb(0xD6, 0xDF, 0xEA) : Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public AMap getMap() { return map; }

    public void onCreate(Bundle savedInstanceState) { }

    public void onResume() { }

    public void onPause() { }

    public void onSaveInstanceState(Bundle outState) { }

    public void onDestroy() { map.setLocationSource(null); }
}
