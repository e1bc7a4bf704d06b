/*
 * The backend stand-in's car-tab endpoints (part of the vehicle stand-in, mounted by
 * VehicleServer.start()): the garage and the default car, the car's functions (its authorization
 * list) and model, the car's location and status from
 * the simulated car, unread message counts, weather, scheduled air conditioning, QR login to the
 * head unit, the BLE key of a car's SIM, binding (VIN check, phone check, engine number, the car's bind QR code...) and unbinding a car, ADAS features for sale and their orders (the WeChat pay stand-in
 * leaves every order unpaid), the no-car showroom's models and nearby dealers, the configurator's series, styles and options. Extra seed data: car.json beside this file.
 */
package vehicle;

import backend.BackendServer;
import backend.BackendServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class CarEndpoints {

    private CarEndpoints() {
    }

    static void mount(BackendServer s, VehicleServer cars) throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/host/vehicle/car.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject st = s.store;
        synchronized (st) {
            st.getAsJsonArray("vehicles").addAll(seed.getAsJsonArray("vehicles"));
            for (String k : new String[]{"vehicleKeys", "bleKeys", "messages", "weather", "acTaskLimit", "vehicleAuth", "adasGoods",
                    "adasFunction", "carTypes", "dealers", "shopCarTypes", "shopCarStyles", "shopCarOptions", "bindCodes"}) {
                st.add(k, seed.get(k));
            }
            st.add("acTasks", new JsonArray());
            st.add("adasOrders", new JsonObject());
        }

        s.portal("mobilex/customer/allgarage", call -> locked(st, () -> {
            JsonObject user = call.user();
            JsonArray out = new JsonArray();
            for (JsonElement vin : garage(user)) {
                JsonObject v = vehicle(st, vin.getAsString());
                JsonObject g = new JsonObject();
                for (String k : new String[]{"vin", "licenseNo", "bleMac", "confName", "bleIccid", "bleFlag", "ownerBle", "shareKey"}) {
                    g.add(k, v.get(k));
                }
                g.add("series", v.get("vehicleSeries"));
                g.add("seriesName", v.get("vehicleSeriesName"));
                g.addProperty("isBinding", 0); // 0: no unbinding under review (UnBindCarActivity reads 1 as one)
                // the phone the car was bound with (else the owner's), which the unbind pages send the code to
                g.add("mobile", v.has("bindMobile") ? v.get("bindMobile") : user.get("mobile"));
                g.addProperty("defaultVehicle", vin.getAsString().equals(string(user, "vin")));
                out.add(g);
            }
            return out;
        }));
        s.portal("mobilex/customer/switchVehicle", call -> locked(st, () -> {
            JsonObject user = call.user();
            String vin = call.param("vin");
            owned(user, vin);
            user.addProperty("vin", vin);
            return true;
        }));
        s.portal("mobilex/vehicle/auth/{vin}", call -> locked(st, () -> {
            String vin = call.param("vin");
            owned(call.user(), vin);
            // As JSON text: the app keeps the answer's toString() and parses it as a JSON array.
            JsonElement auth = st.getAsJsonObject("vehicleAuth").get(vin);
            return (auth == null ? new JsonArray() : auth).toString();
        }));
        s.portal("mobilex/vehicleimg/model", call -> locked(st, () -> { // the car's model (VehicleImgBean): its series, no pictures kept
            String vin = call.param("vin");
            owned(call.user(), vin);
            JsonObject out = new JsonObject();
            out.add("series", vehicle(st, vin).get("vehicleSeries"));
            out.add("imgList", new JsonArray());
            return out;
        }));
        s.portal("mobilex/vehicle/location/{vin}", call -> locked(st, () -> {
            String vin = call.param("vin");
            owned(call.user(), vin);
            VehicleServer.Car car = cars.car(vin);
            JsonObject out = new JsonObject();
            out.addProperty("vin", vin);
            out.addProperty("latitude", car.latitude);
            out.addProperty("longitude", car.longitude);
            out.addProperty("locationStatus", "0"); // the app's code for a fix (VehicleLocationBean.getEnable)
            return out;
        }));
        // The PKI host: the app's header interceptor leaves the session headers off "pki" URLs, so the
        // customer is the one the body's customerId and token name.
        s.portal("mobileconnectorpki/vehicle/msgInfo", call -> locked(st, () -> {
            String vin = call.param("vin");
            owned(bodyUser(st, call), vin);
            VehicleServer.Car car = cars.car(vin);
            synchronized (car) {
                return cars.status(car);
            }
        }));
        s.portal("messageservice/customerMessage/unreadCount", call -> locked(st, () -> {
            int me = call.user().get("customerId").getAsInt();
            Map<Integer, Integer> counts = new TreeMap<>();
            for (JsonElement e : st.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("customerId").getAsInt() == me && !m.get("read").getAsBoolean()) {
                    counts.merge(m.get("msgType").getAsInt(), 1, Integer::sum);
                }
            }
            JsonArray out = new JsonArray();
            counts.forEach((type, n) -> {
                JsonObject c = new JsonObject();
                c.addProperty("msgType", type);
                c.addProperty("unreadCount", n);
                out.add(c);
            });
            return out;
        }));
        s.raw("mobilexservice/weather/detail", call -> locked(st, () -> weather(st, call.param("code"), call.param("extensions"))));

        s.portal("mobilexservice/reservation/getAirConTaskList", call -> locked(st, () -> {
            String vin = call.param("vin");
            owned(call.user(), vin);
            JsonArray list = new JsonArray();
            for (JsonElement t : st.getAsJsonArray("acTasks")) {
                if (vin.equals(string(t.getAsJsonObject(), "vin"))) {
                    list.add(t);
                }
            }
            JsonObject out = new JsonObject();
            out.add("countLimit", st.get("acTaskLimit"));
            out.add("taskList", list);
            return out;
        }));
        s.portal("mobilexservice/reservation/createAirConTask", call -> locked(st, () -> {
            JsonObject user = call.user();
            JsonObject task = call.json().getAsJsonObject();
            owned(user, string(task, "vin"));
            int count = 0;
            for (JsonElement t : st.getAsJsonArray("acTasks")) {
                count += string(t.getAsJsonObject(), "vin").equals(string(task, "vin")) ? 1 : 0;
            }
            if (count >= st.get("acTaskLimit").getAsInt()) {
                throw new Fail(500, "no more than " + st.get("acTaskLimit").getAsInt() + " schedules per car");
            }
            task.addProperty("id", UUID.randomUUID().toString().substring(0, 8));
            task.add("userId", user.get("customerId"));
            task.addProperty("switchStatus", true);
            st.getAsJsonArray("acTasks").add(task);
            return task.get("id");
        }));
        s.portal("mobilexservice/reservation/modifyAirConTask", call -> locked(st, () -> {
            JsonObject req = call.json().getAsJsonObject();
            JsonObject task = task(st, call.user(), string(req, "taskId"));
            for (String k : new String[]{"reservationTime", "duration", "temperature", "airVolume", "dayOfWeek", "switchStatus"}) {
                task.add(k, req.get(k));
            }
            return true;
        }));
        s.portal("mobilexservice/reservation/switchAirConTask", call -> locked(st, () -> {
            JsonObject req = call.json().getAsJsonObject();
            task(st, call.user(), string(req, "id")).add("switchStatus", req.get("switchStatus"));
            return true;
        }));
        s.portal("mobilexservice/reservation/deleteAirConTask", call -> locked(st, () -> {
            JsonObject task = task(st, call.user(), call.param("taskId"));
            st.getAsJsonArray("acTasks").remove(task);
            return true;
        }));

        s.portal("mobilex/customer/qrLogin", call -> locked(st, () -> {
            JsonObject user = call.user();
            String sign = call.param("sign");
            for (JsonElement vin : garage(user)) {
                VehicleServer.Car car = cars.car(vin.getAsString());
                if (sign != null && sign.equals(car.loginQr)) {
                    car.loginQr = null;
                    car.headUnitUser = user.get("customerId").getAsInt();
                    return true;
                }
            }
            throw new Fail(500, "QR code expired, please refresh it on the car screen");
        }));

        // The bind flow's first step: the VIN's car and whether an account holds it already (binding it again moves it).
        s.portal("mobilex/party/checkbindVin", call -> locked(st, () -> {
            call.user();
            String vin = call.param("vin");
            JsonObject v = vin == null ? null : vehicle(st, vin);
            if (v == null) {
                throw new Fail(500, "no car has this VIN");
            }
            JsonObject out = new JsonObject();
            out.addProperty("vin", vin);
            out.add("series", v.get("vehicleSeries"));
            out.add("licenseNo", v.get("licenseNo"));
            out.add("confName", v.get("confName"));
            boolean bound = false;
            for (JsonElement u : st.getAsJsonArray("users")) {
                bound |= garage(u.getAsJsonObject()).contains(new com.google.gson.JsonPrimitive(vin));
            }
            out.addProperty("band", bound);
            out.addProperty("auditing", false);
            return out;
        }));
        // The bind flow's phone step: the SMS code sent to the phone; the user keeps the phone it proved.
        s.portal("mobilex/party/checkCode", call -> locked(st, () -> {
            JsonObject user = call.user();
            String mobile = call.param("linkMobile");
            JsonElement sent = mobile == null ? null : st.getAsJsonObject("smsCodes").get(mobile);
            if (sent == null || !sent.getAsString().equals(call.param("code"))) {
                throw new Fail(160003, "wrong SMS code");
            }
            user.addProperty("linkMobile", mobile);
            JsonObject out = new JsonObject();
            out.addProperty("mobile", mobile);
            return out;
        }));
        s.portal("mobilex/party/fdjbindVehicle", call -> locked(st, () -> bind(st, call, call.param("vin"), "engineNum")));
        s.portal("mobilex/party/hgzbindVehicle", call -> locked(st, () -> bind(st, call, call.param("vin"), "certificateNo")));
        // Scan to bind: the bind code a car shows (bindCodes: Base64 of its VIN and the code's own part) of a car no account
        // holds answers the confirm page's action; a code no car shows answers none (the app's "invalid QR code").
        s.portal("mobilex/party/vehicleActiv", call -> locked(st, () -> {
            call.user();
            String vin = bindCodeVin(st, call.param("sign"));
            JsonObject holder = vin == null ? null : holder(st, vin);
            if (holder != null) {
                throw new Fail(500, "the car is bound to " + (holder == call.user() ? "your account already" : "another account"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", vin == null ? 0 : 1);
            out.addProperty("androidAction", vin == null ? "" : "/vehicle/bind_sure");
            out.addProperty("iosAction", "");
            return out;
        }));
        // The confirm page binds the code's car to the user (the new current car) and sends the user on to its owner certification.
        s.portal("mobilex/party/qractiveVehicle", call -> locked(st, () -> {
            String vin = bindCodeVin(st, call.param("sign"));
            if (vin == null) {
                throw new Fail(500, "invalid QR code");
            }
            JsonObject login = bind(st, call, vin, null);
            login.addProperty("androidAction", s.baseUrl() + "ownerAuth?vin=" + vin);
            login.addProperty("iosAction", "");
            return login;
        }));
        s.portal("mobilex/party/mobilebindVehicle", call -> locked(st, () -> {
            if (call.param("mobile") == null) { // the car tab's scanner sends the head unit's login code alone
                for (JsonElement vin : garage(call.user())) {
                    if (call.param("vin") != null && call.param("vin").equals(cars.car(vin.getAsString()).loginQr)) {
                        JsonObject car = new JsonObject();
                        car.add("vin", vin);
                        return car;
                    }
                }
                throw new Fail(500, "QR code expired, please refresh it on the car screen");
            }
            JsonElement sent = st.getAsJsonObject("smsCodes").get(String.valueOf(call.param("mobile")));
            if (sent == null || !sent.getAsString().equals(call.param("code"))) {
                throw new Fail(160003, "wrong SMS code");
            }
            JsonObject login = bind(st, call, call.param("vin"), null);
            vehicle(st, call.param("vin")).addProperty("bindMobile", call.param("mobile")); // the phone it was bound with
            return login;
        }));
        s.portal("third/carinfo/queryKeyInfo", call -> locked(st, () -> {
            // {"iccid": ...} as the app's CryptoUtils.encrypt writes it: AES/ECB/PKCS5 with the shared text key, in Base64.
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec("EXAMPLE_KEY_0001".getBytes(StandardCharsets.UTF_8), "AES"));
            String asked = string(JsonParser.parseString(new String(aes.doFinal(Base64.getDecoder().decode(
                    string(call.json().getAsJsonObject(), "key"))), StandardCharsets.UTF_8)).getAsJsonObject(), "iccid");
            for (JsonElement vin : garage(call.user())) {
                if (asked.equals(string(vehicle(st, vin.getAsString()), "bleIccid"))) {
                    JsonObject out = new JsonObject();
                    out.add("key", st.getAsJsonObject("bleKeys").get(asked));
                    return out;
                }
            }
            throw new Fail(500, "no car of yours has this SIM");
        }));
        s.portal("third/goods/page", call -> locked(st, () -> {
            JsonObject page = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement g : st.getAsJsonArray("adasGoods")) {
                JsonObject summary = g.getAsJsonObject().deepCopy();
                summary.remove("skuList");
                list.add(summary);
            }
            page.add("list", list);
            page.addProperty("total", st.getAsJsonArray("adasGoods").size());
            return page;
        }));
        s.portal("third/goods/goodsAdas", call -> locked(st, () -> {
            JsonObject functions = new JsonObject();
            functions.add("adasFunction", st.get("adasFunction"));
            return functions;
        }));
        s.portal("third/goods/detail", call -> locked(st, () -> goods(st, call.json().getAsInt())));
        s.portal("third/wepay/genderOrder", call -> locked(st, () -> {
            call.user();
            JsonObject line = call.json().getAsJsonObject().getAsJsonArray("goodsDetail").get(0).getAsJsonObject();
            for (JsonElement g : st.getAsJsonArray("adasGoods")) {
                for (JsonElement sku : g.getAsJsonObject().getAsJsonArray("skuList")) {
                    if (sku.getAsJsonObject().get("skuId").equals(line.get("skuId"))) {
                        JsonObject info = new JsonObject();
                        info.addProperty("orderNo", UUID.randomUUID().toString());
                        info.add("payAmount", sku.getAsJsonObject().get("goodsSellingPrice"));
                        // Orders are stored as NOTPAY and no handler here changes that state, so
                        // queryOrderStatus keeps reporting an unpaid order. A WeChat Pay order, by
                        // contrast, reports SUCCESS once it has been paid.
                        st.getAsJsonObject("adasOrders").addProperty(info.get("orderNo").getAsString(), "NOTPAY");
                        JsonObject order = new JsonObject();
                        order.add("orderBaseInfo", info);
                        order.add("paymentResponse", new JsonObject());
                        return order;
                    }
                }
            }
            throw new Fail(500, "no such product");
        }));
        s.portal("third/wepay/queryOrderStatus", call -> locked(st, () -> {
            JsonElement state = st.getAsJsonObject("adasOrders").get(String.valueOf(call.param("orderNo")));
            if (state == null) {
                throw new Fail(500, "no such order");
            }
            JsonObject status = new JsonObject();
            status.add("tradeState", state);
            status.addProperty("tradeStateDesc", "The order is not paid");
            return status;
        }));
        // The no-car showroom: the models on sale, and the dealers of a city, nearest first when the app sends where the user is.
        s.app("shop/car/carType/list", call -> locked(st, () -> st.get("carTypes")));
        s.app("dealer/nearbyDealerList", call -> locked(st, () -> {
            JsonObject req = call.json().getAsJsonObject();
            java.util.List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonElement e : st.getAsJsonArray("dealers")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                if (!req.has("cityId") || req.get("cityId").getAsInt() == d.get("cityId").getAsInt()) {
                    if (req.has("latitude")) { // metres on a flat map: near enough within a city
                        double dy = (d.get("latitude").getAsDouble() - req.get("latitude").getAsDouble()) * 111320;
                        double dx = (d.get("longitude").getAsDouble() - req.get("longitude").getAsDouble()) * 111320
                                * Math.cos(Math.toRadians(req.get("latitude").getAsDouble()));
                        d.addProperty("distance", Math.round(Math.hypot(dx, dy)));
                    }
                    out.add(d);
                }
            }
            out.sort(java.util.Comparator.comparingDouble(d -> d.has("distance") ? d.get("distance").getAsDouble() : 0));
            JsonArray list = new JsonArray();
            out.forEach(list::add);
            return list;
        }));
        // The configurator: the series on sale, and a series' styles with their colours.
        s.app("shop/car/getShopCarTypeList", call -> locked(st, () -> st.get("shopCarTypes")));
        s.app("shop/car/getShopCarStyleList", call -> locked(st, () -> {
            JsonElement styles = st.getAsJsonObject("shopCarStyles").get(String.valueOf(call.param("carTypeId")));
            if (styles == null) {
                throw new Fail(500, "no such series");
            }
            return styles;
        }));
        s.app("shop/car/getCarTypeCustomizeProjectInfo", call -> locked(st, () -> {
            JsonObject out = new JsonObject(); // the options of a style: the same for each of its colours here
            out.addProperty("carTypeId", Integer.parseInt(call.param("carTypeId")));
            out.addProperty("carStyleId", Integer.parseInt(call.param("carStyleId")));
            JsonElement options = st.getAsJsonObject("shopCarOptions").get(call.param("carStyleId"));
            out.add("projectMap", options == null ? new JsonObject() : options);
            return out;
        }));
        // Unbinding by engine number (fdj) or by certificate (hgz) asks the same question.
        for (String path : new String[] {"mobilex/customer/unbindVehicle", "mobilex/customer/fdjunbindVehicle",
                "mobilex/customer/hgzunbindVehicle"}) {
            s.portal(path, call -> locked(st, () -> {
                JsonObject user = call.user();
                String vin = call.param("vin");
                owned(user, vin);
                JsonObject keys = keys(st, vin);
                if (!string(keys, "engineNum").equals(call.param("engineNum"))
                        && !string(keys, "certificateNo").equals(call.param("certificateNo"))) {
                    throw new Fail(500, "engine or certificate number does not match the car");
                }
                JsonArray garage = garage(user);
                garage.remove(new com.google.gson.JsonPrimitive(vin));
                user.add("vins", garage);
                if (vin.equals(string(user, "vin"))) {
                    if (garage.size() > 0) {
                        user.add("vin", garage.get(0));
                    } else {
                        user.remove("vin");
                    }
                }
                return true;
            }));
        }
    }

    /** Binds the car of this VIN to the signed-in user; key is the request's credential that must match, or null. */
    private static JsonObject bind(JsonObject st, BackendServer.Call call, String vin, String key) throws Fail {
        JsonObject user = call.user();
        if (vin == null || vehicle(st, vin) == null) {
            throw new Fail(500, "unknown VIN");
        }
        if (key != null && !string(keys(st, vin), key).equals(call.param(key))) {
            throw new Fail(500, "the " + key + " does not match the car");
        }
        JsonObject holder = holder(st, vin);
        if (holder != null && holder != user) {
            throw new Fail(500, "the car is bound to another account");
        }
        vehicle(st, vin).remove("bindMobile"); // only a bind by phone keeps a phone with the car (mobilebindVehicle)
        JsonArray garage = garage(user);
        boolean first = garage.size() == 0;
        if (!garage.contains(new com.google.gson.JsonPrimitive(vin))) {
            garage.add(vin);
        }
        user.add("vins", garage);
        user.addProperty("vin", vin);
        JsonObject login = new JsonObject();
        login.add("customerId", user.get("customerId"));
        login.addProperty("token", call.header("token"));
        login.add("nickName", user.get("nickName"));
        JsonObject v = vehicle(st, vin);
        for (String k : v.keySet()) {
            login.add(k, v.get(k));
        }
        login.addProperty("firstBind", first);
        JsonArray servers = new JsonArray();
        JsonObject server = new JsonObject();
        server.addProperty("host", "127.0.0.1");
        server.addProperty("port", Integer.getInteger(VehicleServer.PORT_PROPERTY, 0));
        server.addProperty("priority", 1);
        servers.add(server);
        login.add("serverList", servers);
        login.add("pkiserverList", servers);
        return login;
    }

    private static Object weather(JsonObject st, String code, String extensions) {
        JsonObject w = code == null ? null : st.getAsJsonObject("weather").getAsJsonObject(code);
        JsonObject out = new JsonObject();
        out.addProperty("status", w == null ? "0" : "1");
        out.addProperty("info", w == null ? "INVALID_PARAMS" : "OK");
        out.addProperty("infocode", w == null ? "20000" : "10000");
        if (w == null) {
            return out;
        }
        JsonObject place = new JsonObject();
        place.add("province", w.get("province"));
        place.add("city", w.get("city"));
        place.addProperty("adcode", code);
        place.addProperty("reporttime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        JsonObject now = place.deepCopy();
        for (String k : new String[]{"weather", "temperature", "winddirection", "windpower", "humidity"}) {
            now.add(k, w.get(k));
        }
        JsonArray lives = new JsonArray();
        lives.add(now);
        out.add("lives", lives);
        if (!"base".equals(extensions)) { // the app's server answers the forecast with the conditions, as the app sends the city alone
            JsonArray casts = new JsonArray();
            java.util.Calendar day = java.util.Calendar.getInstance();
            for (JsonElement c : w.getAsJsonArray("casts")) {
                JsonArray a = c.getAsJsonArray();
                JsonObject cast = new JsonObject();
                cast.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
                cast.addProperty("week", String.valueOf((day.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1));
                cast.add("dayweather", a.get(0));
                cast.add("nightweather", a.get(1));
                cast.add("daytemp", a.get(2));
                cast.add("nighttemp", a.get(3));
                casts.add(cast);
                day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            place.add("casts", casts);
            JsonArray list = new JsonArray();
            list.add(place);
            out.add("forecasts", list);
        }
        out.addProperty("count", "1");
        return out;
    }

    interface Body {
        Object get() throws Exception;
    }

    private static Object locked(JsonObject st, Body body) throws Exception {
        synchronized (st) {
            return body.get();
        }
    }

    /** The VINs bound to the user: the list kept by bind and unbind, first seeded from the user's car. */
    private static JsonArray garage(JsonObject user) {
        if (user.has("vins")) {
            return user.getAsJsonArray("vins");
        }
        JsonArray vins = new JsonArray();
        if (user.has("vin")) {
            vins.add(user.get("vin"));
        }
        return vins;
    }

    /** The user whose garage holds the car, or null. */
    private static JsonObject holder(JsonObject st, String vin) {
        for (JsonElement u : st.getAsJsonArray("users")) {
            if (garage(u.getAsJsonObject()).contains(new com.google.gson.JsonPrimitive(vin))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The VIN of the car whose bind code this is, or null for a code no car shows. */
    private static String bindCodeVin(JsonObject st, String sign) {
        for (Map.Entry<String, JsonElement> code : st.getAsJsonObject("bindCodes").entrySet()) {
            if (code.getValue().getAsString().equals(sign)) {
                return code.getKey();
            }
        }
        return null;
    }

    private static JsonObject bodyUser(JsonObject st, BackendServer.Call call) throws Fail {
        String token = call.param("token");
        JsonElement who = token == null ? null : st.getAsJsonObject("sessions").get(token);
        if (who != null && who.getAsString().equals(call.param("customerId"))) {
            for (JsonElement u : st.getAsJsonArray("users")) {
                if (who.getAsString().equals(string(u.getAsJsonObject(), "customerId"))) {
                    return u.getAsJsonObject();
                }
            }
        }
        throw new Fail(401, "unknown customer");
    }

        private static void owned(JsonObject user, String vin) throws Fail {
        if (vin == null || !garage(user).contains(new com.google.gson.JsonPrimitive(vin))) {
            throw new Fail(500, "this car is not bound to your account");
        }
    }

    private static JsonObject task(JsonObject st, JsonObject user, String id) throws Fail {
        for (JsonElement t : st.getAsJsonArray("acTasks")) {
            JsonObject task = t.getAsJsonObject();
            if (string(task, "id").equals(id)) {
                owned(user, string(task, "vin"));
                return task;
            }
        }
        throw new Fail(500, "schedule not found");
    }

    private static JsonObject goods(JsonObject st, int goodsId) throws Fail {
        for (JsonElement g : st.getAsJsonArray("adasGoods")) {
            if (g.getAsJsonObject().get("goodsId").getAsInt() == goodsId) {
                return g.getAsJsonObject();
            }
        }
        throw new Fail(500, "no such product");
    }

    private static JsonObject vehicle(JsonObject st, String vin) {
        return find(st.getAsJsonArray("vehicles"), vin);
    }

    private static JsonObject keys(JsonObject st, String vin) {
        JsonObject k = find(st.getAsJsonArray("vehicleKeys"), vin);
        return k == null ? new JsonObject() : k;
    }

    private static JsonObject find(JsonArray array, String vin) {
        for (JsonElement e : array) {
            if (vin.equals(string(e.getAsJsonObject(), "vin"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
