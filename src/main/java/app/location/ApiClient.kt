package app.location

import AppPrefs.AppSettings
import base.AppHolder
import java.security.MessageDigest
import okhttp3.FormBody
import okhttp3.Request

/** Requests to the app's API server, whose base URL is a setting. */
object ApiClient {
    const val KEY_BASE_URL = "api_base_url"

    /** Adds the fields every request carries. */
    fun addCommonParams(params: Map<String, Any?>): MutableMap<String, Any?> {
        val context = AppHolder.getInstance().getAppContext()
        return LinkedHashMap(params).apply {
            put("pkg", context.packageName)
            put("ver", context.packageManager.getPackageInfo(context.packageName, 0).versionName)
            put("os", "android")
        }
    }

    /** MD5 of the fields sorted by name, as key=value pairs joined by '&'. */
    fun sign(body: Map<String, Any?>): String {
        val text = body.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value ?: ""}" }
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /** The form POST of the fields to the API server; null values are left out. */
    fun post(path: String, body: Map<String, Any?>): Request {
        val form = FormBody.Builder()
        body.forEach { (key, value) -> if (value != null) form.add(key, value.toString()) }
        val baseUrl = AppSettings.get().getString(KEY_BASE_URL, "https://tiles.example:1446")
        return Request.Builder().url(baseUrl + path).post(form.build()).build()
    }
}
