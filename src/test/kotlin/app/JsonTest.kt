/*
 * Checks the JSON converters for locations, travel plans and power items. Each value must survive
 * toJson followed by parsing, and null or malformed text must give null. The list parsers keep the
 * entries that parse, skip the rest, and give null when the top level is not an array.
 */
package app

import app.location.LocationInfo
import app.location.defaultLocation
import app.location.fromJson
import app.location.toJson
import app.power.PowerBean
import app.power.TravelPlanBean
import app.power.parseBean
import app.power.parseBeanList
import app.power.parseTravelPlan
import app.power.parseTravelPlanList
import app.power.toJson
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The JSON helpers. */
@RunWith(RobolectricTestRunner::class)
class JsonTest {

    @Test
    fun locationRoundTripsAndBadInputGivesNull() {
        val place = defaultLocation()
        assertEquals(place, fromJson(place.toJson().toString()))
        assertNull(fromJson(null))
        assertNull(fromJson("not json"))

        // An empty object is not malformed. Its fields take defaults instead of the whole parse
        // failing.
        val partial = fromJson("{}")!!
        assertEquals("", partial.name)
        assertEquals("", partial.city)
        assertTrue(partial.latitude.isNaN())
        assertEquals(0, partial.errorCode)

        // null fields are left out and come back empty
        val noName = LocationInfo(null, null, null, 1.0, 2.0, null).toJson()
        assertTrue(!noName.has("name") && !noName.has("error_code"))
    }

    @Test
    fun travelPlansRoundTripAndBrokenEntriesAreSkipped() {
        val plan = TravelPlanBean("plan", "a", "", "c")
        assertEquals(plan, plan.toJson().toString().parseTravelPlan())
        assertNull((null as String?).parseTravelPlan())

        // The array holds a valid plan and the number 7, and only the plan survives.
        val list = JSONArray().put(plan.toJson()).put(7).toString().parseTravelPlanList()!!.list
        assertEquals(listOf(plan), list)
        assertEquals(emptyList<TravelPlanBean>(), "[]".parseTravelPlanList()!!.list)
        assertNull("{}".parseTravelPlanList())
        assertNull((null as String?).parseTravelPlanList())
    }

    @Test
    fun powerItemsRoundTripAndBrokenEntriesAreSkipped() {
        val item = PowerBean("雨伞", true)
        assertEquals(item, parseBean(item.toJson().toString()))
        assertEquals(PowerBean("", false), parseBean("{}"))
        // A top-level array is not an object, so parseBean gives null.
        assertNull(parseBean("[1]"))

        // The string entry is skipped, just as the number was in the travel plan list.
        val list = parseBeanList(JSONArray().put(item.toJson()).put("text").toString())!!.list
        assertEquals(listOf(item), list)
        assertNull(parseBeanList(null))
        assertNull(parseBeanList("{}"))
    }
}
