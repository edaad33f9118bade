// Stand-in for the ad service's closable ad.
package adsdk

interface ClosableAd {
    fun close()
}
