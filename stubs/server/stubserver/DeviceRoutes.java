// Part of the stand-in for the app's backend server: device routes (machine list and filter, workshops and groups,
// renaming, grouping and allocating machines, company staff, networking applications).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class DeviceRoutes {
    static void register(StubServer s) {
        // level "5" (operator) sees only the machines allocated to him; keywords match name or IP; params is the
        // filter JSON {group1_id, group2_id "a,b", user_ids [], fdata []}; limit 0 or none = all on one page.
        s.authRoute("maintotal/getMachineList", (r, user) -> {
            JsonObject filter = parse(r.field("params"));
            String kw = r.field("keywords");
            List<JsonObject> hits = new ArrayList<>();
            JsonObject devarr = new JsonObject();
            JsonArray ids = new JsonArray();
            for (JsonObject m : seen(s, user, r.field("level"))) {
                if (kw != null && !kw.isEmpty() && !(t(m, "equ_name") + " " + t(m, "equ_ip")).toLowerCase().contains(kw.toLowerCase())) continue;
                if (!in(filter, "group1_id", t(m, "group1_id")) || !in(filter, "group2_id", t(m, "group2_id"))
                        || !in(filter, "user_ids", t(m, "member_uid")) || !in(filter, "fdata", t(m, "doing_flower"))) continue;
                hits.add(m);
                devarr.addProperty(t(m, "equ_devid"), t(m, "equ_name"));
                ids.add(t(m, "equ_devid"));
            }
            int limit = num(r.field("limit"), 0), page = num(r.field("page"), 1), from = limit > 0 ? (page - 1) * limit : 0;
            JsonArray maclist = new JsonArray();
            for (JsonObject m : hits.subList(Math.min(from, hits.size()), limit > 0 ? Math.min(from + limit, hits.size()) : hits.size())) {
                JsonObject o = m.deepCopy(), group = new JsonObject();
                group.addProperty("group1_name", name(s, t(m, "group1_id")));
                group.addProperty("group2_name", name(s, t(m, "group2_id")));
                o.add("equ_group", group);
                JsonObject member = find(s, "staff", "icust_id", t(m, "member_uid"));
                o.addProperty("equ_member", member == null ? "" : t(member, "inickname"));
                maclist.add(o);
            }
            JsonObject total = new JsonObject(), content = new JsonObject();
            total.addProperty("totalNums", String.valueOf(list(s, "machines").size()));
            total.addProperty("selectNums", String.valueOf(hits.size()));
            content.add("devarr", devarr);
            content.addProperty("equIds", ids.toString());
            content.add("total", total);
            content.add("maclist", maclist);
            return StubServer.ok(content);
        });
        s.authRoute("maintotal/filterParams", (r, user) -> {
            JsonObject content = new JsonObject();
            JsonArray groups = new JsonArray(), members = new JsonArray(), flowers = new JsonArray();
            for (JsonObject g : list(s, "groups"))
                if ("0".equals(t(g, "pid"))) groups.add(obj("group1_id", t(g, "group_id"), "group1_title", t(g, "group_name")));
            for (JsonObject p : list(s, "staff"))
                if (!"1".equals(t(p, "level"))) members.add(obj("cust_id", t(p, "icust_id"), "nickname", t(p, "inickname")));
            List<String> seen = new ArrayList<>();
            for (JsonObject m : list(s, "machines"))
                if (!seen.contains(t(m, "doing_flower"))) {
                    seen.add(t(m, "doing_flower"));
                    flowers.add(obj("flower_name", t(m, "doing_flower"), "flower_pic", ""));
                }
            content.add("dataGroup", groups);
            content.add("dataMember", members);
            content.add("dataFlower", flowers);
            return StubServer.ok(content);
        });
        // Workshops (pid "0") and the groups of one workshop; no content when there are none.
        s.authRoute("mac/tTopGroup", (r, user) -> groups(s, "0"));
        s.authRoute("mac/tLevelGroup", (r, user) -> groups(s, r.field("group1_id")));
        s.authRoute("mac/getGroupData", (r, user) -> {
            JsonArray content = new JsonArray();
            for (JsonObject g : list(s, "groups")) {
                if (!"0".equals(t(g, "pid"))) continue;
                JsonObject o = obj("group_id", t(g, "group_id"), "group_name", t(g, "group_name"));
                JsonArray sons = new JsonArray();
                for (JsonObject c : list(s, "groups"))
                    if (t(g, "group_id").equals(t(c, "pid"))) sons.add(obj("group_id", t(c, "group_id"), "group_name", t(c, "group_name")));
                o.add("sons", sons);
                content.add(o);
            }
            return StubServer.ok(content);
        });
        s.authRoute("mac/putGroupDataAdd", (r, user) -> {
            String pid = r.field("pid"), name = r.field("group_name");
            if (name == null || name.isEmpty() || !"0".equals(pid) && find(s, "groups", "group_id", pid) == null)
                return StubServer.fail("0001", "参数错误");
            JsonObject g = obj("group_id", s.nextId(), "group_name", name);
            g.addProperty("pid", pid);
            s.area("devices").getAsJsonArray("groups").add(g);
            return StubServer.ok("添加成功");
        });
        s.authRoute("mac/editGroupData", (r, user) -> {
            JsonObject g = find(s, "groups", "group_id", r.field("group_id"));
            if (g == null) return StubServer.fail("0001", "车间或组别不存在");
            g.addProperty("group_name", r.field("new_name"));
            return StubServer.ok("修改成功");
        });
        // Deletes the group and its sub-groups; their machines lose that grouping.
        s.authRoute("mac/putDeleteGroup", (r, user) -> {
            String id = r.field("group_id");
            if (find(s, "groups", "group_id", id) == null) return StubServer.fail("0001", "车间或组别不存在");
            JsonArray groups = s.area("devices").getAsJsonArray("groups");
            for (int i = groups.size() - 1; i >= 0; i--) {
                JsonObject g = groups.get(i).getAsJsonObject();
                if (id.equals(t(g, "group_id")) || id.equals(t(g, "pid"))) groups.remove(i);
            }
            for (JsonObject m : list(s, "machines"))
                if (id.equals(t(m, "group1_id")) || id.equals(t(m, "group2_id"))) {
                    m.addProperty("group1_id", "");
                    m.addProperty("group2_id", "");
                }
            return StubServer.ok("删除成功");
        });
        s.authRoute("mac/putMacRename", (r, user) -> {
            JsonObject m = find(s, "machines", "equ_id", r.field("equ_id"));
            String name = r.field("rname");
            if (m == null || name == null || name.isEmpty()) return StubServer.fail("0001", "设备不存在");
            m.addProperty("equ_name", name);
            return StubServer.ok("修改成功");
        });
        // Every machine, ticked when it is in the given workshop group.
        s.authRoute("mac/secMachineByGroup", (r, user) -> {
            JsonArray content = new JsonArray();
            for (JsonObject m : list(s, "machines"))
                content.add(row(m, t(m, "group1_id").equals(r.field("group1_id")) && t(m, "group2_id").equals(r.field("group2_id"))));
            return StubServer.ok(content);
        });
        s.authRoute("mac/putMacGroupSave", (r, user) -> {
            List<String> ids = Arrays.asList(String.valueOf(r.field("equipmentids")).split(","));
            String g1 = r.field("group1_id"), g2 = r.field("group2_id");
            for (JsonObject m : list(s, "machines")) {
                boolean was = t(m, "group1_id").equals(g1) && t(m, "group2_id").equals(g2);
                if (ids.contains(t(m, "equ_id")) || was) {
                    m.addProperty("group1_id", ids.contains(t(m, "equ_id")) ? g1 : "");
                    m.addProperty("group2_id", ids.contains(t(m, "equ_id")) ? g2 : "");
                }
            }
            return StubServer.ok("保存成功");
        });
        // The machines of a workshop / group (all when empty), ticked when allocated to uid.
        s.authRoute("mac/seaMachineMem", (r, user) -> {
            JsonArray content = new JsonArray();
            for (JsonObject m : scope(s, r)) content.add(row(m, t(m, "member_uid").equals(r.field("uid"))));
            return StubServer.ok(content);
        });
        s.authRoute("mac/putMachineMemSave", (r, user) -> {
            List<String> ids = Arrays.asList(String.valueOf(r.field("equipmentids")).split(","));
            String uid = r.field("uid");
            if (find(s, "staff", "icust_id", uid) == null) return StubServer.fail("0001", "人员不存在");
            for (JsonObject m : scope(s, r)) {
                if (ids.contains(t(m, "equ_id"))) m.addProperty("member_uid", uid);
                else if (uid.equals(t(m, "member_uid"))) m.addProperty("member_uid", "");
            }
            return StubServer.ok("保存成功");
        });
        // Company staff, or with a mobile any user whose mobile or nickname holds it; paged by page (from 1) and limit.
        s.authRoute("mac/memberData", (r, user) -> {
            String key = r.field("mobile");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : list(s, "staff"))
                if (key == null || key.isEmpty() ? !"1".equals(t(p, "level")) : (t(p, "icust_mobile") + t(p, "inickname")).contains(key)) hits.add(p);
            int limit = num(r.field("limit"), 10), from = (num(r.field("page"), 1) - 1) * limit;
            JsonArray content = new JsonArray();
            for (JsonObject p : hits.subList(Math.min(from, hits.size()), Math.min(from + limit, hits.size()))) content.add(p);
            return StubServer.ok(content);
        });
        // jpid 1 makes the user a manager (level 2), 2 an operator (level 5), 3 removes him (level 1, machines freed).
        s.authRoute("mac/jumpRedirect", (r, user) -> {
            JsonObject p = find(s, "staff", "icust_id", r.field("uid"));
            String level = "1".equals(r.field("jpid")) ? "2" : "2".equals(r.field("jpid")) ? "5" : "3".equals(r.field("jpid")) ? "1" : null;
            if (p == null || level == null) return StubServer.fail("0001", "操作失败");
            p.addProperty("level", level);
            if ("1".equals(level))
                for (JsonObject m : list(s, "machines")) if (t(p, "icust_id").equals(t(m, "member_uid"))) m.addProperty("member_uid", "");
            return StubServer.ok("操作成功");
        });
        s.authRoute("index/applyLine", (r, user) -> {
            JsonObject a = new JsonObject();
            for (String key : new String[]{"compname", "compaddress", "contact", "nums", "remark"}) a.addProperty(key, r.field(key));
            a.addProperty("uid", StubServer.text(user, "id"));
            s.area("devices").getAsJsonArray("applies").add(a);
            return StubServer.ok("提交成功");
        });
    }

    private static List<JsonObject> list(StubServer s, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.area("devices").getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The machines the user sees at level: all, or at "5" (operator) those allocated to him. */
    static List<JsonObject> seen(StubServer s, JsonObject user, String level) {
        List<JsonObject> out = list(s, "machines");
        if ("5".equals(level)) out.removeIf(m -> !StubServer.text(user, "id").equals(t(m, "member_uid")));
        return out;
    }

    private static JsonObject find(StubServer s, String key, String field, String value) {
        for (JsonObject o : list(s, key)) if (t(o, field).equals(value)) return o;
        return null;
    }

    private static String t(JsonObject o, String key) {
        String v = StubServer.text(o, key);
        return v == null ? "" : v;
    }

    private static String name(StubServer s, String groupId) {
        JsonObject g = find(s, "groups", "group_id", groupId);
        return g == null ? "" : t(g, "group_name");
    }

    private static JsonObject obj(String k1, String v1, String k2, String v2) {
        JsonObject o = new JsonObject();
        o.addProperty(k1, v1);
        o.addProperty(k2, v2);
        return o;
    }

    private static int num(String value, int otherwise) {
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    private static JsonObject parse(String json) {
        try {
            JsonElement e = JsonParser.parseString(json == null ? "" : json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** True when the filter has no value under key, or its value (a list, or a comma-joined string) holds value. */
    private static boolean in(JsonObject filter, String key, String value) {
        JsonElement e = filter.get(key);
        if (e == null || e.isJsonNull()) return true;
        List<String> allowed = new ArrayList<>();
        if (e.isJsonArray()) for (JsonElement v : e.getAsJsonArray()) allowed.add(v.getAsString());
        else allowed.addAll(Arrays.asList(e.getAsString().split(",")));
        return allowed.contains(value);
    }

    private static StubServer.Reply groups(StubServer s, String pid) {
        JsonArray content = new JsonArray();
        for (JsonObject g : list(s, "groups")) {
            if (!t(g, "pid").equals(pid)) continue;
            boolean top = "0".equals(pid);
            JsonObject o = obj("title", t(g, "group_name"), "group1_id", top ? t(g, "group_id") : pid);
            o.addProperty("group2_id", top ? "" : t(g, "group_id"));
            content.add(o);
        }
        return StubServer.ok(content.size() == 0 ? null : content);
    }

    /** The machines in the request's group1_id / group2_id (an empty id does not narrow). */
    private static List<JsonObject> scope(StubServer s, Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(s, "machines")) {
            String g1 = r.field("group1_id"), g2 = r.field("group2_id");
            if ((g1 == null || g1.isEmpty() || g1.equals(t(m, "group1_id"))) && (g2 == null || g2.isEmpty() || g2.equals(t(m, "group2_id")))) out.add(m);
        }
        return out;
    }

    private static JsonObject row(JsonObject m, boolean checked) {
        JsonObject o = obj("id", t(m, "equ_id"), "DevID", t(m, "equ_devid"));
        o.addProperty("DevName", t(m, "equ_name"));
        o.addProperty("group1_id", t(m, "group1_id"));
        o.addProperty("group2_id", t(m, "group2_id"));
        o.addProperty("MFID", "1");
        o.addProperty("is_checked", checked ? "1" : "0");
        return o;
    }
}
