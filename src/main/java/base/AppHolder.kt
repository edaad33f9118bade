package base

import android.content.Context

/** The Application context, set by the Application class at start. */
class AppHolder private constructor() {

    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun getAppContext(): Context = appContext

    companion object {
        private val holder = AppHolder()

        fun getInstance(): AppHolder = holder
    }
}
