/*
 * Drives the map screens under Robolectric with native graphics: the entry fragment inside
 * MainActivity, the search activity, the POI activity, both location permission dialogs, the
 * transparent ad activity and three list adapters. startServer runs a local HTTP server for each
 * test instance and points the app's settings at it, and the server is stopped after each test.
 * Before each test, the service's current location is reset to defaultLocation, which the distance
 * asserts depend on. Work off the main thread is awaited with awaitMain, and timed work such as
 * the search debounce and the ad timeouts is advanced with idleFor.
 */
package app.map

import ApiFlow.OnItemClickListener
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.agreement.PrivacyStore
import app.awaitMain
import app.idleMain
import app.location.LocationInfo
import app.location.RouteResult
import app.location.defaultLocation
import app.location.fromJson
import app.location.toJson
import app.magnifier.MagnifierSession
import app.magnifier.MagnifierState
import app.startServer
import com.amap.api.maps.MapView
import com.app.mobile.ui.map.MapEntryFragment
import com.app.mobile.ui.map.PoiMapActivity
import common.PermissionHintDialog
import java.time.Duration
import neo.android.ctscroge.tjb.main.MainActivity
import neo.android.ctscroge.tjb.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The entry page, search, the POI screen, the location dialogs and the ad screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a field, and JUnit makes a new instance per test method, so each test gets its own
     * server on a free port.
     */
    private val server = startServer()
    /**
     * A fixed place in Beijing. The POI screen test expects it to be shown 600 to 699 m from
     * defaultLocation.
     */
    private val place = LocationInfo("长安饭店", "北京市东城区东长安街12号", "北京", 39.9078, 116.405, 0)

    @Before
    fun beijing() {
        // Resets the current location so that distance texts are measured from the same point in
        // every test, including after the locate test moves it.
        ServiceHolder.getService().currentLocation = defaultLocation()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Advances the main looper's clock by ms and runs the posted work that falls due. The debounce
     * and ad-timeout checks depend on this.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The RecyclerView is not laid out by itself here. The method idles pending adapter work, then
     * measures and lays it out at 1080 by 1920 by hand, so child rows exist to read.
     */
    private fun RecyclerView.rows(): List<View> {
        idleMain()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** The entry page as the app shows it: the first tab of the main screen, after consent. */
    private fun entry(): Pair<FragmentActivity, MapEntryFragment> {
        // Consent is stored before MainActivity starts. single() then requires exactly one
        // MapEntryFragment among its fragments.
        PrivacyStore.setAgreed(true)
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMain()
        return host to host.supportFragmentManager.fragments.filterIsInstance<MapEntryFragment>().single()
    }

    @Test
    fun entryPageShowsTheMapOptionsTypesAndInfo() {
        val (host, fragment) = entry()
        val binding = fragment.binding
        // The map view is expected as the first child of the constraint layout, and it is the same
        // object the map controller exposes.
        val map = binding.constraint.getChildAt(0) as ImageView
        assertTrue(fragment.mapController.view === map)
        // The map image arrives from work on another thread, so the test waits until a drawable is
        // set.
        awaitMain { map.drawable != null }

        // The label is found by its text rather than by id. With the switch button gone, the label
        // is expected to get width 0.
        val switchLabel = (binding.btnMapSwitch.parent as ViewGroup).children.single { (it as? TextView)?.text == "切换" }
        assertEquals("the label follows the gone switch button", 0, switchLabel.width)
        val options = binding.recyclerView.rows()
        assertEquals(listOf("饭店", "超市", "商场", "宾馆", "火车站"), options.map { it.requireViewById<TextView>(R.id.tvTitle).text.toString() })
        // Clicking the second option, 超市, should open search with that keyword in the poi extra.
        options[1].requireViewById<View>(R.id.itemContainer).performClick()
        val search = shadowOf(host).nextStartedActivity
        assertEquals(MapSearchActivity::class.java.name, search.component!!.className)
        assertEquals("超市", search.getStringExtra("poi"))

        assertEquals(R.drawable.ic_map_switch_satellite, shadowOf(binding.btnMapSwitch.drawable).createdFromResId)
        // One click on the type icon swaps both button images, from the satellite look to the
        // normal look.
        binding.btnMapTypeIcon.performClick()
        assertEquals(R.drawable.ic_map_switch_normal, shadowOf(binding.btnMapSwitch.drawable).createdFromResId)
        assertEquals(R.drawable.ic_map_label_normal, shadowOf(binding.btnMapTypeIcon.drawable).createdFromResId)
        assertTrue(binding.tvMapInfo.text.contains("中科星图数字地球合肥有限公司"))
        assertTrue(binding.tvMapInfo.text.contains("GS (2024) 1491号"))

        binding.btnSearch.performClick()
        assertEquals(MapSearchActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // Moving the clock 2100 ms lets the pending ad work time out. The tracker event shows that
        // the no-fill path ran.
        idleFor(2100)
        assertTrue("the ads take their no-fill path", AnalyticsTracker.events.contains("map_entry_novice_internal_failed"))
    }

    @Test
    fun entryZoomAndTypeButtonsChangeTheAmapView() {
        // The manufacturer is set before the page is built, because createMapView picks the view
        // by manufacturer. MapCoreTest expects a HUAWEI entry map to be an AmapMapWrapper.
        ShadowBuild.setManufacturer("huawei")
        val (_, fragment) = entry()
        val zoom = fragment.mapController.zoom
        fragment.binding.btnMagnify.performClick()
        // Each click moves the zoom by exactly 1. Starting at z, magnify gives z+1 and two reduces
        // give z-1.
        assertEquals(zoom + 1, fragment.mapController.zoom)
        fragment.binding.btnReduce.performClick()
        fragment.binding.btnReduce.performClick()
        assertEquals(zoom - 1, fragment.mapController.zoom)

        val map = fragment.mapController.view
        val satellite = (map.background as ColorDrawable).color
        // The view's background colour marks the map type here. A luminance below 0.1 is the dark
        // satellite look.
        assertTrue("the entry map starts dark, in satellite", Color.luminance(satellite) < 0.1f)
        fragment.binding.btnMapTypeIcon.performClick()
        // The normal type uses the light colour F2EFE9. A second click brings back the first
        // colour, so the icon toggles between the two types.
        assertEquals(Color.rgb(0xF2, 0xEF, 0xE9), (map.background as ColorDrawable).color)
        fragment.binding.btnMapTypeIcon.performClick()
        assertEquals(satellite, (map.background as ColorDrawable).color)
        // After two toggles the map is back in satellite, where the info text is expected to be
        // white.
        assertEquals(Color.WHITE, fragment.binding.tvMapInfo.currentTextColor)
    }

    @Test
    fun locateRunsThePermissionFlow() {
        val (host, fragment) = entry()
        fragment.binding.btnLocate.performClick()
        idleMain()
        // Without the grant, the first click requests fine location and shows the hint dialog in
        // the fragment's child manager.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(host).lastRequestedPermission.requestedPermissions[0])
        assertTrue(fragment.childFragmentManager.findFragmentByTag("PermissionHintDialog") is PermissionHintDialog)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        // With the permission granted but location services off, the click should show
        // LocationPermissionDialog instead.
        locationManager.setLocationEnabled(false)
        fragment.binding.btnLocate.performClick()
        idleMain()
        assertTrue(fragment.childFragmentManager.findFragmentByTag("LocationPermissionDialog") is LocationPermissionDialog)

        locationManager.setLocationEnabled(true)
        // With services on, SDK consent given and a fresh GPS fix simulated, the third click is
        // expected to move the current location to that fix.
        ServiceHolder.getService().setPrivacyEnabled(app, true)
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2304
            longitude = 121.4737
            time = System.currentTimeMillis()
        })
        fragment.binding.btnLocate.performClick()
        idleMain()
        assertEquals(31.2304, ServiceHolder.getService().currentLocation.latitude, 1e-9)
    }

    @Test
    fun searchFindsPlacesAfterTheDebounceAndOpensOne() {
        val activity = Robolectric.buildActivity(MapSearchActivity::class.java).setup().get()
        val binding = activity.getBinding()
        // Setting the text starts a debounce. At 250 ms the results are still hidden, and 100 ms
        // later the search has fired and its answer arrives from another thread.
        binding.etMapSearch.setText("超市")
        idleFor(250)
        assertEquals(View.GONE, binding.layoutPoi.visibility)
        idleFor(100)
        awaitMain { binding.layoutPoi.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.tvEmpty.visibility)
        val rows = binding.rvPoi.rows()
        val name = rows[0].requireViewById<TextView>(R.id.nameText)
        assertEquals("东单便民超市", name.text.toString())
        // The keyword 超市 is marked by a single colour span starting at index 4 of 东单便民超市.
        val span = (name.text as Spanned).getSpans(0, name.text.length, ForegroundColorSpan::class.java).single()
        assertEquals(4, (name.text as Spanned).getSpanStart(span))
        // The distance runs from defaultLocation, reset in beijing, to the result. Above 1000 m it
        // is shown in km with two decimals.
        assertEquals("1.83km", rows[0].requireViewById<TextView>(R.id.distanceText).text.toString())

        rows[0].requireViewById<View>(R.id.itemRoot).performClick()
        val poi = shadowOf(activity).nextStartedActivity
        assertEquals(PoiMapActivity::class.java.name, poi.component!!.className)
        // The chosen place travels as JSON in the location_info extra and is read back with
        // fromJson.
        assertEquals("东单便民超市", fromJson(poi.getStringExtra("location_info"))!!.name)

        binding.etMapSearch.setText("没有这个地方")
        idleFor(300)
        // A query with no results shows the suggestion layout and the empty text in place of the
        // list.
        awaitMain { binding.layoutSuggestion.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.layoutPoi.visibility)
        assertEquals(View.VISIBLE, binding.tvEmpty.visibility)

        // Searches are counted by the map_search_search analytics event. Blank text must add none.
        val searches = AnalyticsTracker.events.count { it == "map_search_search" }
        binding.etMapSearch.setText("   ")
        idleFor(300)
        assertEquals("blank text searches nothing", searches, AnalyticsTracker.events.count { it == "map_search_search" })

        // The city chip fills in 车站 and searches. The two names are sorted and then reversed, so
        // the check does not depend on the order the server returns.
        binding.tvCityChip.performClick()
        assertEquals("车站", binding.etMapSearch.text.toString())
        awaitMain { binding.layoutPoi.visibility == View.VISIBLE }
        assertEquals(listOf("西直门长途汽车站", "北京南站火车站"), binding.rvPoi.rows().map { it.requireViewById<TextView>(R.id.nameText).text.toString() }.sorted().reversed())

        binding.ivClear.performClick()
        assertEquals("", binding.etMapSearch.text.toString())
        binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun poiScreenShowsThePlaceAndNavigates() {
        // The active network is given the internet capability that NetworkMonitor.isConnected
        // checks, so connectivity checks of that kind pass.
        PrivacyStore.setAgreed(true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val intent = Intent(app, PoiMapActivity::class.java).putExtra("location_info", place.toJson().toString())
        val activity = Robolectric.buildActivity(PoiMapActivity::class.java, intent).setup().get()
        val binding = activity.getBinding()
        assertEquals("长安饭店", binding.nameView.text.toString())
        assertEquals("北京市东城区东长安街12号", binding.addressView.text.toString())
        // The distance from defaultLocation to 长安饭店 is matched loosely: any value from 600 to 699
        // m passes.
        assertTrue(binding.distanceView.text.toString().matches(Regex("距您当前位置6\\d\\dm")))
        // The camera is expected to be centred on the place at zoom 16.
        val camera = (activity.mapController.view as MapView).map.cameraPosition
        assertEquals(39.9078, camera.target.latitude, 1e-9)
        assertEquals(16f, camera.zoom)
        idleFor(2100)
        assertTrue("a consenting user gets the ad", AnalyticsTracker.events.contains("poi_result_map_default_internal_failed"))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // With permission and location services on, navigation hands off to a VIEW intent whose
        // geo: URI starts with the place's coordinates.
        binding.naviButton.performClick()
        val navigation = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, navigation.action)
        assertTrue(navigation.data.toString().startsWith("geo:39.9078,116.405"))
        // Another 2100 ms lets the result-page ad time out as well.
        idleFor(2100)
        assertTrue(AnalyticsTracker.events.contains("poi_result_map_result_internal_failed"))

        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun locationDialogsCancelOrOpenTheLocationSettings() {
        // Both dialog types are checked the same way, each in a fresh activity. The request button
        // opens the location settings and dismisses the dialog, and the cancel button only
        // dismisses it.
        for (dialog in listOf(LocationPermissionDialog(), MapLocationPermissionDialog())) {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            dialog.show(activity.supportFragmentManager, "dialog")
            idleMain()
            dialog.view!!.requireViewById<View>(R.id.btnRequest).performClick()
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
            idleMain()
            assertFalse(dialog.isAdded)

            // A new instance of the same type is shown, because the first one has already been
            // dismissed.
            val again = if (dialog is LocationPermissionDialog) LocationPermissionDialog() else MapLocationPermissionDialog() as DialogFragment
            again.show(activity.supportFragmentManager, "again")
            idleMain()
            again.view!!.requireViewById<View>(R.id.btnCancel).performClick()
            idleMain()
            assertFalse(again.isAdded)
            // A null here shows that cancel started nothing. The settings intent was already
            // consumed by nextStartedActivity above.
            assertEquals(null, shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun adScreenFinishesWhenNoAdFillsAndIgnoresBack() {
        // Both flags are set first, so the test can see the ad screen clear MagnifierState.started
        // when it finishes and MagnifierSession.active when it is destroyed.
        MagnifierState.started = true
        MagnifierSession.active = true
        val controller = Robolectric.buildActivity(MapTransparentActivity::class.java).create()
        // Back is pressed right after create, before start, and must not finish the activity.
        controller.get().onBackPressed()
        assertFalse(controller.get().isFinishing)
        // After resume, with no ad filled, idling lets the screen finish itself.
        controller.start().resume()
        idleMain()
        assertTrue(controller.get().isFinishing)
        assertFalse(MagnifierState.started)
        controller.pause().stop().destroy()
        assertFalse(MagnifierSession.active)
    }

    @Test
    fun adaptersBindRowsAndReportClicks() {
        val parent = FrameLayout(app)
        val clicked = mutableListOf<Any>()

        // The adapters are driven directly. The test creates a holder under a plain FrameLayout,
        // binds a position and reads the holder's binding, with no RecyclerView involved.
        val places = MapHomeAdapter(app)
        // The query decides which part of each bound name gets the colour span.
        places.query = "西站"
        places.listener = object : OnItemClickListener<LocationInfo> {
            override fun onItemClick(item: LocationInfo) {
                clicked += item
            }
        }
        // about 1000 m and 1534 m north of 天安门
        val near = LocationInfo("北京西站东广场", "", "北京", 39.918187, 116.397455, 0)
        val far = LocationInfo("远处", "", "北京", 39.922982, 116.397455, 0)
        places.setItems(listOf(near, far))
        val placeRows = (0..1).map { i -> places.onCreateViewHolder(parent, 0).also { places.onBindViewHolder(it, i) }.binding }
        // 1000 m still shows in metres and 1534 m shows as 1.53km, so kilometres start above 1000
        // m, with two decimals.
        assertEquals("1000m", placeRows[0].tvDistance.text.toString())
        assertEquals("1.53km", placeRows[1].tvDistance.text.toString())
        val highlight = placeRows[0].tvName.text as Spanned
        // 西站 starts at index 2 of 北京西站东广场, so the single span starts there.
        assertEquals(2, highlight.getSpanStart(highlight.getSpans(0, highlight.length, ForegroundColorSpan::class.java).single()))
        placeRows[1].itemContainer.performClick()
        // Only the second row was clicked, so the listener received far alone.
        assertEquals(listOf<Any>(far), clicked)

        // a keyword is matched literally, and a place without a name binds an empty name
        places.query = "(西"
        places.setItems(listOf(near.copy(name = "(西站"), near.copy(name = null)))
        val oddRows = (0..1).map { i -> places.onCreateViewHolder(parent, 0).also { places.onBindViewHolder(it, i) }.binding }
        // As a regular expression, (西 would be an unclosed group. Matched literally, it puts the
        // span at index 0 of (西站.
        assertEquals(0, (oddRows[0].tvName.text as Spanned).let { it.getSpanStart(it.getSpans(0, it.length, ForegroundColorSpan::class.java).single()) })
        assertEquals("", oddRows[1].tvName.text.toString())
        val results = SearchResultAdapter(app)
        results.setItems(listOf(near.copy(name = null)))
        assertEquals("", results.onCreateViewHolder(parent, 0).also { results.onBindViewHolder(it, 0) }.binding.nameText.text.toString())

        val routes = RouteSelectAdapter(app)
        routes.listener = object : OnItemClickListener<RouteResultCheck> {
            override fun onItemClick(item: RouteResultCheck) {
                clicked += item
            }
        }
        // With the second argument as a duration in seconds, 3900 gives 65 minutes, shown as
        // 1小时5分钟. A distance of 1534 shows as 1.53km and 850 as 850m.
        val chosen = RouteResultCheck(RouteResult("智能推荐", 3900, 1534f, 3, 0f), true)
        routes.setItems(listOf(chosen, RouteResultCheck(RouteResult("躲避拥堵", 600, 850f, 1, 0f), false)))
        val routeRows = (0..1).map { i -> routes.onCreateViewHolder(parent, 0).also { routes.onBindViewHolder(it, i) }.binding }
        assertEquals("1小时5分钟", routeRows[0].durationText.text.toString())
        assertEquals("1.53km", routeRows[0].distanceText.text.toString())
        assertEquals("850m", routeRows[1].distanceText.text.toString())
        // The checked flag of RouteResultCheck sets the selected state of both the row and its
        // name.
        assertTrue(routeRows[0].itemRoot.isSelected && routeRows[0].nameText.isSelected)
        assertFalse(routeRows[1].itemRoot.isSelected)
        routeRows[0].itemRoot.performClick()
        assertEquals(chosen, clicked.last())
    }
}
