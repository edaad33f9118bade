/*
 * Route-driving preference options, each carrying a display-name string.
 */
package app.location

sealed class DriveMode(val name: String) {
    object LeastTime : DriveMode("用时最短")
    object AvoidCongestion : DriveMode("躲避拥堵")
    object Smart : DriveMode("智能推荐")
}
