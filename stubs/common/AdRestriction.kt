// Stand-in for the ad service's restriction check: nothing is restricted.
package common

object AdRestriction {
    fun isRestricted(): Boolean = false
}
