package app.power

import android.app.Application
import org.json.JSONArray

/**
 * Keeps the item list as one JSON array string in app settings; every change rereads, edits and
 * rewrites the whole array.
 */
class PowerListRepository(application: Application) : ApiFlow.BaseRepository(application) {
    private val powerListKey = "cxwxdh_power_list"

    /**
     * When no callback is set, changes are still saved but nobody is notified.
     */
    private var httpState: ApiFlow.HttpStateCallback<Unit>? = null

    fun setHttpState(iHttpState: ApiFlow.HttpStateCallback<Unit>) {
        this.httpState = iHttpState
    }

    private fun defaultList(): JSONArray {
        return JSONArray().apply {
            put(PowerJsonParser.toJson(PowerItem("身份证")))
            put(PowerJsonParser.toJson(PowerItem("银行卡")))
            put(PowerJsonParser.toJson(PowerItem("换洗衣物")))
            put(PowerJsonParser.toJson(PowerItem("充电器")))
            put(PowerJsonParser.toJson(PowerItem("充电宝")))
            put(PowerJsonParser.toJson(PowerItem("耳机")))
            put(PowerJsonParser.toJson(PowerItem("雨伞")))
        }
    }

    /**
     * The defaults are returned only while the key is absent and are not saved until the first
     * add, remove or activate.
     */
    private fun getPowerListJson(): String =
        AppPrefs.AppSettings.get().getString(powerListKey, defaultList().toString())

    fun getPowerList(): List<PowerItem>? =
        PowerJsonParser.parseBeanList(getPowerListJson())?.list

    fun addPowerItem(title: String) {
        // A stored empty string would make the JSONArray constructor throw, so it starts a fresh
        // array instead.
        val array = if (getPowerListJson().isNullOrEmpty()) {
            JSONArray()
        } else {
            JSONArray(getPowerListJson())
        }
        array.put(
            PowerJsonParser.toJson(
                PowerItem(
                    title
                )
            )
        )
        AppPrefs.AppSettings.get().putString(powerListKey, array.toString())
        // Notified after the write, so a listener that reloads sees the new item.
        this.httpState?.notifySuccess()
    }

    fun removePowerItem(pot: Int) {
        val array = JSONArray(getPowerListJson())
        try {
            array.remove(pot)
            AppPrefs.AppSettings.get().putString(powerListKey, array.toString())
            this.httpState?.notifySuccess()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun activatePowerItem(pot: Int) {
        val array = JSONArray(getPowerListJson())
        // Only powerState changes; the item's other fields are kept.
        array.getJSONObject(pot).put("powerState", true)
        try {
            AppPrefs.AppSettings.get().putString(powerListKey, array.toString())
            this.httpState?.notifySuccess()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
