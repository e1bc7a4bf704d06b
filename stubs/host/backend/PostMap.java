/*
 * The backend stand-in's endpoints for the post and map screens (part of BackendServer): a post's
 * detail, comments and their likes, collecting, deleting, publishing and editing posts, topic search,
 * post reports; the map's favourite places and the service providers by province and city (postmap.json). Posts, topics and reports live in the community store
 * (Community); every answer is computed from the store, which the calls change.
 */
package backend;

import static backend.Community.eq;
import static backend.Community.first;
import static backend.Community.pair;
import static backend.Community.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class PostMap {
    private PostMap() {
    }

    static void mount(BackendServer s) throws Exception {
        JsonObject st = s.store;
        for (String key : new String[] {"comments", "commentPraises", "favouritePlaces"}) {
            st.add(key, new JsonArray());
        }
        st.add("servings", JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty(
                "backend.postmap", "stubs/host/backend/postmap.json"))), StandardCharsets.UTF_8)).getAsJsonObject().get("servings"));

        s.app("community/post/detailPost/{postId}", call -> detail(s, call.param("postId"), Community.userId(s, call)));
        s.app("ugc/comment/getComments/{postId}", call -> {
            String viewer = Community.userId(s, call);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : where(st.getAsJsonArray("comments"), o -> eq(o, "postId", call.param("postId")) && eq(o, "commentParentId", "0"))) {
                out.add(comment(s, c, viewer));
            }
            return Community.page(out, Integer.parseInt(call.param("pageNo")), Integer.parseInt(call.param("pageSize")));
        });
        s.app("ugc/comment/commentPost/{postId}", call -> {
            String me = call.user().get("customerId").getAsString();
            Community.post(s, call.param("postId"));
            JsonObject c = call.json().getAsJsonObject();
            if (!c.has("commentContent") || c.get("commentContent").getAsString().trim().isEmpty()) {
                throw new BackendServer.Fail(180001, "Please write a comment first");
            }
            c.addProperty("commentId", st.getAsJsonArray("comments").size() + 1);
            c.addProperty("postId", call.param("postId"));
            c.addProperty("userId", me);
            c.addProperty("creationDate", System.currentTimeMillis());
            if (!c.has("commentParentId")) {
                c.addProperty("commentParentId", "0");
            }
            st.getAsJsonArray("comments").add(c);
            return comment(s, c, me);
        });
        s.app("ugc/comment/praisedComment/{commentId}", call -> {
            String me = call.user().get("customerId").getAsString();
            if (first(st.getAsJsonArray("comments"), o -> eq(o, "commentId", call.param("commentId"))) == null) {
                throw new BackendServer.Fail(180002, "This comment does not exist");
            }
            JsonObject praise = pair("userIdStr", me, "commentId", call.param("commentId"));
            if (st.getAsJsonArray("commentPraises").contains(praise)) {
                throw new BackendServer.Fail(180003, "You already liked this comment");
            }
            st.getAsJsonArray("commentPraises").add(praise);
            return null;
        });
        s.app("community/post/collectPost/{postId}", call -> {
            String me = call.user().get("customerId").getAsString();
            String postId = Community.post(s, call.param("postId")).get("postId").getAsString();
            if (!where(st.getAsJsonArray("collects"), o -> eq(o, "userIdStr", me) && eq(o, "postId", postId)).isEmpty()) {
                throw new BackendServer.Fail(180004, "You already collected this post");
            }
            st.getAsJsonArray("collects").add(pair("userIdStr", me, "postId", postId));
            return null;
        });
        s.app("community/post/unCollectPost/{postId}", call -> {
            String me = call.user().get("customerId").getAsString();
            return st.getAsJsonArray("collects").remove(
                    first(st.getAsJsonArray("collects"), o -> eq(o, "userIdStr", me) && eq(o, "postId", call.param("postId"))));
        });
        s.app("community/post/deletePost/{postId}", call -> {
            JsonObject post = Community.post(s, call.param("postId"));
            if (!eq(post, "authorId", call.user().get("customerId").getAsString())) {
                throw new BackendServer.Fail(180005, "Only the author can delete this post");
            }
            st.getAsJsonArray("findPosts").remove(post);
            return null;
        });
        s.app("community/post/pub/post/v3", call -> {
            JsonObject post = call.json().getAsJsonObject();
            if (text(post).isEmpty()) {
                throw new BackendServer.Fail(180006, "Please write something first");
            }
            long id = 101;
            for (JsonElement p : st.getAsJsonArray("findPosts")) {
                id = Math.max(id, p.getAsJsonObject().get("postId").getAsLong() + 1);
            }
            post.addProperty("postId", id);
            post.addProperty("authorId", call.user().get("customerId").getAsString());
            post.addProperty("creationDate", System.currentTimeMillis());
            st.getAsJsonArray("findPosts").add(post);
            return detail(s, String.valueOf(id), post.get("authorId").getAsString());
        });
        s.app("community/post/editPostByUser", call -> {
            JsonObject edit = call.json().getAsJsonObject();
            JsonObject post = Community.post(s, edit.get("postId").getAsString());
            String me = call.user().get("customerId").getAsString();
            if (!eq(post, "authorId", me)) {
                throw new BackendServer.Fail(180005, "Only the author can edit this post");
            }
            for (String key : edit.keySet()) {
                post.add(key, edit.get(key));
            }
            return detail(s, post.get("postId").getAsString(), me);
        });
        s.app("search/doSearch", call -> {
            String text = call.param("text").toLowerCase(Locale.ROOT);
            return Community.page(where(st.getAsJsonArray("topics"),
                    o -> o.get("topicName").getAsString().toLowerCase(Locale.ROOT).contains(text)),
                    Integer.parseInt(call.param("pageNo")), Integer.parseInt(call.param("pageSize")));
        });
        s.app("ugc/prosecution/prosecutionPost", call -> {
            JsonObject report = call.json().getAsJsonObject();
            String type = report.has("prosecutionTypeId") ? report.get("prosecutionTypeId").getAsString() : "";
            if (first(st.getAsJsonArray("reportTypes"), o -> eq(o, "prosecutionTypeId", type)) == null) {
                throw new BackendServer.Fail(180007, "Please choose a reason");
            }
            report.addProperty("userIdStr", call.user().get("customerId").getAsString());
            st.getAsJsonArray("reports").add(report);
            return null;
        });

        s.portal("mobilex/city/selectPro", call -> distinct(st.getAsJsonArray("servings"), o -> true, "province", "provinceCode"));
        s.portal("mobilex/city/selectCity", call -> distinct(st.getAsJsonArray("servings"),
                o -> eq(o, "provinceCode", call.param("provinceCode")), "cityName", "cityCode"));
        s.portal("mobilex/serving/selectList", call -> {
            String name = call.param("name") == null ? "" : call.param("name");
            return where(st.getAsJsonArray("servings"), o -> eq(o, "provinceCode", call.param("provinceCode"))
                    && o.get("name").getAsString().contains(name));
        });
        s.portal("mobilexservice/collect/addLocaleCollect", call -> {
            JsonObject place = call.json().getAsJsonObject();
            int id = st.getAsJsonArray("favouritePlaces").size() + 1;
            place.addProperty("id", id);
            place.add("customerId", call.user().get("customerId"));
            place.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT).format(new Date()));
            st.getAsJsonArray("favouritePlaces").add(place);
            return id;
        });
        s.portal("mobilexservice/collect/getLocaleCollect", call -> {
            int size = Integer.parseInt(call.param("pageSize"));
            int page = Integer.parseInt(call.param("pageNum"));
            List<JsonObject> mine = places(s, call);
            JsonObject out = new JsonObject();
            out.add("list", Community.page(mine, page, size));
            out.addProperty("hasNextPage", mine.size() > page * size);
            return out;
        });
        s.portal("mobilexservice/collect/delLocaleCollect/{id}", call -> {
            for (JsonObject place : places(s, call)) {
                if (eq(place, "id", call.param("id"))) {
                    return st.getAsJsonArray("favouritePlaces").remove(place);
                }
            }
            throw new BackendServer.Fail(180008, "This place is not in your favourites");
        });
        s.portal("mobilexservice/collect/checkAddress", call -> {
            JsonObject asked = call.json().getAsJsonObject();
            for (JsonObject place : places(s, call)) {
                if (place.get("title").equals(asked.get("title")) && place.get("latitude").getAsDouble() == asked.get("latitude").getAsDouble()
                        && place.get("longitude").getAsDouble() == asked.get("longitude").getAsDouble()) {
                    return place.get("id").getAsInt();
                }
            }
            return 0;
        });
    }

    /** A post as the detail screen reads it: author, counts, the viewer's like and collect, its text and image rows. */
    private static JsonObject detail(BackendServer s, String postId, String viewer) throws BackendServer.Fail {
        JsonObject out = Community.post(s, Community.post(s, postId), viewer);
        JsonArray collects = s.store.getAsJsonArray("collects");
        out.addProperty("postCollectCount", where(collects, o -> eq(o, "postId", postId)).size());
        out.addProperty("isFavorite", where(collects, o -> eq(o, "postId", postId) && eq(o, "userIdStr", viewer)).isEmpty() ? 0 : 1);
        out.addProperty("postCommentCount", where(s.store.getAsJsonArray("comments"), o -> eq(o, "postId", postId)).size());
        if (!out.has("imgTexts")) {
            JsonArray rows = new JsonArray();
            for (String key : new String[] {"texts", "images"}) {
                for (JsonElement e : out.has(key) ? out.getAsJsonArray(key) : new JsonArray()) {
                    JsonObject row = new JsonObject();
                    row.add(key.equals("texts") ? "text" : "img", e);
                    rows.add(row);
                }
            }
            out.add("imgTexts", rows);
        }
        return out;
    }

    /** The distinct (name, code) pairs of the rows which match, as the province and city lists give them. */
    private static JsonArray distinct(JsonArray rows, java.util.function.Predicate<JsonObject> which, String name, String code) {
        JsonArray out = new JsonArray();
        for (JsonObject row : where(rows, which)) {
            JsonObject pair = new JsonObject();
            pair.add(name, row.get(name));
            pair.add(code, row.get(code));
            if (!out.contains(pair)) {
                out.add(pair);
            }
        }
        return out;
    }

    private static String text(JsonObject post) {
        JsonElement title = post.get("postTitle");
        StringBuilder out = new StringBuilder(title == null || title.isJsonNull() ? "" : title.getAsString());
        JsonElement rows = post.get("imgTexts");
        for (JsonElement row : rows == null || rows.isJsonNull() ? new JsonArray() : rows.getAsJsonArray()) {
            for (String key : new String[] {"text", "img"}) {
                JsonElement v = row.getAsJsonObject().get(key);
                out.append(v == null || v.isJsonNull() ? "" : v.getAsString());
            }
        }
        return out.toString().trim();
    }

    private static JsonObject comment(BackendServer s, JsonObject c, String viewer) throws BackendServer.Fail {
        JsonObject out = c.deepCopy();
        String id = c.get("commentId").getAsString();
        out.add("user", Community.profile(s, c.get("userId").getAsString(), viewer));
        List<JsonObject> praises = where(s.store.getAsJsonArray("commentPraises"), o -> eq(o, "commentId", id));
        out.addProperty("praiseCount", praises.size());
        out.addProperty("isPraise", praises.stream().anyMatch(o -> eq(o, "userIdStr", viewer)) ? 1 : 0);
        JsonArray replies = new JsonArray();
        for (JsonObject r : where(s.store.getAsJsonArray("comments"), o -> eq(o, "commentParentId", id))) {
            replies.add(comment(s, r, viewer));
        }
        out.add("subWebComments", replies);
        return out;
    }

    private static List<JsonObject> places(BackendServer s, BackendServer.Call call) throws BackendServer.Fail {
        String me = call.user().get("customerId").getAsString();
        return where(s.store.getAsJsonArray("favouritePlaces"), o -> eq(o, "customerId", me));
    }
}
