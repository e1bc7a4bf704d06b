/*
 * Stand-in for the digital-key SDK's server (part of BackendServer): the one endpoint that the SDK's
 * RequestCenter posts every call to, {operation, parameters, appId, userId, mobile, deviceId, appToken,
 * sdkToken}, answered {code:0,msg,data} or {code,msg}. It sits at the path the app's key bridge gives
 * the SDK (QuaririaBluetoothManager: /sdk/apis/v3/business/operation) on the host that ezoom.baseUrl
 * sets, as for the app's other hosts. The caller is the backend session of appToken, whose customer
 * must be userId; a shared key belongs to the mobile it was shared to. Parameters and answers are
 * plain JSON text: the key of the SDK's CipherHelper is hidden and is not decoded here (its encrypt
 * and decrypt hand their input back when they have no cipher). Kept in the store: the keys (the
 * users' owner keys, from their vehicles, and the shares), SDK tokens, profiles, the certificates it
 * issued from a CA made at start (root 1, vehicle OEM 2, device OEM 3) and uploaded vehicle info.
 */
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Answers every digital-key SDK call at one raw path. answer maps the appToken through the shared
 * sessions store to a customer, who must be the one named by userId. It then parses the parameters
 * text as JSON, hands it to operate's switch on the operation number and wraps the result; Fail
 * codes, or 9999 for any other exception, become the error answer. All keys live in one JSON
 * array: an owner key (style 1) is held by the owner's customer id, and any other key by its
 * receiver mobile. A key's status is worked out on each read from its revoked, cancelled, frozen
 * and loaded flags and its dates. Certificates are signed with 256-bit EC keys of three CAs made
 * in the constructor. Each SE or device certificate is recorded by its hex serial, so cancel and
 * revoke can mark it and operation 37 can report it.
 */
final class Key {
    static final String PATH = "sdk/apis/v3/business/operation";
    /** DigitalKeyManager.statusToErrorCode: what a key in status 0, 3, 4 or 5 fails with. */
    private static final int[] STATUS_ERRORS = {2017, 0, 0, 2001, 2002, 2023};
    private static final long DAY = 24L * 3600 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final BouncyCastleProvider BC = new BouncyCastleProvider();

    private final BackendServer s;
    private final JsonObject st = new JsonObject();
    private final JsonArray keys = new JsonArray();
    private final KeyPair[] caKeys = new KeyPair[4];
    private final X509Certificate[] caCerts = new X509Certificate[4];

    private Key(BackendServer s) throws Exception {
        this.s = s;
        s.store.add("keyServer", st);
        st.add("keys", keys);
        for (String k : new String[]{"tokens", "profiles", "certs", "slots", "vehicleCerts", "vehicleInfo"}) {
            st.add(k, new JsonObject());
        }
        for (int type = 1; type <= 3; type++) {
            caKeys[type] = ecKeys();
            caCerts[type] = issue(new X500Name("CN=Key CA " + type), caKeys[type].getPublic(), 1, true, type == 1 ? caKeys[1] : null);
        }
        for (JsonElement u : s.store.getAsJsonArray("users")) {
            if (u.getAsJsonObject().has("vin")) {
                ownerKey(u.getAsJsonObject(), u.getAsJsonObject().get("vin").getAsString());
            }
        }
        st.add("strategy", JsonParser.parseString("{baseCollectSwitch:1,logCollectSwitch:0,vehicleStatusCollectSwitch:1,"
                + "vehicleStatusCollectStep:10,vehicleLogLevel:3,vehicleLogSwitch:0}"));
    }

    static void mount(BackendServer s) throws Exception {
        s.raw(PATH, new Key(s)::answer);
    }

