/*
 * The backend stand-in's community endpoints (part of BackendServer), for the find tab: feed,
 * function icons, posts, likes, follows, topics and their shares, columns, special topics (also the
 * car tab showroom's), user profiles, reports and blocks, dealer activities and Q&A with its
 * useful/useless marks. Seeded from community.json beside this file; every answer is computed from the store, which the calls change.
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
import java.util.function.Predicate;

/**
 * Merges community.json into the shared store and registers the community routes: app-envelope
 * handlers plus one raw route that serves picture files. Seed arrays are appended to arrays
 * already in the store and other keys replace theirs; shares, qaOperations, reports and blocks
 * then start empty. fresh() clears the store and reseeds it before mounting again, so a reset does
 * not duplicate entries. Handlers answer with deep copies of stored records, with counts added on
 * the fly: likes, follow relation (0 to 3), topic participants and shares, and useful/useless
 * marks. Actions such as liking, following, blocking and rating add or remove small objects in the
 * store arrays, and opening a topic raises its stored readNum. eq treats a null value as no match,
 * and userId turns a failed sign-in check into a null viewer, so anonymous callers see no likes or
 * relations. page() slices by pageNo and pageSize, returning the whole list when no pageSize is
 * given; total() wraps one page with the full count.
 */
final class Community {
    private Community() {
    }

