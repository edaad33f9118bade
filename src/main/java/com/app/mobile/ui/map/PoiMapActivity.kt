/*
 * Shows one point of interest, passed in as JSON in the intent, on a full-screen map with its
 * name, address and distance from the user's current position, and offers navigation to it.
 * setupViews builds the screen from the binding, the lazily created map controller and the parsed
 * location. Two seconds later it loads an ad with id 1020, but only when the network is connected,
 * the device is not an emulator and the privacy terms are agreed. The navigation button runs a
 * location-permission flow, hands the route to the service's route planner, and then schedules a
 * second ad load behind the same three checks. Every lifecycle callback calls super first and then
 * forwards to the map controller.
 */
package com.app.mobile.ui.map

import ApiFlow.ActivityHolder
import ApiFlow.BaseActivity
import ApiFlow.BaseViewModel
import ApiFlow.ScopeHolder
import network.NetworkMonitor
import aderror.AdError
import adsdk.AdEventListener
import adsdk.AdFlyweight
import adloader.AdLoadCallback
import adloader.AdManager
import device.EmulatorCheck
import common.PermissionHintDialog
import app.agreement.PrivacyStore
import util.ViewUtils
import analytics.AnalyticsTracker
import statusbar.StatusBarUtils
import app.ui.binding.ActivityPoiMapBinding
import app.location.LocationHelper
import app.location.LocationInfo
import app.location.MapOptions
import app.location.MapController
import app.location.fromJson
import app.map.LocationPermissionDialog
import app.map.ServiceHolder
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import neo.android.ctscroge.tjb.R

class PoiMapActivity : BaseActivity() {

    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * getViewModel override below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: BaseViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun getPageName() = "poi_result_map"

    private var permissionHintDialog: PermissionHintDialog? = null

