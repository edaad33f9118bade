/*
 * Thin wrapper over Android's Log with a default tag. tag() makes new loggers, and info and error
 * forward to i and e.
 */
package app.logging

import android.util.Log

object LogHub {
    val logger = Logger("app")

    class Logger(private val tag: String) {
        fun tag(tag: String) = Logger(tag)

        fun d(message: Any?) {
            Log.d(tag, message.toString())
        }

        fun i(message: Any?) {
            Log.i(tag, message.toString())
        }

        fun e(message: Any?) {
            // A Throwable is also passed as the throwable, so its stack trace is logged.
            if (message is Throwable) Log.e(tag, message.toString(), message) else Log.e(tag, message.toString())
        }

        fun info(message: Any?) = i(message)

        fun error(message: Any?) = e(message)
    }
}
