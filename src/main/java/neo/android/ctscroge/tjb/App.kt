package neo.android.ctscroge.tjb

import ApiFlow.ActivityHolder
import android.app.Application
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import app.map.ServiceHolder
import base.AppHolder

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppHolder.getInstance().init(this)
        registerActivityLifecycleCallbacks(ActivityHolder.instance)
        // Its manifest provider does not run under every host; starting it twice is harmless.
        AppInitializer.getInstance(this).initializeComponent(ProcessLifecycleInitializer::class.java)
        ServiceHolder.getService().initSdk(this, getString(R.string.amap_key))
    }
}
