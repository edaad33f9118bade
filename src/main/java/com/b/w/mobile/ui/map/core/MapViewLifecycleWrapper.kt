/*
 * Gives map views a Lifecycle that moves only when the host forwards its own callbacks. Each onX
 * method feeds the matching event into one LifecycleRegistry, whose state lifecycle-aware code
 * observes. It also supplies MapController defaults: a map type ID of -1, a grey text colour and a
 * save hook that stores nothing.
 */
package com.b.w.mobile.ui.map.core

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.location.MapController

/**
 * Base of the map views: a LifecycleOwner that follows the lifecycle calls its host forwards, so
 * a map view can use lifecycleScope and repeatOnLifecycle.
 */
abstract class MapViewLifecycleWrapper : MapController, LifecycleOwner {

    /**
     * Passing this as owner ties the registry to the wrapper. Its state stays INITIALIZED until
     * onCreate is forwarded.
     */
    protected val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override val mapTypeId: Int get() = -1

    override fun getTextColor(): Int = Color.parseColor("#888888")

    override fun onCreate(savedInstanceState: Bundle?) = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

    override fun onStart() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)

    override fun onResume() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

    override fun onPause() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)

    override fun onStop() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

    override fun onDestroy() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)

    override fun onSaveInstanceState(savedInstanceState: Bundle?) {}
}
