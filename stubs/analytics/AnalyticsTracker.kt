// Stand-in for the analytics service, which cannot be had here: each call records the event name
// in the log and in an in-memory list.
package analytics

import android.util.Log

object AnalyticsTracker {
    val events = mutableListOf<String>()

    private fun record(name: String) {
        Log.d("AnalyticsTracker", name)
        events += name
    }

    fun track(name: String) = record(name)
    fun trackEvent(name: String) = record(name)
    fun trackImportantEvent(name: String) = record(name)
    fun trackResult(name: String) = record(name)
    fun trackSettings(name: String) = record(name)
    fun trackFallout(name: String) = record(name)
    fun trackFailure(name: String) = record(name)
    fun trackClick(name: String) = record(name)
    fun trackShow(name: String) = record(name)
    fun trackClose(name: String) = record(name)
    fun trackAdEvent(name: String) = record(name)
    fun trackAdLoad(name: String) = record(name)
    fun trackAdError(name: String) = record(name)
    fun trackAdClick(name: String) = record(name)
    fun trackAdShow(name: String) = record(name)
    fun trackAdClose(name: String) = record(name)
    fun logEvent(name: String) = record(name)
    fun logError(name: String) = record(name)
    fun logClick(name: String) = record(name)
    fun logShow(name: String) = record(name)
    fun logClose(name: String) = record(name)
}
