// Stand-in for the AMap SDK class AMapNaviTrafficFacilityInfo used by this app: only a type in navigation callbacks here.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
