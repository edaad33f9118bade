// Stand-in for the ad service's overlay state: no overlay is showing.
package overlay

object OverlayState {
    fun isShowing(): Boolean = false
}
