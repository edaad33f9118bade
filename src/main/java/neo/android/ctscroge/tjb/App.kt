package neo.android.ctscroge.tjb

import ApiFlow.ActivityHolder
import android.app.Application
import base.AppHolder

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppHolder.getInstance().init(this)
        registerActivityLifecycleCallbacks(ActivityHolder.instance)
    }
}
