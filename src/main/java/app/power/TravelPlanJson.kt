/*
 * Converts travel plans to and from org.json text. toJson writes the four fields under fixed keys,
 * and the parsers read them back. Both parsers return null when the text is not valid JSON of the
 * expected shape.
 */
package app.power

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun TravelPlanBean.toJson():JSONObject{
    val json = JSONObject()
    json.put("planName", planName)
    json.put("day1", day1)
    json.put("day2", day2)
    json.put("day3", day3)
    return json
}
fun String?.parseTravelPlan(): TravelPlanBean? {
    try {
        // A null receiver becomes text that JSONObject rejects, so it yields null. Missing keys
        // come back as empty strings from optString.
        val json = JSONObject(this ?: "")
        val planName = json.optString("planName")
        val day1 = json.optString("day1")
        val day2 = json.optString("day2")
        val day3 = json.optString("day3")
        return TravelPlanBean(planName,day1,day2,day3)
    } catch (_: JSONException) {
    }
    return null
}

fun String?.parseTravelPlanList(): TravelPlanBeanListData? {
    try {
        val jsonArray = JSONArray(this ?: "")
        val list = ArrayList<TravelPlanBean>()
        (0 until jsonArray.length()).forEach {
            // Entries that fail to parse are skipped
            val plan = jsonArray.optJSONObject(it)?.toString().parseTravelPlan()
            plan?.apply { list += this }
        }
        return TravelPlanBeanListData(list)
    } catch (_: JSONException) {
    }
    return null
}
