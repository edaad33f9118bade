// Stand-in for the AMap SDK class AMapLocation used by this app: one location answer, a fix or an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_NO_LOCATION = 4;
    public static final int ERROR_CODE_NO_PERMISSION = 12;
    public static final int ERROR_CODE_PRIVACY_NOT_AGREED = 555;

    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location fix) {
        super(fix);
        errorCode = LOCATION_SUCCESS;
        errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    // No geocoder here: address fields stay empty.
    public String getCity() { return ""; }
    public String getAddress() { return ""; }
    public String getPoiName() { return ""; }
}
