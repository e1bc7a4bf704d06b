/*
 * The backend stand-in's endpoints of the Me part (part of BackendServer): profile, its choices and avatar,
 * plate and car information, QR binding and SMS codes, shared digital keys, messages, push
 * switches, FAQ and feedback. Kept in the store: users' profiles and configs, pictures, shares,
 * messages and feedback; extra seed data in mine.json beside this file.
 */
package backend;

import backend.BackendServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Random;

final class Mine {
    private static final String[] PROFILE = {"nickName", "urgentLinkman", "realName", "gender", "district", "birthday", "sign"};
    private static final Random RANDOM = new Random();

    private Mine() {
    }

    static void mount(BackendServer s) throws Exception {
        JsonObject st = s.store;
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/host/backend/mine.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String k : seed.keySet()) {
            st.add(k, seed.get(k));
        }
        for (String k : new String[]{"pictures", "shares", "feedback"}) {
            st.add(k, k.equals("pictures") ? new JsonObject() : new JsonArray());
        }
        if (!st.has("messages")) {
            st.add("messages", new JsonArray());
        }

        s.portal("mobilex/customer/getBaseInfo", call -> {
            JsonObject user = call.user(), out = new JsonObject();
            for (String k : PROFILE) {
                out.add(k, user.get(k));
            }
            return out;
        });
        s.portal("mobilex/customer/updateBaseInfo", call -> {
            JsonObject user = call.user(), body = call.json().getAsJsonObject();
            for (String k : PROFILE) {
                if (body.has(k) && !body.get(k).isJsonNull()) {
                    user.add(k, body.get(k));
                }
            }
            return true;
        });
        // The profile's choices (education, industries, interests) for the signed-in user; a choice saved goes back with the
        // profile (account/modifyedUserInfo) and comes back in account/getSelfInfo.
        s.app("baseinfo/setting/getDicts", call -> {
            call.user();
            return st.get("profileDicts");
        });
        s.portal("third/ota/getQueryPictureUrl", call -> {
            call.user();
            byte[] file = filePart(call, "file");
            if (file == null || file.length == 0) {
                throw new Fail(500, "no picture uploaded");
            }
            String id = String.valueOf(st.getAsJsonObject("pictures").size() + 1);
            st.getAsJsonObject("pictures").addProperty(id, Base64.getEncoder().encodeToString(file));
            return s.baseUrl() + "pictures/" + id;
        });
        s.raw("pictures/{id}", call -> {
            JsonElement p = st.getAsJsonObject("pictures").get(call.param("id"));
            if (p == null) {
                throw new Fail(404, "no such picture");
            }
            return Base64.getDecoder().decode(p.getAsString());
        });

