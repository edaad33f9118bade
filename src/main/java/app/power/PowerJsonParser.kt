/*
 * Converts PowerBean objects to and from org.json text using the keys powerTitle and powerState.
 * parseBeanList walks a JSON array and sends each element back through parseBean, keeping only the
 * beans it returns. toJson writes the same two keys that parseBean reads.
 */
package app.power

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// 从JSON字符串解析为 PowerBeanListData
fun parseBeanList(json: String?): PowerBeanListData? {
    return try {
        val jsonArray = JSONArray(json ?: "")
        val powerBeans = mutableListOf<PowerBean>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.optJSONObject(i)
            // Non-object elements give null here, which parseBean cannot parse, so they are
            // skipped.
            val powerBean = parseBean(jsonObject?.toString())
            if (powerBean != null) {
                powerBeans.add(powerBean)
            }
        }
        PowerBeanListData(powerBeans)
    } catch (e: JSONException) {
        null
    }
}

// 将 PowerBean 转换为 JSONObject
fun PowerBean.toJson(): JSONObject {
    val json = JSONObject()
    json.put("powerTitle", this.title)
    json.put("powerState", this.enabled)
    return json
}

// 从JSON字符串解析为 PowerBean
fun parseBean(json: String?): PowerBean? {
    return try {
        val jsonObject = JSONObject(json ?: "")
        // Missing keys fall back to an empty title and false through optString and optBoolean.
        PowerBean(
            title = jsonObject.optString("powerTitle"),
            enabled = jsonObject.optBoolean("powerState")
        )
    } catch (e: JSONException) {
        null
    }
}
