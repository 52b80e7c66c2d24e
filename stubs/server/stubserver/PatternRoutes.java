// Part of the stand-in for the app's backend server: pattern routes (cloud and local-server pattern folders, transfer
// tasks, pattern conversion records, their converted files and e-mailing them).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

class PatternRoutes {
    private static final String[] TYPE_NAMES = {"", "STOLL", "岛精", "睿能"};

    static void register(StubServer s) {
        s.authRoute("pattern/cloudList", (r, u) -> StubServer.ok(p(s).get("cloud")));
        s.authRoute("pattern/cloudDelete", (r, u) -> {
            JsonObject hit = find(p(s).getAsJsonArray("cloud"), "flower_name", r.field("flower_name"));
            if (hit == null) return StubServer.fail("0010", "花型不存在");
            p(s).getAsJsonArray("cloud").remove(hit);
            return StubServer.ok("");
        });
        s.authRoute("pattern/cloudTransmit", (r, u) -> {
            JsonObject file = find(p(s).getAsJsonArray("cloud"), "flower_name", r.field("flower_name"));
            return file == null ? StubServer.fail("0010", "花型不存在") : task(s, u, 2, r.field("flower_name"), StubServer.text(file, "file_size"), null);
        });
        // The cloud asks the local server for a folder: the first request of a folder only relays the question ("0045").
        s.authRoute("pattern/localDir", (r, u) -> {
            JsonArray dir = p(s).getAsJsonObject("local").getAsJsonArray(r.field("path"));
            if (dir == null) return StubServer.fail("0030", "目录不存在");
            JsonArray asked = p(s).getAsJsonArray("asked");
            if (!asked.contains(new com.google.gson.JsonPrimitive(r.field("path")))) {
                asked.add(r.field("path"));
                return StubServer.fail("0045", "正在读取本地服务器目录");
            }
            return StubServer.ok(dir);
        });
        s.authRoute("pattern/transmit", (r, u) -> {
            JsonObject file = null;
            for (java.util.Map.Entry<String, JsonElement> e : p(s).getAsJsonObject("local").entrySet())
                if (file == null) file = find(e.getValue().getAsJsonArray(), "dir_filename", r.field("file_name"));
            return file == null ? StubServer.fail("0010", "文件不存在") : task(s, u, 1, name(r.field("file_name")), StubServer.text(file, "file_size"), null);
        });
        s.authRoute("pattern/send", (r, u) -> {
            JsonArray devices = new JsonArray();
            for (String one : r.field("assignment").split(",")) {
                JsonObject d = new JsonObject();
                d.addProperty("dev_id", one.substring(0, one.indexOf('@')));
                d.addProperty("dev_name", one.substring(one.indexOf('@') + 1));
                d.addProperty("flower_name", name(r.field("path")));
                d.addProperty("status", "0");
                devices.add(d);
            }
            return task(s, u, 3, name(r.field("path")), null, devices);
        });
        // Each listing moves running tasks of that kind on by half; a finished task lands where it was sent.
        s.authRoute("pattern/transmitList", (r, u) -> {
            JsonArray list = new JsonArray();
            boolean running = false;
            for (JsonElement e : p(s).getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!r.field("type").equals(StubServer.text(t, "type"))) continue;
                if ("0".equals(StubServer.text(t, "status"))) advance(s, t);
                running |= "0".equals(StubServer.text(t, "status"));
                list.add(t);
            }
            JsonObject o = StubServer.env("0000", "成功", list);
            o.addProperty("is_refresh", running ? "1" : "0");
            return StubServer.json(o);
        });
        s.authRoute("pattern/transmitDelete", (r, u) -> {
            JsonObject t = find(p(s).getAsJsonArray("tasks"), "key_id", r.field("key_id"));
            if (t == null || !r.field("type").equals(StubServer.text(t, "type"))) return StubServer.fail("0010", "任务不存在");
            if ("0".equals(StubServer.text(t, "status"))) return StubServer.fail("0010", "任务进行中，无法删除");
            p(s).getAsJsonArray("tasks").remove(t);
            return StubServer.ok("");
        });
        s.authRoute("pattern/transmitDetail", (r, u) -> {
            JsonObject t = find(p(s).getAsJsonArray("tasks"), "mtask_code", r.field("mtask_code"));
            if (t == null) return StubServer.fail("0010", "任务不存在");
            JsonObject o = StubServer.env("0000", "成功", t.get("devices"));
            o.addProperty("is_refresh", "0".equals(StubServer.text(t, "status")) ? "1" : "0");
            return StubServer.json(o);
        });
        s.authRoute("patterntrans/list", (r, u) -> {
            JsonArray all = p(s).getAsJsonArray("trans"), page = new JsonArray();
            int limit = Integer.parseInt(r.field("limit")), from = (Integer.parseInt(r.field("page")) - 1) * limit;
            for (int i = all.size() - 1 - from; i >= 0 && page.size() < limit; i--) page.add(served(s, all.get(i).getAsJsonObject()));
            return StubServer.ok(page);
        });
        s.authRoute("patterntrans/detail", (r, u) -> {
            JsonObject t = find(p(s).getAsJsonArray("trans"), "trans_id", r.field("trans_id"));
            return t == null ? StubServer.fail("0010", "转换记录不存在") : StubServer.ok(served(s, t));
        });
        // Converting keeps the upload as the converted file, headed by the machine it is for; an empty file fails.
        s.authRoute("patterntrans/trans", (r, u) -> {
            Request.FilePart f = r.file("patfile");
            if (f == null) return StubServer.fail("0010", "请选择需要转换的文件");
            int type = Integer.parseInt(r.field("type"));
            String id = s.nextId(), at = now(), out = id + "_" + f.fileName.replaceAll("\\.[^.]*$", "") + ".pat";
            JsonObject t = new JsonObject(), params = new JsonObject();
            t.addProperty("trans_id", id);
            t.addProperty("transtype", String.valueOf(type));
            t.addProperty("pattern_name", f.fileName);
            t.addProperty("trans_at", at);
            t.addProperty("trans_status", f.data.length > 0 ? "1" : "2");
            t.addProperty("over_at", at);
            t.addProperty("trans_msg", f.data.length > 0 ? "" : "花型文件为空，转换失败");
            t.addProperty("file_url", f.data.length > 0 ? s.baseUrl() + "patterntrans/file/" + out : "");
            JsonArray base = new JsonArray(), param = new JsonArray();
            base.add(kv("文件名称：", f.fileName));
            base.add(kv("转换类型：", TYPE_NAMES[type]));
            base.add(kv("提交时间：", at));
            for (String k : new String[]{"fz_interval", "sz_interval", "auto_sz", "qd_type", "fs_number", "lb_save", "fz_speed", "sys_num"})
                if (r.field(k) != null) param.add(kv(k + "：", r.field(k)));
            t.add("base", base);
            t.add("param", param);
            p(s).getAsJsonArray("trans").add(t);
            if (f.data.length > 0)
                p(s).getAsJsonObject("files").addProperty(out, TYPE_NAMES[type] + "\n" + new String(f.data, StandardCharsets.ISO_8859_1));
            return StubServer.json(StubServer.env("0000", "提交成功，正在转换", ""));
        });
        s.authRoute("patterntrans/sendEmail", (r, u) -> {
            JsonObject mail = new JsonObject();
            mail.addProperty("email", r.field("email"));
            mail.addProperty("file_url", r.field("file_url"));
            p(s).getAsJsonArray("emails").add(mail);
            return StubServer.json(StubServer.env("0000", "文件已发送到邮箱", ""));
        });
    }

    private static JsonObject p(StubServer s) { return s.area("patterns"); }

    /** A record whose file can be fetched: the file's path is answered from patterns.files. */
    private static JsonObject served(StubServer s, JsonObject t) {
        String url = StubServer.text(t, "file_url");
        if (url != null && url.startsWith(s.baseUrl())) {
            String path = url.substring(s.baseUrl().length()), file = path.substring(path.lastIndexOf('/') + 1);
            s.route(path, r -> {
                String text = StubServer.text(p(s).getAsJsonObject("files"), file);
                return text == null ? StubServer.notFound() : StubServer.bytes(text.getBytes(StandardCharsets.ISO_8859_1), "application/octet-stream");
            });
        }
        return t;
    }

    private static StubServer.Reply task(StubServer s, JsonObject u, int type, String flower, String size, JsonArray devices) {
        JsonObject t = new JsonObject();
        String id = s.nextId();
        t.addProperty("key_id", id);
        t.addProperty("mtask_code", "T" + id);
        t.addProperty("type", String.valueOf(type));
        t.addProperty("flower_name", flower);
        t.addProperty("file_size", size);
        t.addProperty("cust_mobile", StubServer.text(u, "phone"));
        t.addProperty("send_at", now());
        t.addProperty("percent", "0");
        t.addProperty("status", "0");
        if (devices != null) {
            t.add("devices", devices);
            t.addProperty("send_total", String.valueOf(devices.size()));
            t.addProperty("send_success", "0");
            t.addProperty("send_fail", "0");
        }
        p(s).getAsJsonArray("tasks").add(t);
        return StubServer.ok("");
    }

    private static void advance(StubServer s, JsonObject t) {
        int percent = Integer.parseInt(StubServer.text(t, "percent")) + 50;
        t.addProperty("percent", String.valueOf(percent));
        if (percent < 100) return;
        t.addProperty("status", "1");
        String type = StubServer.text(t, "type"), flower = StubServer.text(t, "flower_name");
        JsonObject file = new JsonObject();
        if ("1".equals(type)) {
            file.addProperty("flower_name", flower);
            file.addProperty("file_size", StubServer.text(t, "file_size"));
            p(s).getAsJsonArray("cloud").add(file);
        } else if ("2".equals(type)) {
            file.addProperty("dir_filename", "\\" + flower);
            file.addProperty("is_dir", "0");
            file.addProperty("file_size", StubServer.text(t, "file_size"));
            p(s).getAsJsonObject("local").getAsJsonArray("\\").add(file);
        } else {
            for (JsonElement d : t.getAsJsonArray("devices")) d.getAsJsonObject().addProperty("status", "1");
            t.addProperty("send_success", StubServer.text(t, "send_total"));
        }
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list)
            if (value != null && value.equals(StubServer.text(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject kv(String key, String val) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("val", val);
        return o;
    }

    private static String name(String path) { return path.substring(path.lastIndexOf('\\') + 1); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
