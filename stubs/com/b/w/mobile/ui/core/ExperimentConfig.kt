// Stand-in for the remote experiment service, which cannot be had here: no group.
package com.b.w.mobile.ui.core

object ExperimentConfig {
    fun getGroup(): String = ""
}
