// Stand-in for the AMap SDK interface INaviInfoCallback used by this app: route page events.
package com.amap.api.navi;

import android.view.View;
import com.amap.api.navi.model.AMapNaviLocation;

public interface INaviInfoCallback {
    /**
     * The stub route page calls only this: no end point, or no app for the geo intent.
     */
    void onInitNaviFailure();
    void onGetNavigationText(String text);
    void onLocationChange(AMapNaviLocation location);
    void onArriveDestination(boolean isEmulator);
    void onMapTypeChanged(int type);
    void onCalculateRouteSuccess(int[] routeIds);
    void onCalculateRouteFailure(int errorCode);
    void onStartNavi(int naviType);
    void onReCalculateRoute(int type);
    void onArrivedWayPoint(int index);
    void onScaleAutoChanged(boolean auto);
    void onExitPage(int type);
    void onStrategyChanged(int strategy);
    void onNaviDirectionChanged(int direction);
    void onBroadcastModeChanged(int mode);
    View getCustomMiddleView();
    View getCustomNaviView();
    View getCustomNaviBottomView();
    void onDayAndNightModeChanged(int mode);
    void onStopSpeaking();
}
