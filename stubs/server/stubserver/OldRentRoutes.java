// Part of the stand-in for the app's backend server: old rent management (lock and unlock files) routes.
// Lock/unlock files are text files served under ywstatic/rentold/; e-mails are kept in oldrent.mails; the code
// strip of a photo is read as a barcode (zxing) in place of the server's text recognition.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.imageio.ImageIO;

class OldRentRoutes {
    static void register(StubServer s) {
        s.authRoute("rentold/getAccredit", (r, user) -> {
            JsonObject o = StubServer.env("0000", "成功", factories(s, user));
            o.addProperty("isauth", s.area("oldrent").getAsJsonArray("auth").contains(user.get("id")) ? 1 : 0);
            return StubServer.json(o);
        });
        s.authRoute("rentold/setAccredit", (r, user) -> {
            if (factory(s, r.field("data_id")) == null) return StubServer.fail("0010", "厂家不存在");
            s.area("oldrent").getAsJsonObject("current").addProperty(id(user), r.field("data_id"));
            log(s, user, "切换厂家");
            return StubServer.ok("");
        });
        s.authRoute("rentold/reqEncsekFile", (r, user) -> file(s, user, "加锁文件", "mlk",
                "data=" + r.field("data") + "\nbindjt=" + r.field("bindjt") + "\ngroup_code=" + r.field("group_code"), r.field("email")));
        s.authRoute("rentold/reqDecryptionFile", (r, user) -> file(s, user, "解锁文件", "mgx",
                "group_code=" + r.field("group_code") + "\nexp_time=" + r.field("exp_time"), r.field("email")));
        s.authRoute("rentold/conrequest", (r, user) -> {
            JsonObject content = new JsonObject();
            content.addProperty("email", StubServer.text(s.area("oldrent").getAsJsonObject("emails"), id(user)));
            return StubServer.ok(content);
        });
        s.authRoute("rentold/reqSekcode", (r, user) -> {
            String pwd = StubServer.text(s.area("oldrent").getAsJsonObject("devices").getAsJsonObject(r.field("lcode")), r.field("ctype"));
            if (pwd == null) return StubServer.fail("0010", "设备码有误，请核对后重试");
            log(s, user, "获取设备" + r.field("lcode") + "的解锁密码");
            JsonObject content = new JsonObject();
            content.addProperty("data", pwd);
            return StubServer.ok(content);
        });
        s.authRoute("rentold/imgFileAnalyze", (r, user) -> {
            BufferedImage image = r.files.isEmpty() ? null : ImageIO.read(new ByteArrayInputStream(r.files.get(0).data));
            if (image == null) return StubServer.fail("0010", "图片解析失败");
            int w = image.getWidth(), h = image.getHeight();
            try {
                return StubServer.ok(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w))))).getText());
            } catch (NotFoundException e) {
                return StubServer.fail("0010", "未识别到设备码，请重新拍照");
            }
        });
        s.authRoute("rentold/getEditlogs", (r, user) -> {
            JsonArray mine = new JsonArray(), page = new JsonArray();
            for (JsonElement e : s.area("oldrent").getAsJsonArray("logs"))
                if (id(user).equals(StubServer.text(e.getAsJsonObject(), "owner"))) mine.add(e);
            int limit = Integer.parseInt(r.field("limit")), from = (Integer.parseInt(r.field("page")) - 1) * limit;
            for (int i = mine.size() - 1 - from; i >= 0 && page.size() < limit; i--) page.add(mine.get(i));
            return StubServer.ok(page);
        });
        s.authRoute("rentold/getInauthBlocks", (r, user) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.area("oldrent").getAsJsonArray("blocks"))
                if (id(user).equals(StubServer.text(e.getAsJsonObject(), "owner"))) list.add(e);
            JsonObject content = new JsonObject();
            content.add("cmplist", list);
            return StubServer.ok(content);
        });
        s.authRoute("rentold/editMemberData", (r, user) -> {
            JsonArray members = members(s, user, r.field("rentcode"));
            if (members == null) return StubServer.fail("0010", "厂家不存在");
            JsonObject member = member(members, "member_id", r.field("member_id"));
            if (member == null) {
                if (member(members, "cust_mobile", r.field("cust_mobile")) != null) return StubServer.fail("0011", "该手机号已授权");
                member = new JsonObject();
                member.addProperty("member_id", s.nextId());
                member.addProperty("cust_mobile", r.field("cust_mobile"));
                members.add(member);
            }
            member.addProperty("cust_name", r.field("cust_name"));
            member.addProperty("cust_type", r.field("cust_type"));
            log(s, user, "授权用户" + r.field("cust_name"));
            return StubServer.ok("");
        });
        s.authRoute("rentold/delAuths", (r, user) -> {
            JsonArray members = members(s, user, r.field("rentcode"));
            JsonObject member = members == null ? null : member(members, "cust_mobile", r.field("cust_mobile"));
            if (member == null) return StubServer.fail("0010", "用户不存在");
            members.remove(member);
            log(s, user, "删除授权用户" + StubServer.text(member, "cust_name"));
            return StubServer.ok("");
        });
        // The phone check before lock and unlock: the code sent by user/sendSms, used once.
        s.authRoute("user/accreditAccountSubs", (r, user) -> {
            JsonObject sms = s.area("users").getAsJsonObject("sms");
            if (r.field("smscode") == null || !r.field("smscode").equals(StubServer.text(sms, r.field("phone"))))
                return StubServer.fail("0004", "验证码错误");
            sms.remove(r.field("phone"));
            user.addProperty("idfysure", "2");
            return StubServer.json(StubServer.env("0000", "验证成功", null));
        });
        s.route("web/", r -> StubServer.html(StubServer.text(s.area("oldrent"), "help")));
    }

    private static String id(JsonObject user) {
        return StubServer.text(user, "id");
    }

    private static JsonObject factory(StubServer s, String dataId) {
        for (JsonElement e : s.area("oldrent").getAsJsonArray("factories"))
            if (e.getAsJsonObject().get("data_id").getAsString().equals(dataId)) return e.getAsJsonObject();
        return null;
    }

    /** Every factory, the user's current one with is_set 1. */
    private static JsonArray factories(StubServer s, JsonObject user) {
        String current = StubServer.text(s.area("oldrent").getAsJsonObject("current"), id(user));
        JsonArray list = s.area("oldrent").getAsJsonArray("factories").deepCopy();
        for (JsonElement e : list) e.getAsJsonObject().addProperty("is_set", e.getAsJsonObject().get("data_id").getAsString().equals(current) ? 1 : 0);
        return list;
    }

    private static JsonArray members(StubServer s, JsonObject user, String rentCode) {
        for (JsonElement e : s.area("oldrent").getAsJsonArray("blocks")) {
            JsonObject block = e.getAsJsonObject();
            if (id(user).equals(StubServer.text(block, "owner")) && StubServer.text(block, "rentcode").equals(rentCode))
                return block.getAsJsonArray("member_list");
        }
        return null;
    }

    private static JsonObject member(JsonArray members, String key, String value) {
        for (JsonElement e : members) if (value != null && value.equals(StubServer.text(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static void log(StubServer s, JsonObject user, String remark) {
        JsonObject factory = factory(s, StubServer.text(s.area("oldrent").getAsJsonObject("current"), id(user)));
        JsonObject entry = new JsonObject();
        entry.addProperty("owner", id(user));
        entry.addProperty("mark_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        entry.addProperty("rent_name", factory == null ? "" : StubServer.text(factory, "cmp_name"));
        entry.addProperty("cust_name", StubServer.text(user, "nickname"));
        entry.addProperty("remark", remark);
        s.area("oldrent").getAsJsonArray("logs").add(entry);
    }

    /** A new lock/unlock file with the request's values; with an e-mail address it is mailed, else its address is returned. */
    private static StubServer.Reply file(StubServer s, JsonObject user, String kind, String suffix, String text, String email) {
        String path = "ywstatic/rentold/" + suffix.toUpperCase() + s.nextId() + "." + suffix;
        s.area("common").getAsJsonObject("files").addProperty(path, text);
        log(s, user, "生成" + kind + (email == null ? "" : "并发送至" + email));
        JsonObject content = new JsonObject();
        content.addProperty("mgxfiles", s.baseUrl() + path);
        if (email == null) return StubServer.ok(content);
        JsonObject mail = new JsonObject();
        mail.addProperty("to", email);
        mail.addProperty("file", path);
        s.area("oldrent").getAsJsonArray("mails").add(mail);
        s.area("oldrent").getAsJsonObject("emails").addProperty(id(user), email);
        return StubServer.json(StubServer.env("0000", kind + "已发送至邮箱" + email, content));
    }
}
