/*
 * A singleton function object; each call builds a new LocateOption from the same fixed arguments.
 */
package com.app.mobile.ui.map

import app.location.LocateOption

// 提供定位选项
object LocateOptionProvider: () -> LocateOption {
    override fun invoke(): LocateOption = LocateOption(
        false,
        true,
        true,
        true,
        1000
    )
}
