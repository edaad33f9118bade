// Stands in for the map SDK's route planning: estimates one driving path from straight-line distance and strategy, answered on the main looper with code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint a = query.fromAndTo.from, b = query.fromAndTo.to;
        float metres = AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude())) * 1.3f;
        int kmh = query.mode == 0 ? 50 : query.mode == 10 ? 45 : 40;
        long seconds = Math.round(metres / (kmh / 3.6));
        int lights = (int) (metres / (query.mode == 0 ? 1200 : 800));
        float tolls = metres < 50_000 ? 0f : metres / 1000 * 0.5f;
        DriveRouteResult result = new DriveRouteResult(
                Collections.singletonList(new DrivePath(seconds, metres, lights, tolls)));
        OnRouteSearchListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onDriveRouteSearched(result, 1000));
    }
}
