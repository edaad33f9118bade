/*
 * Settings passed to LocationService.startLocating to control how locating runs.
 */
package app.location

data class LocateOption(val openGnss: Boolean, val once: Boolean, val needAddress: Boolean, val needCache: Boolean, val interval: Int)
