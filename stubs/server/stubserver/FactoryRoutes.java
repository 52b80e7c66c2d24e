// Part of the stand-in for the app's backend server: factory routes (my factories, their members, editing,
// binding a scanned factory code as a new factory or merging it into one, default factory, handing over).
// A user's default factory is the company_code of his user record; levels: "4" super admin, "2" admin, "5" operator.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class FactoryRoutes {
    static void register(StubServer s) {
        s.authRoute("cmp/cmpList", (r, user) -> StubServer.ok(mine(s, user)));
        // Without action: the factory's details; action "save": stores them (super admin only).
        s.authRoute("cmp/cmpEdit", (r, user) -> {
            JsonObject f = factory(s, "company_code", r.field("company_code"));
            if (f == null) return StubServer.fail("0010", "工厂不存在");
            if (!"save".equals(r.field("action"))) {
                JsonObject content = f.deepCopy();
                content.remove("members");
                return StubServer.ok(content);
            }
            if (!"4".equals(level(f, user))) return StubServer.fail("0010", "只有超级管理员可以修改工厂信息");
            for (String key : new String[]{"company_name", "company_type", "company_username", "company_phone", "company_city", "company_area"})
                f.addProperty(key, r.field(key));
            if (f.get("company_code").getAsString().equals(StubServer.text(user, "company_code")))
                user.addProperty("companyname", r.field("company_name"));
            return StubServer.ok("修改成功");
        });
        // A scanned factory code (company_hash_code) not bound yet: without company_code it becomes a new factory
        // with the given details and the user as its super admin; with one, it is merged into that factory.
        s.authRoute("cmp/bindClietCmpToServer", (r, user) -> {
            JsonObject scanned = scanned(s, "newHashes", r.field("company_hash_code"));
            if (scanned == null) return StubServer.fail("0030", "工厂标识无效，请重新扫码");
            JsonObject f;
            if (r.field("company_code") != null) {
                f = factory(s, "company_code", r.field("company_code"));
                if (f == null) return StubServer.fail("0010", "工厂不存在");
                if (!"4".equals(level(f, user))) return StubServer.fail("0010", "只有超级管理员可以合并工厂");
                f.addProperty("equ_nums", String.valueOf(f.get("equ_nums").getAsInt() + scanned.get("equ_nums").getAsInt()));
            } else {
                f = new JsonObject();
                f.addProperty("company_code", "YW" + s.nextId());
                for (String key : new String[]{"company_name", "company_type", "company_username", "company_phone", "company_city", "company_area"})
                    f.addProperty(key, r.field(key));
                f.add("equ_nums", scanned.get("equ_nums"));
                f.add("members", new JsonArray());
                join(f, user, "4");
                s.area("factories").getAsJsonArray("list").add(f);
                if (StubServer.text(user, "company_code") == null) setDefault(user, f);
            }
            scanned.add("company_code", f.get("company_code"));
            s.area("factories").getAsJsonArray("boundHashes").add(scanned);
            s.area("factories").getAsJsonArray("newHashes").remove(scanned);
            return StubServer.json(StubServer.env("0000", r.field("company_code") != null ? "合并成功" : "添加成功", f.get("company_code")));
        });
        s.authRoute("cmp/unbindCmpdata", (r, user) -> {
            JsonObject f = factory(s, "company_code", r.field("company_code"));
            String level = f == null ? null : level(f, user);
            if (level == null) return StubServer.fail("0010", "您不是该工厂成员");
            if ("4".equals(level)) return StubServer.fail("0010", "超级管理员不能退出工厂，请先转让");
            f.getAsJsonArray("members").remove(member(f, StubServer.text(user, "id")));
            leave(s, user, f);
            return StubServer.ok("退出成功");
        });
        s.authRoute("cmp/delCmpdata", (r, user) -> {
            JsonObject f = factory(s, "company_code", r.field("company_code"));
            if (f == null || !"4".equals(level(f, user))) return StubServer.fail("0010", "只有超级管理员可以删除工厂");
            s.area("factories").getAsJsonArray("list").remove(f);
            leave(s, user, f);
            return StubServer.json(StubServer.env("0000", "删除成功", "删除成功"));
        });
        s.authRoute("cmp/rechangeCmpdata", (r, user) -> {
            JsonObject f = factory(s, "company_code", r.field("company_code"));
            if (f == null || level(f, user) == null) return StubServer.fail("0010", "您不是该工厂成员");
            setDefault(user, f);
            return StubServer.json(StubServer.env("0000", "设置成功", "设置成功"));
        });
        // Hands the super admin role to another member; the caller becomes an admin.
        s.authRoute("cmp/putTransConfirm", (r, user) -> {
            JsonObject f = factory(s, "company_code", r.field("company_code"));
            if (f == null || !"4".equals(level(f, user))) return StubServer.fail("0010", "只有超级管理员可以转让");
            JsonObject target = member(f, r.field("target_cust_id"));
            if (target == null || target == member(f, StubServer.text(user, "id"))) return StubServer.fail("0010", "请选择其他成员");
            target.addProperty("level", "4");
            member(f, StubServer.text(user, "id")).addProperty("level", "2");
            return StubServer.ok("转让成功");
        });
        // The other members of a factory; none → an empty list and a notice.
        s.authRoute("cmp/getMemberList", (r, user) -> {
            JsonObject f = factory(s, "company_code", r.field("company_code"));
            if (f == null || level(f, user) == null) return StubServer.fail("0010", "您不是该工厂成员");
            JsonArray others = new JsonArray();
            for (JsonElement e : f.getAsJsonArray("members"))
                if (!e.getAsJsonObject().get("cust_id").getAsString().equals(StubServer.text(user, "id"))) others.add(e);
            return StubServer.json(StubServer.env("0000", others.size() == 0 ? "该工厂暂无其他成员\r\n员工扫描工厂二维码即可加入" : "成功", others));
        });
        // A scanned code: company_hash_code → the count of my factories (to add or merge); a bound one is refused.
        // company_code → joins that factory as an operator and answers my factories.
        s.authRoute("cmp/scanServerCode", (r, user) -> {
            String hash = r.field("company_hash_code");
            if (hash != null) {
                if (scanned(s, "boundHashes", hash) != null) return StubServer.fail("0030", "该工厂已绑定，请联系工厂管理员");
                if (scanned(s, "newHashes", hash) == null) return StubServer.fail("0030", "工厂标识无效");
                JsonObject content = new JsonObject();
                content.addProperty("cmpcnt", mine(s, user).size());
                return StubServer.ok(content);
            }
            JsonObject f = factory(s, "company_code", r.field("company_code"));
            if (f == null) return StubServer.fail("0030", "工厂不存在");
            if (level(f, user) == null) join(f, user, "5");
            return StubServer.ok(mine(s, user));
        });
    }

    static JsonArray mine(StubServer s, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.area("factories").getAsJsonArray("list")) {
            JsonObject f = e.getAsJsonObject();
            String level = level(f, user);
            if (level == null) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"company_code", "company_name", "company_city", "equ_nums"}) row.add(key, f.get(key));
            row.addProperty("level", level);
            row.addProperty("is_default", f.get("company_code").getAsString().equals(StubServer.text(user, "company_code")) ? 1 : 0);
            list.add(row);
        }
        return list;
    }

    static JsonObject factory(StubServer s, String key, String value) {
        for (JsonElement e : s.area("factories").getAsJsonArray("list"))
            if (value != null && value.equals(StubServer.text(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** The scanned factory code's entry in newHashes (not bound yet) or boundHashes. */
    static JsonObject scanned(StubServer s, String list, String hash) {
        for (JsonElement e : s.area("factories").getAsJsonArray(list))
            if (e.getAsJsonObject().get("company_hash_code").getAsString().equals(hash)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject member(JsonObject f, String custId) {
        for (JsonElement e : f.getAsJsonArray("members"))
            if (e.getAsJsonObject().get("cust_id").getAsString().equals(custId)) return e.getAsJsonObject();
        return null;
    }

    static String level(JsonObject f, JsonObject user) {
        JsonObject m = member(f, StubServer.text(user, "id"));
        return m == null ? null : m.get("level").getAsString();
    }

    static void join(JsonObject f, JsonObject user, String level) {
        JsonObject m = new JsonObject();
        m.addProperty("cust_id", StubServer.text(user, "id"));
        for (String key : new String[]{"nickname", "phone", "photo"}) m.add(key, user.get(key));
        m.addProperty("level", level);
        f.getAsJsonArray("members").add(m);
    }

    static void setDefault(JsonObject user, JsonObject f) {
        user.add("company_code", f.get("company_code"));
        user.add("companyname", f.get("company_name"));
    }

    /** The user left factory f: if it was his default, another of his factories becomes the default. */
    static void leave(StubServer s, JsonObject user, JsonObject f) {
        if (!f.get("company_code").getAsString().equals(StubServer.text(user, "company_code"))) return;
        JsonArray rest = mine(s, user);
        if (rest.size() > 0) setDefault(user, factory(s, "company_code", rest.get(0).getAsJsonObject().get("company_code").getAsString()));
        else { user.remove("company_code"); user.remove("companyname"); }
    }
}
