// Stands in for the map SDK's place search: queries the local stand-in data and answers on the main looper with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import java.util.ArrayList;
import java.util.List;
import standin.server.PoiData;

public class PoiSearchV2 {
    public static class Query {
        private final String keyword, city;
        private int pageSize = 20, pageNum;

        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) {
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiData.Poi> found = bound != null
                ? PoiData.inRadius(query.keyword, query.city, bound.center.getLatitude(), bound.center.getLongitude(),
                        bound.radiusInMeters, query.pageNum, query.pageSize)
                : PoiData.inCity(query.keyword, query.city, query.pageNum, query.pageSize);
        ArrayList<PoiItemV2> items = new ArrayList<>();
        for (PoiData.Poi p : found) {
            items.add(new PoiItemV2(p.name, p.address, p.city, new LatLonPoint(p.latitude, p.longitude)));
        }
        PoiResultV2 result = new PoiResultV2(items);
        OnPoiSearchListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(result, 1000));
    }
}