        s.portal("mobilex/vehicle/customLicenseNo", call -> {
            JsonObject car = ownedCar(st, call.user(), call.param("vin"));
            car.addProperty("licenseNo", call.param("licenseNo"));
            return true;
        });
        s.portal("mobilex/party/getCarinfo", call -> {
            JsonObject car = ownedCar(st, call.user(), call.param("vin"));
            JsonObject card = new JsonObject(), info = new JsonObject(), out = new JsonObject();
            card.addProperty("state", car.has("realNameState") ? car.get("realNameState").getAsInt() : 0);
            JsonArray cards = new JsonArray();
            cards.add(card);
            info.add("cardInfoList", cards);
            out.add("carDetailInfo", info);
            out.addProperty("vin", car.get("vin").getAsString());
            return out;
        });
        // The car's owner-certification page (the bind result's action, the Me tab's and the service grid's entries).
        s.portal("mobilex/party/h5ByVin", call -> {
            JsonObject car = ownedCar(st, call.user(), call.param("vin")), out = new JsonObject();
            out.addProperty("url", s.baseUrl() + "ownerAuth?vin=" + car.get("vin").getAsString());
            out.addProperty("test", false);
            return out;
        });
        s.raw("ownerAuth", call -> "<html><head><title>车主认证</title></head><body><h3>车主认证</h3><p>"
                + call.param("vin") + "</p></body></html>");
        // Whether the car's unbinding waits for a review (true) rather than an SMS code.
        s.portal("mobilex/examine/selectAppExamineByOne", call -> {
            JsonObject car = ownedCar(st, call.user(), call.param("vin"));
            return car.has("examine") && car.get("examine").getAsBoolean();
        });
        s.portal("mobilex/customer/sendCheckCode/{mobile}", call -> {
            String mobile = call.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new Fail(160002, "invalid phone number");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.getAsJsonObject("smsCodes").addProperty(mobile, code);
            System.out.println("backend stand-in: SMS code for " + mobile + " is " + code);
            return true;
        });
        // Unbinding by phone: the SMS code sent to the phone the car was bound with (else the owner's) unbinds the car
        // (the next car becomes current).
        s.portal("mobilex/customer/mobileunbindVehicle", call -> {
            JsonObject user = call.user();
            String vin = call.param("vin");
            JsonObject car = ownedCar(st, user, vin);
            JsonElement bound = car.has("bindMobile") ? car.get("bindMobile") : user.get("mobile");
            if (!bound.getAsString().equals(call.param("mobile"))) {
                throw new Fail(500, "this is not the phone the car was bound with");
            }
            Core.checkSmsCode(s, call.param("mobile"), call.param("code"));
            JsonArray garage = garage(user);
            garage.remove(new JsonPrimitive(vin));
            user.add("vins", garage);
            if (vin.equals(user.get("vin").getAsString()) && garage.size() > 0) {
                user.add("vin", garage.get(0));
            }
            return true;
        });
        // A driving-licence (bindType 2) or certificate (1) photo: the car's unbinding waits for its review.
        s.portal("mobilex/examine/saveAppExamine", call -> {
            JsonObject user = call.user(), examine = new JsonObject();
            for (String k : new String[]{"vin", "bindType", "examineRemark"}) { // the form's text parts
                byte[] part = filePart(call, k);
                examine.addProperty(k, part == null ? null : new String(part, StandardCharsets.UTF_8));
            }
            JsonObject car = ownedCar(st, user, examine.get("vin").getAsString());
            if (fileNames(call).isEmpty()) {
                throw new Fail(500, "no picture uploaded");
            }
            examine.addProperty("fileName", fileNames(call).get(0));
            examine.addProperty("createTime", now());
            if (!user.has("examines")) {
                user.add("examines", new JsonArray());
            }
            user.getAsJsonArray("examines").add(examine);
            car.addProperty("examine", true);
            return new JsonObject();
        });
        // The car screen's QR code carries the VIN (Base64 of VIN + the code's own suffix); the answer says whether it is the owner's first car.
        s.portal("mobilex/customer/qrbindVehicle", call -> {
            JsonObject user = call.user();
            String vin;
            try {
                vin = new String(Base64.getDecoder().decode(call.param("sign")), StandardCharsets.UTF_8).substring(0, 17);
            } catch (RuntimeException e) {
                throw new Fail(500, "QR code not recognised");
            }
            JsonObject car = find(st.getAsJsonArray("vehicles"), "vin", vin);
            if (car == null) {
                throw new Fail(500, "unknown VIN");
            }
            for (JsonElement other : st.getAsJsonArray("users")) {
                if (other != user && garage(other.getAsJsonObject()).contains(new JsonPrimitive(vin))) {
                    throw new Fail(500, "the car is bound to another account");
                }
            }
            JsonArray garage = garage(user);
            boolean first = garage.size() == 0;
            if (!garage.contains(new JsonPrimitive(vin))) {
                garage.add(vin);
            }
            user.add("vins", garage);
            user.addProperty("vin", vin);
            return first; // the scan bind pages read the answer as "first car bound"
        });

