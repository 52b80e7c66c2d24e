// Part of the stand-in for the app's backend server: forum routes (categories, posts by category, detail and its page,
// replies with the poster filter, reply, collect toggle, publish with pictures, my posts, my collected posts, finish, delete).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;

class ForumRoutes {
    static void register(StubServer s) {
        image(s, "p1.png");
        image(s, "p2.png");
        s.route("forum/getForumCate", r -> StubServer.ok(s.area("forum").get("categories")));
        s.route("forum/getForumData", r -> page(r, posts(s, p -> is(p, "cid", r.field("plate_id"))), r.user()));
        s.route("forum/getForumDetail", r -> {
            JsonObject p = post(s, r.field("discuss_id"));
            if (p == null) return StubServer.fail("0010", "帖子不存在");
            JsonObject c = item(p, r.user());
            String page = s.baseUrl() + "forum/wap?discuss_id=" + StubServer.text(p, "id");
            JsonArray photos = p.getAsJsonArray("photo");
            c.addProperty("wapUrl", page);
            c.addProperty("shareUrl", page);
            c.addProperty("shareImg", photos.size() > 0 ? photos.get(0).getAsString() : "");
            for (JsonElement e : s.area("forum").getAsJsonArray("categories"))
                if (is(e.getAsJsonObject(), "id", StubServer.text(p, "cid"))) c.add("plate", e.getAsJsonObject().get("title"));
            return StubServer.ok(c);
        });
        s.route("forum/wap", r -> {
            JsonObject p = post(s, r.field("discuss_id"));
            return p == null ? StubServer.notFound()
                    : StubServer.html("<h3>" + StubServer.text(p, "title") + "</h3><p>" + StubServer.text(p, "content") + "</p>");
        });
        s.route("forum/getForumReplyList", r -> {
            String poster = r.field("account_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.area("forum").getAsJsonArray("replies")) {
                JsonObject x = e.getAsJsonObject();
                if (is(x, "discuss_id", r.field("discuss_id")) && (poster == null || poster.isEmpty() || is(x, "account_id", poster))) list.add(x);
            }
            JsonObject o = StubServer.env("0000", "成功", slice(r, list, null));
            o.addProperty("cnt", String.valueOf(list.size()));
            return StubServer.json(o);
        });
        s.authRoute("forum/forumResponse", (r, user) -> {
            if (post(s, r.field("discuss_id")) == null) return StubServer.fail("0010", "帖子不存在");
            if (empty(r.field("content"))) return StubServer.fail("0010", "内容不能为空");
            JsonObject x = author(new JsonObject(), s.nextId(), user);
            x.addProperty("discuss_id", r.field("discuss_id"));
            x.addProperty("content", r.field("content"));
            s.area("forum").getAsJsonArray("replies").add(x);
            return StubServer.ok(x);
        });
        s.authRoute("forum/forumAction", (r, user) -> {
            JsonObject p = post(s, r.field("discuss_id"));
            if (p == null) return StubServer.fail("0010", "帖子不存在");
            JsonArray collectors = p.getAsJsonArray("collectors");
            boolean had = collectors.remove(user.get("id"));
            if (!had) collectors.add(user.get("id"));
            return StubServer.ok(had ? "0" : "1");
        });
        s.authRoute("forum/forumPublish", (r, user) -> {
            if (empty(r.field("title")) || empty(r.field("content"))) return StubServer.fail("0010", "标题和内容不能为空");
            boolean known = false;
            for (JsonElement e : s.area("forum").getAsJsonArray("categories")) known |= is(e.getAsJsonObject(), "id", r.field("plate_id"));
            if (!known) return StubServer.fail("0010", "请选择帖子分类");
            JsonObject p = author(new JsonObject(), s.nextId(), user);
            JsonArray photos = new JsonArray();
            for (Request.FilePart f : r.files) {
                if (!"photo[]".equals(f.name)) continue;
                String name = s.nextId() + f.fileName.substring(Math.max(f.fileName.lastIndexOf('.'), 0));
                s.area("forum").getAsJsonObject("images").addProperty(name, Base64.getEncoder().encodeToString(f.data));
                image(s, name);
                photos.add(s.baseUrl() + "forum/img/" + name);
            }
            p.addProperty("cid", r.field("plate_id"));
            p.addProperty("phone", r.field("contact_phone"));
            p.addProperty("title", r.field("title"));
            p.addProperty("content", r.field("content"));
            p.addProperty("is_over", "0");
            p.addProperty("best", "0");
            p.add("photo", photos);
            p.add("collectors", new JsonArray());
            JsonArray posts = new JsonArray();
            posts.add(p);
            posts.addAll(s.area("forum").getAsJsonArray("posts"));
            s.area("forum").add("posts", posts);
            return StubServer.ok(item(p, user));
        });
        s.authRoute("forum/myPubForum", (r, user) -> page(r, posts(s, p -> is(p, "account_id", StubServer.text(user, "id"))), user));
        s.authRoute("forum/mySaveForum", (r, user) -> page(r, posts(s, p -> p.getAsJsonArray("collectors").contains(user.get("id"))), user));
        s.authRoute("forum/deleForum", (r, user) -> {
            JsonObject p = post(s, r.field("discuss_id"));
            if (p == null || !is(p, "account_id", StubServer.text(user, "id"))) return StubServer.fail("0010", "帖子不存在");
            s.area("forum").getAsJsonArray("posts").remove(p);
            return StubServer.ok("删除成功");
        });
        s.authRoute("forum/finishForum", (r, user) -> {
            JsonObject p = post(s, r.field("fid"));
            if (p == null || !is(p, "account_id", StubServer.text(user, "id"))) return StubServer.fail("0010", "帖子不存在");
            p.addProperty("is_over", "1");
            return StubServer.ok("已完结");
        });
    }

