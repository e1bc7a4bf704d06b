/*
 * The backend stand-in's account endpoints (part of BackendServer): one-key login, the signed-in
 * user's info with the profile saved, login and control passwords, logouts, login devices, account
 * cancel, home/company address, the per-user config (control-password switches), app versions,
 * the car-owner check, unread messages and the mall's authorisation. Everything is kept on the user's entry in the store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

final class Account {
    private Account() {
    }

    static void mount(BackendServer s) {
        JsonObject st = s.store;
        s.app("jmev/ucenter/flashLogin/config", call -> obj("secret", Base64.getEncoder().encodeToString("one-key-app".getBytes(StandardCharsets.UTF_8))));
        s.app("jmev/ucenter/flashLogin", call -> Core.accessToken(s, userByMobile(s, call.param("token"))));
        s.app("account/getSelfInfo", call -> selfInfo(call.user()));
        s.app("account/getChangePasswordSmsCode", call -> Core.issueSmsCode(s, call.param("mobile")));
        s.app("account/user/changeUserPassword", call -> setPassword(s, call.param("mobile"), call.param("smsCode"), call.param("password")));
        s.app("third/jmev/checkCarOwner", call -> call.user().has("vin"));
        s.app("message/msg/getNoReadMsgByUser", call -> obj("about_me", call.user().has("unread") ? call.user().get("unread").getAsInt() : 0));

        s.portal("mobilex/customer/sendCheckCode/{mobile}", call -> Core.issueSmsCode(s, call.param("mobile")));
        s.portal("mobilex/customer/checkCode", call -> Core.checkSmsCode(s, call.param("mobile"), call.param("checkCode")));
        s.portal("mobilex/customer/forgotPassword", call -> setPassword(s, call.param("mobile"), call.param("checkCode"), call.param("password")));
        s.portal("mobilex/customer/modifyPassword", call -> replace(call.user(), "password", call.param("oldPassword"), call.param("newPassword"), "wrong current password"));
        s.portal("mobilex/customer/logout", call -> st.getAsJsonObject("sessions").remove(call.header("token")) != null);
        // The account host's logout (the password-changed and account-cancelled pages): ends the session the call carries
        // (its accessToken, and the portal token when it comes too); an account already cancelled still ends it.
        s.app("third/jmev/logout", call -> {
            boolean ended = false;
            for (String header : new String[]{"accessToken", "token"}) {
                ended |= call.header(header) != null && st.getAsJsonObject("sessions").remove(call.header(header)) != null;
            }
            return ended;
        });
        s.portal("mobilex/customer/customerCancel", call -> cancel(s, call.user()));
        s.portal("mobilex/customerConfig/getConfig", call -> config(call.user()));
        s.portal("mobilex/customerConfig/modify", call -> merge(config(call.user()), call.json().getAsJsonObject()));
        s.portal("mobilex/customerConfig/checkControlPassword", call -> replace(call.user(), "controlPassword", call.param("currentControlPassword"), null, "wrong control password"));
        s.portal("mobilex/customerConfig/modifyControlPassword", call -> replace(call.user(), "controlPassword", call.param("currentControlPassword"), call.param("modifiedControlPassword"), "wrong control password"));
        s.portal("mobilex/customerConfig/forgotControlPassword", call -> forgotControlPassword(s, call.user(), call.param("checkCode"), call.param("modifiedControlPassword")));
        s.portal("mobilex/customerConfig/deviceLoginLogList", call -> latestFirst(list(call.user(), "devices")));
        s.portal("mobilex/customerConfig/modifyAliasName", call -> put(device(call.user(), call.param("id")), "aliasName", call.json().getAsJsonObject().get("aliasName")));
        s.portal("mobilex/customerConfig/deviceLoginLog/{id}", call -> list(call.user(), "devices").remove(device(call.user(), call.param("id"))));
        s.portal("mobilexservice/collect/addHome", call -> put(call.user(), "home", call.json()));
        s.portal("mobilexservice/collect/addCompany", call -> put(call.user(), "company", call.json()));
        s.portal("mobilexservice/collect/getHome", call -> call.user().get("home"));
        s.portal("mobilexservice/collect/getCompany", call -> call.user().get("company"));
        s.portal("mobilexservice/collect/delHome", call -> call.user().remove("home") != null);
        s.portal("mobilexservice/collect/delCompany", call -> call.user().remove("company") != null);
        s.portal("mobilexservice/app/gseupdatenew", call -> versions(s, call.param("version")));
        s.portal("mobilex/examine/selectAppExamine", call -> list(call.user(), "examines"));
        s.portal("mobilex/party/getObUrl", call -> mall(s, call.user()));
        s.portal("mobilex/party/agree", call -> put(call.user(), "mallAgreed", new com.google.gson.JsonPrimitive(true)));
        s.raw("mall/index.html", call -> "<html><body><h3>Ezoom Mall</h3><p>Accessories and service packages.</p></body></html>");
    }

    /** Party login records the device it came from (Core calls this). */
    static void recordDevice(JsonObject user, BackendServer.Call call) {
        JsonArray devices = list(user, "devices");
        String deviceId = call.param("deviceId");
        for (JsonElement d : devices) {
            if (d.getAsJsonObject().get("deviceId").getAsString().equals(String.valueOf(deviceId))) {
                d.getAsJsonObject().addProperty("loginTime", now());
                return;
            }
        }
        JsonObject device = obj("id", devices.size() + 1);
        device.addProperty("deviceId", String.valueOf(deviceId));
        device.addProperty("deviceName", call.param("deviceName"));
        device.addProperty("aliasName", call.param("deviceName"));
        device.addProperty("loginTime", now());
        devices.add(device);
    }

    /** The login devices as the app reads them: the latest login (this phone's, which asks) first, as the devices page takes it. */
    private static JsonArray latestFirst(JsonArray devices) {
        java.util.List<JsonElement> out = new java.util.ArrayList<>();
        devices.forEach(d -> out.add(0, d)); // of two logins in the same second, the later recorded first
        out.sort((a, b) -> b.getAsJsonObject().get("loginTime").getAsString().compareTo(a.getAsJsonObject().get("loginTime").getAsString()));
        JsonArray sorted = new JsonArray();
        out.forEach(sorted::add);
        return sorted;
    }

    private static JsonObject userByMobile(BackendServer s, String mobile) throws BackendServer.Fail {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new BackendServer.Fail(160004, "one-key login is not available on this SIM");
        }
        JsonObject user = Core.findUser(s, "mobile", mobile);
        if (user == null) {
            user = obj("customerId", 1000 + s.store.getAsJsonArray("users").size() + 1);
            user.addProperty("mobile", mobile);
            user.addProperty("password", "");
            user.addProperty("nickName", mobile);
            s.store.getAsJsonArray("users").add(user);
        }
        return user;
    }

    private static JsonObject selfInfo(JsonObject user) {
        JsonObject out = obj("userIdStr", user.get("customerId").getAsString());
        out.addProperty("userId", user.get("customerId").getAsString());
        out.add("mobile", user.get("mobile"));
        out.add("nickname", user.get("nickName"));
        out.addProperty("showWorkbench", user.has("showWorkbench") ? user.get("showWorkbench").getAsInt() : 0);
        for (String k : new String[]{"photo", "sex", "cityId", "birthdayStr", "signature", "education", "interest", "industry"}) {
            boolean number = k.equals("sex") || k.equals("cityId"); // numbers in UserInfoBean: a form's text that is none stays out
            if (user.has(k) && !user.get(k).isJsonNull() && (!number || user.get(k).getAsString().matches("-?\\d+"))) {
                out.add(k, user.get(k)); // the profile as saved (account/modifyedUserInfo, account/changeSignature)
            }
        }
        return out;
    }

    private static boolean setPassword(BackendServer s, String mobile, String code, String password) throws BackendServer.Fail {
        Core.checkSmsCode(s, mobile, code);
        JsonObject user = Core.findUser(s, "mobile", mobile);
        if (user == null) {
            throw new BackendServer.Fail(160005, "no account for this phone number");
        }
        user.addProperty("password", password);
        return true;
    }

    /** Checks the stored value of key against current (none stored matches ""), then stores the new one if given. */
    private static boolean replace(JsonObject user, String key, String current, String replacement, String wrong) throws BackendServer.Fail {
        String stored = user.has(key) ? user.get(key).getAsString() : "";
        if (!stored.equals(current == null ? "" : current)) {
            throw new BackendServer.Fail(160006, wrong);
        }
        if (replacement != null) {
            user.addProperty(key, replacement);
        }
        return true;
    }

    private static boolean forgotControlPassword(BackendServer s, JsonObject user, String code, String password) throws BackendServer.Fail {
        Core.checkSmsCode(s, user.get("mobile").getAsString(), code);
        user.addProperty("controlPassword", password);
        return true;
    }

    private static boolean cancel(BackendServer s, JsonObject user) {
        s.store.getAsJsonArray("users").remove(user);
        s.store.getAsJsonObject("sessions").entrySet().removeIf(e -> e.getValue().getAsString().equals(user.get("customerId").getAsString()));
        return true;
    }

    private static JsonObject config(JsonObject user) {
        if (!user.has("config")) {
            JsonObject config = obj("customerId", user.get("customerId").getAsInt());
            config.add("vin", user.get("vin"));
            user.add("config", config);
        }
        JsonObject config = user.getAsJsonObject("config");
        config.addProperty("firstControl", !user.has("controlPassword"));
        return config;
    }

    private static JsonObject merge(JsonObject config, JsonObject changes) {
        for (String k : changes.keySet()) {
            if (!changes.get(k).isJsonNull()) {
                config.add(k, changes.get(k));
            }
        }
        return config;
    }

    /** Entry 0 is the installed version, entry 1 the newest one when it is newer. */
    private static JsonArray versions(BackendServer s, String installed) {
        JsonArray out = new JsonArray();
        JsonObject newest = null;
        for (JsonElement e : s.store.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("versionName").getAsString().equals(installed)) {
                out.add(version(s, v));
            }
            if (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = v;
            }
        }
        if (newest != null && !newest.get("versionName").getAsString().equals(installed)) {
            if (out.size() == 0) {
                out.add(obj("version", installed));
            }
            out.add(version(s, newest));
        }
        return out;
    }

    private static JsonObject version(BackendServer s, JsonObject v) {
        JsonObject out = obj("version", v.get("versionName").getAsString());
        out.add("description", v.get("note"));
        String path = v.get("appPath").getAsString();
        out.addProperty("installationPackage", path.isEmpty() ? "" : s.baseUrl() + path); // the package on this host
        out.addProperty("compulsory", v.get("forceUpdate").getAsBoolean() ? 1 : 0);
        out.addProperty("softType", 1);
        out.add("createTime", v.get("createTime"));
        return out;
    }

    private static JsonObject mall(BackendServer s, JsonObject user) {
        boolean agreed = user.has("mallAgreed") && user.get("mallAgreed").getAsBoolean();
        JsonObject out = obj("authStatus", agreed ? 1 : 0);
        out.addProperty("url", s.baseUrl() + "mall/index.html");
        return out;
    }

    private static JsonObject device(JsonObject user, String id) throws BackendServer.Fail {
        for (JsonElement d : list(user, "devices")) {
            if (d.getAsJsonObject().get("id").getAsString().equals(id)) {
                return d.getAsJsonObject();
            }
        }
        throw new BackendServer.Fail(160007, "no such device");
    }

    private static boolean put(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return true;
    }

    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
