// Stand-in for the AMap SDK class com.amap.api.maps.AMapException used by this app: a checked map error.
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) { super(message); }
}
