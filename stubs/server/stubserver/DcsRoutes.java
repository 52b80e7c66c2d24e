// Part of the stand-in for the app's backend server: board (DCS), scan and PDS routes. dcs.parts holds every board;
// a bound board has the data_id of its device, a group header has parent_number "" and its slots name it as parent.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

class DcsRoutes {
    static void register(StubServer s) {
        // A device code (equ_code or cardcode) or a board number; a board on no device is shown alone ("single").
        s.authRoute("erpapi/getDetailDesc", (r, u) -> {
            String key = r.field("key");
            for (JsonObject d : list(s, "devices"))
                if (key.equals(t(d, "equ_code")) || key.equals(t(d, "cardcode")))
                    return StubServer.ok(obj("data_id", t(d, "data_id"), "data_type", t(d, "data_type"), "equ_code", t(d, "equ_code"), "part_number", "", "part_xhao", ""));
            JsonObject p = part(s, key);
            if (p == null) return StubServer.fail("0010", "未查询到该编号的信息");
            JsonObject d = device(s, t(p, "data_id"));
            return StubServer.ok(obj("data_id", d == null ? key : t(d, "data_id"), "data_type", d == null ? "single" : t(d, "data_type"),
                    "equ_code", d == null ? "" : t(d, "equ_code"), "part_number", key, "part_xhao", t(p, "part_xhao")));
        });
        s.authRoute("erpapi/getPartDetailData", (r, u) -> {
            JsonObject c = new JsonObject();
            JsonArray groups = new JsonArray();
            if ("single".equals(r.field("data_type"))) {
                JsonObject p = part(s, r.field("data_id"));
                if (p == null) return StubServer.fail("0010", "板子不存在");
                c = obj("cardcode", "", "equ_code", "", "jxc_name", t(p, "jxc_name"), "mac_img", "", "stol_title", t(p, "part_name"));
                groups.add(group(p, new ArrayList<>()));
                c.add("authnodes", dcs(s).get("single_authnodes"));
            } else {
                JsonObject d = device(s, r.field("data_id"));
                if (d == null) return StubServer.fail("0010", "设备不存在");
                for (String k : new String[]{"cardcode", "equ_code", "jxc_name", "mac_img", "stol_title"}) c.addProperty(k, t(d, k));
                for (String k : new String[]{"keytags", "xhaotags", "authnodes"}) c.add(k, d.get(k));
                for (JsonObject h : list(s, "parts"))
                    if (t(d, "data_id").equals(t(h, "data_id")) && t(h, "parent_number").isEmpty()) groups.add(group(h, children(s, h)));
            }
            c.addProperty("total_nums", groups.size());
            c.add("slist", groups);
            return StubServer.ok(c);
        });
        // Unbinding a group header also frees its slots.
        s.authRoute("erpapi/unbindPart", (r, u) -> {
            JsonObject p = part(s, r.field("part_number")), d = device(s, r.field("data_id"));
            if (p == null || d == null || !t(d, "data_id").equals(t(p, "data_id"))) return StubServer.fail("0010", "该板子不在此设备上");
            for (JsonObject c : children(s, p)) unbind(c, "随" + t(p, "part_number") + "解绑");
            unbind(p, "从设备" + t(d, "equ_code") + "解绑");
            return StubServer.ok(obj("data_id", t(d, "data_id"), "data_type", t(d, "data_type")));
        });
        // Adapter boards (part_vkind 2) in the group of part_number1, for the free board part_number2.
        s.authRoute("erpapi/getTransParts", (r, u) -> {
            JsonObject p1 = part(s, r.field("part_number1")), p2 = part(s, r.field("part_number2"));
            String error = free(p2);
            if (error != null) return StubServer.fail("0010", error);
            JsonArray out = new JsonArray();
            if (p1 != null) for (JsonObject c : children(s, header(s, p1))) if ("2".equals(t(c, "part_vkind"))) out.add(brief(c));
            return StubServer.ok(out);
        });
        // Free boards of the same set ("relate") as part_number2: they can be added with it.
        s.authRoute("erpapi/getRelatePartList", (r, u) -> {
            JsonObject p2 = part(s, r.field("part_number2"));
            String error = free(p2);
            if (error != null) return StubServer.fail("0010", error);
            JsonArray out = new JsonArray();
            for (JsonObject p : list(s, "parts"))
                if (p != p2 && !t(p2, "relate").isEmpty() && t(p2, "relate").equals(t(p, "relate")) && t(p, "data_id").isEmpty()) out.add(brief(p));
            return StubServer.ok(out);
        });
        s.authRoute("erpapi/putAddpart", (r, u) -> {
            JsonObject p1 = part(s, r.field("part_number1")), p2 = part(s, r.field("part_number2"));
            if (p1 == null || t(p1, "data_id").isEmpty()) return StubServer.fail("0010", "part_number1无效");
            String error = free(p2), adapter = r.field("parent_part_number"), combs = r.field("part_combs");
            if (error != null) return StubServer.fail("0010", error);
            List<JsonObject> added = new ArrayList<>(Arrays.asList(p2));
            if (combs != null && !combs.isEmpty()) for (String n : combs.split("_")) if (free(part(s, n)) == null) added.add(part(s, n));
            JsonObject h = header(s, p1), d = device(s, t(p1, "data_id"));
            for (JsonObject p : added) {
                dcs(s).getAsJsonArray("parts").remove(p);
                dcs(s).getAsJsonArray("parts").add(p);
                p.addProperty("data_id", t(d, "data_id"));
                p.addProperty("parent_number", t(h, "part_number"));
                log(p, "添加到设备" + t(d, "equ_code") + (adapter == null || adapter.isEmpty() ? "" : "，转接板" + adapter));
            }
            return StubServer.ok(obj("data_id", t(d, "data_id"), "data_type", t(d, "data_type")));
        });
        // Boards of the same model on the same device.
        s.authRoute("erpapi/getExchangePart", (r, u) -> {
            JsonObject p = part(s, r.field("part_number"));
            if (p == null || t(p, "data_id").isEmpty()) return StubServer.fail("0010", "该板子未绑定设备");
            JsonArray out = new JsonArray();
            for (JsonObject o : list(s, "parts"))
                if (o != p && t(o, "data_id").equals(t(p, "data_id")) && t(o, "part_xhao").equals(t(p, "part_xhao"))) out.add(brief(o));
            JsonObject c = obj("tips", out.size() == 0 ? "没有可对调的同型号板子，请扫码选择" : "");
            c.add("slist", out);
            return StubServer.ok(c);
        });
        s.authRoute("erpapi/getSinglePartDetailData", (r, u) -> {
            JsonObject p = part(s, r.field("part_number"));
            if (p == null) return StubServer.fail("0010", "未找到该板子");
            JsonObject c = brief(p);
            c.addProperty("jxc_name", t(p, "jxc_name"));
            c.addProperty("part_status_str", status(p));
            return StubServer.ok(c);
        });
        // The two boards trade places: device, group and position in the list.
        s.authRoute("erpapi/putPartExchange", (r, u) -> {
            JsonObject a = part(s, r.field("part_number1")), b = part(s, r.field("part_number2"));
            if (a == null || b == null || a == b) return StubServer.fail("0010", "不能对调同一块板子");
            if (t(a, "data_id").isEmpty() || t(b, "data_id").isEmpty()) return StubServer.fail("0010", "板子未绑定设备");
            JsonArray all = dcs(s).getAsJsonArray("parts");
            int ia = list(s, "parts").indexOf(a), ib = list(s, "parts").indexOf(b);
            all.set(ia, b);
            all.set(ib, a);
            for (String k : new String[]{"data_id", "parent_number"}) {
                String v = t(a, k);
                a.addProperty(k, t(b, k));
                b.addProperty(k, v);
            }
            String how = "1".equals(r.field("change_type")) ? "机头箱对调" : "单板对调";
            log(a, how + "：与" + t(b, "part_number") + "对调位置");
            log(b, how + "：与" + t(a, "part_number") + "对调位置");
            return StubServer.ok("");
        });
        // The new board takes the old one's place; the old one is freed.
        s.authRoute("erpapi/rechangePartData", (r, u) -> {
            JsonObject old = part(s, r.field("old_part_number")), neu = part(s, r.field("new_part_number"));
            if (old == null || !t(old, "data_id").equals(r.field("data_id"))) return StubServer.fail("0010", "原板子不在此设备上");
            if (neu == old) return StubServer.fail("0010", "不能选同一块板子进行更换");
            String error = free(neu);
            if (error != null) return StubServer.fail("0010", error);
            for (JsonObject c : children(s, old)) c.addProperty("parent_number", t(neu, "part_number"));
            JsonArray all = dcs(s).getAsJsonArray("parts");
            all.remove(neu);
            all.set(list(s, "parts").indexOf(old), neu);
            all.add(old);
            neu.addProperty("data_id", t(old, "data_id"));
            neu.addProperty("parent_number", t(old, "parent_number"));
            log(neu, "更换旧板" + t(old, "part_number"));
            unbind(old, "被" + t(neu, "part_number") + "更换");
            return StubServer.ok("");
        });
        s.authRoute("erpapi/partSearch", (r, u) -> {
            String kw = r.field("keyword") == null ? "" : r.field("keyword").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonObject p : list(s, "parts"))
                if (t(p, "data_id").equals(r.field("data_id")) && (t(p, "part_name") + " " + t(p, "part_number") + " " + t(p, "part_xhao")).toLowerCase().contains(kw)) {
                    JsonObject o = brief(p);
                    o.addProperty("parent_number", t(p, "parent_number"));
                    o.addProperty("part_vkind", p.get("part_vkind").getAsInt());
                    o.add("fun_list", funList(p));
                    out.add(o);
                }
            return StubServer.ok(out);
        });
        s.authRoute("erpapi/getPartFuns", (r, u) -> {
            JsonObject p = part(s, r.field("part_number"));
            return p == null ? StubServer.fail("0010", "未找到该板子") : StubServer.ok(p.get("fun_types"));
        });
        // params: "type_id_part_idx_fun_id[_dping]" entries joined by ","; each names the chosen function of a type.
        s.authRoute("erpapi/partFunsubs", (r, u) -> {
            JsonObject p = part(s, r.field("part_number"));
            if (p == null) return StubServer.fail("0010", "未找到该板子");
            List<String> chosen = new ArrayList<>();
            for (String e : r.field("params").split(",")) {
                String[] f = e.split("_");
                if (f.length < 3) continue;
                chosen.add(f[0] + "_" + f[1] + "_" + f[2]);
                for (JsonElement type : p.getAsJsonArray("fun_types"))
                    if (f.length == 4 && (f[0] + "_" + f[1]).equals(t(type.getAsJsonObject(), "type_id") + "_" + t(type.getAsJsonObject(), "part_idx")))
                        type.getAsJsonObject().addProperty("dping", Integer.parseInt(f[3]));
            }
            for (JsonElement type : p.getAsJsonArray("fun_types"))
                for (JsonElement fun : type.getAsJsonObject().getAsJsonArray("type_list"))
                    fun.getAsJsonObject().addProperty("is_selected", chosen.contains(t(type.getAsJsonObject(), "type_id") + "_"
                            + t(type.getAsJsonObject(), "part_idx") + "_" + t(fun.getAsJsonObject(), "fun_id")) ? 1 : 0);
            log(p, "修改功能配置");
            return StubServer.ok("");
        });
        s.authRoute("erpapi/getPartLogs", (r, u) -> {
            JsonObject p = part(s, r.field("part_number"));
            if (p == null) return StubServer.fail("0010", "未找到该板子");
            JsonObject c = obj("part_jxc", t(p, "jxc_name"), "part_name", t(p, "part_name"), "part_number", t(p, "part_number"), "part_status_msg", status(p));
            c.add("log_list", p.get("logs"));
            return StubServer.ok(c);
        });
        s.authRoute("erpapi/conrequest", (r, u) -> {
            String email = StubServer.text(dcs(s).getAsJsonObject("last_emails"), t(u, "id"));
            return StubServer.ok(obj("email", email == null ? "" : email));
        });
        // The device's config (its boards and chosen functions) as a file; with an e-mail it is also mailed there.
        s.authRoute("erpapi/sendConfig", (r, u) -> {
            JsonObject d = null;
            for (JsonObject o : list(s, "devices"))
                if (has(r.field("cardcode"), t(o, "cardcode")) || has(r.field("equ_code"), t(o, "equ_code"))) d = o;
            if (d == null) return StubServer.fail("0010", "设备编号不存在");
            StringBuilder text = new StringBuilder("device=" + t(d, "equ_code") + "\n");
            for (JsonObject p : list(s, "parts"))
                if (t(p, "data_id").equals(t(d, "data_id"))) text.append(t(p, "part_number")).append('=').append(funList(p)).append('\n');
            String path = "dcsconfig/" + t(d, "equ_code") + ".cfg", body = text.toString();
            s.route(path, q -> StubServer.bytes(body.getBytes(StandardCharsets.UTF_8), "application/octet-stream"));
            JsonObject c = obj("confiles", s.baseUrl() + path);
            String email = r.field("email");
            if (email == null) return StubServer.ok(c);
            dcs(s).getAsJsonArray("emails").add(obj("email", email, "file_url", s.baseUrl() + path));
            dcs(s).getAsJsonObject("last_emails").addProperty(t(u, "id"), email);
            return StubServer.json(StubServer.env("0000", "配置文件已发送到邮箱", c));
        });
        // Scanned bindpart / bind2part codes, bound once.
        s.authRoute("erpapi/enSureBinds", (r, u) -> {
            JsonObject codes = dcs(s).getAsJsonObject("bind_codes");
            String code = r.field("scan_str");
            if (!codes.has(code)) return StubServer.fail("0010", "无效的绑定码");
            if (!"0".equals(t(codes, code))) return StubServer.fail("0010", "该二维码已绑定，请勿重复提交");
            codes.addProperty(code, r.field("bindtype"));
            return StubServer.json(StubServer.env("0000", "绑定成功", ""));
        });
        s.authRoute("pds/actionPdslogin", (r, u) -> {
            String qr = r.field("qrdata") == null ? "" : r.field("qrdata");
            String chpds = qr.replaceAll(".*[?&]chpds=([^&]*).*", "$1");
            JsonObject codes = dcs(s).getAsJsonObject("pds_codes");
            if (!qr.contains("chpds=") || !"0".equals(t(codes, chpds))) return StubServer.fail("0010", "二维码已失效，请在电脑上刷新后重新扫码");
            codes.addProperty(chpds, t(u, "id"));
            return StubServer.ok("");
        });
        s.route("pds/pdshelp", r -> StubServer.ok(dcs(s).get("pds_help")));
        // The scan step of a rentlogin / ywweblogin code; the login is confirmed on the next screen.
        s.authRoute("user/vfrentLoginAuth", (r, u) -> {
            JsonObject codes = dcs(s).getAsJsonObject("login_codes");
            if (!"0".equals(t(codes, r.field("qrcode")))) return StubServer.fail("0010", "二维码已失效，请刷新后重新扫码");
            codes.addProperty(r.field("qrcode"), "1");
            return StubServer.ok("");
        });
        // request_uri: http(s)://scan.company.example?mact=rent!sact=scan!maccode=M; M's rent order.
        s.authRoute("scan/vcheckScan", (r, u) -> {
            String mac = r.field("request_uri").replaceAll(".*maccode=([^!&]*).*", "$1");
            String order = StubServer.text(dcs(s).getAsJsonObject("rent_orders"), mac);
            return order == null ? StubServer.tip("提示", "该设备没有租赁订单") : StubServer.ok(obj("equ_code", mac, "zl_order_id", order));
        });
    }

    private static JsonObject dcs(StubServer s) { return s.area("dcs"); }

    private static List<JsonObject> list(StubServer s, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : dcs(s).getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject part(StubServer s, String number) {
        for (JsonObject p : list(s, "parts")) if (t(p, "part_number").equals(number)) return p;
        return null;
    }

    private static JsonObject device(StubServer s, String id) {
        for (JsonObject d : list(s, "devices")) if (t(d, "data_id").equals(id)) return d;
        return null;
    }

    private static JsonObject header(StubServer s, JsonObject p) {
        return t(p, "parent_number").isEmpty() ? p : part(s, t(p, "parent_number"));
    }

    private static List<JsonObject> children(StubServer s, JsonObject h) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list(s, "parts"))
            if (!t(h, "data_id").isEmpty() && t(p, "data_id").equals(t(h, "data_id")) && t(p, "parent_number").equals(t(h, "part_number"))) out.add(p);
        return out;
    }

    /** null when p is a board on no device, else why it cannot be added. */
    private static String free(JsonObject p) {
        return p == null ? "未找到该板子，请检查二维码" : t(p, "data_id").isEmpty() ? null : "该板子已绑定到设备";
    }

    private static JsonObject group(JsonObject header, List<JsonObject> children) {
        JsonArray slist = new JsonArray();
        List<JsonObject> all = new ArrayList<>(children);
        all.add(0, header);
        for (JsonObject p : all) {
            JsonObject o = brief(p);
            for (String k : new String[]{"parent_number", "unable_set"}) o.addProperty(k, t(p, k));
            o.addProperty("part_vkind", p.get("part_vkind").getAsInt());
            o.add("fun_list", funList(p));
            slist.add(o);
        }
        JsonObject g = obj("stol_title", t(header, "part_name"));
        g.addProperty("stol_nums", children.size());
        g.add("slist", slist);
        return g;
    }

    private static JsonObject brief(JsonObject p) {
        return obj("part_id", t(p, "part_number"), "part_name", t(p, "part_name"), "part_number", t(p, "part_number"), "part_xhao", t(p, "part_xhao"));
    }

    /** The chosen function of each type. */
    private static JsonArray funList(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement type : p.getAsJsonArray("fun_types"))
            for (JsonElement fun : type.getAsJsonObject().getAsJsonArray("type_list"))
                if ("1".equals(t(fun.getAsJsonObject(), "is_selected"))) out.add(obj("fun_name", t(fun.getAsJsonObject(), "fun_name")));
        return out;
    }

    private static String status(JsonObject p) { return t(p, "data_id").isEmpty() ? "未绑定" : "已绑定"; }

    private static void unbind(JsonObject p, String why) {
        p.addProperty("data_id", "");
        p.addProperty("parent_number", "");
        log(p, why);
    }

    private static void log(JsonObject p, String title) {
        JsonArray logs = new JsonArray();
        logs.add(obj("log_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "log_title", title));
        logs.addAll(p.getAsJsonArray("logs"));
        p.add("logs", logs);
    }

    private static boolean has(String asked, String value) { return asked != null && !asked.isEmpty() && asked.equals(value); }

    private static String t(JsonObject o, String key) {
        String v = StubServer.text(o, key);
        return v == null ? "" : v;
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
