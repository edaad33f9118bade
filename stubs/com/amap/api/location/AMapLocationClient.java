// Stand-in for the AMap SDK class AMapLocationClient used by this app: answers each start with the
// device's last known fix from LocationManager, after the privacy and permission checks.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static String apiKey;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable answer = () -> {
        AMapLocation location = locate();
        for (AMapLocationListener l : new ArrayList<>(listeners)) l.onLocationChanged(location);
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setApiKey(String key) { apiKey = key; }

    /**
     * Ignores its arguments, unlike the SDK, which records them, so here only updatePrivacyAgree
     * gates locating.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) { }

    public static void updatePrivacyAgree(Context context, boolean agree) { privacyAgreed = agree; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) { listeners.remove(listener); }

    // Each registered listener is answered once, later on the main looper.
    public void startLocation() {
        // Gives one answer per start and ignores the option's interval settings, unlike the SDK,
        // which keeps reporting unless onceLocation is set.
        handler.removeCallbacks(answer);
        handler.post(answer);
    }

    public void stopLocation() { handler.removeCallbacks(answer); }

    private AMapLocation locate() {
        if (!privacyAgreed) {
            return new AMapLocation(AMapLocation.ERROR_CODE_PRIVACY_NOT_AGREED, "privacy not agreed: call updatePrivacyAgree(context, true) first");
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(AMapLocation.ERROR_CODE_NO_PERMISSION, "missing location permission");
        }
        // Newest last known fix over the enabled providers wins.
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                Location fix;
                try {
                    fix = manager.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    continue;
                }
                if (fix != null && (best == null || fix.getTime() > best.getTime())) best = fix;
            }
        }
        // No fresh fix is ever requested, so an empty cache ends in ERROR_CODE_NO_LOCATION.
        if (best == null) return new AMapLocation(AMapLocation.ERROR_CODE_NO_LOCATION, "no location available from any enabled provider");
        return new AMapLocation(best, option.isNeedAddress());
    }
}
