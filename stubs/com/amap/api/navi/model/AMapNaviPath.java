// Stand-in for the AMap SDK class AMapNaviPath used by this app: one computed route's length.
package com.amap.api.navi.model;

public class AMapNaviPath {
    private final int allLength;

    public AMapNaviPath(int allLength) { this.allLength = allLength; }

    // Metres.
    public int getAllLength() { return allLength; }
}
