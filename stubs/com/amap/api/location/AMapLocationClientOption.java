// Stand-in for the AMap SDK class AMapLocationClientOption used by this app: plain locating settings.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    /**
     * The stub client reads only needAddress; these settings are kept but, unlike the SDK, change
     * nothing.
     */
    private boolean onceLocation;
    private boolean needAddress = true;
    private boolean gpsFirst;
    private boolean locationCacheEnable = true;

    public AMapLocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(AMapLocationMode mode) { locationMode = mode; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean once) { onceLocation = once; }
    public boolean isNeedAddress() { return needAddress; }
    public void setNeedAddress(boolean need) { needAddress = need; }
    public boolean isGpsFirst() { return gpsFirst; }
    public void setGpsFirst(boolean first) { gpsFirst = first; }
    public boolean isLocationCacheEnable() { return locationCacheEnable; }
    public void setLocationCacheEnable(boolean enable) { locationCacheEnable = enable; }
}
