// Stand-in for the AMap SDK class AMapServiceAreaInfo used by this app: only a type in navigation callbacks here.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