    private Object answer(Call call) {
        JsonObject out = new JsonObject();
        try {
            JsonElement who = s.store.getAsJsonObject("sessions").get(String.valueOf(call.param("appToken")));
            JsonObject user = who == null ? null : Core.findUser(s, "customerId", who.getAsString());
            if (user == null || !user.get("customerId").getAsString().equals(call.param("userId"))) {
                throw new Fail(401, "the app token is not valid for this user");
            }
            String text = call.param("parameters"), op = String.valueOf(call.param("operation"));
            JsonObject p;
            try {
                p = text == null ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(3000, "the parameters are not readable");
            }
            Object data = operate(op, p, user, String.valueOf(call.param("mobile")));
            out.addProperty("code", 0);
            out.addProperty("msg", "success");
            if (op.equals("3") || op.equals("4") || op.equals("7")) {
                JsonObject res = new JsonObject();
                res.addProperty("resData", data.toString());
                out.add("data", res);
            } else if (op.equals("1") || op.equals("14")) {
                out.add("data", (JsonElement) data);
            } else {
                out.addProperty("data", data.toString());
            }
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
        } catch (Exception e) {
            out.addProperty("code", 9999);
            out.addProperty("msg", String.valueOf(e));
        }
        return out;
    }

    private Object operate(String op, JsonObject p, JsonObject user, String mobile) throws Exception {
        String uid = user.get("customerId").getAsString(), vin = str(p, "vin");
        JsonObject o = new JsonObject();
        switch (op) {
            case "1": { // SDK token
                if (!uid.equals(str(p, "userId"))) {
                    throw new Fail(3000, "userId does not match the app token");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                o.addProperty("token", token);
                o.addProperty("expireTime", System.currentTimeMillis() + 30 * DAY);
                JsonObject t = o.deepCopy();
                t.addProperty("userId", uid);
                t.addProperty("deviceHash", str(p, "deviceHash"));
                st.getAsJsonObject("tokens").add(token, t);
                return o;
            }
            case "2": { // analytics strategy; its addresses are this endpoint
                JsonObject strategy = st.getAsJsonObject("strategy").deepCopy();
                for (String k : new String[]{"baseCollectUrl", "vehicleStatusCollectUrl", "uploadStrategyUrl"}) {
                    strategy.addProperty(k, s.baseUrl() + PATH);
                }
                return strategy;
            }
            case "3": // keys the user holds
                return page(p, k -> held(k, uid, mobile));
            case "4": // keys the user shared to others
                return page(p, k -> k.get("style").getAsInt() != 1 && uid.equals(str(k, "ownerUserId")));
            case "5": { // key load
                JsonObject k = usable(heldKey(uid, mobile, str(p, "keyId")));
                k.addProperty("identity", str(p, "identity"));
                return material(k);
            }
            case "6": // key reload
                return material(usable(heldKey(uid, mobile, vin)));
            case "7": { // key cancel: gone for this user, its certificates revoked
                JsonObject k = heldKey(uid, mobile, vin);
                k.addProperty("cancelled", true);
                revokeCerts(vin, uid, mobile);
                o.addProperty("status", 1);
                return o;
            }
            case "8": { // key state
                JsonObject k = find(uid, mobile, vin);
                o.addProperty("keyId", k == null ? "" : str(k, "keyId"));
                o.addProperty("status", k == null ? 0 : status(k));
                o.addProperty("needUpdate", k != null && is(k, "needUpdate"));
                return o;
            }
            case "9": { // activation: the owner's key of a vehicle of theirs
                JsonObject k = find(uid, mobile, vin);
                if (k == null || k.get("style").getAsInt() != 1) {
                    if (vin == null || !vin.equals(str(user, "vin"))) {
                        throw new Fail(2017, "no key of this vehicle for this user");
                    }
                    k = ownerKey(user, vin);
                }
                return material(usable(k));
            }
            case "10": { // activation data signed for the vehicle (vehicle OEM key)
                usable(heldKey(uid, mobile, vin));
                Signature sig = Signature.getInstance("SHA256withECDSA", BC);
                sig.initSign(caKeys[2].getPrivate());
                sig.update(hex(str(p, "actData")));
                return Hex.toHexString(sig.sign()).toUpperCase();
            }
            case "11": { // freeze (1) or thaw (0) the user's shares, by key id or vin
                List<JsonObject> found = all(k -> k.get("style").getAsInt() != 1 && uid.equals(str(k, "ownerUserId"))
                        && !is(k, "revoked") && !is(k, "cancelled") && matches(k, str(p, "keyId")));
                if (found.isEmpty()) {
                    throw new Fail(2017, "no such shared key");
                }
                found.forEach(k -> k.addProperty("frozen", p.get("action").getAsInt() == 1));
                return "";
            }
            case "12": { // personal profile of a vehicle
                usable(heldKey(uid, mobile, vin));
                st.getAsJsonObject("profiles").addProperty(uid + "/" + vin, str(p, "profile"));
                o.addProperty("parameter", str(p, "profile"));
                return o;
            }
            case "13": { // vehicle information
                JsonObject vehicle = Core.findIn(s.store.getAsJsonArray("vehicles"), "vin", heldKey(uid, mobile, vin).get("vin").getAsString());
                if (vehicle == null) {
                    throw new Fail(3000, "unknown vehicle " + vin);
                }
                o.addProperty("vin", vin);
                o.add("bleMac", vehicle.get("bleMac"));
                return o;
            }
            case "14": { // one-time code of a key, kept for the vehicle to compare
                JsonObject k = usable(heldKey(uid, mobile, str(p, "keyId")));
                k.addProperty("virtualCode", String.format("%04d", RANDOM.nextInt(10000)));
                o.add("code", k.get("virtualCode"));
                return o;
            }
            case "15": { // share the owner's key
                JsonObject owner = find(uid, mobile, vin);
                long start = p.get("startDate").getAsLong(), end = p.get("endDate").getAsLong();
                if (owner == null || owner.get("style").getAsInt() != 1) {
                    throw new Fail(2017, "only the owner of the vehicle shares its key");
                } else if (p.get("style").getAsInt() != 2 && p.get("style").getAsInt() != 4) {
                    throw new Fail(3000, "invalid key style");
                } else if (end <= start || end <= System.currentTimeMillis()) {
                    throw new Fail(3000, "invalid share period");
                } else if (str(p, "recMobileNo") == null || p.get("recMobileNo").getAsString().equals(mobile)) {
                    throw new Fail(3000, "invalid receiver mobile");
                }
                JsonObject k = p.deepCopy();
                k.addProperty("keyId", UUID.randomUUID().toString().replace("-", ""));
                k.addProperty("createDate", System.currentTimeMillis());
                k.addProperty("ownerUserId", uid);
                k.add("ownerMobileNo", owner.get("ownerMobileNo"));
                keys.add(k);
                return k.get("keyId").getAsString();
            }
            case "16": { // revoke a share
                List<JsonObject> found = all(k -> k.get("style").getAsInt() != 1 && uid.equals(str(k, "ownerUserId"))
                        && str(k, "keyId").equals(str(p, "keyId")) && str(k, "vin").equals(vin));
                if (found.isEmpty()) {
                    throw new Fail(2017, "no such shared key");
                }
                found.get(0).addProperty("revoked", true);
                revokeCerts(vin, null, str(found.get(0), "recMobileNo"));
                return "";
            }
            case "17": { // the user's keys of a vehicle move to a new mobile
                String renewed = str(p, "mobile");
                List<JsonObject> mine = all(k -> held(k, uid, mobile) && str(k, "vin").equals(vin));
                if (mine.isEmpty() || renewed == null) {
                    throw new Fail(2017, "no key of this vehicle for this user");
                }
                for (JsonObject k : mine) {
                    k.addProperty(k.get("style").getAsInt() == 1 ? "ownerMobileNo" : "recMobileNo", renewed);
                    k.addProperty("needUpdate", true);
                }
                all(k -> uid.equals(str(k, "ownerUserId")) && str(k, "vin").equals(vin))
                        .forEach(k -> k.addProperty("ownerMobileNo", renewed));
                return "";
            }
            case "35": { // keys of a vehicle that are in force, for the vehicle's list
                heldKey(uid, mobile, vin);
                JsonArray ids = new JsonArray();
                all(k -> str(k, "vin").equals(vin) && status(k) <= 2 && status(k) > 0).forEach(k -> ids.add(k.get("keyId")));
                o.add("keyIdList", ids);
                return o;
            }
            case "36": { // pre-data of a key shared to the user
                JsonObject k = usable(heldKey(uid, mobile, str(p, "keyId")));
                k.addProperty("loaded", true);
                o.add("vin", k.get("vin"));
                o.add("kpre", k.get("kpre"));
                return o;
            }
            case "37": { // certificate states: 1 revoked
                JsonArray states = new JsonArray();
                for (JsonElement id : p.getAsJsonArray("certIds")) {
                    JsonObject c = st.getAsJsonObject("certs").getAsJsonObject(id.getAsString().toUpperCase());
                    if (c == null) {
                        throw new Fail(3100, "unknown certificate " + id.getAsString());
                    }
                    JsonObject one = new JsonObject();
                    one.add("certId", id);
                    one.addProperty("certStatus", is(c, "revoked") ? 1 : 0);
                    states.add(one);
                }
                return states;
            }
            case "38": { // vehicle information the vehicle answered to the certificate it was sent
                Base64.getDecoder().decode(str(p, "vehicleInfo"));
                st.getAsJsonObject("vehicleInfo").add(uid, p.get("vehicleInfo"));
                return "";
            }
            case "39": { // root and OEM certificates
                JsonArray list = new JsonArray();
                for (JsonElement type : p.getAsJsonArray("certTypes")) {
                    if (type.getAsInt() < 1 || type.getAsInt() > 3) {
                        throw new Fail(3000, "no certificate of type " + type);
                    }
                    list.add(item(type.getAsInt(), caCerts[type.getAsInt()], -1));
                }
                return list;
            }
            case "40": { // the phone's SE root certificate, from its CSR, under the device OEM
                JcaPKCS10CertificationRequest csr = csr(str(p, "csr"));
                return item(5, record(issue(csr.getSubject(), csr.getPublicKey(), 3, true, null), null, uid, mobile), -1);
            }
            case "41": // vehicle certificate from the vehicle's CSR and device certificate from the phone's
            case "42": { // device certificate, with the vehicle's
                usable(heldKey(uid, mobile, vin));
                JsonObject vehicles = st.getAsJsonObject("vehicleCerts");
                if (op.equals("41") || !vehicles.has(vin)) {
                    JcaPKCS10CertificationRequest dv = op.equals("41") ? csr(str(p, "dvCsr")) : null;
                    PublicKey key = dv != null ? dv.getPublicKey() : ecKeys().getPublic();
                    vehicles.add(vin, item(4, issue(dv != null ? dv.getSubject() : new X500Name("CN=" + vin), key, 2, false, null), -1));
                }
                JcaPKCS10CertificationRequest device = csr(str(p, "deviceCsr"));
                JsonObject slots = st.getAsJsonObject("slots");
                if (!slots.has(vin)) {
                    slots.add(vin, new JsonArray());
                }
                List<String> holders = new ArrayList<>();
                slots.getAsJsonArray(vin).forEach(m -> holders.add(m.getAsString()));
                if (!holders.contains(mobile)) {
                    holders.add(mobile);
                    slots.getAsJsonArray(vin).add(mobile);
                }
                JsonArray list = new JsonArray();
                list.add(vehicles.get(vin));
                list.add(item(6, record(issue(device.getSubject(), device.getPublicKey(), 3, false, null), vin, uid, mobile),
                        holders.indexOf(mobile)));
                return list;
            }
            default:
                throw new Fail(3000, "unknown operation " + op);
        }
    }

    /** An owner key: style 1, no end, held by the user's customer id. */
    private JsonObject ownerKey(JsonObject user, String vin) {
        JsonObject k = new JsonObject();
        k.addProperty("keyId", UUID.randomUUID().toString().replace("-", ""));
        k.addProperty("vin", vin);
        k.addProperty("style", 1);
        k.addProperty("startDate", System.currentTimeMillis());
        k.addProperty("endDate", 0L);
        k.addProperty("createDate", System.currentTimeMillis());
        k.add("ownerUserId", user.get("customerId"));
        k.add("ownerMobileNo", user.get("mobile"));
        k.addProperty("kpre", String.format("%012X", RANDOM.nextLong() & 0xFFFFFFFFFFFFL));
        keys.add(k);
        return k;
    }

    /** 1 issued, 2 in use, 3 expired, 4 revoked or cancelled, 5 frozen. */
    static int status(JsonObject k) {
        long now = System.currentTimeMillis(), end = k.get("endDate").getAsLong();
        if (is(k, "revoked") || is(k, "cancelled")) {
            return 4;
        } else if (is(k, "frozen")) {
            return 5;
        } else if (end > 0 && now > end) {
            return 3;
        }
        return is(k, "loaded") && now >= k.get("startDate").getAsLong() ? 2 : 1;
    }

    private static boolean held(JsonObject k, String uid, String mobile) {
        return !is(k, "cancelled") && (k.get("style").getAsInt() == 1 ? uid.equals(str(k, "ownerUserId"))
                : mobile.equals(str(k, "recMobileNo")));
    }

    private static boolean matches(JsonObject k, String keyIdOrVin) {
        return str(k, "keyId").equals(keyIdOrVin) || str(k, "vin").equals(keyIdOrVin);
    }

    /** The user's key by key id, else by vin (the owner key first); the facade passes either. */
    private JsonObject find(String uid, String mobile, String keyIdOrVin) {
        JsonObject byVin = null;
        for (JsonObject k : all(k -> held(k, uid, mobile) && matches(k, keyIdOrVin))) {
            if (str(k, "keyId").equals(keyIdOrVin)) {
                return k;
            } else if (byVin == null || k.get("style").getAsInt() == 1) {
                byVin = k;
            }
        }
        return byVin;
    }

    private JsonObject heldKey(String uid, String mobile, String keyIdOrVin) throws Fail {
        JsonObject k = keyIdOrVin == null ? null : find(uid, mobile, keyIdOrVin);
        if (k == null) {
            throw new Fail(2017, "no key " + keyIdOrVin + " for this user");
        }
        return k;
    }

    private static JsonObject usable(JsonObject k) throws Fail {
        int status = status(k);
        if (status > 2) {
            throw new Fail(STATUS_ERRORS[status], "the key is in status " + status);
        }
        return k;
    }

    /** New key data for the vehicle (vck, encrypted key, diversification data), in hex. */
    private static JsonObject material(JsonObject k) {
        JsonObject m = new JsonObject();
        m.add("keyId", k.get("keyId"));
        m.add("vin", k.get("vin"));
        for (String[] f : new String[][]{{"vckInfo", "32"}, {"encKey", "16"}, {"df", "8"}}) {
            byte[] b = new byte[Integer.parseInt(f[1])];
            RANDOM.nextBytes(b);
            m.addProperty(f[0], Hex.toHexString(b).toUpperCase());
        }
        k.add("material", m);
        k.addProperty("loaded", true);
        k.addProperty("needUpdate", false);
        return m;
    }

    private JsonObject page(JsonObject p, Predicate<JsonObject> whose) {
        List<Integer> styles = ints(p, "styleList"), statuses = ints(p, "statusList");
        List<String> vins = new ArrayList<>();
        if (p.has("vinList")) {
            p.getAsJsonArray("vinList").forEach(v -> vins.add(v.getAsString()));
        }
        long from = p.has("startTime") ? p.get("startTime").getAsLong() : 0, to = p.has("endTime") ? p.get("endTime").getAsLong() : 0;
        JsonArray result = new JsonArray();
        for (JsonObject k : all(whose)) {
            if ((vins.isEmpty() || vins.contains(str(k, "vin"))) && (styles.isEmpty() || styles.contains(k.get("style").getAsInt()))
                    && (statuses.isEmpty() || statuses.contains(status(k))) && (from == 0 || k.get("endDate").getAsLong() == 0
                    || k.get("endDate").getAsLong() >= from) && (to == 0 || k.get("startDate").getAsLong() <= to)) {
                JsonObject shown = k.deepCopy();
                for (String internal : new String[]{"material", "identity", "virtualCode"}) {
                    shown.remove(internal);
                }
                shown.addProperty("status", status(k));
                result.add(shown);
            }
        }
        int pageNo = p.has("pageNo") ? p.get("pageNo").getAsInt() : 1, pageSize = p.has("pageSize") ? p.get("pageSize").getAsInt() : 10;
        JsonObject out = new JsonObject();
        boolean paged = !p.has("pageFlag") || p.get("pageFlag").getAsBoolean();
        JsonArray shown = new JsonArray();
        for (int i = paged ? (pageNo - 1) * pageSize : 0; i < result.size() && (!paged || i < pageNo * pageSize); i++) {
            shown.add(result.get(i));
        }
        out.add("result", shown);
        out.addProperty("pageNo", pageNo);
        out.addProperty("pageSize", pageSize);
        out.addProperty("totalCount", result.size());
        return out;
    }

    private List<JsonObject> all(Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : keys) {
            if (which.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private void revokeCerts(String vin, String uid, String mobile) {
        for (String serial : st.getAsJsonObject("certs").keySet()) {
            JsonObject c = st.getAsJsonObject("certs").getAsJsonObject(serial);
            if (vin.equals(str(c, "vin")) && (mobile.equals(str(c, "mobile")) || (uid != null && uid.equals(str(c, "userId"))))) {
                c.addProperty("revoked", true);
            }
        }
    }

    private X509Certificate record(X509Certificate cert, String vin, String uid, String mobile) {
        JsonObject c = new JsonObject();
        c.addProperty("vin", vin);
        c.addProperty("userId", uid);
        c.addProperty("mobile", mobile);
        st.getAsJsonObject("certs").add(cert.getSerialNumber().toString(16).toUpperCase(), c);
        return cert;
    }

    /** A certificate for the key, signed by the CA of the given type (or by selfSigned). */
    private X509Certificate issue(X500Name subject, PublicKey key, int caType, boolean ca, KeyPair selfSigned) throws Exception {
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(
                selfSigned != null ? subject : X500Name.getInstance(caCerts[caType].getSubjectX500Principal().getEncoded()),
                new BigInteger(64, RANDOM), new Date(now - DAY), new Date(now + 3650 * DAY), subject, key);
        b.addExtension(Extension.basicConstraints, true, new BasicConstraints(ca));
        return new JcaX509CertificateConverter().setProvider(BC).getCertificate(b.build(new JcaContentSignerBuilder("SHA256withECDSA").setProvider(BC)
                .build((selfSigned != null ? selfSigned : caKeys[caType]).getPrivate())));
    }

    private static JcaPKCS10CertificationRequest csr(String base64) throws Fail {
        try {
            JcaPKCS10CertificationRequest csr = new JcaPKCS10CertificationRequest(Base64.getDecoder().decode(base64)).setProvider(BC);
            if (csr.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider(BC).build(csr.getSubjectPublicKeyInfo()))) {
                return csr;
            }
        } catch (Exception e) {
            // answered below
        }
        throw new Fail(3000, "not a valid CSR");
    }

    private static JsonObject item(int type, X509Certificate cert, int slot) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("certType", type);
        o.addProperty("certContent", "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, new byte[]{'\n'})
                .encodeToString(cert.getEncoded()) + "\n-----END CERTIFICATE-----\n");
        o.addProperty("keySlotNO", slot);
        return o;
    }

    private static KeyPair ecKeys() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", BC);
        g.initialize(256);
        return g.generateKeyPair();
    }

    private static byte[] hex(String text) throws Fail {
        try {
            return Hex.decode(text);
        } catch (RuntimeException e) {
            throw new Fail(3000, "the activation data is not hex");
        }
    }

    private static List<Integer> ints(JsonObject p, String name) {
        List<Integer> out = new ArrayList<>();
        if (p.has(name) && p.get(name).isJsonArray()) {
            p.getAsJsonArray(name).forEach(v -> out.add(v.getAsInt()));
        }
        return out;
    }

    private static boolean is(JsonObject o, String name) {
        return o.has(name) && o.get(name).getAsBoolean();
    }

    private static String str(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
