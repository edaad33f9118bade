// Stand-in for the AMap SDK class AmapNaviPage used by this app: hands the destination to any map
// app through a geo: intent; the callback hears onInitNaviFailure when that cannot be done.
package com.amap.api.navi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() { }

    public static AmapNaviPage getInstance() { return INSTANCE; }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Poi end = params == null ? null : params.getEnd();
        if (end == null || end.getCoordinate() == null) {
            if (callback != null) callback.onInitNaviFailure();
            return;
        }
        LatLng p = end.getCoordinate();
        String at = p.latitude + "," + p.longitude;
        String name = end.getName() == null ? "" : Uri.encode(end.getName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + at + "?q=" + at + "(" + name + ")"));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onInitNaviFailure();
        }
    }
}
