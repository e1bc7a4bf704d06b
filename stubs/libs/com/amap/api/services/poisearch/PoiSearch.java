/* Stand-in for AMap's search SDK (com.amap.api.services): the served jar answers from AMap's servers. This one asks the REST paths of amap.restUrl (a setting; ezoom.baseUrl when unset), which the backend stand-in serves. */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.RestClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only the blocking searchPOI is kept here; AMap's PoiSearch also offers searchPOIAsyn with an
 * OnPoiSearchListener, which this stub does not have.
 */
public class PoiSearch {
    public static class Query {
        private final String keyword, type, city;
        private int pageSize = 20, pageNum = 0;
        private boolean cityLimit;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public Query(String keyword, String type) {
            this(keyword, type, "");
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return type;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radius;
        }
    }

    private final Query query;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Places matching the query's keyword (and type, city), around the bound's centre when one is set (blocking). */
    public PoiResult searchPOI() throws AMapException {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keywords", query.getQueryString() == null ? "" : query.getQueryString());
        params.put("types", query.getCategory() == null ? "" : query.getCategory());
        params.put("city", query.getCity() == null ? "" : query.getCity());
        params.put("citylimit", String.valueOf(query.cityLimit));
        params.put("offset", String.valueOf(query.getPageSize()));
        params.put("page", String.valueOf(query.getPageNum() + 1));
        String path = "v3/place/text";
        if (bound != null) {
            path = "v3/place/around";
            params.put("location", bound.getCenter().getLongitude() + "," + bound.getCenter().getLatitude());
            params.put("radius", String.valueOf(bound.getRange()));
        }
        JSONObject json = RestClient.get(path, params);
        int count = json.optInt("count");
        return new PoiResult(query, new ArrayList<>(RestClient.pois(json.optJSONArray("pois"))),
                (count + query.getPageSize() - 1) / Math.max(1, query.getPageSize()));
    }
}
