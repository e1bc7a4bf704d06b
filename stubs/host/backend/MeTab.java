/*
 * The backend stand-in's endpoints of the Me, partner and mall tabs (part of BackendServer):
 * account balance, daily sign-in, shipping addresses, the partner programme (status, join,
 * profit, activities), the commodity list, the profile edit, coupons, follows and fans, cancelling
 * the account and the dealer workbench (clerk role, leads and their test-drive sheets,
 * opportunities, their follow-ups with refusal reasons, links and change logs, the customers'
 * one-to-one records). Kept in the store: per user sign-in days, points, profile fields, addresses,
 * coupons and the partner application; the leads clerks save with their test drives and the
 * opportunities; the one-to-one records. Coupon issues, commodities, partner activities, sign-in
 * awards, dealer clerks, the opportunities' next steps and the refusal reasons come from metab.json.
 */
package backend;

import static backend.Community.eq;
import static backend.Community.first;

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
            return saveAddress(call.user(), body, address(call.user(), body.get("addressId").getAsInt())); // the app reads the stored address back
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
            JsonObject issue = issue(st, issueId);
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
            c.remove("validDealers");
            list(me, "coupons").add(c);
            return true;
        });
        s.app("coupon/user/list", call -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : list(call.user(), "coupons")) {
                if (channel(call, e.getAsJsonObject()) && pastStatus(e.getAsJsonObject()) == 0) { // used and expired ones are history
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.remove("validDealers");
                    c.addProperty("applicableDealerCount", validDealers(st, c.get("issueId").getAsInt()).size());
                    mine.add(c);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", page(mine, call));
            return out;
        });
        // The user's past coupons: those used (2) or expired (3, also an unused one whose use period has ended), by the status asked
        s.app("coupon/user/history/list", call -> {
            JsonArray past = new JsonArray();
            for (JsonElement e : list(call.user(), "coupons")) {
                int status = pastStatus(e.getAsJsonObject());
                if (status != 0 && (call.param("couponStatus") == null || call.param("couponStatus").equals(String.valueOf(status)))) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("couponStatus", status);
                    past.add(c);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", page(past, call));
            return out;
        });
        // The dealers a coupon's issue is valid at (its validDealers in metab.json), nearest first to the place sent, with their distance
        s.app("coupon/getValidDealers", call -> {
            int issueId = Integer.parseInt(call.param("couponIssueId"));
            java.util.List<JsonObject> dealers = new java.util.ArrayList<>();
            for (JsonElement d : validDealers(st, issueId)) {
                JsonObject dealer = d.getAsJsonObject().deepCopy();
                if (call.param("latitude") != null && call.param("longitude") != null) {
                    long metres = Math.round(Places.metres(Double.parseDouble(call.param("latitude")), Double.parseDouble(call.param("longitude")),
                            dealer.get("latitude").getAsDouble(), dealer.get("longitude").getAsDouble()));
                    dealer.addProperty("distance", metres); // in metres, as the store rows read it
                    dealer.addProperty("distanceSort", metres);
                }
                dealers.add(dealer);
            }
            dealers.sort(java.util.Comparator.comparingDouble(d -> d.has("distanceSort") ? d.get("distanceSort").getAsDouble() : 0));
            JsonArray out = new JsonArray();
            dealers.forEach(out::add);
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
            lead.addProperty("leadStatus", 1);
            lead.addProperty("createDate", today());
            leads.add(lead);
            return lead.get("leadId").getAsInt();
        });
        // A lead's or an opportunity's test-drive sheets: a clerk books one (car type and date required), the lead or
        // opportunity lists them
        for (String kind : new String[]{"lead", "oppty"}) {
          s.app(kind + "/addDriver", call -> {
            clerk(st, call.user());
            JsonObject target = driveTarget(st, kind, call);
            JsonArray drives = list(target, "drives");
            if (call.param("carTypeId") == null || call.param("testDriverDate") == null) {
                throw new Fail(500, "Choose a car type and a date");
            }
            JsonObject drive = new JsonObject();
            drive.addProperty("reservationDriveId", drives.size() + 1);
            drive.addProperty("carTypeId", Integer.parseInt(call.param("carTypeId")));
            for (JsonElement car : st.getAsJsonArray("carSeries")) {
                if (car.getAsJsonObject().get("carTypeId").getAsString().equals(call.param("carTypeId"))) {
                    drive.add("carTypeName", car.getAsJsonObject().get("carTypeName"));
                }
            }
            drive.addProperty("createDate", Long.parseLong(call.param("testDriverDate")));
            drive.addProperty("completeStatus", 0);
            drive.add("mobile", target.get("mobile"));
            drives.add(drive);
            return drives.size();
          });
          s.app(kind + "/getDriverPage", call -> {
            clerk(st, call.user());
            JsonArray drives = list(driveTarget(st, kind, call), "drives");
            JsonObject out = new JsonObject();
            out.addProperty("total", drives.size());
            out.add("list", page(drives, call));
            return out;
          });
        }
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
        // The add-lead form's choices: sources with their actions, the dealer's clerks to follow up, the car series
        s.app("lead/getLeadSourceAction", call -> {
            clerk(st, call.user());
            return st.get("leadSources");
        });
        s.app("lead/getDealerUser", call -> {
            JsonObject me = clerk(st, call.user());
            JsonArray out = new JsonArray();
            for (JsonElement e : st.getAsJsonArray("clerks")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("dealerId").getAsInt() == me.get("dealerId").getAsInt()) {
                    JsonObject pick = new JsonObject();
                    pick.addProperty("key", c.get("jmevUserId").getAsString());
                    pick.add("value", c.get("realName"));
                    out.add(pick);
                }
            }
            return out;
        });
        s.app("lead/car/serial/list", call -> st.get("carSeries"));
        // One lead: its head (with the follow-up statuses it may take), status changes, follow-up records, detail and edits
        s.app("lead/leadHeadInfo", call -> {
            clerk(st, call.user());
            JsonObject out = lead(st, call.param("leadId")).deepCopy();
            out.remove("createDate");
            out.add("followStatusMap", st.get("leadFollowStatuses"));
            return out;
        });
        s.app("lead/updateLeadFollowStatus", call -> {
            clerk(st, call.user());
            JsonObject lead = lead(st, call.param("leadId"));
            for (JsonElement e : st.getAsJsonArray("leadFollowStatuses")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(call.param("followStatus"))) {
                    lead.add("followStatus", e.getAsJsonObject().get("type"));
                    lead.add("followStatusStr", e.getAsJsonObject().get("name"));
                    log(lead, 1, clerk(st, call.user()), "Follow-up status: " + e.getAsJsonObject().get("name").getAsString());
                    return true;
                }
            }
            throw new Fail(500, "No such follow-up status");
        });
        // The reasons a lead's "no intention" (next step 1) or an opportunity's "lost" (next step 3) follow-up picks from
        // (metab.json); a reason with inputReason 1 asks for a typed explanation
        s.app("lead/rejectType", call -> {
            clerk(st, call.user());
            return st.get("leadRejectTypes");
        });
        s.app("oppty/rejectType", call -> {
            clerk(st, call.user());
            return st.get("opptyRejectTypes");
        });
        s.app("lead/followRecordPage", call -> {
            clerk(st, call.user());
            JsonArray records = list(lead(st, call.param("leadId")), "follows");
            JsonObject out = new JsonObject();
            out.addProperty("total", records.size());
            out.add("list", page(records, call));
            return out;
        });
        s.app("lead/addLeadFollow", call -> {
            JsonObject me = clerk(st, call.user()), body = call.json().getAsJsonObject();
            JsonObject lead = lead(st, body.get("leadId").getAsString());
            if (!body.has("followContent") || body.get("followContent").getAsString().trim().isEmpty()) {
                throw new Fail(500, "Missing followContent");
            }
            JsonArray records = list(lead, "follows");
            JsonObject record = body.deepCopy();
            refusal(st.getAsJsonArray("leadRejectTypes"), body, 1, record);
            record.addProperty("leadFollowId", records.size() + 1);
            record.addProperty("followId", records.size() + 1);
            record.addProperty("createDate", System.currentTimeMillis());
            record.add("followUser", me.get("realName"));
            records.add(record);
            lead.add("followContent", body.get("followContent"));
            lead.addProperty("latestFollowTime", System.currentTimeMillis());
            if (body.has("nextStep") && body.get("nextStep").getAsInt() == 3) { // turned into an opportunity for the clerk named
                JsonArray opptys = list(st, "opptys");
                JsonObject oppty = new JsonObject();
                oppty.addProperty("opptyId", opptys.size() + 1);
                for (String k : new String[]{"leadId", "userId", "userName", "mobile", "carTypeId"}) {
                    if (lead.has(k)) {
                        oppty.add(k, lead.get(k));
                    }
                }
                oppty.addProperty("followUserId", body.get("opptyFollowUserId").getAsInt());
                oppty.addProperty("opptyStatus", 1);
                oppty.addProperty("followStatus", 1);
                oppty.addProperty("followStatusStr", "To follow up");
                oppty.addProperty("createDate", today());
                opptys.add(oppty);
                lead.addProperty("leadStatus", 2);
                lead.add("opptyId", oppty.get("opptyId"));
            }
            return true;
        });
        s.app("lead/leadDetail", call -> {
            JsonObject me = clerk(st, call.user()), out = lead(st, call.param("leadId")).deepCopy();
            out.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").parse(out.get("createDate").getAsString()).getTime());
            out.add("followUserName", me.get("realName"));
            out.add("followDealerName", me.get("dealerShortName"));
            for (JsonElement e : st.getAsJsonArray("carSeries")) {
                if (out.has("carTypeId") && e.getAsJsonObject().get("carTypeId").getAsString().equals(out.get("carTypeId").getAsString())) {
                    out.add("carTypeName", e.getAsJsonObject().get("carTypeName"));
                }
            }
            sourceNames(st, out, "leadSource");
            return out;
        });
        // A customer's one-to-one record (by the customer's userId), shown on a lead's and an opportunity's record tab; both
        // edit forms save it here, and the clerk who saved it is named on it
        s.app("lead/getOneInfo", call -> {
            clerk(st, call.user());
            JsonObject one = oneRecord(st, call.param("userId"));
            return one == null ? new JsonObject() : one;
        });
        s.app("lead/updateUserOne", call -> {
            JsonObject me = clerk(st, call.user()), body = call.json().getAsJsonObject();
            String userId = body.has("userId") && !body.get("userId").isJsonNull() ? body.get("userId").getAsString() : null;
            if (!customer(st, userId)) {
                throw new Fail(404, "No such customer");
            }
            JsonObject one = oneRecord(st, userId);
            if (one == null) {
                one = new JsonObject();
                one.addProperty("userId", Integer.parseInt(userId));
                list(st, "oneRecords").add(one);
            }
            for (String k : new String[]{"sex", "whetherMarry", "age"}) {
                if (body.has(k) && !body.get(k).isJsonNull()) {
                    one.addProperty(k, Integer.parseInt(body.get(k).getAsString().trim()));
                }
            }
            for (String k : new String[]{"emali", "company", "job", "income", "address"}) {
                if (body.has(k) && !body.get(k).isJsonNull()) {
                    one.addProperty(k, body.get(k).getAsString());
                }
            }
            if (body.has("birthday") && !body.get("birthday").isJsonNull()) { // sent as the form shows it, kept as the record reads it
                one.addProperty("birthday", new SimpleDateFormat("yyyy-MM-dd").parse(body.get("birthday").getAsString()).getTime());
            }
            one.addProperty("lastModifyChannel", "Workbench");
            one.add("lastModifyUser", me.get("realName"));
            one.addProperty("lastModifyDate", System.currentTimeMillis());
            return true;
        });
        s.app("lead/updateLead", call -> {
            clerk(st, call.user());
            JsonObject body = call.json().getAsJsonObject();
            JsonObject lead = lead(st, body.get("leadId").getAsString());
            if (body.has("userName") && (body.get("userName").isJsonNull() || body.get("userName").getAsString().trim().isEmpty())) {
                throw new Fail(500, "Missing userName");
            }
            for (String k : body.keySet()) {
                if (!body.get(k).isJsonNull() && !k.equals("leadId")) {
                    lead.add(k, body.get(k));
                }
            }
            log(lead, 1, clerk(st, call.user()), "Lead edited");
            return lead.get("leadId").getAsInt();
        });
        // A lead's or an opportunity's links: the other leads and opportunities of the same customer (by phone), the
        // activities and orders it holds (other systems book them; seeded with it), and its change log
        for (String kind : new String[]{"lead/getLeadRelation", "oppty/getBizOpptyRelation"}) {
          s.app(kind, call -> {
            clerk(st, call.user());
            JsonObject lead = kind.startsWith("lead") ? lead(st, call.param("leadId")) : oppty(st, call.param("opptyId"));
            JsonArray out = new JsonArray();
            for (String key : new String[]{"leads", "opptys"}) {
                for (JsonElement e : list(st, key)) {
                    JsonObject o = e.getAsJsonObject();
                    if (o != lead && o.has("mobile") && o.get("mobile").getAsString().equals(lead.get("mobile").getAsString())) {
                        JsonObject r = o.deepCopy();
                        r.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").parse(o.get("createDate").getAsString()).getTime());
                        out.add(r);
                    }
                }
            }
            return out;
          });
        }
        for (String key : new String[]{"lead/activityList:activities", "lead/orderList:orders", "lead/getChangeLogPageList:changeLogs",
                "oppty/activityList:activities", "oppty/orderList:orders"}) {
            s.app(key.split(":")[0], call -> {
                clerk(st, call.user());
                boolean oppty = key.startsWith("oppty") || "2".equals(call.param("bizType"));
                String id = call.param(call.param("targetId") != null ? "targetId" : oppty && key.startsWith("oppty") ? "opptyId" : "leadId");
                JsonArray all = list(oppty ? oppty(st, id) : lead(st, id), key.split(":")[1]);
                JsonObject out = new JsonObject();
                out.addProperty("total", all.size());
                out.add("list", page(all, call));
                return out;
            });
        }
        // The follow-up statuses the all-leads and all-opportunities screens make their tabs of
        for (String path : new String[]{"lead/getLeadStatus", "oppty/getBizOpptyStatus"}) {
            s.app(path, call -> {
                clerk(st, call.user());
                JsonArray out = new JsonArray();
                for (JsonElement e : st.getAsJsonArray("leadFollowStatuses")) {
                    JsonObject tab = new JsonObject();
                    tab.add("k", e.getAsJsonObject().get("name"));
                    tab.add("v", e.getAsJsonObject().get("type"));
                    out.add(tab);
                }
                return out;
            });
        }
        // Searching the clerk's leads by name or phone (and follow-up status when one is given)
        s.app("lead/searchLeads", call -> search(mine(st, "leads", clerk(st, call.user()), false), call.json().getAsJsonObject()));
        s.app("oppty/opptyHeadInfo", call -> {
            clerk(st, call.user());
            JsonObject out = oppty(st, call.param("opptyId")).deepCopy();
            out.remove("createDate");
            out.add("followStatusMap", st.get("leadFollowStatuses"));
            return out;
        });
        s.app("oppty/updateOpptyFollowStatus", call -> {
            clerk(st, call.user());
            JsonObject oppty = oppty(st, call.param("opptyId"));
            for (JsonElement e : st.getAsJsonArray("leadFollowStatuses")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(call.param("followStatus"))) {
                    oppty.add("followStatus", e.getAsJsonObject().get("type"));
                    oppty.add("followStatusStr", e.getAsJsonObject().get("name"));
                    log(oppty, 2, clerk(st, call.user()), "Follow-up status: " + e.getAsJsonObject().get("name").getAsString());
                    return true;
                }
            }
            throw new Fail(500, "No such follow-up status");
        });
        s.app("oppty/followRecord", call -> {
            clerk(st, call.user());
            JsonArray records = list(oppty(st, call.param("opptyId")), "follows");
            JsonObject out = new JsonObject();
            out.addProperty("total", records.size());
            out.add("list", page(records, call));
            return out;
        });
        // An opportunity's follow-up: the next steps it offers (metab.json), a record with content stored and listed
        s.app("oppty/follow/nextStep", call -> {
            clerk(st, call.user());
            oppty(st, call.param("opptyId"));
            return st.get("opptyNextSteps");
        });
        s.app("oppty/followUp", call -> {
            JsonObject me = clerk(st, call.user()), body = call.json().getAsJsonObject();
            JsonObject oppty = oppty(st, body.get("opptyId").getAsString());
            if (!body.has("followContent") || body.get("followContent").getAsString().trim().isEmpty()) {
                throw new Fail(500, "Missing followContent");
            }
            JsonArray records = list(oppty, "follows");
            JsonObject record = body.deepCopy();
            refusal(st.getAsJsonArray("opptyRejectTypes"), body, 3, record);
            record.addProperty("followId", records.size() + 1);
            record.addProperty("createDate", System.currentTimeMillis());
            record.add("followUser", me.get("realName"));
            records.add(record);
            oppty.add("followContent", body.get("followContent"));
            oppty.addProperty("latestFollowTime", System.currentTimeMillis());
            return true;
        });
        s.app("oppty/searchBizOppty", call -> search(mine(st, "opptys", clerk(st, call.user()), false), call.json().getAsJsonObject()));
        // Business opportunities: the same views over the opportunities the clerk follows up
        s.app("oppty/getBizOpptyDetail", call -> {
            JsonObject me = clerk(st, call.user()), out = oppty(st, call.param("opptyId")).deepCopy();
            out.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").parse(out.get("createDate").getAsString()).getTime());
            out.add("followUserName", me.get("realName"));
            out.add("followDealerName", me.get("dealerShortName"));
            sourceNames(st, out, "bizOpptySourceName");
            return out;
        });
        s.app("oppty/updateBizOppty", call -> {
            JsonObject body = call.json().getAsJsonObject();
            JsonObject oppty = oppty(st, body.get("opptyId").getAsString());
            if (body.has("userName") && (body.get("userName").isJsonNull() || body.get("userName").getAsString().trim().isEmpty())) {
                throw new Fail(500, "Missing userName");
            }
            for (String k : body.keySet()) {
                if (!body.get(k).isJsonNull() && !k.equals("opptyId")) {
                    oppty.add(k, body.get(k));
                }
            }
            log(oppty, 2, clerk(st, call.user()), "Opportunity edited");
            return true;
        });
        s.app("oppty/addBizOppty", call -> {
            JsonObject me = clerk(st, call.user()), body = call.json().getAsJsonObject();
            for (String k : new String[]{"userName", "mobile", "followUserId"}) {
                if (!body.has(k) || body.get(k).isJsonNull() || body.get(k).getAsString().trim().isEmpty()) {
                    throw new Fail(500, "Missing " + k);
                }
            }
            JsonArray opptys = list(st, "opptys");
            JsonObject oppty = body.deepCopy();
            oppty.addProperty("opptyId", opptys.size() + 1);
            oppty.addProperty("dealerId", me.get("dealerId").getAsInt());
            oppty.addProperty("followStatus", 1);
            oppty.addProperty("followStatusStr", "To follow up");
            oppty.addProperty("opptyStatus", 1);
            oppty.addProperty("createDate", today());
            opptys.add(oppty);
            return oppty.get("opptyId").getAsInt();
        });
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

    /** One entry of a lead's (bizType 1) or an opportunity's (2) change log, by the clerk who made the change. */
    private static void log(JsonObject target, int bizType, JsonObject clerk, String content) {
        JsonArray logs = list(target, "changeLogs");
        JsonObject entry = new JsonObject();
        entry.addProperty("logId", logs.size() + 1);
        entry.add("bizId", target.get(bizType == 1 ? "leadId" : "opptyId"));
        entry.addProperty("bizType", bizType);
        entry.addProperty("content", content);
        entry.add("createUserName", clerk.get("realName"));
        entry.addProperty("createDate", System.currentTimeMillis());
        entry.addProperty("lastModifyDate", System.currentTimeMillis());
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(entry);
        newestFirst.addAll(logs);
        target.add("changeLogs", newestFirst);
    }

    /** A follow-up whose next step is the refusal (refuseStep) must name one of the served reasons, and a typed explanation
     *  where that reason asks for one; the record keeps the reason's name beside its type. */
    private static void refusal(JsonArray reasons, JsonObject body, int refuseStep, JsonObject record) throws Fail {
        if (!body.has("nextStep") || body.get("nextStep").getAsInt() != refuseStep) {
            return;
        }
        String type = body.has("rejectType") && !body.get("rejectType").isJsonNull() ? body.get("rejectType").getAsString() : null;
        JsonObject reason = first(reasons, o -> eq(o, "type", type));
        if (reason == null) {
            throw new Fail(500, "Choose a reason for refusal");
        }
        boolean typed = body.has("rejectReason") && !body.get("rejectReason").isJsonNull() && !body.get("rejectReason").getAsString().trim().isEmpty();
        if (reason.get("inputReason").getAsInt() == 1 && !typed) {
            throw new Fail(500, "Explain the refusal");
        }
        record.add("rejectTypeStr", reason.get("name"));
    }

    /** The one-to-one record of a customer, or null. */
    private static JsonObject oneRecord(JsonObject st, String userId) {
        return userId == null ? null : first(list(st, "oneRecords"), o -> eq(o, "userId", userId));
    }

    /** Whether a lead or an opportunity in the store is of this customer. */
    private static boolean customer(JsonObject st, String userId) {
        for (String key : new String[]{"leads", "opptys"}) {
            if (userId != null && first(list(st, key), o -> eq(o, "userId", userId)) != null) {
                return true;
            }
        }
        return false;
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
            if (lead.get("followUserId").getAsInt() == me.get("jmevUserId").getAsInt()
                    && (!todayOnly || today().equals(lead.get("createDate").getAsString()))) {
                out.add(lead);
            }
        }
        return out;
    }

    private static JsonObject search(JsonArray mine, JsonObject body) {
        String word = body.has("keyword") && !body.get("keyword").isJsonNull() ? body.get("keyword").getAsString().trim() : "";
        String status = body.has("followStatus") && !"0".equals(body.get("followStatus").getAsString()) ? body.get("followStatus").getAsString() : ""; // 0: all
        JsonArray found = new JsonArray();
        for (JsonElement e : mine) {
            JsonObject o = e.getAsJsonObject();
            if ((o.get("userName").getAsString().contains(word) || o.has("mobile") && o.get("mobile").getAsString().contains(word))
                    && (status.isEmpty() || status.equals(o.get("followStatus").getAsString()))) {
                found.add(o);
            }
        }
        int pageNo = body.has("pageNo") ? body.get("pageNo").getAsInt() : 1;
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : found.size();
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < found.size() && i < pageNo * pageSize; i++) {
            page.add(found.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", found.size());
        out.add("list", page);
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

    /** Names the source and action a lead or an opportunity was stored with (codes from the add forms' choices). */
    private static void sourceNames(JsonObject st, JsonObject out, String sourceKey) {
        JsonObject sources = st.getAsJsonObject("leadSources");
        JsonObject primary = first(sources.getAsJsonArray("sourceTypes"), o -> eq(o, "sourceTypeId", code(out, "primarySource")));
        if (primary != null) {
            JsonObject secondary = primary.has("childrens")
                    ? first(primary.getAsJsonArray("childrens"), o -> eq(o, "sourceTypeId", code(out, "secondarySource"))) : null;
            out.addProperty(sourceKey, primary.get("sourceName").getAsString() + (secondary == null ? "" : " / " + secondary.get("sourceName").getAsString()));
        }
        JsonObject action = first(sources.getAsJsonArray("sourceAction"), o -> eq(o, "typeId", code(out, "sourceAction")));
        if (action != null) {
            out.add("sourceActionName", action.get("typeName"));
        }
    }

    private static String code(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    private static JsonObject oppty(JsonObject st, String opptyId) throws Fail {
        for (JsonElement e : list(st, "opptys")) {
            if (e.getAsJsonObject().get("opptyId").getAsString().equals(opptyId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "No such opportunity");
    }

    /** The lead or opportunity whose test-drive sheets a call asks for. */
    private static JsonObject driveTarget(JsonObject st, String kind, BackendServer.Call call) throws Fail {
        return kind.equals("lead") ? lead(st, call.param("leadId")) : oppty(st, call.param("opptyId"));
    }

    private static boolean channel(BackendServer.Call call, JsonObject coupon) {
        String wanted = call.param("pChannelType");
        return wanted == null || "0".equals(wanted) || wanted.equals(coupon.get("pChannelType").getAsString());
    }

    /** A past coupon's status: 2 used, 3 expired (also an unused one past its use period's end); 0 for one still to use. */
    private static int pastStatus(JsonObject coupon) {
        int status = coupon.has("couponStatus") ? coupon.get("couponStatus").getAsInt() : 0;
        if (status == 2 || status == 3) {
            return status;
        }
        return coupon.has("useEndTime") && coupon.get("useEndTime").getAsLong() < System.currentTimeMillis() ? 3 : 0;
    }

    /** The dealers a coupon issue is valid at (its validDealers in metab.json). */
    private static JsonArray validDealers(JsonObject st, int issueId) throws Fail {
        JsonObject issue = issue(st, issueId);
        return issue.has("validDealers") ? issue.getAsJsonArray("validDealers") : new JsonArray();
    }

    private static JsonObject issue(JsonObject st, int issueId) throws Fail {
        for (JsonElement e : st.getAsJsonArray("couponIssues")) {
            if (e.getAsJsonObject().get("issueId").getAsInt() == issueId) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "No such coupon");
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
