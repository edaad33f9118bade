/*
 * Reports whether the app has internet by reading the active network's capabilities from the
 * system ConnectivityManager. Null capabilities give false.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import base.AppHolder

object NetworkMonitor {
    fun isConnected(): Boolean {
        val manager = AppHolder.getInstance().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
