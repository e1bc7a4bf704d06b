/* Stand-in for AMap's search SDK (com.amap.api.services): the served jar answers from AMap's servers. This one asks the REST paths of amap.restUrl (a setting; ezoom.baseUrl when unset), which the backend stand-in serves. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.RestClient;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(Object result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The address and nearby places at the query's point (blocking). */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("location", query.getPoint().getLongitude() + "," + query.getPoint().getLatitude());
        params.put("radius", String.valueOf((int) query.getRadius()));
        params.put("extensions", "all");
        JSONObject r = RestClient.get("v3/geocode/regeo", params).optJSONObject("regeocode");
        if (r == null) throw new AMapException("no address", 1901);
        JSONObject c = r.optJSONObject("addressComponent");
        if (c == null) c = new JSONObject();
        return new RegeocodeAddress(r.optString("formatted_address"), c.optString("province"), c.optString("city"),
                c.optString("district"), c.optString("township"), c.optString("citycode"), c.optString("adcode"),
                RestClient.pois(r.optJSONArray("pois")));
    }

    /** getFromLocation on a worker thread, answered to the listener on the main thread. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            RegeocodeAddress address = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                address = getFromLocation(query);
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            RegeocodeResult result = new RegeocodeResult(query, address);
            int finalCode = code;
            main.post(() -> {
                if (listener != null) listener.onRegeocodeSearched(result, finalCode);
            });
        }, "amap-regeo").start();
    }
}
