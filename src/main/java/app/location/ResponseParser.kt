package app.location

import org.json.JSONException
import org.json.JSONObject

/** Reads the API server's answers: {code, msg, data: {pois: [...]}}. */
object ResponseParser {
    class Response(val code: Int, val msg: String?, val data: Data?)

    class Data(val pois: List<JSONObject?>?)

    /** Null when the text is not such an answer. */
    fun parse(raw: String): Response? = try {
        val json = JSONObject(raw)
        val pois = json.optJSONObject("data")?.optJSONArray("pois")
        Response(
            json.getInt("code"),
            json.optString("msg"),
            json.optJSONObject("data")?.let { Data(pois?.let { (0 until it.length()).map { i -> it.optJSONObject(i) } }) }
        )
    } catch (e: JSONException) {
        null
    }

    fun toLocationInfo(poi: JSONObject) = LocationInfo(
        poi.optString("name"), poi.optString("address"), poi.optString("city"),
        poi.optDouble("latitude"), poi.optDouble("longitude"), 0
    )
}
