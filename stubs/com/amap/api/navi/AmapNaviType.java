// Stand-in for the AMap SDK enum AmapNaviType used by this app: the travel mode of the route page.
package com.amap.api.navi;

public enum AmapNaviType { DRIVER }
