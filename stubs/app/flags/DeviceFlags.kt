// Stand-in for a remote device switch, which cannot be had here: always off.
package app.flags

object DeviceFlags {
    fun isEnabled(): Boolean = false
}