    /** Serves a stored picture (forum.images, base64) at forum/img/name. */
    private static void image(StubServer s, String name) {
        s.route("forum/img/" + name, r -> {
            String data = StubServer.text(s.area("forum").getAsJsonObject("images"), name);
            return data == null ? StubServer.notFound() : StubServer.bytes(Base64.getDecoder().decode(data), "image/png");
        });
    }

    private static JsonObject author(JsonObject o, String id, JsonObject user) {
        o.addProperty("id", id);
        o.add("account_id", user.get("id"));
        o.add("nickname", user.get("nickname"));
        o.add("account_photo", user.get("photo"));
        o.addProperty("timeline", String.valueOf(System.currentTimeMillis() / 1000));
        return o;
    }

    private static boolean is(JsonObject o, String key, String value) {
        return value != null && value.equals(StubServer.text(o, key));
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static JsonObject post(StubServer s, String id) {
        for (JsonObject p : posts(s, p -> is(p, "id", id))) return p;
        return null;
    }

    /** Posts, newest first, that pass the filter. */
    private static List<JsonObject> posts(StubServer s, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.area("forum").getAsJsonArray("posts")) if (filter.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        return list;
    }

    /** A post as the app reads it: click_status says whether this user collected it. */
    private static JsonObject item(JsonObject p, JsonObject user) {
        JsonObject c = p.deepCopy();
        c.remove("collectors");
        c.addProperty("click_status", user != null && p.getAsJsonArray("collectors").contains(user.get("id")) ? "1" : "0");
        return c;
    }

    private static StubServer.Reply page(Request r, List<JsonObject> posts, JsonObject user) {
        return StubServer.ok(slice(r, posts, user));
    }

    /** One page (fields page from 1, limit) of posts as this user sees them, or of replies. */
    private static JsonArray slice(Request r, List<JsonObject> list, JsonObject user) {
        int limit = Integer.parseInt(r.field("limit")), from = (Integer.parseInt(r.field("page")) - 1) * limit;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + limit, list.size()); i++)
            out.add(list.get(i).has("collectors") ? item(list.get(i), user) : list.get(i));
        return out;
    }
}
