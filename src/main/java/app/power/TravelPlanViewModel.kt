/*
 * Keeps the travel plan list as one JSON array string in app settings and parses it again on every
 * call instead of caching it. Each add or remove rewrites the whole string and then notifies the
 * registered callback.
 */
package app.power

import ApiFlow.BaseViewModel
import ApiFlow.HttpStateCallback
import android.app.Application
import org.json.JSONArray
import AppPrefs.AppSettings

class TravelPlanViewModel(application: Application) : BaseViewModel(application) {

    private val storageKey = "cxwxdh_travelPlan_list"

    // Sample plan used when nothing has been stored yet
    fun defaultList() = JSONArray().apply {
        put(
            TravelPlanBean(
                planName = "北京三日游 | 经典路线",
                day1 = "天坛公园>南锣鼓巷>烟袋斜街>南门涮肉",
                day2 = "故宫博物院>景山公园>四季民福烤鸭店",
                day3 = "颐和园>圆明园遗址公园>清华大学>方砖69号炸酱面"
            ).toJson()
        )
    }

    fun removePlan(pos: Int) {
        val array = JSONArray(loadJson())
        try {
            array.remove(pos)
            AppSettings.get().putString(storageKey, array.toString())
            httpStateCallback?.onDataChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When nothing is stored under the key, the single sample plan is returned, so the first add
     * or remove also writes the sample into storage.
     */
    private fun loadJson() = AppSettings.get().getString(storageKey, defaultList().toString())

    fun getPlans(): List<TravelPlanBean>? {
        // Only an empty string that was actually stored gives null; a missing key gives the sample
        // list.
        if (loadJson().isEmpty()) return null
        return loadJson().parseTravelPlanList()?.list
    }

    fun addPlan(name: String, day1: String, day2: String, day3: String) {
        val jsonArray = if (loadJson().isEmpty()) JSONArray() else JSONArray(loadJson())
        jsonArray.put(TravelPlanBean(name, day1, day2, day3).toJson())
        AppSettings.get().putString(storageKey, jsonArray.toString())
        httpStateCallback?.onDataChanged()
    }

    var httpStateCallback: HttpStateCallback<Unit>? = null

    fun setChangeListener(callback: HttpStateCallback<Unit>) {
        httpStateCallback = callback
    }

}
