/*
 * Runs the home map screen. A map view created lazily through the map service is placed into a
 * constraint layout and driven by the fragment's lifecycle calls, zoom buttons, locate, map type
 * cycling and category shortcuts that open search. An IP lookup supplies a starting location, and
 * onLocationChanged replaces it with a device fix; locationReceived stops a late IP result from
 * overwriting that fix. Ads load after a delay on entry and after locate, permission or map switch
 * actions, each time behind the same three checks, while the "map_first_entry" setting chooses the
 * entry flow and is cleared once a loadAd ad loads.
 */
package com.app.mobile.ui.map

import AppPrefs.AppSettings
import ApiFlow.BaseFragment
import ApiFlow.OnItemClickListener

import adconfig.AdConfig

import adloader.AdLoadCallback
import adloader.AdManager

import aderror.AdError

import adsdk.AdEventListener
import adsdk.AdFlyweight
import adsdk.ClosableAd

import adstate.AdLaunchState
import adstate.InternalAdSwitch

import analytics.AnalyticsTracker

import banner.BannerAdView

import base.AppHolder

import channel.ChannelUtil

import com.b.w.mobile.ui.core.ExperimentConfig
import com.b.w.mobile.ui.map.core.MapType
import com.b.w.mobile.ui.map.core.MapTypes

import common.AdRestriction
import common.PermissionHintDialog

import app.ui.binding.FragmentMapEntryBinding

import app.map.MapHomeBean
import app.map.MapTransparentActivity
import app.map.LocationPermissionDialog
import app.map.ServiceHolder
import app.map.MapHomeOptionAdapter
import app.map.MapSearchActivity

import iplocation.IpLocator

import app.logging.LogHub

import app.location.LocateOption
import app.location.LocationInfo
import app.location.LocationListener
import app.location.MapOptions
import app.location.MapController
import app.location.LocationHelper

import query.ConfigQuery

import statusbar.StatusBarUtils

import user.UserState

import util.ViewUtils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import neo.android.ctscroge.tjb.R

/**
 * 首页地图
 */
class MapEntryFragment : BaseFragment<FragmentMapEntryBinding>(), LocationListener {

