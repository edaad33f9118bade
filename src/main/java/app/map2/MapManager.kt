/*
 * Acts as the single app-wide MapProvider on top of the AMap SDKs. It sets API keys and privacy
 * consent and chooses which MapController a screen gets. It also hands out lazily created locator,
 * POI search, route search and route planning services. It holds the current location too:
 * AmapLocator writes each successful fix to currentLocation, and that setter updates both a plain
 * field and a StateFlow. The privacy choice saved by setPrivacyEnabled is later read by
 * createMapView when it picks a map view.
 */
package app.map2

import android.app.Activity
import android.content.Context
import app.agreement.PrivacyStore
import app.device.DeviceInfo
import app.feature.FeatureGate
import app.flags.DeviceFlags
import app.location.LocationInfo
import app.location.LocationService
import app.location.MapOptions
import app.location.MapProvider
import app.location.MapController
import app.location.PoiSearcher
import app.location.PoiSearchRepository
import app.location.RoutePlanner
import app.location.RouteSearcher
import app.location.defaultLocation
import analytics.AnalyticsTracker
import base.AppHolder
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The private constructor leaves the companion's instance as the only way to get a MapManager.
 */
class MapManager private constructor() : MapProvider {

    private val locatorLazy = lazy { AmapLocator() }
    private val poiSearcherLazy = lazy {
        PoiSearchRepository("gd")
    }
    private val routeSearcherLazy = lazy { RouteCalculator() }
    private val routePlannerLazy = lazy { NaviService() }

    /**
     * The one appKey is set on all three AMap entry points: maps, location and search services.
     */
    override fun initSdk(context: Context, appKey: String) {
        MapsInitializer.setApiKey(appKey)
        AMapLocationClient.setApiKey(appKey)
        ServiceSettings.getInstance().setApiKey(appKey)
    }

    /**
     * The event is tracked on every call. The notice is always reported as shown and contained;
     * only the agreement follows isEnable, and the same value is stored in PrivacyStore for
     * createMapView to read.
     */
    override fun setPrivacyEnabled(context: Context, isEnable: Boolean) {
        AnalyticsTracker.trackEvent("map_setAgreePrivacy")
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, isEnable)
        PrivacyStore.setAgreed(isEnable)
    }

    override fun createMapView(activity: Activity, mapOption: MapOptions, type: String): MapController {
        // Package-id lists, one per manufacturer branch below, rebuilt on each call; some ids
        // appear in several sets, so the result for one package depends on the device.
        val huawei =
            setOf(
                "com.ytlwei.songxianxf",
                "net.yojingquan.icyyunzu",
                "com.stumapxing.jingweigd",
                "com.fyanmapp.xxtians",
                "com.vuhbhg.hangmapxyinee",
                "com.zixingumw.sqinglr",
                "com.hangmxqi.cdxingqb",
                "com.kuaidfs.tnym",
                "com.qingweiq.tmanah"
            )
        val oppo = setOf(
            "com.xianykwyue.kmapeusongy",
            "com.stumapxing.jingweigd",
            "com.hqjmapr.xxingxshi",
            "com.oicaany.ntsfhhaowh",
        )
        val honor = setOf(
            "com.xianykwyue.kmapeusongy",
            "com.stumapxing.jingweigd",
            "com.hqjmapr.xxingxshi",
        )
        val xiaomi = setOf(
            "com.oicaany.ntsfhhaowh",
            "com.hqjmapr.xxingxshi",
            "com.fyanmapp.xxtians",
            "com.vuhbhg.hangmapxyinee",
            "com.zixingumw.sqinglr",
            "com.hangmxqi.cdxingqb",
            "com.kuaidfs.tnym",
            "com.qingweiq.tmanah"
        )

        // Any type other than "entry" always gets AmapMapWrapper. An entry screen gets it too when
        // FeatureGate is on, PrivacyStore is not agreed and DeviceFlags is off.
        return if ((FeatureGate.isEnabled() && !PrivacyStore.isAgreed() && !DeviceFlags
                .isEnabled()) || type != "entry"
        ) {
            AmapMapWrapper(activity, mapOption)
        } else {
            // This is reached only on the entry path. AppHolder must already hold the app context,
            // or getAppContext throws.
            val packageId = AppHolder.getInstance().getAppContext().packageName

            // The match is on the exact strings from DeviceInfo.getManufacturer(), and any other
            // value falls to MapTileOverlay. For example, com.kuaidfs.tnym is in the xiaomi set
            // but not the oppo set, so it gets AmapMapWrapper under the first branch and
            // MapTileOverlay under the second.
            when (DeviceInfo.getManufacturer()) {
                // 华为
                "huawei" -> if (huawei.contains(packageId)) {
                    // In this branch, list membership picks the static map view and other packages
                    // get AmapMapWrapper, the reverse of the three branches below.
                    HuaweiStaticMapView(activity, mapOption)
                } else AmapMapWrapper(activity, mapOption)
                // 小米
                "xiaomi" -> if (xiaomi.contains(packageId)) {
                    AmapMapWrapper(activity, mapOption)
                } else MapTileOverlay(activity, mapOption)
                // OPPO
                "oppo" -> if (oppo.contains(packageId)) {
                    AmapMapWrapper(activity, mapOption)
                } else MapTileOverlay(activity, mapOption)
                // 荣耀
                "honor" -> if (honor.contains(packageId)) {
                    AmapMapWrapper(activity, mapOption)
                } else MapTileOverlay(activity, mapOption)

                else -> {
                    MapTileOverlay(activity, mapOption)
                }
            }
        }
    }

    /**
     * Each service is created on first access and then reused for the manager's lifetime.
     */
    override val poiSearcher: PoiSearcher
        get() = poiSearcherLazy.value
    override val locationService: LocationService
        get() = locatorLazy.value
    override val routeSearcher: RouteSearcher
        get() = routeSearcherLazy.value
    override val routePlanner: RoutePlanner
        get() = routePlannerLazy.value

    /**
     * The flow and currentState each start from their own defaultLocation() call.
     */
    private val stateFlowLazy = lazy { MutableStateFlow(defaultLocation()) }
    override val stateFlow: MutableStateFlow<LocationInfo>
        get() = stateFlowLazy.value
    private var currentState = defaultLocation()

    /**
     * The getter reads the field, not the flow. The setter writes the field and then the flow, so
     * both match after every set. Because a StateFlow ignores a value equal to its current one,
     * setting an equal LocationInfo again emits nothing to collectors.
     */
    override var currentLocation: LocationInfo
        get() = currentState
        set(value) {
            currentState = value
            stateFlow.value = value
        }

    companion object {
        /**
         * SYNCHRONIZED makes the first concurrent accesses from several threads still create
         * exactly one MapManager.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MapManager()
        }
        val instance: MapManager
            get() = instanceLazy.value
    }
}
