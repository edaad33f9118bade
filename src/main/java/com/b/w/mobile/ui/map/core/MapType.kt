package com.b.w.mobile.ui.map.core

import neo.android.ctscroge.tjb.R

/** A map layer, with the icon of the switch button and of the type label. */
enum class MapType(private val switchIcon: Int, private val labelIcon: Int) {
    NORMAL(R.drawable.ic_map_switch_normal, R.drawable.ic_map_label_normal),
    SATELLITE(R.drawable.ic_map_switch_satellite, R.drawable.ic_map_label_satellite),
    NAVI(R.drawable.ic_map_switch_navi, R.drawable.ic_map_label_navi);

    fun getSwitchIcon(): Int = switchIcon

    fun getLabelIcon(): Int = labelIcon
}
