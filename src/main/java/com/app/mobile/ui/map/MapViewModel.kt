/*
 * Holds five fixed search categories, each a title and an icon; the map fragment passes them to
 * its adapter and sends the clicked title to search.
 */
package com.app.mobile.ui.map

import android.app.Application
import ApiFlow.BaseViewModel
import app.map.MapHomeBean
import neo.android.ctscroge.tjb.R

class MapViewModel(application: Application) : BaseViewModel(application) {
    val categoryList: ArrayList<MapHomeBean> = arrayListOf(
        MapHomeBean("饭店", R.drawable.ic_map_restaurant),
        MapHomeBean("超市", R.drawable.ic_map_supermarket),
        MapHomeBean("商场", R.drawable.ic_map_mall),
        MapHomeBean("宾馆", R.drawable.ic_map_hotel),
        MapHomeBean("火车站", R.drawable.ic_map_train_station)
    )
}
