// Stand-in for the AMap SDK class AMapNavi used by this app: computes a straight-leg drive route
// (start, way points, end) and reports it to the listeners on the main looper.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMapNavi {
    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final Map<Integer, AMapNaviPath> paths = new HashMap<>();
    private int nextRouteId = 1;

    private AMapNavi() { }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    // Returns false without a start or end point; otherwise the new path replaces the old ones
    // and onCalculateRouteSuccess(AMapCalcRouteResult) follows on the main looper.
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) return false;
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) points.addAll(wayPoints);
        points.add(to.get(0));
        handler.post(() -> {
            float length = 0;
            for (int i = 1; i < points.size(); i++) length += AMapUtils.calculateLineDistance(toLatLng(points.get(i - 1)), toLatLng(points.get(i)));
            int id = nextRouteId++;
            paths.clear();
            paths.put(id, new AMapNaviPath(Math.round(length)));
            AMapCalcRouteResult result = new AMapCalcRouteResult();
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onCalculateRouteSuccess(result);
        });
        return true;
    }

    public Map<Integer, AMapNaviPath> getNaviPaths() { return Collections.unmodifiableMap(paths); }

    public void removeAMapNaviListener(AMapNaviListener listener) { listeners.remove(listener); }

    // Drops the navigator with its routes and listeners; the next getInstance makes a new one.
    public static synchronized void destroy() { instance = null; }

    private static LatLng toLatLng(NaviLatLng p) { return new LatLng(p.getLatitude(), p.getLongitude()); }
}
