/*
 * The backend stand-in's endpoints of the vehicle-services part (part of BackendServer): service ads
 * and questionnaires, electronic fences and the car's location, driving tracks and their reports,
 * driving analysis, data traffic, OTA tasks (plain and 300N), the health check, eco-service
 * activation, driver groups and drivers, charging costs and history, trips, maintenance and sentry messages.
 * Kept in the store and computed from it; seed data in service.json beside this file, its dates
 * given as days (or minutes) before the server starts.
 */
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TimeZone;
import java.util.function.Predicate;

final class Service {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** How long a started OTA install runs before the car reports it done. */
    private static final long INSTALL_MILLIS = 10_000;
    /** Service interval: a year or 10,000 km after the last maintenance. */
    private static final int SERVICE_DAYS = 365;
    private static final int SERVICE_KM = 10_000;
    private static final String[] CHECKS = {"batteryInsulation", "batteryTemperature", "batteryVoltageSystem",
            "brakingSystem", "dcdcStatus", "dcdcTemperature", "highVoltageInnerLock", "motorTemperature", "soc",
            "tirePressure", "tireTemperature"};

    private Service() {
    }

    static void mount(BackendServer s) throws Exception {
        JsonObject st = s.store;
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/host/backend/service.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        String vin = st.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("vin").getAsString();
        for (String k : seed.keySet()) {
            st.add(k, seed.get(k));
        }
        st.add("tracks", tracks(seed.getAsJsonArray("tracks"), vin));
        for (JsonElement e : st.getAsJsonArray("otaTasks")) { // the window the car offers for a booked install, in seconds
            JsonObject task = e.getAsJsonObject();
            long now = System.currentTimeMillis() / 1000;
            task.addProperty("taskStartTime", now);
            task.addProperty("taskEndTime", now + task.remove("windowDays").getAsLong() * 86_400);
        }
        for (String k : new String[]{"charging", "sentry", "maintenance"}) {
            for (JsonElement e : st.getAsJsonArray(k)) {
                JsonObject o = e.getAsJsonObject();
                Calendar at = Calendar.getInstance();
                if (o.has("minutesAgo")) {
                    at.add(Calendar.MINUTE, -o.remove("minutesAgo").getAsInt());
                    o.addProperty("collectionTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(at.getTime()));
                    continue;
                }
                at.add(Calendar.DATE, -o.remove("daysAgo").getAsInt());
                String date = new SimpleDateFormat(TIME).format(at.getTime());
                o.addProperty(k.equals("maintenance") ? "maintenanceDate" : "startTime", date);
                if (k.equals("charging")) {
                    at.add(Calendar.MINUTE, o.get("chargeTime").getAsInt());
                    o.addProperty("endTime", new SimpleDateFormat(TIME).format(at.getTime()));
                    o.addProperty("createTime", date);
                    o.addProperty("updateTime", date);
                }
            }
        }

        // Service home: the banner ads and the unanswered questionnaires.
        s.portal("mobilexservice/advert/selectAdvert", call -> { // asked signed out (RequestLogin:0)
            JsonArray list = new JsonArray();
            for (JsonElement e : st.getAsJsonArray("ads")) {
                JsonObject ad = new JsonObject();
                ad.addProperty("imgUrl", s.baseUrl() + "service/ad/" + e.getAsJsonObject().get("advertiseId").getAsString() + ".png");
                ad.add("linkUrl", e.getAsJsonObject().get("linkUrl"));
                list.add(ad);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
        s.raw("service/ad/{id}", call -> Files.readAllBytes(Paths.get("src/main/res/drawable/service_icon_after_activity.png")));
        s.portal("third/appjpush/getQuestionnaireNum", call -> {
            JsonObject user = call.user(), out = new JsonObject();
            car(st, user, call.param("vin"));
            out.addProperty("num", user.has("questionnaires") ? user.get("questionnaires").getAsInt() : 1);
            return out;
        });

        // Electronic fences.
        s.portal("mobilexservice/electricFence/selectElectricFenceByUserAndVehicle", call -> {
            JsonObject user = call.user();
            car(st, user, call.param("vin"));
            return filter(st.getAsJsonArray("fences"), f -> f.get("vin").getAsString().equals(call.param("vin"))
                    && f.get("userId").getAsString().equals(user.get("customerId").getAsString()));
        });
        s.portal("mobilexservice/electricFence/addElectricFence", call -> {
            JsonObject user = call.user(), fence = call.json().getAsJsonObject();
            car(st, user, str(fence, "vin"));
            if (str(fence, "fenceName") == null || str(fence, "fenceName").isEmpty() || fence.get("fenceRadius").getAsInt() <= 0) {
                throw new Fail(500, "a fence needs a name and a radius");
            }
            fence.addProperty("fenceId", nextId(st.getAsJsonArray("fences"), "fenceId"));
            fence.addProperty("userId", user.get("customerId").getAsString());
            fence.addProperty("createTime", new SimpleDateFormat(TIME).format(new Date()));
            st.getAsJsonArray("fences").add(fence);
            return true;
        });
        s.portal("mobilexservice/electricFence/updateElectricFence", call -> {
            JsonObject fence = call.json().getAsJsonObject(), stored = ownFence(st, call.user(), fence);
            for (String k : fence.keySet()) {
                if (!k.equals("fenceId") && !k.equals("userId") && !fence.get(k).isJsonNull()) {
                    stored.add(k, fence.get(k));
                }
            }
            stored.addProperty("updateTime", new SimpleDateFormat(TIME).format(new Date()));
            return true;
        });
        s.portal("mobilexservice/electricFence/deleteElectricFence", call -> {
            JsonObject user = call.user();
            for (JsonElement e : call.json().getAsJsonArray()) {
                st.getAsJsonArray("fences").remove(ownFence(st, user, e.getAsJsonObject()));
            }
            return true;
        });
        s.portal("mobilex/vehicle/location/{vin}", call -> {
            car(st, call.user(), call.param("vin"));
            JsonObject last = latest(st, call.param("vin")), out = new JsonObject();
            out.addProperty("vin", call.param("vin"));
            out.addProperty("latitude", last == null ? 23.1291 : last.get("endLocationLat").getAsDouble());
            out.addProperty("longitude", last == null ? 113.2644 : last.get("endLocationLon").getAsDouble());
            out.addProperty("locationStatus", "1");
            return out;
        });

        // Driving tracks, their reports and the trips of several cars.
        s.portal("mobilexservice/vehicle/getVehicleDrivingTrack/{vin}", call -> {
            car(st, call.user(), call.param("vin"));
            int year = Integer.parseInt(call.param("year")), month = Integer.parseInt(call.param("month"));
            JsonArray found = filter(st.getAsJsonArray("tracks"), t -> t.get("vin").getAsString().equals(call.param("vin"))
                    && t.get("startDriveTime").getAsString().startsWith(String.format("%04d-%02d", year, month)));
            JsonObject page = page(found, Integer.parseInt(call.param("pageNum")), Integer.parseInt(call.param("pageSize")));
            page.addProperty("allmileage", Math.round(sum(found, "drivingMileage")));
            return page;
        });
        s.portal("mobilexservice/vehicle/delVehicleDrivingTrack", call -> {
            JsonObject user = call.user();
            List<String> ids = new ArrayList<>();
            for (String pair : (call.query == null ? "" : call.query).split("&")) {
                if (pair.startsWith("ids=")) {
                    ids.add(pair.substring(4));
                }
            }
            if (ids.isEmpty()) {
                throw new Fail(500, "no track chosen");
            }
            for (String id : ids) {
                JsonObject track = find(st.getAsJsonArray("tracks"), "id", id);
                if (track == null) {
                    throw new Fail(500, "no such track");
                }
                car(st, user, track.get("vin").getAsString());
                st.getAsJsonArray("tracks").remove(track);
            }
            return true;
        });
        s.portal("mobilexservice/vehicle/countVehicleDrivingTrack/{vin}", call -> {
            car(st, call.user(), call.param("vin"));
            JsonArray found = inRange(st, call);
            JsonObject out = new JsonObject();
            out.addProperty("driveSize", found.size());
            out.addProperty("mileage", Math.round(sum(found, "drivingMileage") * 10) / 10.0);
            out.addProperty("duration", Math.round(sum(found, "drivingTime")) * 60); // the report reads seconds
            return out;
        });
        for (String[] max : new String[][]{{"selectMaxleage", "drivingMileage"}, {"selectMaxtime", "drivingTime"},
                {"selectMaxspeed", "speedMax"}}) {
            s.portal("mobilexservice/vehicle/" + max[0] + "/{vin}", call -> {
                car(st, call.user(), call.param("vin"));
                List<JsonElement> found = new ArrayList<>();
                inRange(st, call).forEach(found::add);
                found.sort(Comparator.comparingDouble((JsonElement t) -> t.getAsJsonObject().get(max[1]).getAsDouble()).reversed());
                JsonArray out = new JsonArray();
                found.stream().limit(1).forEach(out::add);
                return out;
            });
        }
        s.portal("mobilexservice/vehicle/drivingTrack", call -> {
            JsonObject user = call.user(), body = call.json().getAsJsonObject();
            List<String> vins = new ArrayList<>();
            for (JsonElement v : body.getAsJsonArray("vins")) {
                vins.add(car(st, user, v.getAsString()).get("vin").getAsString());
            }
            long from = time(str(body, "startTime"), false), to = time(str(body, "endTime"), true);
            JsonArray found = filter(st.getAsJsonArray("tracks"), t -> vins.contains(t.get("vin").getAsString())
                    && between(t, from, to));
            JsonObject page = page(found, body.get("pageNum").getAsInt(), body.get("pageSize").getAsInt());
            page.addProperty("allmileage", Math.round(sum(found, "drivingMileage")));
            return page;
        });

        // Driving analysis: a period's figures, and the energy used per day against all drivers.
        s.portal("mobilexservice/party/drivingmsg", call -> {
            JsonObject body = call.json().getAsJsonObject();
            car(st, call.user(), str(body, "vin"));
            JsonArray found = between(st, str(body, "vin"), str(body, "startTime"), str(body, "endTime"));
            double km = sum(found, "drivingMileage"), hours = sum(found, "drivingTime") / 60;
            double soc = 0, speedMax = 0;
            int night = 0, peak = 0, fatigue = 0;
            for (JsonElement e : found) {
                JsonObject t = e.getAsJsonObject();
                soc += t.get("startSoc").getAsInt() - t.get("endSoc").getAsInt();
                speedMax = Math.max(speedMax, t.get("speedMax").getAsDouble());
                int hour = Integer.parseInt(t.get("startDriveTime").getAsString().substring(11, 13));
                int minutes = t.get("drivingTime").getAsInt();
                night += hour >= 22 || hour < 6 ? minutes : 0;
                peak += hour == 7 || hour == 8 || hour == 17 || hour == 18 ? minutes : 0;
                fatigue += minutes > 240 ? 1 : 0;
            }
            int total = (int) Math.round(hours * 60);
            JsonObject out = new JsonObject();
            out.addProperty("vin", str(body, "vin"));
            out.addProperty("drivingMileage", (int) Math.round(km));
            out.addProperty("drivingTime", total * 60); // seconds, as the analysis pages read it
            out.addProperty("aveSpeed", hours == 0 ? 0 : Math.round(km / hours * 10) / 10.0);
            out.addProperty("speedMax", speedMax);
            out.addProperty("useCount", found.size());
            out.addProperty("useSoc", (int) soc);
            out.addProperty("aveUseSoc", km == 0 ? 0 : Math.round(soc / km * 1000) / 10.0);
            out.addProperty("energy", (int) Math.round(soc * 0.6));
            out.addProperty("nightMin", night);
            out.addProperty("nightScale", total == 0 ? 0 : night * 100 / total);
            out.addProperty("peakMin", peak);
            out.addProperty("peakScale", total == 0 ? 0 : peak * 100 / total);
            out.addProperty("fatigueCount", fatigue);
            out.addProperty("rank", found.isEmpty() ? 0 : 1);
            out.addProperty("rankPercent", found.isEmpty() ? "0%" : "100%");
            return out;
        });
        s.portal("mobilexservice/party/drivingsoc", call -> {
            JsonObject body = call.json().getAsJsonObject();
            car(st, call.user(), str(body, "vin"));
            Map<String, double[]> days = new TreeMap<>();
            for (JsonElement e : between(st, str(body, "vin"), str(body, "startTime"), str(body, "endTime"))) {
                JsonObject t = e.getAsJsonObject();
                double[] d = days.computeIfAbsent(t.get("startDriveTime").getAsString().substring(0, 10), k -> new double[2]);
                d[0] += t.get("startSoc").getAsInt() - t.get("endSoc").getAsInt();
                d[1] += t.get("drivingMileage").getAsDouble();
            }
            double allSoc = 0, allKm = 0;
            for (double[] d : days.values()) {
                allSoc += d[0];
                allKm += d[1];
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, double[]> d : days.entrySet()) {
                JsonObject day = new JsonObject();
                day.addProperty("day", d.getKey());
                day.addProperty("userAveUseSoc", d.getValue()[1] == 0 ? 0 : Math.round(d.getValue()[0] / d.getValue()[1] * 1000) / 10.0);
                day.addProperty("aveUseSoc", allKm == 0 ? 0 : Math.round(allSoc / allKm * 1000) / 10.0);
                out.add(day);
            }
            return out;
        });

        // Data traffic of the car's SIM: the number, each day of this month and each month (GB).
        s.portal("mobilex/vehicle/queryMsisdn/{vin}", call -> {
            car(st, call.user(), call.param("vin"));
            JsonElement msisdn = st.getAsJsonObject("msisdn").get(call.param("vin"));
            if (msisdn == null) {
                throw new Fail(500, "no data card for this car");
            }
            return msisdn;
        });
        s.portal("mobilex/flow/month", call -> {
            car(st, call.user(), call.param("vin"));
            Map<Integer, Double> out = new TreeMap<>();
            Calendar day = Calendar.getInstance();
            int today = day.get(Calendar.DATE);
            for (int d = 1; d < today; d++) {
                day.set(Calendar.DATE, d);
                out.put(d, trafficGb(st, day));
            }
            return out;
        });
        s.portal("mobilex/flow/year", call -> {
            car(st, call.user(), call.param("vin"));
            Map<Integer, Double> out = new TreeMap<>();
            Calendar day = Calendar.getInstance();
            Calendar first = Calendar.getInstance();
            first.add(Calendar.MONTH, -11);
            first.set(Calendar.DATE, 1);
            for (Calendar d = first; d.before(day); d.add(Calendar.DATE, 1)) {
                out.merge(d.get(Calendar.MONTH) + 1, trafficGb(st, d), (a, b) -> Math.round((a + b) * 100) / 100.0);
            }
            return out;
        });

        // OTA, plain flow: the task, installing it, and scheduling or cancelling the install.
        s.portal("third/ota/queryHasNewTask", call -> {
            return taskInfo(otaTask(st, call.user(), call.param("vin")));
        });
        s.portal("third/ota/queryOtaPushInfoByVin", call -> {
            JsonObject task = otaTask(st, call.user(), call.param("vin")), v = new JsonObject();
            v.add("version", task.get("version"));
            v.add("releaseNote", task.get("releaseNote"));
            v.add("otaSize", task.get("otaSize"));
            v.addProperty("taskId", task.get("taskId").getAsString());
            v.addProperty("pushId", task.get("pushId").getAsString());
            v.addProperty("vin", call.param("vin"));
            JsonArray out = new JsonArray();
            out.add(v);
            return out;
        });
        s.portal("third/ota/dealUpgradeOrder", call -> startInstall(otaTask(st, call.user(), call.param("vin")), call));
        s.portal("third/ota/otaUpgradeInfoByApp", call -> startInstall(otaTask(st, call.user(), call.param("vin")), call));
        s.portal("third/ota/appSubscribeUpgrade", call -> {
            JsonObject task = otaTask(st, call.user(), call.param("vin"));
            checkTaskId(task, call);
            if ("3".equals(call.param("operationType"))) {
                task.addProperty("status", 1);
                task.remove("subscribeUpgradeTime");
            } else {
                long at = Long.parseLong(call.param("subscribeUpgradeTime"));
                if (at * 1000 <= System.currentTimeMillis()) {
                    throw new Fail(500, "choose a time in the future");
                }
                if (at < task.get("taskStartTime").getAsLong() || at > task.get("taskEndTime").getAsLong()) {
                    throw new Fail(500, "choose a time inside the update's window");
                }
                task.addProperty("status", 5);
                task.addProperty("subscribeUpgradeTime", call.param("subscribeUpgradeTime"));
            }
            return true;
        });
        // OTA, 300N flow: the task, confirming the install, and the install's state.
        s.portal("third/carinfo/otaGetTaskForApp", call -> {
            JsonObject task = otaTask(st, call.user(), call.param("vin")), out = taskInfo(task);
            if (!isDone(task)) {
                out.add("taskId", task.get("taskId"));
                out.addProperty("taskRemark", task.get("version").getAsString() + ": " + task.get("releaseNote").getAsString());
            }
            return out;
        });
        s.portal("third/carinfo/clickConformOtaButton", call -> startInstall(otaTask(st, call.user(), call.param("vin")), call));
        s.portal("third/carinfo/getOtaTaskStatus", call -> {
            JsonObject task = otaTask(st, call.user(), call.param("vin")), out = new JsonObject();
            checkTaskId(task, call);
            installProgress(task);
            int status = task.has("status") ? task.get("status").getAsInt() : 1;
            out.addProperty("taskStatusKey", status == 2 ? 3 : status == 6 ? 5 : -1);
            return out;
        });

        // Health check: each system's state, its warnings and the points they cost.
        s.portal("mobilexservice/vehicle/inspect/{vin}", call -> {
            car(st, call.user(), call.param("vin"));
            JsonObject faults = st.getAsJsonObject("inspection").getAsJsonObject(call.param("vin"));
            JsonObject out = new JsonObject();
            int fraction = 100;
            for (String k : CHECKS) {
                JsonArray fault = faults == null ? null : faults.getAsJsonArray(k);
                JsonObject item = new JsonObject(), warnings = new JsonObject();
                JsonArray list = new JsonArray();
                if (fault != null) {
                    JsonObject w = new JsonObject();
                    w.add("message", fault.get(0));
                    w.add("suggestion", fault.get(1));
                    w.addProperty("status", false);
                    list.add(w);
                    warnings.add(fault.get(0).getAsString(), fault.get(1));
                    fraction -= 10;
                }
                item.addProperty("status", fault == null);
                item.addProperty("minusPoints", fault == null ? 0 : 10);
                item.add("warningList", list);
                item.add("warningMap", warnings);
                out.add(k, item);
            }
            out.addProperty("fraction", fraction);
            return out;
        });

        // Eco-service: when it ends (nothing before it is activated), and activating it for a year.
        s.portal("mobilex/vehicle/queryEndTime/{vin}", call -> {
            JsonObject car = car(st, call.user(), call.param("vin"));
            return car.has("ecoEndTime") ? car.get("ecoEndTime").getAsString() : "";
        });
        s.portal("mobilex/vehicle/activ/{vin}", call -> {
            JsonObject car = car(st, call.user(), call.param("vin"));
            if (!car.has("ecoEndTime")) {
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 1);
                car.addProperty("ecoEndTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(end.getTime()));
            }
            return car.get("ecoEndTime").getAsString();
        });

        // Drivers and driver groups of the signed-in owner.
        s.portal("mobilex/driver/list", call -> {
            int owner = call.user().get("customerId").getAsInt();
            return filter(st.getAsJsonArray("drivers"), d -> d.get("owner").getAsInt() == owner);
        });
        s.portal("mobilex/driver/add", call -> {
            int owner = call.user().get("customerId").getAsInt();
            String name = call.param("name"), mobile = call.param("mobile");
            if (name == null || name.trim().isEmpty() || mobile == null || !mobile.matches("1\\d{10}")) {
                throw new Fail(500, "enter the driver's name and an 11-digit mobile number");
            }
            if (!filter(st.getAsJsonArray("drivers"), d -> d.get("owner").getAsInt() == owner
                    && d.get("mobile").getAsString().equals(mobile)).isEmpty()) {
                throw new Fail(500, "this driver is already on your list");
            }
            JsonObject driver = new JsonObject();
            int id = nextId(st.getAsJsonArray("drivers"), "id");
            driver.addProperty("id", id);
            driver.addProperty("driverId", id);
            driver.addProperty("name", name.trim());
            driver.addProperty("mobile", mobile);
            driver.addProperty("owner", owner);
            st.getAsJsonArray("drivers").add(driver);
            return "ok";
        });
        s.portal("mobilex/driver/remove", call -> {
            JsonObject driver = owned(st, "drivers", call.user(), call.param("id"));
            st.getAsJsonArray("drivers").remove(driver);
            for (JsonElement g : st.getAsJsonArray("groups")) {
                g.getAsJsonObject().getAsJsonArray("driverIds").remove(driver.get("id"));
            }
            return "ok";
        });
        s.portal("mobilex/group/list", call -> {
            int owner = call.user().get("customerId").getAsInt();
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(st.getAsJsonArray("groups"), g -> g.get("owner").getAsInt() == owner)) {
                out.add(groupView(st, e.getAsJsonObject()));
            }
            return out;
        });
        s.portal("mobilex/group/add", call -> {
            JsonObject user = call.user(), group = new JsonObject();
            group.addProperty("id", nextId(st.getAsJsonArray("groups"), "id"));
            group.addProperty("owner", user.get("customerId").getAsInt());
            fillGroup(st, user, group, call.json().getAsJsonObject());
            st.getAsJsonArray("groups").add(group);
            JsonArray out = new JsonArray();
            out.add(groupView(st, group));
            return out;
        });
        s.portal("mobilex/group/update", call -> {
            JsonObject user = call.user();
            fillGroup(st, user, owned(st, "groups", user, call.param("id")), call.json().getAsJsonObject());
            return "ok";
        });
        s.portal("mobilex/group/del", call -> {
            st.getAsJsonArray("groups").remove(owned(st, "groups", call.user(), call.param("id")));
            return "ok";
        });

        // Charging records: those waiting for their cost (costType 0) or with it (other types).
        s.portal("mobilexservice/vehicle/chargingCost", call -> {
            JsonObject user = call.user(), body = call.json().getAsJsonObject();
            List<String> vins = new ArrayList<>();
            for (JsonElement v : body.getAsJsonArray("vins")) {
                vins.add(car(st, user, v.getAsString()).get("vin").getAsString());
            }
            boolean priced = body.get("costType").getAsInt() != 0;
            long from = time(str(body, "startTime"), false), to = time(str(body, "endTime"), true);
            JsonArray found = filter(st.getAsJsonArray("charging"), c -> vins.contains(c.get("vin").getAsString())
                    && c.get("cost").getAsString().isEmpty() != priced
                    && time(c.get("startTime").getAsString(), false) >= from && time(c.get("startTime").getAsString(), false) <= to);
            return page(found, body.get("pageNum").getAsInt(), body.get("pageSize").getAsInt());
        });
        s.portal("mobilexservice/vehicle/chargingCostAdd", call -> {
            JsonObject user = call.user(), record = find(st.getAsJsonArray("charging"), "id", call.param("id"));
            if (record == null) {
                throw new Fail(500, "no such charging record");
            }
            car(st, user, record.get("vin").getAsString());
            double cost;
            try {
                cost = Double.parseDouble(call.param("cost"));
            } catch (RuntimeException e) {
                throw new Fail(500, "enter the cost as a number");
            }
            if (cost <= 0) {
                throw new Fail(500, "the cost must be more than 0");
            }
            record.addProperty("cost", call.param("cost"));
            record.addProperty("updateTime", new SimpleDateFormat(TIME).format(new Date()));
            return "ok";
        });

        // Charging history: a car's charging records of a month, a page at a time, in the row fields
        // its list reads (the track rows: times, minutes, charge levels, the place as both ends).
        s.portal("mobilexservice/vehicle/charging", call -> {
            car(st, call.user(), call.param("vin"));
            String month = String.format("%04d-%02d", Integer.parseInt(call.param("year")), Integer.parseInt(call.param("month")));
            JsonArray rows = new JsonArray();
            for (JsonElement e : filter(st.getAsJsonArray("charging"), c -> c.get("vin").getAsString().equals(call.param("vin"))
                    && c.get("startTime").getAsString().startsWith(month))) {
                JsonObject c = e.getAsJsonObject(), row = new JsonObject();
                row.add("id", c.get("id"));
                row.add("vin", c.get("vin"));
                row.add("startDriveTime", c.get("startTime"));
                row.add("endDriveTime", c.get("endTime"));
                row.add("drivingTime", c.get("chargeTime"));
                row.addProperty("startSoc", c.get("startSoc").getAsInt());
                row.add("endSoc", c.get("endSoc"));
                row.add("drivingElectricity", c.get("power"));
                for (String end : new String[]{"start", "end"}) {
                    row.add(end + "LocationLat", c.get("lat"));
                    row.add(end + "LocationLon", c.get("lng"));
                }
                rows.add(row);
            }
            return page(rows, Integer.parseInt(call.param("pageNum")), Integer.parseInt(call.param("pageSize")));
        });

        // Maintenance: the last service and when the next falls due, by date and by mileage.
        s.portal("mobilexservice/vehicle/maintenance/{vin}", call -> {
            car(st, call.user(), call.param("vin"));
            JsonObject last = find(st.getAsJsonArray("maintenance"), "vin", call.param("vin"));
            JsonObject out = last == null ? new JsonObject() : last.deepCopy();
            if (last == null) {
                out.addProperty("msg", "No maintenance on record yet");
                return out;
            }
            Calendar due = Calendar.getInstance();
            due.setTimeInMillis(time(last.get("maintenanceDate").getAsString(), false));
            due.add(Calendar.DATE, SERVICE_DAYS);
            JsonObject latest = latest(st, call.param("vin"));
            double odometer = latest == null ? last.get("accumulatedMileage").getAsDouble() : latest.get("endDriveMileage").getAsDouble();
            out.addProperty("nextDay", Math.max(0, (due.getTimeInMillis() - System.currentTimeMillis()) / 86_400_000L));
            out.addProperty("nextMileage", Math.max(0, (int) (last.get("accumulatedMileage").getAsDouble() + SERVICE_KM - odometer)));
            return out;
        });

        // Sentry mode: the car's sentry events, newest first, a page at a time.
        s.portal("third/carinfo/listVehicleSentryMode", call -> {
            car(st, call.user(), call.param("vin"));
            JsonArray found = filter(st.getAsJsonArray("sentry"), m -> m.get("vin").getAsString().equals(call.param("vin")));
            return page(found, Integer.parseInt(call.param("pageNum")), Integer.parseInt(call.param("pageSize")));
        });
    }

    /** The seed's tracks as the app reads them: times, odometer, energy and the route's points. */
    private static JsonArray tracks(JsonArray seed, String vin) {
        JsonArray out = new JsonArray();
        double odometer = 5200;
        List<JsonObject> sorted = new ArrayList<>();
        seed.forEach(e -> sorted.add(e.getAsJsonObject()));
        sorted.sort(Comparator.comparingInt((JsonObject t) -> t.get("daysAgo").getAsInt()).reversed());
        for (JsonObject t : sorted) {
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DATE, -t.get("daysAgo").getAsInt());
            start.set(Calendar.HOUR_OF_DAY, t.get("startHour").getAsInt());
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            Calendar end = (Calendar) start.clone();
            end.add(Calendar.MINUTE, t.get("minutes").getAsInt());
            JsonArray from = t.getAsJsonArray("from"), to = t.getAsJsonArray("to"), points = new JsonArray();
            for (int i = 0; i <= 20; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("lat", from.get(0).getAsDouble() + (to.get(0).getAsDouble() - from.get(0).getAsDouble()) * i / 20);
                p.addProperty("lon", from.get(1).getAsDouble() + (to.get(1).getAsDouble() - from.get(1).getAsDouble()) * i / 20);
                points.add(p);
            }
            double km = t.get("km").getAsDouble();
            JsonObject track = new JsonObject();
            track.add("id", t.get("id"));
            track.addProperty("vin", vin);
            track.addProperty("startDriveTime", new SimpleDateFormat(TIME).format(start.getTime()));
            track.addProperty("endDriveTime", new SimpleDateFormat(TIME).format(end.getTime()));
            track.addProperty("drivingTime", t.get("minutes").getAsLong()); // minutes, as the track and trip screens read it
            track.addProperty("drivingMileage", km);
            track.addProperty("startDriveMileage", odometer);
            track.addProperty("endDriveMileage", odometer += km);
            track.add("speedMax", t.get("speedMax"));
            track.addProperty("averageSpeed", Math.round(km / t.get("minutes").getAsDouble() * 600) / 10.0);
            track.add("startSoc", t.get("startSoc"));
            track.add("endSoc", t.get("endSoc"));
            track.addProperty("energy", String.valueOf(Math.round((t.get("startSoc").getAsInt() - t.get("endSoc").getAsInt()) * 6) / 10.0));
            track.addProperty("startLocationLat", from.get(0).getAsDouble());
            track.addProperty("startLocationLon", from.get(1).getAsDouble());
            track.addProperty("endLocationLat", to.get(0).getAsDouble());
            track.addProperty("endLocationLon", to.get(1).getAsDouble());
            track.add("startAddress", t.get("startAddress"));
            track.add("endAddress", t.get("endAddress"));
            track.addProperty("trackList", points.toString());
            track.addProperty("drivingStatus", 1);
            out.add(track);
        }
        return out;
    }

    private static JsonObject car(JsonObject st, JsonObject user, String vin) throws Fail {
        boolean mine = vin != null && (user.has("vin") && user.get("vin").getAsString().equals(vin)
                || user.has("garage") && user.getAsJsonArray("garage").contains(new JsonPrimitive(vin)));
        JsonObject car = mine ? find(st.getAsJsonArray("vehicles"), "vin", vin) : null;
        if (car == null) {
            throw new Fail(500, "this car is not bound to your account");
        }
        return car;
    }

    private static JsonObject ownFence(JsonObject st, JsonObject user, JsonObject fence) throws Fail {
        JsonObject stored = fence.has("fenceId") ? find(st.getAsJsonArray("fences"), "fenceId", fence.get("fenceId").getAsString()) : null;
        if (stored == null || !stored.get("userId").getAsString().equals(user.get("customerId").getAsString())) {
            throw new Fail(500, "no such fence");
        }
        return stored;
    }

    private static JsonObject owned(JsonObject st, String kind, JsonObject user, String id) throws Fail {
        JsonObject o = id == null ? null : find(st.getAsJsonArray(kind), "id", id);
        if (o == null || o.get("owner").getAsInt() != user.get("customerId").getAsInt()) {
            throw new Fail(500, kind.equals("groups") ? "no such group" : "no such driver");
        }
        return o;
    }

    private static void fillGroup(JsonObject st, JsonObject user, JsonObject group, JsonObject body) throws Fail {
        String name = str(body, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new Fail(500, "enter the group's name");
        }
        JsonArray vins = new JsonArray(), drivers = new JsonArray();
        for (JsonElement v : body.has("vins") ? body.getAsJsonArray("vins") : new JsonArray()) {
            vins.add(car(st, user, v.getAsString()).get("vin"));
        }
        for (JsonElement d : body.has("driverIds") ? body.getAsJsonArray("driverIds") : new JsonArray()) {
            drivers.add(owned(st, "drivers", user, d.getAsString()).get("id"));
        }
        group.addProperty("name", name.trim());
        group.addProperty("remark", body.has("remark") ? str(body, "remark") : group.has("remark") ? str(group, "remark") : "");
        group.add("vins", vins);
        group.add("driverIds", drivers);
    }

    private static JsonObject groupView(JsonObject st, JsonObject group) {
        JsonObject out = new JsonObject();
        JsonArray vins = new JsonArray(), drivers = new JsonArray();
        for (JsonElement v : group.getAsJsonArray("vins")) {
            JsonObject car = find(st.getAsJsonArray("vehicles"), "vin", v.getAsString());
            if (car != null) {
                vins.add(car);
            }
        }
        for (JsonElement d : group.getAsJsonArray("driverIds")) {
            JsonObject driver = find(st.getAsJsonArray("drivers"), "id", d.getAsString());
            if (driver != null) {
                drivers.add(driver);
            }
        }
        out.add("id", group.get("id"));
        out.add("name", group.get("name"));
        out.add("remark", group.get("remark"));
        out.addProperty("vinCount", vins.size());
        out.addProperty("driverCount", drivers.size());
        out.add("vins", vins);
        out.add("drivers", drivers);
        return out;
    }

    private static JsonObject otaTask(JsonObject st, JsonObject user, String vin) throws Fail {
        car(st, user, vin);
        JsonObject task = find(st.getAsJsonArray("otaTasks"), "vin", vin);
        if (task == null) {
            throw new Fail(500, "no update for this car");
        }
        return task;
    }

    /** A car's OTA task as both flows read it: the version it has and, until installed, the new one with its window. */
    private static JsonObject taskInfo(JsonObject task) {
        JsonObject out = new JsonObject(), last = new JsonObject(), next = new JsonObject();
        installProgress(task);
        last.add("version", task.get(isDone(task) ? "version" : "lastVersion"));
        last.addProperty("installReleaseNote", isDone(task) ? task.get("releaseNote").getAsString() : "");
        last.add("disclaimer", task.get("disclaimer"));
        out.addProperty("hasNewVersion", isDone(task) ? "NO" : "YES");
        out.add("lastVersionInfo", last);
        if (!isDone(task)) {
            for (String k : new String[]{"version", "taskId", "pushId", "disclaimer", "taskStartTime", "taskEndTime"}) {
                next.add(k, task.get(k));
            }
            next.add("installReleaseNote", task.get("releaseNote"));
            next.addProperty("appUpgradeStatus", task.has("status") ? task.get("status").getAsInt() : 1);
            next.add("subscribeUpgradeTime", task.get("subscribeUpgradeTime"));
            out.add("newVersionInfo", next);
        }
        return out;
    }

    private static void checkTaskId(JsonObject task, Call call) throws Fail {
        if (call.param("taskId") != null && !task.get("taskId").getAsString().equals(call.param("taskId"))) {
            throw new Fail(500, "this update task has ended");
        }
    }

    /** Starts installing the update: status 2 while it runs, 6 once the car has it. */
    private static boolean startInstall(JsonObject task, Call call) throws Fail {
        checkTaskId(task, call);
        installProgress(task);
        if (isDone(task)) {
            throw new Fail(500, "the car already has this version");
        }
        task.addProperty("status", 2);
        task.addProperty("installStarted", System.currentTimeMillis());
        return true;
    }

    private static void installProgress(JsonObject task) {
        if (task.has("status") && task.get("status").getAsInt() == 2
                && System.currentTimeMillis() - task.get("installStarted").getAsLong() >= INSTALL_MILLIS) {
            task.addProperty("status", 6);
        }
    }

    private static boolean isDone(JsonObject task) {
        return task.has("status") && task.get("status").getAsInt() == 6;
    }

    /** One page (from 1) of a list, newest first, with the paging fields the app's beans read. */
    private static JsonObject page(JsonArray all, int pageNum, int pageSize) {
        List<JsonElement> sorted = new ArrayList<>();
        all.forEach(sorted::add);
        sorted.sort(Comparator.comparing((JsonElement e) -> newest(e.getAsJsonObject())).reversed());
        JsonArray list = new JsonArray();
        sorted.stream().skip((long) Math.max(0, pageNum - 1) * pageSize).limit(pageSize).forEach(list::add);
        int pages = (sorted.size() + pageSize - 1) / pageSize;
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", sorted.size());
        out.addProperty("pageNum", pageNum);
        out.addProperty("pageSize", pageSize);
        out.addProperty("size", list.size());
        out.addProperty("pages", pages);
        out.addProperty("hasNextPage", pageNum < pages);
        out.addProperty("isLastPage", pageNum >= pages);
        out.addProperty("isFirstPage", pageNum <= 1);
        return out;
    }

    private static String newest(JsonObject o) {
        for (String k : new String[]{"startDriveTime", "startTime", "collectionTime"}) {
            if (o.has(k)) {
                return o.get(k).getAsString();
            }
        }
        return o.has("id") ? String.format("%010d", o.get("id").getAsInt()) : "";
    }

    /** The tracks of a report: a month (year, month) or a span (startTime, endTime). */
    private static JsonArray inRange(JsonObject st, Call call) {
        if (call.param("startTime") == null) {
            String month = String.format("%04d-%02d", Integer.parseInt(call.param("year")), Integer.parseInt(call.param("month")));
            return filter(st.getAsJsonArray("tracks"), t -> t.get("vin").getAsString().equals(call.param("vin"))
                    && t.get("startDriveTime").getAsString().startsWith(month));
        }
        return between(st, call.param("vin"), call.param("startTime"), call.param("endTime"));
    }

    private static JsonArray between(JsonObject st, String vin, String from, String to) {
        long start = time(from, false), end = time(to, true);
        return filter(st.getAsJsonArray("tracks"), t -> t.get("vin").getAsString().equals(vin) && between(t, start, end));
    }

    private static boolean between(JsonObject track, long from, long to) {
        long t = time(track.get("startDriveTime").getAsString(), false);
        return t >= from && t <= to;
    }

    /** A time as the app sends it (with or without the time of day); a bare end date counts to its end. */
    private static long time(String text, boolean end) {
        if (text == null || text.trim().isEmpty()) {
            return end ? Long.MAX_VALUE : 0;
        }
        String t = text.trim().replace('T', ' ');
        try {
            if (t.length() <= 10) {
                return new SimpleDateFormat("yyyy-MM-dd").parse(t).getTime() + (end ? 86_399_999L : 0);
            }
            return new SimpleDateFormat(TIME).parse(t.substring(0, 19)).getTime();
        } catch (ParseException | RuntimeException e) {
            return end ? Long.MAX_VALUE : 0;
        }
    }

    /** The SIM's use on a day, in GB, from the daily pattern in the store. */
    private static double trafficGb(JsonObject st, Calendar day) {
        JsonArray mb = st.getAsJsonArray("dailyTrafficMb");
        return Math.round(mb.get(day.get(Calendar.DAY_OF_YEAR) % mb.size()).getAsDouble() / 1024 * 100) / 100.0;
    }

    private static JsonObject latest(JsonObject st, String vin) {
        JsonObject last = null;
        for (JsonElement e : filter(st.getAsJsonArray("tracks"), t -> t.get("vin").getAsString().equals(vin))) {
            if (last == null || e.getAsJsonObject().get("endDriveTime").getAsString().compareTo(last.get("endDriveTime").getAsString()) > 0) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    private static double sum(JsonArray list, String key) {
        double total = 0;
        for (JsonElement e : list) {
            total += e.getAsJsonObject().get(key).getAsDouble();
        }
        return total;
    }

    private static JsonArray filter(JsonArray all, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject find(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int nextId(JsonArray all, String key) {
        int max = 0;
        for (JsonElement e : all) {
            max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        }
        return max + 1;
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
