// Stand-in for the ad service's loaded ad (see adloader.AdManager: none is ever made here).
package adsdk

import android.app.Activity
import android.view.ViewGroup

interface AdFlyweight {
    fun show(activity: Activity, container: ViewGroup, listener: AdEventListener)
    fun loadAd(adListener: AdEventListener)
}
