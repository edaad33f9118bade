package com.b.w.mobile.ui.map.core

object MapTypes {
    /** The types the entry screen cycles through. */
    fun list(): List<MapType> = listOf(MapType.NORMAL, MapType.SATELLITE)
}