        // Shared digital keys: keyStatus 2 shared, 4 in use, 8 cancelled.
        s.portal("mobilex/digitalkey/activDigitalKey", call -> {
            JsonObject car = ownedCar(st, call.user(), call.param("vin"));
            car.addProperty("keyActive", Integer.parseInt(call.param("operType")) >= 0);
            return true;
        });
        s.portal("mobilex/digitalkey/selectShareKeyByVin", call -> {
            ownedCar(st, call.user(), call.param("vin"));
            JsonElement wanted = call.json().getAsJsonObject().get("keyStatuss");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.getAsJsonArray("shares")) {
                JsonObject share = e.getAsJsonObject();
                if (share.get("vin").getAsString().equals(call.param("vin"))
                        && (wanted == null || wanted.isJsonNull() || wanted.getAsJsonArray().contains(share.get("keyStatus")))) {
                    out.add(share);
                }
            }
            return out;
        });
        s.portal("mobilex/digitalkey/checkDigitalKey", call -> {
            ownedCar(st, call.user(), call.param("vin"));
            return activeShare(st, call.param("vin"), call.param("shareMobile")) == null;
        });
        s.portal("mobilex/digitalkey/shareDigitalKey", call -> {
            JsonObject user = call.user();
            String vin = call.param("vin"), to = call.param("shareMobile");
            ownedCar(st, user, vin);
            if (to == null || !to.matches("1\\d{10}")) {
                throw new Fail(500, "invalid phone number");
            }
            if (to.equals(user.get("mobile").getAsString())) {
                throw new Fail(500, "you cannot share a key with yourself");
            }
            if (activeShare(st, vin, to) != null) {
                throw new Fail(500, "a key is already shared with this number");
            }
            JsonObject share = call.json().getAsJsonObject().deepCopy();
            share.addProperty("id", st.getAsJsonArray("shares").size() + 1);
            share.add("mobile", user.get("mobile"));
            share.addProperty("keyStatus", 2);
            share.addProperty("createTime", now());
            st.getAsJsonArray("shares").add(share);
            return share.get("id").getAsString();
        });
        s.portal("mobilex/digitalkey/updateShareKeyStatus", call -> {
            JsonObject user = call.user();
            for (JsonElement e : st.getAsJsonArray("shares")) {
                JsonObject share = e.getAsJsonObject();
                if (share.get("id").getAsString().equals(call.param("id"))) {
                    ownedCar(st, user, share.get("vin").getAsString());
                    share.addProperty("keyStatus", Integer.parseInt(call.param("keyStatus")));
                    return "true";
                }
            }
            throw new Fail(500, "share not found");
        });

        // Messages: the list of a type, page by page; read, delete, delete all, read all.
        s.portal("messageservice/customerMessage/list/{type}", call -> {
            int size = Integer.parseInt(call.param("pageSize")), page = Integer.parseInt(call.param("pageNum"));
            JsonArray mine = new JsonArray();
            for (JsonObject m : messagesOf(st, call.user())) {
                if (m.get("msgType").getAsString().equals(call.param("type"))) {
                    mine.add(message(m));
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                list.add(mine.get(i));
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.addProperty("hasNextPage", page * size < mine.size());
            return out;
        });
        s.portal("messageservice/customerMessage/haveRead", call -> markMessages(st, call, false));
        s.portal("messageservice/customerMessage/deleteMsg", call -> markMessages(st, call, true));
        s.portal("messageservice/customerMessage/haveReadAll", call -> {
            for (JsonObject m : messagesOf(st, call.user())) {
                m.addProperty("read", true);
            }
            return true;
        });
        s.portal("messageservice/customerMessage/clearMsg", call -> {
            for (JsonObject m : messagesOf(st, call.user())) {
                st.getAsJsonArray("messages").remove(m);
            }
            return true;
        });

        // Push and control switches, one config per user (every notice on at first).
        s.portal("mobilex/customerConfig/getConfig", call -> config(call.user()));
        s.portal("mobilex/customerConfig/modify", call -> {
            JsonObject config = config(call.user()), body = call.json().getAsJsonObject();
            for (String k : body.keySet()) {
                if (!body.get(k).isJsonNull() && !k.equals("id") && !k.equals("customerId")) {
                    config.add(k, body.get(k));
                }
            }
            return true;
        });

        // FAQ and feedback.
        s.portal("mobilexservice/feedback/queryCommonProblem", call -> st.get("commonProblems"));
        s.portal("mobilexservice/problemScene/list", call -> st.get("problemScenes"));
        s.portal("mobilexservice/dict/typeList", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement t : st.getAsJsonArray("feedbackTypes")) {
                if (t.getAsJsonObject().get("parentCode").getAsString().equals(call.param("parentCode"))) {
                    out.add(t);
                }
            }
            return out;
        });
        s.portal("mobilexservice/feedbook/save", call -> {
            JsonObject user = call.user(), item = new JsonObject();
            for (String k : call.params.keySet()) {
                item.addProperty(k, call.params.get(k));
            }
            // The form's fields are kept under the names the history and its detail read (FeedbackBeans).
            if (!item.has("content") || item.get("content").getAsString().trim().isEmpty()) {
                throw new Fail(500, "please describe the problem");
            }
            String[][] names = {{"content", "problemDesc"}, {"typeName", "cdCategory"}, {"detail", "cdChildCategory"}, {"province", "provinceName"},
                    {"city", "cityName"}, {"country", "countyName"}, {"series", "carType"}, {"name", "userName"}};
            for (String[] n : names) {
                item.add(n[1], item.get(n[0]));
            }
            for (String code : new String[]{"cdType", "cdCategory", "cdChildCategory"}) {
                JsonObject type = item.has(code) ? find(st.getAsJsonArray("feedbackTypes"), "typeCode", item.get(code).getAsString()) : null;
                if (type != null) {
                    item.add(code + "Name", type.get("typeName"));
                }
            }
            JsonArray files = new JsonArray();
            for (Object[] part : parts(call)) {
                if (part[1] == null || ((byte[]) part[2]).length == 0) {
                    continue;
                }
                String id = String.valueOf(st.getAsJsonObject("pictures").size() + 1);
                st.getAsJsonObject("pictures").addProperty(id, Base64.getEncoder().encodeToString((byte[]) part[2]));
                JsonObject f = new JsonObject();
                f.addProperty("id", String.valueOf(files.size() + 1));
                f.addProperty("fileName", (String) part[1]);
                f.addProperty("filePath", s.baseUrl() + "pictures/" + id);
                files.add(f);
            }
            item.addProperty("id", st.getAsJsonArray("feedback").size() + 1);
            item.addProperty("problemCode", String.format("FB%06d", st.getAsJsonArray("feedback").size() + 1));
            item.add("createdBy", user.get("mobile"));
            item.addProperty("createdTime", now());
            item.addProperty("dealStatus", 0);
            item.add("fileList", files);
            st.getAsJsonArray("feedback").add(item);
            return true;
        });
        s.portal("mobilexservice/feedbook/selectList", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement f : st.getAsJsonArray("feedback")) {
                if (f.getAsJsonObject().get("createdBy").getAsString().equals(call.user().get("mobile").getAsString())) {
                    out.add(f);
                }
            }
            return out;
        });
        s.portal("mobilexservice/feedbook/selectById", call -> {
            JsonObject f = find(st.getAsJsonArray("feedback"), "id", call.param("id"));
            if (f == null || !f.get("createdBy").getAsString().equals(call.user().get("mobile").getAsString())) {
                throw new Fail(500, "feedback not found");
            }
            return f;
        });
    }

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

    private static JsonObject ownedCar(JsonObject st, JsonObject user, String vin) throws Fail {
        if (vin == null || !garage(user).contains(new JsonPrimitive(vin))) {
            throw new Fail(500, "this car is not bound to your account");
        }
        return find(st.getAsJsonArray("vehicles"), "vin", vin);
    }

    private static JsonObject activeShare(JsonObject st, String vin, String to) {
        for (JsonElement e : st.getAsJsonArray("shares")) {
            JsonObject share = e.getAsJsonObject();
            int status = share.get("keyStatus").getAsInt();
            if (share.get("vin").getAsString().equals(vin) && share.get("shareMobile").getAsString().equals(to)
                    && (status == 2 || status == 4)) {
                return share;
            }
        }
        return null;
    }

    private static java.util.List<JsonObject> messagesOf(JsonObject st, JsonObject user) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        JsonArray all = st.getAsJsonArray("messages");
        for (int i = 0; i < all.size(); i++) {
            JsonObject m = all.get(i).getAsJsonObject();
            if (!m.has("id")) {
                m.addProperty("id", i + 1);
            }
            if (m.get("customerId").getAsInt() == user.get("customerId").getAsInt()) {
                out.add(m);
            }
        }
        return out;
    }

    private static JsonObject message(JsonObject m) {
        JsonObject out = new JsonObject();
        out.add("id", m.get("id"));
        out.add("title", m.get("title"));
        out.add("content", m.has("content") ? m.get("content") : m.get("title"));
        out.addProperty("createTime", m.has("createTime") ? m.get("createTime").getAsString() : now());
        out.add("url", m.get("url"));
        out.add("haveRead", m.get("read"));
        return out;
    }

    /** The ids in the body (a JSON array) of the caller's messages, read or deleted. */
    private static Object markMessages(JsonObject st, BackendServer.Call call, boolean delete) throws Fail {
        JsonArray ids = call.json().getAsJsonArray();
        if (ids.size() == 0) {
            throw new Fail(500, "no message selected");
        }
        for (JsonObject m : messagesOf(st, call.user())) {
            if (ids.contains(m.get("id"))) {
                if (delete) {
                    st.getAsJsonArray("messages").remove(m);
                } else {
                    m.addProperty("read", true);
                }
            }
        }
        return true;
    }

    private static JsonObject config(JsonObject user) {
        if (!user.has("config")) {
            JsonObject c = new JsonObject();
            c.add("customerId", user.get("customerId"));
            c.addProperty("id", user.get("customerId").getAsInt());
            for (String k : new String[]{"electricFenceNotice", "flowNotice", "authNotice", "otaNotice", "ota",
                    "vehicleIgnitionNotice", "vehicleStallNotice", "airConditionNotice", "batteryChargingNotice",
                    "batteryLowNotice", "batteryFixedNotice", "startChargingNotice", "endChargingNotice",
                    "finishChargingNotice", "systemMessageNotce"}) {
                c.addProperty(k, true);
            }
            user.add("config", c);
        }
        return user.getAsJsonObject("config");
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The bytes of the multipart part with this form name, or null. */
    private static byte[] filePart(BackendServer.Call call, String name) {
        for (Object[] part : parts(call)) {
            if (name.equals(part[0])) {
                return (byte[]) part[2];
            }
        }
        return null;
    }

    /** The file names of the multipart parts that carry a file. */
    private static java.util.List<String> fileNames(BackendServer.Call call) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Object[] part : parts(call)) {
            if (part[1] != null && ((byte[]) part[2]).length > 0) {
                out.add((String) part[1]);
            }
        }
        return out;
    }

    /** Multipart form parts as {name, file name or null, bytes}. */
    static java.util.List<Object[]> parts(BackendServer.Call call) {
        java.util.List<Object[]> out = new java.util.ArrayList<>();
        String type = call.header("content-type");
        if (type == null || !type.contains("boundary=")) {
            return out;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String chunk : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = chunk.substring(0, head);
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String data = chunk.substring(head + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            out.add(new Object[]{n.find() ? n.group(1) : null, f.find() ? f.group(1) : null, data.getBytes(StandardCharsets.ISO_8859_1)});
        }
        return out;
    }
}