    /**
     * Renamed for the same reason as viewModel, so the getter does not clash with the getBinding
     * override.
     */
    @get:JvmName("bindingDelegate")
    private val binding: ActivityPoiMapBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPoiMapBinding.inflate(layoutInflater)
    }

    /**
     * Created on first access, whether that comes from onCreate or setupViews. The same instance
     * receives every lifecycle forward and the saved state, so it must not be swapped out.
     */
    val mapController: MapController by lazy { ServiceHolder.getService().createMapView(this, MapOptions(true, true, false, false, false, false, false, R.drawable.AnnnA6n242n), type = "poi") }
    /**
     * The "location_info" extra must hold JSON that fromJson can parse; otherwise `!!` throws on
     * first access, which setupViews makes.
     */
    val locationInfo: LocationInfo by lazy { fromJson(intent.getStringExtra("location_info"))!! }
    /**
     * Reading this property registers the contract. onCreate reads it so that registration happens
     * during creation, because the Activity Result API rejects registration once the activity is
     * started. The callback dismisses the hint dialog, opens the app settings and logs that jump,
     * then logs the grant result.
     */
    val permissionLauncher: ActivityResultLauncher<String> by lazy {
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            permissionHintDialog?.dismiss()
            LocationHelper.instance.openAppSettings(this)
            AnalyticsTracker.trackSettings("poi_result_map_common_jump_Setting")
            if (isGranted) {
                // 权限已授予
                AnalyticsTracker.trackEvent("poi_result_map_permission_y")
            } else {
                // 权限被拒绝
                AnalyticsTracker.trackEvent("poi_result_map_permission_n")
            }
        }
    }

    override fun getBinding() = binding

    override fun setupViews() {
        // A translucent status bar lets content draw under it, so the title's top margin adds the
        // status bar height. The dimension is truncated before the addition: for example, 63 px
        // plus 30.6 px gives 93.
        StatusBarUtils.setTranslucent(this, true)
        (binding.titleView.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0,
            StatusBarUtils.getStatusBarHeight(this) + resources.getDimension(R.dimen.DdDd4114ddd)
                .toInt(),
            0,
            0
        )
        binding.backButton.setOnClickListener { onBackClicked(it) }
        // The map view is added at runtime and appended last, so by default it draws above the
        // siblings from the layout.
        binding.root.addView(mapController.view)
        // Cloning first keeps the existing children's constraints in the set. The map view is then
        // pinned to all four parent edges so it fills the root. It must already be added before
        // applyTo.
        ConstraintSet().also {
            it.clone(binding.root)
            it.connect(mapController.view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            it.connect(mapController.view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            it.connect(mapController.view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            it.connect(mapController.view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }.applyTo(binding.root)
        binding.titleView.text = locationInfo.name
        val mapProvider = ServiceHolder.getService()
        // Distance from the service's current location to the point, converted to Float for
        // formatDistance.
        val distance = mapProvider.locationService.calculateDistance(
            mapProvider.currentLocation.latitude, mapProvider.currentLocation.longitude,
            locationInfo.latitude, locationInfo.longitude).toFloat()
        ViewUtils.hide(binding.mapContainer)
        binding.nameView.text = locationInfo.name
        binding.addressView.text = locationInfo.address
        // The prefix is followed by the distance as formatDistance renders it.
        binding.distanceView.text = "距您当前位置" + LocationHelper.instance.formatDistance(distance)
        binding.naviButton.setOnClickListener { onNaviClicked(it) }
        // Zoom level 16 is applied with the camera move, then the same location is set as the
        // center.
        mapController.moveCamera(locationInfo, 16f)
        mapController.setCenter(locationInfo)
        

        lifecycleScope.launch {
            // With CREATED, the block starts once, stays active through stop and start, and is
            // cancelled only on destroy. A destroy within the 2 s delay therefore skips the ad,
            // and returning early from a failed check is never retried.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                delay(2000L)
    // Each failed check ends the block without loading anything or logging any event.
    if (!NetworkMonitor.isConnected()) {
        return@repeatOnLifecycle
    }

                if (EmulatorCheck.isEmulator()) {
        return@repeatOnLifecycle
    }

                if (!PrivacyStore.isAgreed()) {
        return@repeatOnLifecycle
    }

                // On load, an event is logged first; the ad is shown only while this activity is
                // neither finishing nor destroyed. The manager's show(1020) runs before the ad
                // attaches to binding.root, and each ad event maps to one tracking call tagged
                // default_internal.
                val adCallback = object : AdLoadCallback {
        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            AnalyticsTracker.trackFallout("poi_result_map_default_internal_fallout")
            // 检查Activity是否还活着
            if (!this@PoiMapActivity.isFinishing && !this@PoiMapActivity.isDestroyed) {
                AdManager.getInstance().show(1020)
                adFlyweight.show(this@PoiMapActivity, binding.root, object : AdEventListener {
        override fun onAdError(adError: AdError) {
            AnalyticsTracker.trackFailure("poi_result_map_default_internal_failure")
        }

        override fun onAdClick() {
            AnalyticsTracker.trackClick("poi_result_map_default_internal_click")
        }

        override fun onAdShow() {
            AnalyticsTracker.trackShow("poi_result_map_default_internal_show")
        }

        override fun onAdClose(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String
        ) {
            AnalyticsTracker.trackClose("poi_result_map_default_internal_close")
        }
    })
            }
        }

        override fun onAdFailed() {
            AnalyticsTracker.trackFallout("poi_result_map_default_internal_failed")
        }
    }

                // The load receives lifecycleScope, so its work is tied to this activity and is
                // cancelled when it is destroyed.
                AdManager.getInstance().loadAd(1020, callback = adCallback, scope = lifecycleScope)

        
            }
        }
    }

    /**
     * 在页面顶部弹出权限说明弹窗，3秒后自动关闭
     */
    @SuppressLint("InflateParams")
    private fun showPermissionHintDialog(activity: Activity) {
        // Inflating with a null parent means the layout root's own layout attributes are not
        // applied; the SuppressLint above silences that lint warning.
        val view = layoutInflater.inflate(R.layout.A776yyyyA1y, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        val dialog = builder.create()
        // The window exists once create returns, so gravity is set before show; the safe call
        // skips it if the window is null.
        dialog.window?.setGravity(Gravity.TOP)
        dialog.show()

        // 3秒后自动关闭弹窗
        lifecycleScope.launch {
            delay(3000)
            dialog.dismiss()
        }
    }

    private fun onBackClicked(view: View) {
        AnalyticsTracker.trackEvent("poi_result_map_back")
        finish()
    }

    private fun onNaviClicked(view: View) {
        AnalyticsTracker.trackEvent("poi_result_map_navi")
        // If permission is missing, it is requested with an explanation when a rationale applies
        // or no permission hint has been shown yet; otherwise the user goes to settings. With
        // permission granted, disabled location services show a dialog instead of navigating.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // For example, on a first tap the rationale is false while the first-hint flag is set,
            // so the request is made. Within this file, that flag is cleared only after a route is
            // planned.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) || LocationHelper.instance.isFirstPermissionHint()
            ) {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                // The hint dialog is built once and reused on later taps. The launcher's result
                // callback dismisses it.
                if (permissionHintDialog == null) {
                    permissionHintDialog = PermissionHintDialog.newInstance(
                        "权限使用说明", "导航功能需要申请定位权限，用于获取您当前位置"
                    )
                }
                permissionHintDialog?.show(supportFragmentManager, "PermissionHintDialog")
            } else {
                // The else branch opens the settings page instead of requesting, and returns
                // without planning a route.
                LocationHelper.instance.openAppSettings(this)
                AnalyticsTracker.trackSettings("poi_result_map_jump_Setting")
                return
            }

        } else {
            // With location services off, only the dialog is shown; no route is planned and no ad
            // is scheduled.
            if (!LocationHelper.instance.isLocationEnabled(this)){
                LocationPermissionDialog().show(supportFragmentManager,"LocationPermissionDialog")
            } else {
                val mapProvider = ServiceHolder.getService()
                // The route runs from the service's current location to the point taken from the
                // intent.
                mapProvider.routePlanner.planRoute(this, mapProvider.currentLocation, locationInfo)
                // 首次弹窗
                if (LocationHelper.instance.isFirstPermissionHint() || (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) && ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED)
                ) {
                    // The 200 ms wait lets another activity become current. The hint goes on
                    // whichever activity ActivityHolder reports, and the flag is cleared only when
                    // one exists, so a null leaves it set for the next tap.
                    lifecycleScope.launch {
                        delay(200)
                        // 获取当前Activity
                        val currentActivity = ActivityHolder.instance.currentActivity

                        // 在当前Activity上显示弹窗
                        if (currentActivity != null) {
                            showPermissionHintDialog(currentActivity)
                            LocationHelper.instance.clearFirstPermissionHint()
                        }
                    }
                }
                

                // The wait and the checks run in the scope from ScopeHolder rather than this
                // activity's lifecycleScope, so they are not cancelled when this activity is
                // destroyed. The load at the end is still given lifecycleScope.
                ScopeHolder.get("get()").launch {
                    delay(2000L)
                // Same three checks as in setupViews; each failure ends the coroutine silently.
                if (!NetworkMonitor.isConnected()) {
        return@launch
    }

                    if (EmulatorCheck.isEmulator()) {
        return@launch
    }

                    if (!PrivacyStore.isAgreed()) {
        return@launch
    }

                    // Unlike the first callback, showing also requires a non-null current activity
                    // from ActivityHolder. The ad still attaches to this activity's root, and its
                    // events are tagged result_internal.
                    val adCallback = object : AdLoadCallback {
        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            AnalyticsTracker.trackFallout("poi_result_map_result_internal_fallout")
            val currentActivity = ActivityHolder.instance.currentActivity
            if (currentActivity != null) {
                // 检查Activity是否还活着
                if (!this@PoiMapActivity.isFinishing && !this@PoiMapActivity.isDestroyed) {
                    AdManager.getInstance().show(1020)
                    adFlyweight.show(this@PoiMapActivity, binding.root, object : AdEventListener {
        override fun onAdError(adError: AdError) {
            AnalyticsTracker.trackFailure("poi_result_map_result_internal_failure")
        }

        override fun onAdClick() {
            AnalyticsTracker.trackClick("poi_result_map_result_internal_click")
        }

        override fun onAdShow() {
            AnalyticsTracker.trackShow("poi_result_map_result_internal_show")
        }

        override fun onAdClose(
                uuid: String,
                slotId: Int,
                platformId: Int,
                adId: String,
                price: Long,
                adActivityTime: Long,
                requestId: String
            ) {
            AnalyticsTracker.trackClose("poi_result_map_result_internal_close")
        }
    })
                }
            }
        }

        override fun onAdFailed() {
            AnalyticsTracker.trackFallout("poi_result_map_result_internal_failed")
        }
    }

                    // Uses the same id 1020 as the load in setupViews.
                    AdManager.getInstance().loadAd(1020, callback = adCallback, scope = lifecycleScope)
                }
                
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapController.onCreate(savedInstanceState)
        // A bare read that forces the lazy launcher to register during onCreate.
        permissionLauncher
    }

    /**
     * This and the callbacks below each call super and then the matching map controller method,
     * keeping the map view in step with the activity.
     */
    override fun onStart() {
        super.onStart()
        mapController.onStart()
    }

    // 生命周期回调...
    override fun onResume() {
        super.onResume()
        mapController.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapController.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapController.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapController.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map's state goes into the same bundle that onCreate later passes back to
        // mapController.onCreate.
        mapController.onSaveInstanceState(outState)
    }
}
