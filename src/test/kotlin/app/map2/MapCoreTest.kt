/*
 * Tests the location, POI search, routing and map-view parts of the service from ServiceHolder,
 * under Robolectric with native graphics. Each test instance starts its own local HTTP server,
 * stopped after the test, which answers the server POI searches and the tile and static-map
 * requests. Callbacks are collected into lists or a counting listener and checked after idleMain
 * or awaitMain. Map views are built on a TravelPlanActivity host, using MapOptions in which only
 * the entry flag varies.
 */
package app.map2

import ApiFlow.BaseActivity
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.agreement.PrivacyStore
import app.awaitMain
import app.idleMain
import app.location.DriveModes
import app.location.LocationInfo
import app.location.LocationListener
import app.location.MapOptions
import app.location.PoiResultListener
import app.location.RouteResultListener
import app.location.RouteResult
import app.location.defaultLocation
import app.map.ServiceHolder
import app.power.TravelPlanActivity
import app.startServer
import com.amap.api.maps.MapView
import com.amap.api.navi.AMapNavi
import com.b.w.mobile.ui.map.core.MapType
import com.app.mobile.ui.map.LocateOptionProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import neo.android.ctscroge.tjb.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Location, POI search, routes and map views, through ServiceHolder as the app joins them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapCoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = ServiceHolder.getService()
    private val shanghai = LocationInfo("外滩", "中山东一路", "上海", 31.2400, 121.4900, 0)
    /**
     * This is a field, so JUnit's new instance per test method gives each test a new server.
     */
    private val server = startServer()

    @After
    fun stopServer() = server.stop(0)

    /**
     * Starts locating from a fresh activity with one listener, idles once, and returns every
     * delivered location, nulls included. The size of the list therefore shows how many times the
     * listener fired.
     */
    private fun locate(): List<LocationInfo?> {
        val received = mutableListOf<LocationInfo?>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        service.locationService.startLocating(activity, LocateOptionProvider(), object : LocationListener {
            override fun onLocationChanged(locationInfo: LocationInfo?) {
                received += locationInfo
            }
        })
        idleMain()
        return received
    }

    @Test
    fun deviceLocationArrivesOnceAndBecomesTheCurrentLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        service.setPrivacyEnabled(app, true)
        val before = service.currentLocation
        // With permission and consent but no fix yet, exactly one null is delivered and the
        // current location stays unchanged.
        assertEquals("no fix yet: null is delivered", listOf(null), locate())
        assertEquals(before, service.currentLocation)

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2304
            longitude = 121.4737
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        val received = locate()
        assertEquals(1, received.size)
        assertEquals(31.2304, received[0]!!.latitude, 1e-9)
        // The city comes from the fix but the name is empty. The message notes that the nearest
        // place is 947 m away.
        assertEquals("located in 上海, 947 m from the nearest place", "上海" to "", received[0]!!.city to received[0]!!.name)
        assertEquals(received[0], service.currentLocation)
        // A delivered fix becomes currentLocation and is also published as the stateFlow value.
        assertEquals(received[0], service.stateFlow.value)

        service.setPrivacyEnabled(app, false)
        // Turning consent off makes the next locate deliver a single null and clears the agreement
        // in PrivacyStore.
        assertEquals("the SDK refuses without consent", listOf(null), locate())
        assertFalse(PrivacyStore.isAgreed())

        // The straight-line distance from Beijing to Shanghai, converted from metres, is expected
        // to be 1068 km within 5 km.
        val km = service.locationService.calculateDistance(39.9042, 116.4074, 31.2304, 121.4737) / 1000
        assertEquals(1068.0, km, 5.0)
    }

    /**
     * Counts callbacks and keeps the names from the last result list. names is null when the list
     * is null.
     */
    private class Results : PoiResultListener {
        var calls = 0
        var names: List<String>? = null
        override fun onSearchResult(poiResultDataList: List<LocationInfo>?, page: Int) {
            calls++
            names = poiResultDataList?.map { it.name!! }
        }
    }

    @Test
    fun serverSearchFindsByCityAndRadiusAndToastsARefusal() {
        val inCity = Results()
        service.poiSearcher.searchPoi(defaultLocation(), "超市", 0, inCity)
        // The server search answers from another thread, so the test waits for the first callback.
        awaitMain { inCity.calls == 1 }
        assertEquals(listOf("东单便民超市", "望京华联超市"), inCity.names)

        val near = Results()
        // A 3000 m radius around defaultLocation keeps only the nearer supermarket, leaving out
        // 望京华联超市.
        service.poiSearcher.searchPoiWithRadius(defaultLocation(), "超市", 0, 3000, near)
        awaitMain { near.calls == 1 }
        assertEquals(listOf("东单便民超市"), near.names)

        val refused = Results()
        // An empty keyword is refused: the refusal text is toasted and the listener is never
        // called.
        service.poiSearcher.searchPoi(defaultLocation(), "", 0, refused)
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("缺少搜索关键词", ShadowToast.getTextOfLatestToast())
        assertEquals(0, refused.calls)
    }

    @Test
    fun sdkSearchAnswersThroughTheStandInAndABlankKeywordGivesNull() {
        val found = Results()
        // AmapPoiSearcher needs only one idleMain here, with no awaitMain.
        AmapPoiSearcher().searchPoi(shanghai, "宾馆", 0, found)
        idleMain()
        assertEquals(listOf("静安锦江宾馆"), found.names)

        val blank = Results()
        AmapPoiSearcher().searchPoiWithRadius(shanghai, "", 2, 1000, blank)
        // A blank keyword answers before any idling, with a null list.
        assertEquals(1, blank.calls)
        assertNull(blank.names)
    }

    @Test
    fun routesForEveryDriveModeAndNavigation() {
        val results = mutableListOf<RouteResult>()
        // Sends one driving route request per drive mode. Results are expected in DriveModes.modes
        // order, each longer than 1000 km and with a positive duration.
        for (mode in DriveModes.modes) {
            service.routeSearcher.searchDrivingRoute(app, defaultLocation(), shanghai, mode, object : RouteResultListener {
                override fun onRouteResult(result: RouteResult) {
                    results += result
                }
            })
        }
        idleMain()
        assertEquals(DriveModes.modes.map { it.name }, results.map { it.name })
        assertTrue(results.all { it.distance > 1_000_000f && it.duration > 0 })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // planRoute hands off through a VIEW intent whose geo: URI starts with the destination
        // 31.24,121.49.
        service.routePlanner.planRoute(activity, defaultLocation(), shanghai)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.data.toString().startsWith("geo:31.24,121.49"))

        // planDriveRoute leaves one AMapNavi path of about 1068 km, and release then empties the
        // paths.
        service.routePlanner.planDriveRoute(app, defaultLocation(), shanghai, DriveModes.modes[0], object : RouteResultListener {
            override fun onRouteResult(result: RouteResult) {}
        })
        idleMain()
        assertEquals(1068.0, AMapNavi.getInstance(app).naviPaths.values.single().allLength / 1000.0, 5.0)
        service.routePlanner.release(app)
        assertTrue("release drops the navigator", AMapNavi.getInstance(app).naviPaths.isEmpty())
    }

    private fun host(): BaseActivity = Robolectric.buildActivity(TravelPlanActivity::class.java).setup().get()

    /**
     * Only the entry flag varies. The other flags and the switch icon stay fixed.
     */
    private fun options(entry: Boolean) = MapOptions(true, true, false, false, false, false, entry, R.drawable.ic_map_switch_normal)

    @Test
    fun createMapViewPicksTheViewByTypeAndManufacturer() {
        val activity = host()
        // A non-entry map is an AmapMapWrapper. For the entry map the manufacturer decides: HUAWEI
        // gets an AmapMapWrapper, while Xiaomi and Google get a MapTileOverlay.
        assertTrue(service.createMapView(activity, options(false), "poi") is AmapMapWrapper)
        ShadowBuild.setManufacturer("HUAWEI")
        assertTrue(service.createMapView(activity, options(true), "entry") is AmapMapWrapper)
        ShadowBuild.setManufacturer("Xiaomi")
        assertTrue(service.createMapView(activity, options(true), "entry") is MapTileOverlay)
        ShadowBuild.setManufacturer("Google")
        assertTrue(service.createMapView(activity, options(true), "entry") is MapTileOverlay)
    }

    @Test
    fun amapWrapperMovesItsCameraAndNamesItsProvider() {
        val map = service.createMapView(host(), options(false), "poi")
        // onCreate comes first, as a host would call it, before any camera or type change.
        map.onCreate(null)
        map.zoomTo(12f)
        assertEquals(12f, map.zoom)
        map.moveCamera(shanghai, 16f)
        assertEquals(16f, map.zoom)
        val amap = (map.view as MapView).map
        assertEquals(31.24, amap.cameraPosition.target.latitude, 1e-9)
        map.setMapType(MapType.SATELLITE)
        assertEquals(com.amap.api.maps.AMap.MAP_TYPE_SATELLITE, amap.mapType)
        map.setCenter(shanghai)
        // setCenter is expected to add exactly one screen marker, placed at the location.
        assertEquals(31.24, amap.mapScreenMarkers.single().position.latitude, 1e-9)
        assertEquals("高德软件有限公司", map.providerName)
        assertEquals("甲测资字11111093", map.surveyLicence)
        assertEquals(amap.satelliteImageApprovalNumber, map.getApprovalNumber(MapType.SATELLITE))
        // The manufacturer is read at call time, so the same wrapper gives a different satellite
        // approval number once the device reports huawei.
        ShadowBuild.setManufacturer("huawei")
        assertEquals("GS(2024) 1955号", map.getApprovalNumber(MapType.SATELLITE))
    }

    @Test
    fun tileOverlayStitchesThreeByFiveServerTilesAroundTheLocation() {
        val overlay = MapTileOverlay(host(), options(true))
        // The x index follows the Web Mercator tile formula: floor((116.397455 + 180) / 360 ×
        // 2^16) = floor(53957.6) = 53957.
        assertEquals(53957 to 24832, overlay.tileIndexOf(39.909187, 116.397455, 16))
        assertEquals("中科星图数字地球合肥有限公司", overlay.providerName)
        // buildBigBitmap fetches tiles from the server, so it runs on Dispatchers.IO while the
        // main looper is idled until the job completes.
        val job = GlobalScope.async(Dispatchers.IO) { overlay.buildBigBitmap(53957, 24832) }
        awaitMain { job.isCompleted }
        val bitmap = job.getCompleted()
        // 3 tiles across and 5 down, at 256 px each, give 768 by 1280.
        assertEquals(768, bitmap.width)
        assertEquals(1280, bitmap.height)
        // cell (0,0) is tile (53956, 24830) and its right neighbour has the other parity colour
        assertEquals(Color.parseColor("#F2EFE9"), bitmap.getPixel(100, 100))
        assertEquals(Color.parseColor("#E4EDDC"), bitmap.getPixel(356, 100))
    }

    /**
     * The xxhdpi screen of 411 by 891 dp is 1233 by 2673 px. If the view fills it, scaling 2673
     * down to 1024 gives a width near 472, inside the expected 400 to 600.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun huaweiStaticMapAsksForACappedSizeAndLogsNoKey() {
        val activity = host()
        val map = HuaweiStaticMapView(activity, options(true))
        // The view is attached to the activity content at MATCH_PARENT size before the lifecycle
        // calls.
        activity.addContentView(map.view, android.view.ViewGroup.LayoutParams(-1, -1))
        map.onCreate(null)
        map.onStart()
        map.onResume()
        awaitMain { (map.view as ImageView).drawable != null }
        // The request URL is read back from the log under the tag app, and it must carry no key
        // parameter.
        val logged = ShadowLog.getLogsForTag("app").map { it.msg }.first { it.startsWith("request huawei map url:") }
        assertFalse(logged.contains("key="))
        val width = Regex("width=(\\d+)").find(logged)!!.groupValues[1].toInt()
        val height = Regex("height=(\\d+)").find(logged)!!.groupValues[1].toInt()
        assertEquals(1024, maxOf(width, height))
        assertTrue(width in 400..600)
        map.onPause()
        map.onDestroy()
    }
}