    static void mount(BackendServer s) throws Exception {
        JsonObject st = s.store;
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                System.getProperty("backend.community", "stubs/host/backend/community.json"))),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : seed.keySet()) {
            if (st.has(key) && st.get(key).isJsonArray()) {
                st.getAsJsonArray(key).addAll(seed.getAsJsonArray(key));
            } else {
                st.add(key, seed.get(key));
            }
        }
        for (String key : new String[] {"shares", "qaOperations", "reports", "blocks"}) {
            st.add(key, new JsonArray());
        }

        s.app("baseinfo/functionicon/llbAppFunctionIconList", call ->
                first(st.getAsJsonArray("functionIcons"), o -> eq(o, "iconCategoryId", call.param("iconCategoryId"))));
        s.app("community/operation/listByPosition", call -> {
            String me = userId(s, call);
            JsonArray out = new JsonArray();
            for (JsonObject op : where(st.getAsJsonArray("operations"), o -> eq(o, "positionType", call.param("positionType")))) {
                JsonObject item = op.deepCopy();
                if (op.has("columnId")) {
                    item.add("columnVo", column(s, op.get("columnId").getAsString(), me, 1, 4));
                }
                if (op.has("postId")) {
                    item.add("postVo", post(s, post(s, op.get("postId").getAsString()), me));
                }
                if (op.has("topicIds")) {
                    JsonArray topics = new JsonArray();
                    for (JsonElement id : op.getAsJsonArray("topicIds")) {
                        topics.add(topic(s, id.getAsString()));
                    }
                    item.add("topicVoList", topics);
                }
                out.add(item);
            }
            return out;
        });

        s.app("community/post/praisedPosts/{postId}", call -> {
            String me = call.user().get("customerId").getAsString();
            String postId = post(s, call.param("postId")).get("postId").getAsString();
            if (!where(st.getAsJsonArray("praises"), o -> eq(o, "userIdStr", me) && eq(o, "postId", postId)).isEmpty()) {
                throw new BackendServer.Fail(170001, "You already liked this post");
            }
            st.getAsJsonArray("praises").add(pair("userIdStr", me, "postId", postId));
            return null;
        });
        s.app("account/addFriend", call -> {
            String me = call.user().get("customerId").getAsString();
            String friend = profile(s, call.param("friendId"), null).get("userIdStr").getAsString();
            if (friend.equals(me)) {
                throw new BackendServer.Fail(170002, "You cannot follow yourself");
            }
            if (follows(s, me, friend)) {
                throw new BackendServer.Fail(170003, "You already follow this user");
            }
            st.getAsJsonArray("friends").add(pair("from", me, "to", friend));
            return null;
        });
        s.app("account/delFriend", call -> {
            String me = call.user().get("customerId").getAsString();
            String friend = call.param("friendId");
            if (!st.getAsJsonArray("friends").remove(pair("from", me, "to", friend))) {
                throw new BackendServer.Fail(170004, "You do not follow this user");
            }
            return relation(s, me, friend);
        });

        s.app("community/topic/getAllTopicList", call -> {
            List<JsonObject> topics = new ArrayList<>();
            for (JsonElement t : st.getAsJsonArray("topics")) {
                topics.add(topic(s, t.getAsJsonObject().get("topicId").getAsString()));
            }
            // sortType 1: newest first (the "latest" tab); otherwise hottest (most read) first
            String key = "1".equals(call.param("sortType")) ? "createDate" : "readNum";
            topics.sort(Comparator.comparingLong((JsonObject t) -> t.get(key).getAsLong()).reversed());
            return page(topics, call);
        });
        s.app("community/topic/getTopicDetailById", call -> {
            JsonObject topic = first(st.getAsJsonArray("topics"), o -> eq(o, "topicId", call.param("topicId")));
            if (topic == null) {
                throw new BackendServer.Fail(170005, "This topic does not exist");
            }
            topic.addProperty("readNum", topic.get("readNum").getAsInt() + 1);
            return topic(s, call.param("topicId"));
        });
        s.app("community/post/getPostsByTopicId", call ->
                page(posts(s, o -> eq(o, "topicId", call.param("topicId")), userId(s, call)), call));
        s.app("account/userShare", call -> {
            String me = call.user().get("customerId").getAsString();
            JsonObject share = pair("userIdStr", me, "shareId", call.param("shareId"));
            share.addProperty("shareType", call.param("shareType"));
            st.getAsJsonArray("shares").add(share);
            return true;
        });

        s.app("community/column/getColumnDetail", call -> column(s, call.param("columnId"), userId(s, call), 1, 4));
        s.app("community/column/columns/beforePosts/{columnId}", call ->
                page(posts(s, o -> eq(o, "columnId", call.param("columnId")), userId(s, call)), call));
        s.app("community/special/info", call -> {
            JsonObject special = first(st.getAsJsonArray("specials"), o -> eq(o, "specialId", call.param("specialId")));
            if (special == null) {
                throw new BackendServer.Fail(170006, "This special topic does not exist");
            }
            JsonObject out = special.deepCopy(); // with its first type's articles, as the page shows them before a type is picked
            String firstType = special.getAsJsonArray("types").size() == 0 ? null
                    : special.getAsJsonArray("types").get(0).getAsJsonObject().get("specialTypeId").getAsString();
            out.add("specialArticleList", page(where(st.getAsJsonArray("specialArticles"),
                    o -> eq(o, "specialId", call.param("specialId")) && eq(o, "specialTypeId", firstType)), 1, 10));
            return out;
        });
        // A special topic with all its articles (the car tab's showroom strip of a model that names it), in the order of
        // their types, then their own.
        s.app("community/special/getSpecialArticleBySpecialId", call -> {
            JsonObject special = first(st.getAsJsonArray("specials"), o -> eq(o, "specialId", call.param("specialId")));
            if (special == null) {
                throw new BackendServer.Fail(170006, "This special topic does not exist");
            }
            List<String> types = new ArrayList<>();
            special.getAsJsonArray("types").forEach(t -> types.add(t.getAsJsonObject().get("specialTypeId").getAsString()));
            List<JsonObject> articles = where(st.getAsJsonArray("specialArticles"), o -> eq(o, "specialId", call.param("specialId")));
            articles.sort(Comparator.<JsonObject>comparingInt(o -> types.indexOf(o.get("specialTypeId").getAsString()))
                    .thenComparingInt(o -> o.get("specialArticleOrder").getAsInt()));
            JsonObject out = special.deepCopy();
            JsonArray list = new JsonArray();
            articles.forEach(list::add);
            out.add("specialArticleList", list);
            return out;
        });
        s.app("community/special/article/list", call -> page(where(st.getAsJsonArray("specialArticles"),
                o -> eq(o, "specialId", call.param("specialId")) && eq(o, "specialTypeId", call.param("specialTypeId"))), call));

        s.app("account/getUserInfo", call -> profile(s, call.param("userIdStr"), userId(s, call)));
        s.app("account/getUserActiveInfo", call -> {
            String who = profile(s, call.param("userIdStr"), null).get("userIdStr").getAsString();
            JsonObject out = new JsonObject();
            out.addProperty("postCount", where(st.getAsJsonArray("findPosts"), o -> eq(o, "authorId", who)).size());
            out.addProperty("fansCount", where(st.getAsJsonArray("friends"), o -> eq(o, "to", who)).size());
            out.addProperty("friendsCount", where(st.getAsJsonArray("friends"), o -> eq(o, "from", who)).size());
            out.addProperty("collectPostCount", where(st.getAsJsonArray("collects"), o -> eq(o, "userIdStr", who)).size());
            int praised = 0;
            for (JsonObject p : where(st.getAsJsonArray("findPosts"), o -> eq(o, "authorId", who))) {
                praised += praiseCount(s, p.get("postId").getAsString());
            }
            out.addProperty("praiseCount", praised);
            return out;
        });
        s.app("community/post/selfPosts", call -> {
            String me = userId(s, call);
            String who = call.param("hisUserIdStr") == null || call.param("hisUserIdStr").isEmpty() ? me : call.param("hisUserIdStr");
            return page(posts(s, o -> eq(o, "authorId", who), me), call);
        });
        s.app("community/post/myCollectPosts", call -> {
            String me = call.user().get("customerId").getAsString();
            List<JsonObject> collects = where(st.getAsJsonArray("collects"), o -> eq(o, "userIdStr", me));
            return page(posts(s, o -> collects.stream().anyMatch(c -> eq(c, "postId", o.get("postId").getAsString())), me), call);
        });
        s.app("ugc/prosecution/getProsecutionType", call -> st.get("reportTypes"));
        s.app("ugc/complaint/complaintUser", call -> {
            String me = call.user().get("customerId").getAsString();
            String who = profile(s, call.param("userIdStr"), null).get("userIdStr").getAsString();
            if (first(st.getAsJsonArray("reportTypes"), o -> eq(o, "prosecutionTypeId", call.param("complaintsReason"))) == null) {
                throw new BackendServer.Fail(170007, "Choose a reason for the report");
            }
            JsonObject report = pair("from", me, "userIdStr", who);
            report.addProperty("reason", call.param("complaintsReason"));
            st.getAsJsonArray("reports").add(report);
            return null;
        });
        s.app("account/user/black", call -> {
            String me = call.user().get("customerId").getAsString();
            String who = profile(s, call.param("userIdStr"), null).get("userIdStr").getAsString();
            if (who.equals(me)) {
                throw new BackendServer.Fail(170008, "You cannot block yourself");
            }
            st.getAsJsonArray("blocks").add(pair("from", me, "userIdStr", who));
            st.getAsJsonArray("friends").remove(pair("from", me, "to", who));
            return null;
        });

        s.app("dealer/activity/getDealerActivity", call -> total(where(st.getAsJsonArray("dealerActivities"),
                o -> call.param("activityCity") == null || eq(o, "activityCity", call.param("activityCity"))), call));
        s.app("dealer/activity/getActivityByUser", call -> {
            String me = call.user().get("customerId").getAsString();
            List<JsonObject> applies = where(st.getAsJsonArray("activityApplies"), o -> eq(o, "userIdStr", me));
            return total(where(st.getAsJsonArray("dealerActivities"),
                    o -> applies.stream().anyMatch(a -> eq(a, "activityId", o.get("activityId").getAsString()))), call);
        });
        s.app("baseinfo/area/getCityByCityName", call -> {
            for (JsonElement p : st.getAsJsonArray("areas")) {
                JsonObject city = first(p.getAsJsonObject().getAsJsonArray("citys"), o -> eq(o, "cityName", call.param("cityName")));
                if (city != null) {
                    return city;
                }
            }
            throw new BackendServer.Fail(170009, "Unknown city");
        });

        s.app("question/answer/listQuestionCategoryByParam", call -> total(where(st.getAsJsonArray("qaCategories"), o -> true), call));
        s.app("question/answer/listQuestionAnswerByParam", call -> {
            String me = userId(s, call);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : where(st.getAsJsonArray("questions"), o -> call.param("questionCategoryId") == null
                    || eq(o, "questionCategoryId", call.param("questionCategoryId")))) {
                out.add(question(s, q, me));
            }
            // sortType 1: pinned first, then newest; otherwise newest first
            Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject q) -> q.get("createDate").getAsLong()).reversed();
            out.sort("1".equals(call.param("sortType"))
                    ? Comparator.comparingInt((JsonObject q) -> -q.get("isTop").getAsInt()).thenComparing(newest) : newest);
            return total(out, call);
        });
        s.raw("find/img/{name}", call -> Files.readAllBytes(Paths.get("src/main/res/mipmap/" + call.param("name"))));
        s.app("question/answer/queryQuestionAnswerById", call -> {
            JsonObject q = first(st.getAsJsonArray("questions"), o -> eq(o, "questionId", call.param("questionId")));
            if (q == null) {
                throw new BackendServer.Fail(170010, "This question does not exist");
            }
            return question(s, q, userId(s, call));
        });
        s.app("question/answer/userOperation", call -> {
            String me = call.user().get("customerId").getAsString();
            String qid = call.param("questionId");
            int type = Integer.parseInt(call.param("operationType"));
            JsonObject mark = first(st.getAsJsonArray("qaOperations"), o -> eq(o, "userIdStr", me) && eq(o, "questionId", qid));
            // 0 useful, 1 useless: a new mark; 2 and 3 take back a useful or useless mark
            if (type == 0 || type == 1) {
                if (mark != null) {
                    throw new BackendServer.Fail(170011, "You already rated this answer");
                }
                JsonObject op = pair("userIdStr", me, "questionId", qid);
                op.addProperty("status", type);
                st.getAsJsonArray("qaOperations").add(op);
            } else if (mark != null && mark.get("status").getAsInt() == type - 2) {
                st.getAsJsonArray("qaOperations").remove(mark);
            } else {
                throw new BackendServer.Fail(170012, "There is no such rating to take back");
            }
            return true;
        });
    }

    // ---- computed beans

    static JsonObject profile(BackendServer s, String userIdStr, String viewer) throws BackendServer.Fail {
        JsonObject extra = first(s.store.getAsJsonArray("profiles"), o -> eq(o, "userIdStr", userIdStr));
        JsonObject account = first(s.store.getAsJsonArray("users"), o -> eq(o, "customerId", userIdStr));
        if (extra == null && account == null) {
            throw new BackendServer.Fail(170013, "This user does not exist");
        }
        JsonObject out = extra == null ? new JsonObject() : extra.deepCopy();
        out.addProperty("userIdStr", userIdStr);
        if (account != null) {
            out.add("nickname", account.get("nickName"));
        }
        out.addProperty("friendRelation", viewer == null ? 0 : relation(s, viewer, userIdStr));
        return out;
    }

    /** 0 none, 1 the viewer follows the user, 2 the user follows the viewer, 3 both. */
    private static int relation(BackendServer s, String viewer, String user) {
        return (follows(s, viewer, user) ? 1 : 0) + (follows(s, user, viewer) ? 2 : 0);
    }

    private static boolean follows(BackendServer s, String from, String to) {
        return s.store.getAsJsonArray("friends").contains(pair("from", from, "to", to));
    }

    private static int praiseCount(BackendServer s, String postId) {
        return where(s.store.getAsJsonArray("praises"), o -> eq(o, "postId", postId)).size();
    }

    static JsonObject post(BackendServer s, String postId) throws BackendServer.Fail {
        JsonObject post = first(s.store.getAsJsonArray("findPosts"), o -> eq(o, "postId", postId));
        if (post == null) {
            throw new BackendServer.Fail(170014, "This post does not exist");
        }
        return post;
    }

    static JsonObject post(BackendServer s, JsonObject post, String viewer) throws BackendServer.Fail {
        JsonObject out = post.deepCopy();
        String id = post.get("postId").getAsString();
        out.add("author", profile(s, post.get("authorId").getAsString(), viewer));
        out.addProperty("postPraiseCount", praiseCount(s, id));
        out.addProperty("pubPostDate", post.get("creationDate").getAsLong());
        out.addProperty("isPraise", viewer != null && !where(s.store.getAsJsonArray("praises"),
                o -> eq(o, "userIdStr", viewer) && eq(o, "postId", id)).isEmpty() ? 1 : 0);
        return out;
    }

    private static List<JsonObject> posts(BackendServer s, Predicate<JsonObject> which, String viewer) throws BackendServer.Fail {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : where(s.store.getAsJsonArray("findPosts"), which)) {
            out.add(post(s, p, viewer));
        }
        out.sort(Comparator.comparingLong((JsonObject p) -> p.get("creationDate").getAsLong()).reversed());
        return out;
    }

    private static JsonObject column(BackendServer s, String columnId, String viewer, int pageNo, int pageSize) throws BackendServer.Fail {
        JsonObject column = first(s.store.getAsJsonArray("columns"), o -> eq(o, "columnId", columnId));
        if (column == null) {
            throw new BackendServer.Fail(170015, "This column does not exist");
        }
        JsonObject out = column.deepCopy();
        List<JsonObject> posts = posts(s, o -> eq(o, "columnId", columnId), viewer);
        out.add("posts", page(posts, pageNo, pageSize));
        return out;
    }

    private static JsonObject topic(BackendServer s, String topicId) {
        JsonObject out = first(s.store.getAsJsonArray("topics"), o -> eq(o, "topicId", topicId)).deepCopy();
        List<String> authors = new ArrayList<>();
        for (JsonObject p : where(s.store.getAsJsonArray("findPosts"), o -> eq(o, "topicId", topicId))) {
            if (!authors.contains(p.get("authorId").getAsString())) {
                authors.add(p.get("authorId").getAsString());
            }
        }
        out.addProperty("partInNum", authors.size());
        out.addProperty("shareNum", where(s.store.getAsJsonArray("shares"),
                o -> eq(o, "shareId", topicId) && eq(o, "shareType", "6")).size());
        return out;
    }

    private static JsonObject question(BackendServer s, JsonObject q, String viewer) {
        JsonObject out = q.deepCopy();
        String id = q.get("questionId").getAsString();
        List<JsonObject> marks = where(s.store.getAsJsonArray("qaOperations"), o -> eq(o, "questionId", id));
        out.addProperty("validCount", marks.stream().filter(o -> eq(o, "status", "0")).count());
        out.addProperty("invalidCount", marks.stream().filter(o -> eq(o, "status", "1")).count());
        JsonObject mine = marks.stream().filter(o -> eq(o, "userIdStr", viewer)).findFirst().orElse(null);
        out.add("operationStatus", mine == null ? null : mine.get("status"));
        JsonArray pictures = new JsonArray(); // a picture named without a host is this server's (find/img/<name>)
        for (JsonElement p : q.getAsJsonArray("answerImgList")) {
            pictures.add(p.getAsString().contains("://") ? p.getAsString() : s.baseUrl() + "find/img/" + p.getAsString());
        }
        out.add("answerImgList", pictures);
        return out;
    }

    // ---- store helpers

    /** The signed-in user's id, or null when the call carries no valid session. */
    static String userId(BackendServer s, BackendServer.Call call) {
        try {
            return call.user().get("customerId").getAsString();
        } catch (BackendServer.Fail notSignedIn) {
            return null;
        }
    }

    static boolean eq(JsonObject o, String key, String value) {
        return value != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value);
    }

    static JsonObject pair(String k1, String v1, String k2, String v2) {
        JsonObject o = new JsonObject();
        o.addProperty(k1, v1);
        o.addProperty(k2, v2);
        return o;
    }

    static List<JsonObject> where(JsonArray array, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            if (which.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject first(JsonArray array, Predicate<JsonObject> which) {
        List<JsonObject> found = where(array, which);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonArray page(List<JsonObject> all, BackendServer.Call call) {
        int pageNo = call.param("pageNo") == null ? 1 : Integer.parseInt(call.param("pageNo"));
        int pageSize = call.param("pageSize") == null ? all.size() : Integer.parseInt(call.param("pageSize"));
        return page(all, pageNo, pageSize);
    }

    static JsonArray page(List<JsonObject> all, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < all.size() && i < pageNo * pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** One page of all as {total, list} (BaseTotalBean, MovableItemBean). */
    private static JsonObject total(List<JsonObject> all, BackendServer.Call call) {
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.add("list", page(all, call));
        return out;
    }
}
