/*
 * The backend stand-in's place search (part of BackendServer), answering the REST paths that the
 * AMap search stand-in (stubs/libs/com/amap/api/services) asks: reverse geocoding and keyword or
 * nearby place search, from places.json beside this file. Answers are computed from the places.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Places {
    private Places() {
    }

    static void mount(BackendServer s) throws Exception {
        JsonArray places = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                System.getProperty("backend.places", "stubs/host/backend/places.json"))), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("places");
        s.store.add("places", places);
        // Paging arguments such as page and offset are ignored here, so every match comes back in
        // one answer with count equal to their number, whereas AMap returns search results a page
        // at a time.
        s.raw("v3/place/text", call -> answer(search(places, call, null, 0)));
        s.raw("v3/place/around", call -> answer(search(places, call, point(call.param("location")),
                Double.parseDouble(call.param("radius")))));
        // The pois list is always filled here, while AMap leaves it out unless extensions=all is
        // asked; a missing radius makes Double.parseDouble throw here instead of taking AMap's
        // default radius.
        s.raw("v3/geocode/regeo", call -> {
            double[] at = point(call.param("location"));
            List<JsonObject> near = search(places, call, at, Double.parseDouble(call.param("radius")));
            JsonObject nearest = nearest(places, at);
            JsonObject component = new JsonObject();
            for (String key : new String[] {"province:pname", "city:cityname", "district:adname", "citycode:citycode", "adcode:adcode"}) {
                String[] k = key.split(":");
                component.addProperty(k[0], nearest.get(k[1]).getAsString());
            }
            // The township is always an empty string here, whereas AMap names the township that
            // holds the location.
            component.addProperty("township", "");
            JsonObject regeo = new JsonObject();
            regeo.addProperty("formatted_address", nearest.get("pname").getAsString() + nearest.get("cityname").getAsString()
                    + nearest.get("adname").getAsString() + nearest.get("address").getAsString());
            regeo.add("addressComponent", component);
            regeo.add("pois", array(near));
            JsonObject out = new JsonObject();
            out.addProperty("status", "1");
            out.add("regeocode", regeo);
            return out;
        });
    }

    private static double[] point(String lngLat) {
        String[] p = lngLat.split(",");
        return new double[] {Double.parseDouble(p[0]), Double.parseDouble(p[1])};
    }

    private static double metres(JsonObject place, double[] at) {
        double[] p = point(place.get("location").getAsString());
        return metres(at[1], at[0], p[1], p[0]);
    }

    /** The great-circle distance in metres between two places (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static JsonObject nearest(JsonArray places, double[] at) {
        JsonObject best = null;
        for (JsonElement e : places) {
            if (best == null || metres(e.getAsJsonObject(), at) < metres(best, at)) best = e.getAsJsonObject();
        }
        return best;
    }

    /** Places whose name, type or address holds the keyword (each word of keywords separated by |), in the city and radius given. */
    private static List<JsonObject> search(JsonArray places, BackendServer.Call call, double[] at, double radius) {
        String keywords = call.param("keywords") == null ? "" : call.param("keywords");
        String city = call.param("city") == null ? "" : call.param("city");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            String text = (p.get("name").getAsString() + " " + p.get("type").getAsString() + " " + p.get("address").getAsString()).toLowerCase();
            boolean match = keywords.isEmpty();
            for (String k : keywords.toLowerCase().split("\\|")) match |= !k.isEmpty() && text.contains(k.trim());
            if (!match || (!city.isEmpty() && !p.get("cityname").getAsString().equalsIgnoreCase(city)
                    && !p.get("citycode").getAsString().equals(city) && !p.get("adcode").getAsString().equals(city))) continue;
            if (at != null) {
                double d = metres(p, at);
                if (d > radius) continue;
                p.addProperty("distance", (int) d);
            }
            out.add(p);
        }
        if (at != null) out.sort(Comparator.comparingInt(p -> p.get("distance").getAsInt()));
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonObject answer(List<JsonObject> found) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "1");
        out.addProperty("count", found.size());
        out.add("pois", array(found));
        return out;
    }
}
