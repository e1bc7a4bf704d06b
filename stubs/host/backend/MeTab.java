/*
 * The backend stand-in's endpoints of the Me, partner and mall tabs (part of BackendServer):
 * account balance, daily sign-in, shipping addresses, the partner programme (status, join,
 * profit, activities), the commodity list, the profile edit, coupons, follows and fans, cancelling
 * the account and the dealer workbench (clerk role, leads and their test-drive sheets,
 * opportunities). Kept in the store: per user sign-in days, points, profile fields, addresses,
 * coupons and the partner application; the leads clerks save with their test drives and the
 * opportunities. Coupon issues, commodities, partner activities, sign-in awards and dealer clerks
 * come from metab.json.
 */
package backend;

import backend.BackendServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

final class MeTab {
    private MeTab() {
    }

    static void mount(BackendServer s) throws Exception {
        JsonObject st = s.store;
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/host/backend/metab.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String k : seed.keySet()) {
            st.add(k, seed.get(k));
        }

        s.app("account/getAccountBalance", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("integral", points(call.user()));
            return out;
        });

        s.app("account/sign/getIsSignToday", call -> list(call.user(), "signDays").contains(JsonParser.parseString(today())));
        s.app("account/sign/signIn", call -> {
            JsonObject user = call.user();
            JsonArray days = list(user, "signDays");
            if (days.contains(JsonParser.parseString(today()))) {
                throw new Fail(500, "Already signed in today");
            }
            days.add(today());
            int award = award(st, continuous(days));
            user.addProperty("integral", points(user) + award);
            JsonObject out = new JsonObject();
            out.addProperty("dailySignCount", continuous(days));
            out.addProperty("signCountMonth", inMonth(days, today().substring(0, 7)).size());
            out.addProperty("signAwardType", 1);
            out.addProperty("today", System.currentTimeMillis());
            out.addProperty("todayIntegral", award);
            return out;
        });
        s.app("account/sign/getContinuousSignCount", call -> {
            JsonObject out = new JsonObject();
            out.add("awardList", st.get("signAwards"));
            out.addProperty("dailySignCount", continuous(list(call.user(), "signDays")));
            return out;
        });
        s.app("account/sign/getSignInfoByMonth", call -> {
            JsonArray days = list(call.user(), "signDays");
            String month = call.param("month") == null || call.param("month").length() < 7
                    ? today().substring(0, 7) : call.param("month").substring(0, 7);
            JsonArray signed = new JsonArray();
            for (JsonElement day : inMonth(days, month)) {
                JsonObject d = new JsonObject();
                d.add("signDate", day);
                d.addProperty("signType", 1);
                signed.add(d);
            }
            JsonObject out = new JsonObject();
            out.add("dailySignList", signed);
            out.addProperty("signCount", signed.size());
            out.addProperty("signTotal", days.size());
            out.addProperty("dailySignCount", continuous(days));
            out.addProperty("signMonth", month);
            out.addProperty("today", System.currentTimeMillis());
            return out;
        });

        s.app("ucenter/address/list", call -> list(call.user(), "addresses"));
        s.app("ucenter/address/add", call -> saveAddress(call.user(), call.json().getAsJsonObject(), null));
        s.app("ucenter/address/update", call -> {
            JsonObject body = call.json().getAsJsonObject();
            return saveAddress(call.user(), body, address(call.user(), body.get("addressId").getAsInt())) != null;
        });
        s.app("ucenter/address/delete", call -> {
            JsonObject user = call.user();
            return list(user, "addresses").remove(address(user, Integer.parseInt(call.param("addressId"))));
        });

        s.app("partner/checkPartnerStatus", call -> call.user().has("partnerStatus") ? call.user().get("partnerStatus").getAsInt() : 0);
        s.app("partner/joinPartner/v2", call -> {
            JsonObject user = call.user(), body = call.json().getAsJsonObject();
            for (String k : new String[]{"userName", "mobile", "cityId"}) {
                if (!body.has(k) || body.get(k).isJsonNull() || body.get(k).getAsString().trim().isEmpty()) {
                    throw new Fail(500, "Missing " + k);
                }
            }
            user.add("partnerApplication", body);
            user.addProperty("partnerStatus", 1);
            return true;
        });
        s.app("partner/userHomeData", call -> {
            JsonObject user = call.user(), out = new JsonObject();
            out.addProperty("integral", points(user));
            out.addProperty("recommendCount", user.has("recommendCount") ? user.get("recommendCount").getAsInt() : 0);
            out.addProperty("shareCount", user.has("shareCount") ? user.get("shareCount").getAsInt() : 0);
            return out;
        });
        s.app("partner/appletPartnerActivityPage", call -> {
            call.user();
            JsonObject out = new JsonObject();
            out.addProperty("total", st.getAsJsonArray("partnerActivities").size());
            out.add("list", page(st.getAsJsonArray("partnerActivities"), call));
            return out;
        });
        s.app("ucenter/commodity/getAllCommodityList", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("total", st.getAsJsonArray("commodities").size());
            out.add("data", page(st.getAsJsonArray("commodities"), call));
            return out;
        });

        // Coupons: the coupon centre (issues from metab.json, marked taken for this user), taking one, the user's coupons
        // The coupon channels: one tab per channel the coupon issues name
        s.app("coupon/channel", call -> {
            JsonArray out = new JsonArray();
            java.util.Set<Integer> seen = new java.util.HashSet<>();
            for (JsonElement e : st.getAsJsonArray("couponIssues")) {
                JsonObject issue = e.getAsJsonObject();
                if (seen.add(issue.get("pChannelType").getAsInt())) {
                    JsonObject channel = new JsonObject();
                    channel.add("channelType", issue.get("pChannelType"));
                    channel.add("channelName", issue.get("pChannelName"));
                    out.add(channel);
                }
            }
            return out;
        });
        s.app("coupon/obtain/center/list", call -> {
            JsonObject me = call.user(), out = new JsonObject();
            JsonArray shown = new JsonArray();
            for (JsonElement e : st.getAsJsonArray("couponIssues")) {
                if (channel(call, e.getAsJsonObject())) {
                    JsonObject issue = e.getAsJsonObject().deepCopy();
                    issue.addProperty("isReceive", coupon(me, issue.get("issueId").getAsInt()) == null ? 0 : 1);
                    shown.add(issue);
                }
            }
            out.add("list", shown);
            return out;
        });
        s.app("coupon/user/obtain", call -> {
            JsonObject me = call.user();
            int issueId = Integer.parseInt(call.param("issueId"));
            for (JsonElement e : st.getAsJsonArray("couponIssues")) {
                JsonObject issue = e.getAsJsonObject();
                if (issue.get("issueId").getAsInt() == issueId) {
                    if (coupon(me, issueId) != null) {
                        throw new Fail(500, "You already hold this coupon");
                    }
                    if (issue.get("remainAmount").getAsInt() <= 0) {
                        throw new Fail(500, "All coupons are taken");
                    }
                    issue.addProperty("remainAmount", issue.get("remainAmount").getAsInt() - 1);
                    JsonObject c = issue.deepCopy();
                    c.addProperty("couponId", list(me, "coupons").size() + 1);
                    c.addProperty("couponStatus", 0);
                    list(me, "coupons").add(c);
                    return true;
                }
            }
            throw new Fail(404, "No such coupon");
        });
        s.app("coupon/user/list", call -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : list(call.user(), "coupons")) {
                if (channel(call, e.getAsJsonObject())) {
                    mine.add(e);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", page(mine, call));
            return out;
        });

        // The profile the Me tab edits: the fields sent are stored and the stored profile comes back
        s.app("account/modifyedUserInfo", call -> {
            JsonObject me = call.user(), out = new JsonObject();
            me.addProperty("nickName", call.param("nickname"));
            for (String k : new String[]{"photo", "sex", "cityId", "birthdayStr", "education", "interest", "industry"}) {
                if (call.param(k) != null) {
                    me.addProperty(k, call.param(k));
                }
            }
            out.addProperty("userIdStr", me.get("customerId").getAsString());
            out.add("nickname", me.get("nickName"));
            out.add("photo", me.get("photo"));
            return out;
        });

        s.app("account/changeSignature", call -> {
            call.user().add("signature", call.json().getAsJsonObject().get("signature"));
            return true;
        });

        // The messages about the user (comments and replies, follows, likes ...), one kind by its second type; empty clears that kind
        s.app("message/msg/getMsgLogByUser", call -> {
            int me = call.user().get("customerId").getAsInt();
            JsonArray out = new JsonArray();
            for (JsonElement e : st.getAsJsonArray("messageLogs")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("receiveUserId").getAsInt() == me && m.get("messageTypeCode").getAsString().equals(call.param("secondMessageType"))) {
                    out.add(m);
                }
            }
            return out;
        });
        s.app("message/msg/empty", call -> {
            int me = call.user().get("customerId").getAsInt();
            for (java.util.Iterator<JsonElement> i = st.getAsJsonArray("messageLogs").iterator(); i.hasNext(); ) {
                JsonObject m = i.next().getAsJsonObject();
                if (m.get("receiveUserId").getAsInt() == me && m.get("messageTypeCode").getAsString().equals(call.param("secondMessageType"))) {
                    i.remove();
                }
            }
            return true;
        });

        // A user's follows (type 0) or fans (type 1), each with the viewer's relation to them
        s.app("account/getOtherUserFriends", call -> {
            String viewer = call.user().get("customerId").getAsString(), who = call.param("userId");
            boolean fans = "1".equals(call.param("type"));
            JsonArray out = new JsonArray();
            for (JsonElement e : st.getAsJsonArray("friends")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get(fans ? "to" : "from").getAsString().equals(who)) {
                    out.add(Community.profile(s, f.get(fans ? "from" : "to").getAsString(), viewer));
                }
            }
            return page(out, call);
        });

        // Cancelling the account: nothing holds it back here; the SMS code sent to the account's phone confirms it
        // The checks before an account may go, one entry each: a bound car must be unbound first
        s.app("account/cancellation/validation", call -> {
            boolean car = call.user().has("vin");
            JsonObject check = new JsonObject();
            check.addProperty("code", 1);
            check.addProperty("status", !car);
            check.addProperty("message", car ? "A car is still bound to this account" : "No car bound");
            check.addProperty("tip", car ? "Unbind the car first" : "");
            JsonArray out = new JsonArray();
            out.add(check);
            return out;
        });
        s.app("jmev/getCancellationSmsCode", call -> Core.issueSmsCode(s, call.param("mobile")));
        s.app("account/cancellation", call -> {
            JsonObject me = call.user();
            Core.checkSmsCode(s, me.get("mobile").getAsString(), call.param("validationCode"));
            st.getAsJsonArray("users").remove(me);
            return true;
        });

        // Dealer workbench: a clerk's role and abilities, the leads the clerk follows up
        s.app("account/user/getUserClerk", call -> clerk(st, call.user()));
        s.app("lead/saveLead", call -> {
            JsonObject me = clerk(st, call.user()), body = call.json().getAsJsonObject();
            for (String k : new String[]{"userName", "mobile", "followUserId"}) {
                if (!body.has(k) || body.get(k).isJsonNull() || body.get(k).getAsString().trim().isEmpty()) {
                    throw new Fail(500, "Missing " + k);
                }
            }
            JsonArray leads = list(st, "leads");
            JsonObject lead = body.deepCopy();
            lead.addProperty("leadId", leads.size() + 1);
            lead.addProperty("dealerId", me.get("dealerId").getAsInt());
            lead.addProperty("followStatus", 1);
            lead.addProperty("followStatusStr", "To follow up");
            lead.addProperty("createDate", today());
            leads.add(lead);
            return lead.get("leadId").getAsInt();
        });
        // A lead's test-drive sheets: a clerk books one (car type and date required), the lead lists them
        s.app("lead/addDriver", call -> {
            clerk(st, call.user());
            JsonArray drives = list(lead(st, call.param("leadId")), "drives");
            if (call.param("carTypeId") == null || call.param("testDriverDate") == null) {
                throw new Fail(500, "Choose a car type and a date");
            }
            JsonObject drive = new JsonObject();
            drive.addProperty("reservationDriveId", drives.size() + 1);
            drive.addProperty("carTypeId", Integer.parseInt(call.param("carTypeId")));
            drive.addProperty("createDate", Long.parseLong(call.param("testDriverDate")));
            drives.add(drive);
            return drives.size();
        });
        s.app("lead/getDriverPage", call -> {
            clerk(st, call.user());
            JsonArray drives = list(lead(st, call.param("leadId")), "drives");
            JsonObject out = new JsonObject();
            out.addProperty("total", drives.size());
            out.add("list", page(drives, call));
            return out;
        });
        s.app("lead/todayLeadPage", call -> {
            JsonArray mine = mine(st, "leads", clerk(st, call.user()), true);
            JsonObject out = new JsonObject();
            out.addProperty("total", mine.size());
            out.add("list", page(mine, call));
            return out;
        });
        s.app("lead/userLeadStatPanel", call -> {
            JsonObject me = clerk(st, call.user());
            JsonArray out = new JsonArray();
            String[] names = {"Today's leads", "All my leads"};
            for (int type = 1; type <= 2; type++) {
                JsonObject stat = new JsonObject();
                stat.addProperty("name", names[type - 1]);
                stat.addProperty("type", type);
                stat.addProperty("count", mine(st, "leads", me, type == 1).size());
                out.add(stat);
            }
            return out;
        });
        // Business opportunities: the same two views over the opportunities the clerk follows up
        s.app("oppty/todayOpptyPage", call -> {
            JsonArray mine = mine(st, "opptys", clerk(st, call.user()), true);
            JsonObject out = new JsonObject();
            out.addProperty("total", mine.size());
            out.add("list", page(mine, call));
            return out;
        });
        s.app("oppty/userBizOpptyStatPanel", call -> {
            JsonObject me = clerk(st, call.user());
            JsonArray out = new JsonArray();
            String[] names = {"Today's opportunities", "All my opportunities"};
            for (int type = 1; type <= 2; type++) {
                JsonObject stat = new JsonObject();
                stat.addProperty("name", names[type - 1]);
                stat.addProperty("type", type);
                stat.addProperty("count", mine(st, "opptys", me, type == 1).size());
                out.add(stat);
            }
            return out;
        });
    }

    private static JsonObject clerk(JsonObject st, JsonObject user) throws Fail {
        for (JsonElement c : st.getAsJsonArray("clerks")) {
            if (c.getAsJsonObject().get("mobile").getAsString().equals(user.get("mobile").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        throw new Fail(500, "Not a dealer clerk");
    }

    private static JsonArray mine(JsonObject st, String key, JsonObject me, boolean todayOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(st, key)) {
            JsonObject lead = e.getAsJsonObject();
            if (lead.get("followUserId").getAsInt() == me.get("systemUserId").getAsInt()
                    && (!todayOnly || today().equals(lead.get("createDate").getAsString()))) {
                out.add(lead);
            }
        }
        return out;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    private static int points(JsonObject user) {
        return user.has("integral") ? user.get("integral").getAsInt() : 0;
    }

    /** Days signed in a row up to today (or yesterday, before today's sign-in). */
    private static int continuous(JsonArray days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        long day = System.currentTimeMillis();
        if (!days.contains(JsonParser.parseString(today()))) {
            day -= 86400000L;
        }
        int count = 0;
        while (days.contains(JsonParser.parseString(f.format(new Date(day))))) {
            count++;
            day -= 86400000L;
        }
        return count;
    }

    private static int award(JsonObject st, int dayInRow) {
        JsonArray awards = st.getAsJsonArray("signAwards");
        return awards.get(Math.min(dayInRow, awards.size()) - 1).getAsInt();
    }

    private static JsonArray inMonth(JsonArray days, String month) {
        JsonArray out = new JsonArray();
        for (JsonElement d : days) {
            if (d.getAsString().startsWith(month)) {
                out.add(d);
            }
        }
        return out;
    }

    private static JsonObject address(JsonObject user, int addressId) throws Fail {
        for (JsonElement a : list(user, "addresses")) {
            if (a.getAsJsonObject().get("addressId").getAsInt() == addressId) {
                return a.getAsJsonObject();
            }
        }
        throw new Fail(404, "No such address");
    }

    /** Adds (into == null) or changes an address; a default address makes the others not default. */
    private static JsonObject saveAddress(JsonObject user, JsonObject body, JsonObject into) {
        JsonArray all = list(user, "addresses");
        JsonObject a = into;
        if (a == null) {
            a = new JsonObject();
            int next = 1;
            for (JsonElement e : all) {
                next = Math.max(next, e.getAsJsonObject().get("addressId").getAsInt() + 1);
            }
            a.addProperty("addressId", next);
            a.add("userId", user.get("customerId"));
            a.addProperty("createDate", System.currentTimeMillis());
            all.add(a);
        }
        for (String k : new String[]{"receiverName", "receiverPhone", "areaAddress", "areaCode", "detailAddress"}) {
            if (body.has(k)) {
                a.add(k, body.get(k));
            }
        }
        boolean isDefault = body.has("defaultAddress") && "1".equals(body.get("defaultAddress").getAsString());
        if (isDefault) {
            for (JsonElement e : all) {
                e.getAsJsonObject().addProperty("defaultAddress", 0);
            }
        }
        a.addProperty("defaultAddress", isDefault ? 1 : 0);
        return a;
    }

    private static JsonObject lead(JsonObject st, String leadId) throws Fail {
        for (JsonElement e : list(st, "leads")) {
            if (e.getAsJsonObject().get("leadId").getAsString().equals(leadId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "No such lead");
    }

    private static boolean channel(BackendServer.Call call, JsonObject coupon) {
        String wanted = call.param("pChannelType");
        return wanted == null || "0".equals(wanted) || wanted.equals(coupon.get("pChannelType").getAsString());
    }

    private static JsonObject coupon(JsonObject user, int issueId) {
        for (JsonElement e : list(user, "coupons")) {
            if (e.getAsJsonObject().get("issueId").getAsInt() == issueId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray page(JsonArray all, BackendServer.Call call) {
        int pageNo = call.param("pageNo") == null ? 1 : Integer.parseInt(call.param("pageNo"));
        int pageSize = call.param("pageSize") == null ? all.size() : Integer.parseInt(call.param("pageSize"));
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < all.size() && i < pageNo * pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
