// Stand-in for the AMap SDK class NaviType used by this app: navigation run kinds.
package com.amap.api.navi.enums;

public final class NaviType {
    public static final int GPS = 1;

    private NaviType() { }
}
