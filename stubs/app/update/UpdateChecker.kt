// Stand-in for the app's update service, which cannot be had here: asks the server stand-in for the
// newest version name and compares it with the installed one; a toast gives the answer.
package app.update

import ApiFlow.ScopeHolder
import ApiFlow.fetch
import android.content.Context
import app.location.ApiClient
import app.util.ToastUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject

object UpdateChecker {
    fun check(context: Context) {
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        ScopeHolder.get("update").launch {
            fetch<String>(ApiClient.post("/pure/app/version", ApiClient.addCommonParams(emptyMap())))
                .catch { ToastUtil.show("检查更新失败，请稍后再试") }
                .collect { raw ->
                    val newest = runCatching { JSONObject(raw).getJSONObject("data").getString("version") }.getOrNull()
                    ToastUtil.show(
                        when {
                            newest == null -> "检查更新失败，请稍后再试"
                            isNewer(newest, installed.orEmpty()) -> "发现新版本：$newest"
                            else -> "当前已是最新版本"
                        }
                    )
                }
        }
    }

    /** Dotted numbers compared part by part; a missing part counts as 0. */
    private fun isNewer(newest: String, installed: String): Boolean {
        val a = newest.split('.').map { it.toIntOrNull() ?: 0 }
        val b = installed.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }
}
