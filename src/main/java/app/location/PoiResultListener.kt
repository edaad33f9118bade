package app.location

interface PoiResultListener {
    /** A null list means no search was made or the answer had no places. */
    fun onSearchResult(poiResultDataList: List<LocationInfo>?, page: Int)
}
