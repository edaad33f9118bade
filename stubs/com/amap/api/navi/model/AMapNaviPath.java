// Stand-in for the AMap SDK class AMapNaviPath used by this app: one computed route's length and time.
package com.amap.api.navi.model;

public class AMapNaviPath {
    private final int allLength;
    private final int allTime;

    public AMapNaviPath(int allLength, int allTime) {
        this.allLength = allLength;
        this.allTime = allTime;
    }

    // Metres.
    public int getAllLength() { return allLength; }
    // Seconds.
    public int getAllTime() { return allTime; }
}
