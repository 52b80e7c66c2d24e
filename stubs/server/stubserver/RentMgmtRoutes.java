// Part of the stand-in for the app's backend server: rent management routes (rentgps/*) and the map module's native
// library. rentmgmt holds customers, contracts (zl_order_id, cust_id, ht_status 0 void / 1 running / 2 finished),
// devices (zl_order_id "" = free; site_lat/site_lng and warn_circle = set site and alarm radius; now_lat/now_lng =
// last known position), warns and tracks (GPS points per device, numbered by warn_sign; the newest is the position).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class RentMgmtRoutes {
    static void register(StubServer s) {
        s.authRoute("rentgps/ctrcenter", (r, u) -> {
            int exp = 0, free = 0;
            for (JsonObject d : list(s, "devices")) {
                exp += i(d, "is_exp");
                free += using(s, d) ? 0 : 1;
            }
            JsonArray desc = new JsonArray();
            for (JsonObject w : list(s, "warns")) if (i(w, "is_done") == 0) desc.add("设备" + t(w, "equ_code") + "：" + t(w, "warn_msg"));
            JsonObject c = obj("rent_cust_nums", list(s, "customers").size(), "total_equ_nums", list(s, "devices").size(),
                    "exp_equ_nums", exp, "free_equ_nums", free, "unusual_equ_nums", unusual(s));
            c.add("alern_desc", desc);
            return StubServer.ok(c);
        });
        s.authRoute("rentgps/getMycust", (r, u) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list(s, "customers")) out.add(obj("cust_id", t(c, "cust_id"), "nickname", t(c, "nickname")));
            return StubServer.ok(out);
        });
        s.authRoute("rentgps/custList", (r, u) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list(s, "customers")) {
                int total = 0, exp = 0, unusual = 0;
                for (JsonObject d : devicesOf(s, t(c, "cust_id"))) {
                    total++;
                    exp += i(d, "is_exp");
                    unusual += warn(s, d) == null ? 0 : 1;
                }
                JsonObject o = c.deepCopy();
                o.addProperty("total_equnums", total);
                o.addProperty("exp_equ_nums", exp);
                o.addProperty("unusual_equnums", unusual);
                out.add(o);
            }
            return StubServer.ok(out);
        });
        s.authRoute("rentgps/htlist", (r, u) -> {
            String cust = r.field("ht_cust_id"), status = r.field("ht_status"), number = r.field("ht_number");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject h : list(s, "contracts")) {
                if (cust != null && !cust.equals(t(h, "cust_id")) || status != null && !status.equals(t(h, "ht_status"))
                        || number != null && !t(h, "ht_number").contains(number)) continue;
                JsonObject o = h.deepCopy(), c = customer(s, t(h, "cust_id"));
                int devices = 0, unusual = 0;
                for (JsonObject d : list(s, "devices")) {
                    if (!t(h, "zl_order_id").equals(t(d, "zl_order_id"))) continue;
                    devices++;
                    unusual += warn(s, d) == null ? 0 : 1;
                }
                o.addProperty("nickname", t(c, "nickname"));
                o.addProperty("cust_mobile", t(c, "cust_mobile"));
                o.addProperty("ht_equ_nums", devices);
                o.addProperty("unusual_equnums", unusual);
                rows.add(o);
            }
            return StubServer.ok(page(rows, r));
        });
        s.authRoute("rentgps/getHtongDetail", (r, u) -> {
            JsonObject h = find(s, "contracts", "zl_order_id", r.field("zl_order_id"));
            if (h == null || !t(h, "cust_id").equals(r.field("ht_cust_id"))) return StubServer.fail("0010", "合同不存在");
            JsonObject c = customer(s, t(h, "cust_id")), o = h.deepCopy();
            JsonArray equ = new JsonArray();
            int exp = 0;
            for (JsonObject d : list(s, "devices")) {
                if (!t(h, "zl_order_id").equals(t(d, "zl_order_id"))) continue;
                JsonObject w = warn(s, d);
                exp += i(d, "is_exp");
                equ.add(obj("equ_code", t(d, "equ_code"), "equ_pic", t(d, "equ_pic"), "is_expire", i(d, "is_exp"), "exp_date", t(d, "exp_date"),
                        "is_lnglat", d.has("site_lat") ? 1 : 0, "warn_id", t(w, "warn_id"), "warn_msg", t(w, "warn_msg")));
            }
            o.addProperty("order_status", i(h, "ht_status"));
            o.addProperty("nickname", t(c, "nickname"));
            o.addProperty("cust_mobile", t(c, "cust_mobile"));
            o.addProperty("equ_nums", equ.size());
            o.addProperty("equ_exp_nums", exp);
            o.add("equ_list", equ);
            return StubServer.ok(o);
        });
        // rent_status: 2 overdue, 1 rented, 0 free; none = all.
        s.authRoute("rentgps/getEqulist", (r, u) -> {
            String cust = r.field("ht_cust_id"), code = r.field("equ_code"), status = r.field("rent_status");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject d : list(s, "devices")) {
                JsonObject h = find(s, "contracts", "zl_order_id", t(d, "zl_order_id")), c = customer(s, t(h, "cust_id")), w = warn(s, d);
                boolean using = using(s, d);
                if (cust != null && !cust.equals(t(h, "cust_id")) || code != null && !t(d, "equ_code").contains(code)
                        || "2".equals(status) && i(d, "is_exp") == 0 || "1".equals(status) && !using || "0".equals(status) && using) continue;
                rows.add(obj("equ_code", t(d, "equ_code"), "ht_number", t(h, "ht_number"), "zl_order_id", t(h, "zl_order_id"),
                        "ht_status", t(h, "ht_status"), "cust_id", t(h, "cust_id"), "nickname", t(c, "nickname"), "is_exp", i(d, "is_exp"),
                        "is_using", using ? 1 : 0, "is_unusual", w == null ? 0 : 1, "warn_id", t(w, "warn_id"), "warn_msg", t(w, "warn_msg")));
            }
            return StubServer.ok(page(rows, r));
        });
        s.authRoute("rentgps/getStaticEqudata", (r, u) -> {
            JsonObject d = find(s, "devices", "equ_code", r.field("equ_code"));
            if (d == null) return StubServer.fail("0010", "设备不存在");
            return StubServer.ok(obj("equ_code", t(d, "equ_code"), "equ_status_str", t(d, "equ_status_str"), "is_exp", i(d, "is_exp"),
                    "lastest_uptime", t(d, "lastest_uptime"), "mac_status", i(d, "mac_status"), "mac_status_str", t(d, "mac_status_str"),
                    "power", i(d, "power")));
        });
        s.authRoute("rentgps/mapStaticsite", (r, u) -> {
            JsonObject d = find(s, "devices", "equ_code", r.field("equ_code"));
            if (d == null) return StubServer.fail("0010", "设备不存在");
            double[] now = now(s, d);
            JsonObject o = obj("lat", n(d, "site_lat"), "lng", n(d, "site_lng"), "now_lat", now[0], "now_lng", now[1],
                    "warn_circle", n(d, "warn_circle"), "site_address", t(d, "site_address"), "out_distance", distance(d, now));
            o.addProperty("site_unusual", distance(d, now) > n(d, "warn_circle") ? 1 : 0);
            return StubServer.ok(o);
        });
        // The live track: points of the warned device newer than warn_sign.
        s.authRoute("rentgps/catchSitemap", (r, u) -> {
            JsonObject w = find(s, "warns", "warn_id", r.field("warn_id"));
            if (w == null) return StubServer.fail("0010", "报警不存在");
            JsonObject d = find(s, "devices", "equ_code", t(w, "equ_code"));
            int after = r.field("warn_sign") == null ? 0 : Integer.parseInt(r.field("warn_sign"));
            JsonArray points = new JsonArray();
            for (JsonObject p : list(s, "tracks"))
                if (t(d, "equ_code").equals(t(p, "equ_code")) && i(p, "warn_sign") > after) points.add(p);
            long out = Math.round(distance(d, now(s, d)));
            JsonObject o = obj("lat", t(d, "site_lat"), "lng", t(d, "site_lng"), "site_address", t(d, "site_address"), "warn_circle", i(d, "warn_circle"),
                    "out_distance", out, "site_unusual", out > n(d, "warn_circle") ? 1 : 0, "is_done", i(w, "is_done"), "lastest_uptime", t(d, "lastest_uptime"));
            o.add("site_detail", points);
            return StubServer.ok(o);
        });
        s.authRoute("rentgps/getWarnMsg", (r, u) -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject w : list(s, "warns")) {
                JsonObject o = w.deepCopy(), d = find(s, "devices", "equ_code", t(w, "equ_code"));
                o.addProperty("ht_cust_id", t(find(s, "contracts", "zl_order_id", t(d, "zl_order_id")), "cust_id"));
                rows.add(0, o);
            }
            return StubServer.ok(page(rows, r));
        });
        // act "check": "0012" asks to confirm while the device is still outside its alarm circle; act "save" closes the warn.
        s.authRoute("rentgps/warnComplete", (r, u) -> {
            JsonObject w = find(s, "warns", "warn_id", r.field("warn_id"));
            if (w == null || !t(w, "equ_code").equals(r.field("equ_code"))) return StubServer.fail("0010", "报警不存在");
            if (i(w, "is_done") == 1) return StubServer.fail("0010", "该报警已处理");
            if ("check".equals(r.field("act"))) {
                JsonObject d = find(s, "devices", "equ_code", t(w, "equ_code"));
                return d.has("site_lat") && distance(d, now(s, d)) > n(d, "warn_circle")
                        ? StubServer.fail("0012", "设备当前仍在报警范围外，确定要处理该报警吗？") : StubServer.ok(null);
            }
            w.addProperty("is_done", 1);
            w.addProperty("done_user", t(u, "nickname"));
            w.addProperty("done_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            w.addProperty("done_remark", r.field("done_remark"));
            return StubServer.ok(obj("done_user", t(w, "done_user"), "done_time", t(w, "done_time"), "done_remark", t(w, "done_remark"), "is_done", 1));
        });
        // The map module's native library, under every name the app asks for: an empty library built for this machine.
        for (String abi : new String[]{"", "_x64", "_x86", "_v7a", "_v8a"})
            s.route("ywstatic/libAMapSDK_MAP_v7_9_0_1" + abi + ".so", r -> {
                try (InputStream in = RentMgmtRoutes.class.getResourceAsStream("/libamap_native_stub.so")) {
                    return in == null ? StubServer.notFound() : StubServer.bytes(in.readAllBytes(), "application/octet-stream");
                }
            });
    }

    private static List<JsonObject> list(StubServer s, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.area("rentmgmt").getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject find(StubServer s, String key, String field, String value) {
        for (JsonObject o : list(s, key)) if (value != null && value.equals(t(o, field))) return o;
        return null;
    }

    private static JsonObject customer(StubServer s, String custId) {
        return find(s, "customers", "cust_id", custId);
    }

    private static List<JsonObject> devicesOf(StubServer s, String custId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : list(s, "devices")) {
            JsonObject h = find(s, "contracts", "zl_order_id", t(d, "zl_order_id"));
            if (h != null && custId.equals(t(h, "cust_id"))) out.add(d);
        }
        return out;
    }

    /** Rented: on a running contract. */
    private static boolean using(StubServer s, JsonObject d) {
        return "1".equals(t(find(s, "contracts", "zl_order_id", t(d, "zl_order_id")), "ht_status"));
    }

    /** The devices with an open warn. */
    static int unusual(StubServer s) {
        int n = 0;
        for (JsonObject d : list(s, "devices")) n += warn(s, d) == null ? 0 : 1;
        return n;
    }

    /** The device's open warn, if any. */
    private static JsonObject warn(StubServer s, JsonObject d) {
        for (JsonObject w : list(s, "warns")) if (t(d, "equ_code").equals(t(w, "equ_code")) && i(w, "is_done") == 0) return w;
        return null;
    }

    /** Latitude and longitude of the newest track point, else the stored position. */
    private static double[] now(StubServer s, JsonObject d) {
        JsonObject last = null;
        for (JsonObject p : list(s, "tracks"))
            if (t(d, "equ_code").equals(t(p, "equ_code")) && (last == null || i(p, "warn_sign") > i(last, "warn_sign"))) last = p;
        return last == null ? new double[]{n(d, "now_lat"), n(d, "now_lng")} : new double[]{n(last, "lat"), n(last, "lng")};
    }

    /** Metres from the set site to the point (haversine), 0 without a site. */
    private static double distance(JsonObject d, double[] p) {
        if (!d.has("site_lat")) return 0;
        double la1 = Math.toRadians(n(d, "site_lat")), la2 = Math.toRadians(p[0]), dLng = Math.toRadians(p[1] - n(d, "site_lng"));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static JsonArray page(List<JsonElement> rows, Request r) {
        int page = Integer.parseInt(r.field("page")), limit = Integer.parseInt(r.field("limit"));
        JsonArray out = new JsonArray();
        for (int k = (page - 1) * limit; k < Math.min(rows.size(), page * limit); k++) out.add(rows.get(k));
        return out;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof Number) o.addProperty((String) kv[k], (Number) v);
            else o.addProperty((String) kv[k], v == null ? null : String.valueOf(v));
        }
        return o;
    }

    private static String t(JsonObject o, String key) {
        return StubServer.text(o, key);
    }

    private static int i(JsonObject o, String key) {
        return o == null || !o.has(key) ? 0 : o.get(key).getAsInt();
    }

    private static double n(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : -1;
    }
}
