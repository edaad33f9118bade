// Stand-in for a remote app switch, which cannot be had here: always off.
package app.config

object AppConfig {
    fun isEnabled(): Boolean = false
}
