/*
 * The backend stand-in's core endpoints (part of BackendServer): request signatures, accounts and
 * sessions (SMS code, password and SMS login, portal login with the access token, logout), server
 * time, ads, areas, app versions and the statistics sink; Base.java holds the framework's pages,
 * packages and uploads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.UUID;

final class Core {
    private static final Random RANDOM = new Random();

    private Core() {
    }

    static void mount(BackendServer s) {
        JsonObject st = s.store;
        st.add("sessions", new JsonObject());
        st.add("smsCodes", new JsonObject());
        st.add("statistics", new JsonArray());
        Base.mount(s);

        s.app("timestamp", call -> System.currentTimeMillis());

        s.app("jmev/getLoginSmsCode", call -> issueSmsCode(s, call.param("mobile")));
        s.app("message/sms/checkSmsCode", call -> checkSmsCode(s, call.param("mobile"), call.param("smsCode")));
        s.app("jmev/ucenter/login", call -> {
            JsonObject user = findUser(s, "mobile", call.param("mobile"));
            if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                throw new BackendServer.Fail(160001, "wrong phone number or password");
            }
            return accessToken(s, user);
        });
        s.app("jmev/ucenter/quickLogin", call -> {
            String mobile = call.param("mobile");
            checkSmsCode(s, mobile, call.param("smsCode"));
            JsonObject user = findUser(s, "mobile", mobile);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("customerId", 1000 + st.getAsJsonArray("users").size() + 1);
                user.addProperty("mobile", mobile);
                user.addProperty("password", "");
                user.addProperty("nickName", mobile);
                st.getAsJsonArray("users").add(user);
            }
            return accessToken(s, user);
        });
        s.app("jmev/ucenter/loginOut", call -> {
            call.user();
            st.getAsJsonObject("sessions").remove(call.header("accessToken"));
            return true;
        });
        s.portal("mobilex/party/login", call -> {
            JsonElement who = st.getAsJsonObject("sessions").get(call.param("token"));
            if (who == null) {
                throw new BackendServer.Fail(160023, "token expired, please sign in again");
            }
            JsonObject user = findUser(s, "customerId", who.getAsString());
            Account.recordDevice(user, call);
            String token = UUID.randomUUID().toString().replace("-", "");
            st.getAsJsonObject("sessions").addProperty(token, user.get("customerId").getAsInt());
            JsonObject login = new JsonObject();
            login.add("customerId", user.get("customerId"));
            login.addProperty("token", token);
            login.add("nickName", user.get("nickName"));
            JsonObject vehicle = user.has("vin") ? findIn(st.getAsJsonArray("vehicles"), "vin", user.get("vin").getAsString()) : null;
            if (vehicle != null) {
                for (String k : vehicle.keySet()) {
                    login.add(k, vehicle.get(k));
                }
            }
            JsonArray servers = new JsonArray();
            JsonObject server = new JsonObject();
            server.addProperty("host", "127.0.0.1");
            server.addProperty("port", Integer.getInteger("ezoom.vehiclePort", 0));
            server.addProperty("priority", 1);
            servers.add(server);
            login.add("serverList", servers);
            login.add("pkiserverList", servers);
            return login;
        });

        s.app("baseinfo/advertise/getAdvertiseByPageCode", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement ad : st.getAsJsonArray("ads")) {
                if (ad.getAsJsonObject().get("advertisePositionCode").getAsString().equals(call.param("pageCode"))) {
                    out.add(ad);
                }
            }
            return out;
        });
        s.app("baseinfo/area/provinceCitys", call -> st.get("areas"));
        s.app("baseinfo/setting/getAndroidVersionByVersionCode", call -> {
            int asked = Integer.parseInt(call.param("versionCode"));
            JsonObject newest = null;
            for (JsonElement v : st.getAsJsonArray("versions")) {
                if (newest == null || v.getAsJsonObject().get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                    newest = v.getAsJsonObject();
                }
            }
            JsonObject out = newest.deepCopy();
            out.addProperty("isLastVersion", newest.get("versionCode").getAsInt() <= asked ? 1 : 0);
            out.addProperty("appPath", s.baseUrl() + newest.get("appPath").getAsString()); // the package on this host
            return out;
        });
        s.portal("mobilexservice/visit/statistics", call -> {
            st.getAsJsonArray("statistics").addAll(call.json().getAsJsonArray());
            return true;
        });
    }

    static String issueSmsCode(BackendServer s, String mobile) throws BackendServer.Fail {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new BackendServer.Fail(160002, "invalid phone number");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.store.getAsJsonObject("smsCodes").addProperty(mobile, code);
        // The code is only printed to this process's output and kept in the store, so a tester
        // reads it from the console.
        System.out.println("backend stand-in: SMS code for " + mobile + " is " + code);
        return "true";
    }

    static boolean checkSmsCode(BackendServer s, String mobile, String code) throws BackendServer.Fail {
        JsonElement sent = mobile == null ? null : s.store.getAsJsonObject("smsCodes").get(mobile);
        if (sent == null || !sent.getAsString().equals(code)) {
            throw new BackendServer.Fail(160003, "wrong SMS code");
        }
        return true;
    }

    static JsonObject accessToken(BackendServer s, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.store.getAsJsonObject("sessions").addProperty(token, user.get("customerId").getAsInt());
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        return out;
    }

    static JsonObject findUser(BackendServer s, String key, String value) {
        return findIn(s.store.getAsJsonArray("users"), key, value);
    }

    static JsonObject findIn(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject userOf(BackendServer s, BackendServer.Call call) throws BackendServer.Fail {
        String token = call.header("accessToken") != null ? call.header("accessToken") : call.header("token");
        token = token != null ? token : call.param("token"); // the app sends no session headers to the PKI gateway (any URL with "pki"), but the token in the body
        JsonElement who = token == null ? null : s.store.getAsJsonObject("sessions").get(token);
        if (who == null) {
            throw new BackendServer.Fail(160023, "token expired, please sign in again");
        }
        return findUser(s, "customerId", who.getAsString());
    }

    /** SignInterceptor's signature: MD5 of token, consumer key, timestamp, nonce and secret. */
    static void checkSignature(BackendServer.Call call) throws BackendServer.Fail {
        String signature = call.header("signature");
        if (signature == null || !BackendServer.CONSUMER_KEY.equals(call.header("oauthConsumerKey"))) {
            throw new BackendServer.Fail(401, "unsigned request");
        }
        String tail = BackendServer.CONSUMER_KEY + call.header("timestamp") + call.header("nonce") + BackendServer.SIGN_SECRET;
        String token = call.header("accessToken");
        boolean ok = token != null ? md5(token + tail).equalsIgnoreCase(signature)
                : md5("null" + tail).equalsIgnoreCase(signature) || md5(tail).equalsIgnoreCase(signature);
        if (!ok) {
            throw new BackendServer.Fail(401, "bad signature");
        }
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
