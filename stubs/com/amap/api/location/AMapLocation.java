// Stand-in for the AMap SDK class AMapLocation used by this app: one location answer, a fix or an error code.
package com.amap.api.location;

import android.location.Location;
import standin.server.PoiData;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_NO_LOCATION = 4;
    public static final int ERROR_CODE_NO_PERMISSION = 12;
    public static final int ERROR_CODE_PRIVACY_NOT_AGREED = 555;

    private final int errorCode;
    private final String errorInfo;
    private String city = "", address = "", poiName = "";

    // With needAddress, the address comes from the server stand-in's places: the city of the nearest
    // one within 50 km, and its address and name within 300 m; farther away the fields stay empty.
    AMapLocation(Location fix, boolean needAddress) {
        super(fix);
        errorCode = LOCATION_SUCCESS;
        errorInfo = "success";
        PoiData.Poi inCity = needAddress ? PoiData.nearest(getLatitude(), getLongitude(), 50_000) : null;
        if (inCity != null) city = inCity.city;
        PoiData.Poi near = inCity != null ? PoiData.nearest(getLatitude(), getLongitude(), 300) : null;
        if (near != null) {
            address = near.address;
            poiName = near.name;
        }
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getCity() { return city; }
    public String getAddress() { return address; }
    public String getPoiName() { return poiName; }
}
