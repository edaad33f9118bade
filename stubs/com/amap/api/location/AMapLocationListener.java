// Stand-in for the AMap SDK interface AMapLocationListener used by this app: receives location answers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
