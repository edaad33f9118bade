/*
 * Converts LocationInfo to and from JSON keyed by snake-case names, and supplies a fixed fallback
 * location.
 */
package app.location

import org.json.JSONException
import org.json.JSONObject

/**
 * Malformed JSON yields null instead of throwing; absent keys read as empty strings, NaN or zero.
 */
fun fromJson(json: String?): LocationInfo? = try {
    JSONObject(json ?: "").run {
        LocationInfo(optString("name"), optString("address"), optString("city"), optDouble("latitude"), optDouble("longitude"), optInt("error_code"))
    }
} catch (e: JSONException) {
    null
}

/**
 * putOpt skips nulls, so null fields are omitted and come back from fromJson as defaults.
 */
fun LocationInfo.toJson() = JSONObject().apply {
    putOpt("name", name)
    putOpt("address", address)
    putOpt("city", city)
    putOpt("latitude", latitude)
    putOpt("longitude", longitude)
    putOpt("error_code", errorCode)
}

fun defaultLocation() = LocationInfo("天安门", "北京市东城区长安街北侧", "北京", 39.909187, 116.397455, 0)
