/*
 * Keeps a checklist of titled items as one JSON array string in app settings under a single key,
 * falling back to a built-in seven-item array when nothing is stored. Reads parse the stored
 * string into PowerBean objects; each write re-reads the string, edits a fresh JSONArray, stores
 * it back, then calls onDataChanged on the registered callback.
 */
package app.power

import AppPrefs.AppSettings
import ApiFlow.BaseViewModel
import ApiFlow.HttpStateCallback
import android.app.Application
import org.json.JSONArray

class PowerListRepository(application: Application) : BaseViewModel(application) {
    private val powerListKey = "cxwxdh_power_list"

    /**
     * Stays null until setHttpState is called, so earlier writes are stored without notification.
     */
    private var httpState: HttpStateCallback<Unit>? = null

    fun setHttpState(callback: HttpStateCallback<Unit>) {
        this.httpState = callback
    }

    private fun defaultList(): JSONArray {
        return JSONArray().apply {
            put(PowerBean("身份证").toJson())
            put(PowerBean("银行卡").toJson())
            put(PowerBean("换洗衣物").toJson())
            put(PowerBean("充电器").toJson())
            put(PowerBean("充电宝").toJson())
            put(PowerBean("耳机").toJson())
            put(PowerBean("雨伞").toJson())
        }
    }

    /**
     * The default array is only returned here, not saved; it is persisted on the first add, remove
     * or activate.
     */
    private fun getPowerListJson(): String =
        AppSettings.get().getString(powerListKey, defaultList().toString())

    fun getPowerList(): List<PowerBean>? =
        parseBeanList(getPowerListJson())?.list

    fun addPowerItem(title: String) {
        // A stored empty string would fail JSONArray parsing, so it starts a new empty array
        // instead.
        val array = if (getPowerListJson().isNullOrEmpty()) {
            JSONArray()
        } else {
            JSONArray(getPowerListJson())
        }
        array.put(
            PowerBean(
                title
            ).toJson()
        )
        AppSettings.get().putString(powerListKey, array.toString())
        this.httpState?.onDataChanged()
    }

    fun removePowerItem(pos: Int) {
        val array = JSONArray(getPowerListJson())
        try {
            array.remove(pos)
            AppSettings.get().putString(powerListKey, array.toString())
            this.httpState?.onDataChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * getJSONObject runs before the try, so an out-of-range pos throws JSONException to the caller
     * rather than being printed.
     */
    fun activatePowerItem(pos: Int) {
        val array = JSONArray(getPowerListJson())
        array.getJSONObject(pos).put("powerState", true)
        try {
            AppSettings.get().putString(powerListKey, array.toString())
            this.httpState?.onDataChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
