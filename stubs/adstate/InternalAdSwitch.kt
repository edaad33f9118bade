// Stand-in for the ad service's switch of its own ad screen: on, like the other ad switches.
package adstate

object InternalAdSwitch {
    var enabled: Boolean = true
}
