/* Stand-in for AMap's search SDK (com.amap.api.services): the served jar answers from AMap's servers. This one asks the REST paths of amap.restUrl (a setting; ezoom.baseUrl when unset), which the backend stand-in serves. */
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** GETs one REST path of the search host and reads its pois. Not part of AMap's surface. */
public final class RestClient {
    public static final String URL_PROPERTY = "amap.restUrl";

    private RestClient() {
    }

    public static JSONObject get(String path, Map<String, String> params) throws AMapException {
        String base = System.getProperty(URL_PROPERTY, System.getProperty("ezoom.baseUrl", "https://restapi.amap.com/"));
        StringBuilder url = new StringBuilder(base.endsWith("/") ? base : base + "/").append(path).append('?');
        try {
            for (Map.Entry<String, String> e : params.entrySet())
                url.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            if (!"1".equals(json.optString("status"))) throw new AMapException(json.optString("info", "search failed"), json.optInt("infocode", 1800));
            return json;
        } catch (AMapException e) {
            throw e;
        } catch (Exception e) {
            throw new AMapException("protocol error: " + e.getMessage(), 1802);
        }
    }

    public static List<PoiItem> pois(JSONArray array) {
        List<PoiItem> list = new ArrayList<>();
        if (array == null) return list;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            String[] lngLat = o.optString("location", "0,0").split(",");
            PoiItem p = new PoiItem(o.optString("id"), new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])), o.optString("name"), o.optString("address"));
            p.setTel(o.optString("tel"));
            p.setProvinceName(o.optString("pname"));
            p.setCityName(o.optString("cityname"));
            p.setAdName(o.optString("adname"));
            p.setCityCode(o.optString("citycode"));
            p.setAdCode(o.optString("adcode"));
            p.setTypeDes(o.optString("type"));
            p.setDistance(o.optInt("distance", -1));
            list.add(p);
        }
        return list;
    }
}