    /**
     * Supplies the fixed category list that setupViews hands to the adapter.
     */
    private val viewModel: MapViewModel by viewModels()
    /**
     * Built on first access, which happens in onCreate through mapController.onCreate, so the map
     * view exists before setupViews adds it to the layout. The initializer calls requireActivity,
     * so it must not be read before the fragment is attached.
     */
    val mapController: MapController by lazy {
        val sdkConfig = MapOptions(
            true,
            true,
            false,
            false,
            false,
            false,
            true,
            R.drawable.ic_map_location
        )
        //初始化sdk并创建MapController，后续对地图的控制都通过MapController实现
        ServiceHolder.getService().createMapView(
            requireActivity(),
            sdkConfig,
            "entry"
        )
    }
    /**
     * One LocateOption instance, passed to every startLocating call in this fragment.
     */
    private val locationSource: LocateOption by lazy {
        LocateOptionProvider()
    }
    /**
     * Set by onLocationChanged, even for a null location; the IP lookup callback only writes
     * currentLocation while this is still false.
     */
    private var locationReceived = false  // 标志位，记录是否已收到定位
    //是否新手
    private var adSlotId = if (AppSettings.get().getBoolean("map_first_entry", true)) {
        1022
    } else {
        1020
    }
    private val adapter: MapHomeOptionAdapter by lazy { MapHomeOptionAdapter(requireActivity()) }
    /**
     * Registration has to happen before the fragment starts; onCreate reads this property to force
     * the lazy registration then. The result callback dismisses the hint dialog, opens app
     * settings and logs, and on grant starts locating and runs the same slot 1020 ad step as
     * onOriginalPointClick.
     */
    private val permissionLauncher: ActivityResultLauncher<String> by lazy {
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            permissionDialog?.dismiss()
            LocationHelper.instance.openAppSettings(requireActivity())
            AnalyticsTracker.trackImportantEvent("map_entry_common_jump_Setting")
            if (isGranted) {
                ServiceHolder.getService().locationService
                    .startLocating(requireActivity(), locationSource, this)
                // 执行查询
                ConfigQuery.getInstance().query()
                // The same three checks (ads enabled, user not ad-free, no restriction) guard
                // every ad entry point in this fragment.
                if (AdConfig.isAdEnabled() && !UserState.isAdFree() && !AdRestriction.isRestricted()) {
                    // If slot 1020 reports ready (both extra arguments 0), loadAd runs and a
                    // successful load continues into loadFallbackAd; if it is not ready, the slot
                    // is only preloaded so a later action can find it ready.
                    val slotId = 1020
                    // 判断是否已加载
                    if (AdManager.getInstance().isReady(
                            slotId,
                            0,
                            0
                        )
                    ) {
                        // 展示
                        AdManager.getInstance().loadAd(
                            slotId,
                            callback = object : AdLoadCallback {
                                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                                    loadFallbackAd()
                                }

                                override fun onAdFailed() {
                                }
                            },
                            scope = lifecycleScope
                        )
                    } else {
                        // 预加载
                        AdManager.getInstance().preload(slotId)
                    }
                }
                AnalyticsTracker.trackEvent("map_entry_permission_y")
            } else {
                AnalyticsTracker.trackEvent("map_entry_permission_n")
            }
        }
    }
    /**
     * Created on the first permission prompt in onOriginalPointClick and then reused; the
     * permission result dismisses it.
     */
    private var permissionDialog: PermissionHintDialog? = null
    /**
     * Compared with the app's own package name; membership changes which views
     * setupChannelFeatures hides and whether setupViews shows the map switch button.
     */
    private val specialPackages = setOf(
        "com.ytlwei.songxianxf",
        "net.yojingquan.icyyunzu",
        "com.stumapxing.jingweigd"
    )
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMapEntryBinding {
        return FragmentMapEntryBinding.inflate(inflater, container, false)
    }
    override fun getPageName(): String {
        return "map_entry"
    }

    /**
     * Order matters: channel hiding runs first, and only when ads are disabled; the traffic check
     * that follows can show layerPanel again after setupChannelFeatures has hidden it.
     * switchMapType runs once here, so the first map type shown is the one at index 1 of
     * MapTypes.list().
     */
    override fun setupViews() {
        //沉浸式状态栏
        StatusBarUtils.setTranslucent(requireActivity(), true)
        // 执行查询
        ConfigQuery.getInstance().query()

        if (!AdConfig.isAdEnabled()) {
            setupChannelFeatures(
                AppHolder.getInstance().getAppContext().packageName,
                ChannelUtil.getChannel()
            )
        }

        // 初始化地图类型
        switchMapType()
        // 初始化RecyclerView
        binding.recyclerView.adapter = adapter
        adapter.setItems(viewModel.categoryList)
        // A category click logs a generic event and one carrying the title, then opens search with
        // the title under the "poi" extra.
        adapter.listener = object : OnItemClickListener<MapHomeBean> {
            override fun onItemClick(t: MapHomeBean) {
                AnalyticsTracker.trackEvent("map_entry_click_opt")
                val intent = Intent(requireActivity(), MapSearchActivity::class.java)
                intent.putExtra("poi", t.optTitle)
                AnalyticsTracker.trackEvent("map_entry_click_opt_${t.optTitle}")
                startActivity(intent)
            }
        }

        // 把地图服务获得的mapView放在UI中
        val view = mapController.view
        // The map view is added with MATCH_CONSTRAINT on both axes; it only fills the layout once
        // the ConstraintSet below connects all four of its sides to the parent.
        binding.constraint.addView(
            view, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
        )
        // 创建一个ConstraintSet
        ConstraintSet().apply {
            // clone copies the current constraints of every child, including the map view just
            // added, so applyTo keeps the existing views' constraints while adding the four parent
            // connections.
            clone(binding.constraint)
            // 设置MapView的四边约束为父布局
            connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // 应用约束
            applyTo(binding.constraint)
        }

        // 地图缩小
        binding.btnReduce.setOnClickListener { onReduceClick(it) }
        // 地图放大
        binding.btnMagnify.setOnClickListener { onMagnifyClick(it) }
        // 定位
        binding.btnLocate.setOnClickListener { onLocateClick(it) }
        //位置服务定位
        binding.btnOriginalPoint.setOnClickListener { onOriginalPointClick(it) }
        // 路况
        if (mapController.isTrafficEnabled()) {
            // Runs after setupChannelFeatures. With traffic enabled, the layer panel is always
            // shown; the switch button is shown only for a listed package outside the one excluded
            // channel, and otherwise keeps whatever visibility it already had.
            if (specialPackages.contains(AppHolder.getInstance().getAppContext().packageName) && "vivo" != ChannelUtil.getChannel()) {
                ViewUtils.show(binding.btnMapSwitch)
            }
            ViewUtils.show(binding.layerPanel)
        } else {
            ViewUtils.hide(binding.btnMapSwitch)
            ViewUtils.hide(binding.layerPanel)
        }
        // 地图切换图标
        binding.btnMapTypeIcon.setOnClickListener { onAdSwitchClick(it) }
        // 地图切换
        binding.btnMapSwitch.setOnClickListener { onMapSwitchClick(it) }
        // 搜索
        binding.btnSearch.setOnClickListener { onSearchClick(it) }

        // Asynchronous lookup. A non-null result becomes currentLocation only if no device
        // location has arrived yet; the first two strings are left empty and the last field is 0.
        IpLocator.fetch { ipLocation ->
            LogHub.logger.tag("locate").i("默认IP地址:$ipLocation")
            if (ipLocation != null && !locationReceived) {
                ServiceHolder.getService().currentLocation =
                    LocationInfo(
                        "", "",
                        ipLocation.city,
                        ipLocation.latitude!!,
                        ipLocation.longitude!!,
                        0
                    )
            }
        }
        // 执行查询
        ConfigQuery.getInstance().query()
        // Entry ad. On first entry, wait 2000 ms and start with loadFallbackAd. Otherwise wait
        // 5000 ms for experiment group "noinde5" and 2000 ms for any other group, then call
        // loadAd. Both coroutines run in lifecycleScope, so destroying the fragment cancels a
        // pending delay.
        if (AdConfig.isAdEnabled() && !UserState.isAdFree() && !AdRestriction.isRestricted()) {
            if (AppSettings.get().getBoolean("map_first_entry", true)) {
                lifecycleScope.launch {
                    delay(2000L)
                    loadFallbackAd()
                }
            } else {
                lifecycleScope.launch {
                    // This branch runs only when the flag was already false, and the only write to
                    // it shown sets it to false, so userType comes out as "default" here.
                    val userType = if (AppSettings.get().getBoolean(
                            "map_first_entry",
                            true
                        )
                    ) {
                        "novice"
                    } else {
                        "default"
                    }
                    // 根据配置延迟 2s 或 5s
                    val delayTime = if (ExperimentConfig.getGroup() == "noinde5") {
                        5000L
                    } else {
                        2000L
                    }
                    delay(delayTime)
                    loadAd(userType)
                }
            }

        }

        // Runs after the switchMapType call in setupViews, so at startup the review number is
        // always the one for MapType.NORMAL. The color here also replaces the one chosen by type;
        // only later switches use the per-type text and color.
        binding.tvMapInfo.text = String.format("地图服务由%s提供 \n 测绘资质：%s    审图号：%s", mapController.providerName,mapController.surveyLicence,mapController.getApprovalNumber(MapType.NORMAL))
        binding.tvMapInfo.setTextColor(mapController.getTextColor())
    }

    /**
     * Used only when ads are disabled. For a listed package, one channel hides search, the map
     * switch, the extra panel and the layer panel, and the other hides the map switch and the
     * extra panel. For any other package, only the second channel causes hiding.
     */
    private fun setupChannelFeatures(packageName: String, channel: String) {
        if (specialPackages.contains(packageName)) {
            if (channel == "huawei") {
                hideHuaweiViews()
            } else if (channel == "vivo") {
                hideVivoViews()
            }
        } else {
            if (channel == "vivo") {
                hideVivoViews()
            }
        }
    }

    private fun hideHuaweiViews() {
        hideHuaweiExtras()
        ViewUtils.hide(binding.extraPanel)
        ViewUtils.hide(binding.layerPanel)
    }

    private fun hideVivoViews() {
        ViewUtils.hide(binding.btnMapSwitch)
        ViewUtils.hide(binding.extraPanel)
    }

    private fun hideHuaweiExtras() {
        ViewUtils.hide(binding.btnSearch)
        ViewUtils.hide(binding.btnMapSwitch)
    }

    private fun onReduceClick(view: View) {
        // Steps one level from the controller's current zoom; no bounds are checked here.
        mapController.zoomTo(mapController.zoom - 1)
        AnalyticsTracker.trackEvent("map_entry_reduce")
    }

    private fun onMagnifyClick(view: View) {
        mapController.zoomTo(mapController.zoom + 1)
        AnalyticsTracker.trackEvent("map_entry_magnify")
    }

    /**
     * 定位
     */
    private fun onLocateClick(view: View) {
        // Delegates through performClick, so the locate button gets the same event, permission
        // flow and ad step as the original point button.
        binding.btnOriginalPoint.performClick()
    }

    /**
     * 原始定位
     */
    private fun onOriginalPointClick(view: View) {
        // Three paths. Without fine location permission: if a rationale is due or this is the
        // first hint, request the permission and show the explanation dialog; otherwise open app
        // settings. With permission but location services off: show LocationPermissionDialog. With
        // both: start locating, then run the slot 1020 ad step.
        AnalyticsTracker.trackEvent("map_entry_original_point")
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) || LocationHelper.instance.isFirstPermissionHint()
            ) {
                // The system request is launched first, and the hint dialog is shown on top of it;
                // the result callback dismisses it.
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                if (permissionDialog == null) {
                    permissionDialog =
                        PermissionHintDialog.newInstance(
                            "权限使用说明",
                            "定位功能需要申请定位权限，用于获取您当前位置"
                        )
                }
                permissionDialog?.show(
                    childFragmentManager,
                    "PermissionHintDialog"
                )
            } else {
                // Reached when no rationale is due and the first-hint check fails, so the user is
                // sent to the app settings screen instead of being asked again.
                LocationHelper.instance.openAppSettings(requireActivity())
                AnalyticsTracker.trackImportantEvent("map_entry_jump_Setting")
            }
        } else {
            // 已经授权ACCESS_FINE_LOCATION权限
            if (!LocationHelper.instance.isLocationEnabled(requireActivity())) {
                // 定位开关未打开，显示开启定位功能的弹窗
                val fragment = LocationPermissionDialog()
                fragment.show(childFragmentManager, "LocationPermissionDialog")
            } else {
                // 定位开关已经打开
                ServiceHolder.getService().locationService
                    .startLocating(requireActivity(), locationSource, this)
                // 执行查询
                ConfigQuery.getInstance().query()
                if (AdConfig.isAdEnabled() && !UserState.isAdFree() && !AdRestriction.isRestricted()) {
                    // Same ready-or-preload ad step as in the permission result callback.
                    val slotId = 1020
                    // 判断是否已加载
                    if (AdManager.getInstance().isReady(
                            slotId,
                            0,
                            0
                        )
                    ) {
                        // 展示
                        AdManager.getInstance().loadAd(
                            slotId,
                            callback = object : AdLoadCallback {
                                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                                    loadFallbackAd()
                                }

                                override fun onAdFailed() {
                                }
                            },
                            scope = lifecycleScope
                        )
                    } else {
                        // 预加载
                        AdManager.getInstance().preload(slotId)
                    }
                }
            }
        }
    }

    /**
     * 通过地图切换按钮切换地图
     */
    private fun onAdSwitchClick(view: View) {
        // The type icon forwards to the switch button, so both run the same tracking, map type
        // change and ad step.
        binding.btnMapSwitch.performClick()
    }

    /**
     * 地图切换
     */
    private fun onMapSwitchClick(view: View) {
        AnalyticsTracker.trackEvent("map_entry_map_switch")
        // Advances the map type before the ad step, so the visible map changes even when ads are
        // gated off.
        switchMapType()
        // 执行查询
        ConfigQuery.getInstance().query()
        if (AdConfig.isAdEnabled() && !UserState.isAdFree() && !AdRestriction.isRestricted()) {
            val slotId = 1020
            // 判断是否已加载
            if (AdManager.getInstance().isReady(
                    slotId,
                    0,
                    0
                )
            ) {
                // 展示
                AdManager.getInstance().loadAd(
                    slotId,
                    callback = object : AdLoadCallback {
                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            loadFallbackAd()
                        }

                        override fun onAdFailed() {
                        }
                    },
                    scope = lifecycleScope
                )
            } else {
                // 预加载
                AdManager.getInstance().preload(slotId)
            }
        }
    }

    /**
     * 搜索
     */
    private fun onSearchClick(view: View) {
        AnalyticsTracker.trackEvent("map_entry_search")
        startActivity(Intent(requireActivity(), MapSearchActivity::class.java))
    }

    /**
     * Index into MapTypes.list(), starting at 0, so the first advance selects index 1. With three
     * types it cycles 0 → 1 → 2 → 0; with one type it stays 0.
     */
    var mapTypeIndex = 0

    /**
     * 切换地图类型
     */
    private fun switchMapType() {
        // 定义地图类型列表
        val mapTypes = MapTypes.list()
        // An empty list is rejected here because the modulo on the next step would divide by zero.
        if (mapTypes.isEmpty()) {
            throw IllegalArgumentException("The list cannot be empty.")
        }
        // 选择下一个地图类型，如果当前为列表最后一个，则回到列表的开头
        val nextIndex = (mapTypeIndex + 1) % mapTypes.size
        val newMapType = mapTypes[nextIndex]
        // 更新地图类型索引
        mapTypeIndex = nextIndex
        // 设置新的地图类型
        mapController.setMapType(newMapType)
        binding.btnMapSwitch.setImageResource(newMapType.getSwitchIcon())
        binding.btnMapTypeIcon.setImageResource(newMapType.getLabelIcon())
        // Satellite gets white text; every other type gets gray #888888, and the provider, licence
        // and approval-number text is rebuilt for the new type.
        if (newMapType == MapType.SATELLITE) {
            binding.tvMapInfo.setTextColor(Color.WHITE)
        } else {
            binding.tvMapInfo.setTextColor(Color.parseColor("#888888"))
        }
        binding.tvMapInfo.text = String.format("地图服务由%s提供 \n 测绘资质：%s    审图号：%s", mapController.providerName,mapController.surveyLicence,mapController.getApprovalNumber(newMapType))
    }

    /**
     * 加载广告
     */
    private fun loadAd(userType: String) {
        // Uses the slot chosen at construction. On load it logs an event with userType, and if the
        // fragment is still attached it clears "map_first_entry", preloads 1020 and shows the ad
        // in the constraint layout; clicking it starts loadFallbackAd. A failure is only logged.
        val slotId = adSlotId
        AdManager.getInstance().loadAd(
            slotId,
            callback = object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    AnalyticsTracker.trackAdEvent("map_entry_${userType}_internal_fallout")
                    // activity is null once the fragment is detached, in which case the loaded ad
                    // is neither shown nor used to clear the first-entry flag.
                    activity?.let { activity ->
                        AppSettings.get().putBoolean("map_first_entry", false)
                        AdManager.getInstance().preload(1020)
                        // 展示
                        adFlyweight.show(activity, binding.constraint, object :
                            AdEventListener {
                            override fun onAdClick() {
                                loadFallbackAd()
                            }
                        })
                    }
                }

                override fun onAdFailed() {
                    AnalyticsTracker.trackAdEvent("map_entry_${userType}_internal_failed")
                }
            },
            scope = lifecycleScope
        )
    }

    /**
     * 加载广告
     */
    private fun loadFallbackAd() {
        // Uses slot 1023. On load it preloads 1022 and shows the ad while attached; a click on it,
        // or a failed load, calls loadAd("novice"). The "novice" label only changes event names,
        // because loadAd always uses adSlotId.
        val slotId2 = 1023
        AdManager.getInstance().loadAd(
            slotId2,
            callback = object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    AnalyticsTracker.trackAdEvent("map_entry_extra_internal_fallout")
                    activity?.let { activity ->
                        AdManager.getInstance().preload(1022)
                        // 展示
                        adFlyweight.show(activity, binding.constraint, object :
                            AdEventListener {
                            override fun onAdClick() {
                                loadAd("novice")
                            }
                        })
                    }
                }

                override fun onAdFailed() {
                    AnalyticsTracker.trackAdEvent("map_entry_extra_internal_failed")
                    loadAd("novice")
                }
            },
            scope = lifecycleScope
        )
    }

    // Loads the extra internal ad and reports its lifecycle events.
    fun loadExtraInternalAd(adFlyweight: AdFlyweight) {
        // Error calls loadAd at once; close waits 2 seconds and then calls loadAd; show closes a
        // ClosableAd after 5 seconds. The delays run in lifecycleScope, so they are dropped if the
        // fragment is destroyed first.
        adFlyweight.loadAd(adListener = object : AdEventListener {
            override fun onAdError(adError: AdError) {
                AnalyticsTracker.trackFailure("map_entry_extra_internal_failure")
                loadAd("novice")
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
                AnalyticsTracker.trackClose("map_entry_extra_internal_close")
                lifecycleScope.launch {
                    delay(TimeUnit.SECONDS.toMillis(2))
                    loadAd("novice")
                }
            }

            override fun onAdShow() {
                AnalyticsTracker.trackShow("map_entry_extra_internal_show")
                // Closable ads are dismissed automatically five seconds after being shown.
                if (adFlyweight is ClosableAd) {
                    lifecycleScope.launch {
                        delay(5 * 1000)
                        adFlyweight.close()
                    }
                }
            }

            override fun onAdClick() {
                AnalyticsTracker.trackClick("map_entry_extra_internal_click")
            }
        })
    }

    /**
     * 获取横幅广告
     */
    private fun getBannerAd(): BannerAdView? {
        return binding.banner
    }

    ///////////////////////////////// mapview 生命周期开始 ////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 实现生命周期方法, 在Activity/Fragment中实现以下方法
        mapController.onCreate(savedInstanceState)
        // Reading the lazy property registers the permission launcher during onCreate, as the
        // activity result API requires registration before the fragment is started.
        permissionLauncher
    }

    override fun onDestroy() {
        super.onDestroy()
        // 在Activity/Fragment中实现以下方法
        mapController.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // 在Activity/Fragment中实现以下方法
        if (!AdLaunchState.launched) {
            mapController.onPause()
        }
        getBannerAd()?.pause()
    }

    override fun onResume() {
        super.onResume()
        // 在Activity/Fragment中实现以下方法
        mapController.onResume()
        // The banner refreshes only after the first-entry flag has been cleared, which happens
        // when a loadAd ad loads.
        if (!AppSettings.get().getBoolean("map_first_entry", true)) {
            getBannerAd()?.refresh()
        }
        if (!AppSettings.get().getBoolean("map_first_entry", true)) {
            // Runs on every resume that meets all three conditions. launchWhenResumed holds the
            // block until the fragment is resumed, then sets the launch flag and opens
            // MapTransparentActivity with type 2.
            if (ExperimentConfig.getGroup() == "map_novice_b") {
                if (InternalAdSwitch.enabled) {
                    lifecycleScope.launchWhenResumed {
                        AnalyticsTracker.trackImportantEvent("map_entry_change_internal_ad")
                        AdLaunchState.launched = true
                        val intent = Intent(requireActivity(), MapTransparentActivity::class.java)
                        intent.putExtra("type", 2)
                        startActivity(intent)
                    }
                }
            }
        }
        // Locating restarts on each resume while permission is held; onLocationChanged stops the
        // service after the first update.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val activity = requireActivity()

            ServiceHolder.getService().locationService
                .startLocating(activity, locationSource, this)
        }
    }

    override fun onStart() {
        super.onStart()
        // 在Activity/Fragment中实现以下方法
        mapController.onStart()
    }

    override fun onStop() {
        super.onStop()
        // 在Activity/Fragment中实现以下方法
        mapController.onStop()
    }
    ///////////////////////////////// mapview 生命周期结束 ////////////////////////////////

    ///////////////////////////////// 定位 ////////////////////////////////

    override fun onLocationChanged(location: LocationInfo?) {
        // Any callback, including one with a null location, marks a fix as received and stops the
        // service. Only a non-null location is saved and moves the camera, at zoom 10.
        locationReceived = true  // 标记已收到定位
        LogHub.logger.tag("locate")
            .d("onReceiveLocation locationInfo:$location")
        // 保存位置信息
        if (location != null) {
            ServiceHolder.getService().currentLocation = location
        }
        // 移动地图到当前位置
        location?.let { mapController.moveCamera(it, 10F) }
        ServiceHolder.getService().locationService.stop()
    }
}
