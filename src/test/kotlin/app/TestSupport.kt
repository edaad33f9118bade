package app

import AppPrefs.AppSettings
import android.os.Looper
import app.location.ApiClient
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import standin.server.PoiServer

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds: work on other threads posts its answers there. */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        idleMain()
        Thread.sleep(10)
    }
}

/** Starts the server stand-in on a free port and points the app's server settings at it. */
fun startServer(): HttpServer {
    val server = PoiServer.start(0)
    val base = "http://127.0.0.1:${server.address.port}"
    AppSettings.get().putString(ApiClient.KEY_BASE_URL, base)
    AppSettings.get().putString("tile_url", "$base/pure/map/tile")
    AppSettings.get().putString("static_map_url", "$base/mapApi/v1/mapService/getStaticMap")
    return server
}
