// Part of the stand-in for the app's backend server: login and account routes.
package stubserver;

import com.google.gson.JsonObject;
import java.util.Base64;
import java.util.Random;

class UserRoutes {
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.route("user/slogin", r -> {
            JsonObject user = s.userBy("phone", r.field("phone"));
            if (user == null) return StubServer.fail("0001", "该手机号未注册");
            if (!String.valueOf(r.field("pwd")).equalsIgnoreCase(StubServer.text(user, "pwd"))) return StubServer.fail("0002", "密码错误");
            return session(s, user);
        });
        s.route("user/unionQqLogin", r -> unionLogin(s, "qq", r.field("open_id")));
        s.route("user/unionWxLogin", r -> unionLogin(s, "wx", r.field("open_id")));
        s.route("user/sendSms", r -> sendCode(s, r.field("phone"), r.field("type")));
        s.route("user/unBindSms", r -> sendCode(s, r.field("phone"), null));
        s.route("user/resetPassWord", r -> {
            JsonObject user = s.userBy("phone", r.field("phone"));
            if (user == null) return StubServer.fail("0001", "该手机号未注册");
            if (!codeMatches(s, r.field("phone"), r.field("smscode"))) return StubServer.fail("0004", "验证码错误");
            user.addProperty("pwd", r.field("pwd"));
            return StubServer.ok("密码重置成功");
        });
        s.route("user/userRegist", r -> {
            if (s.userBy("phone", r.field("phone")) != null) return StubServer.fail("0003", "该手机号已注册");
            if (!codeMatches(s, r.field("phone"), r.field("smscode"))) return StubServer.fail("0004", "验证码错误");
            return session(s, newUser(s, r.field("phone"), r.field("pwd")));
        });
        s.route("user/unionBindLogin", r -> {
            String phone = r.field("phone"), sfrom = r.field("sfrom");
            if (!String.valueOf(r.field("pwd")).equals(r.field("pwdconf"))) return StubServer.fail("0005", "两次输入的密码不一致");
            if (!codeMatches(s, phone, r.field("smscode"))) return StubServer.fail("0004", "验证码错误");
            JsonObject user = s.userBy("phone", phone);
            if (user == null) {
                user = newUser(s, phone, r.field("pwd"));
                Request.FilePart head = r.file("open_img");
                if (head != null) user.addProperty("photo", store(s, "open_" + user.get("id").getAsString(), head));
            } else if (!String.valueOf(r.field("pwd")).equalsIgnoreCase(StubServer.text(user, "pwd"))) {
                return StubServer.fail("0002", "密码错误");
            }
            user.addProperty(sfrom + "_openid", r.field("open_id"));
            return session(s, user);
        });
        s.authRoute("user/userEdit", (r, user) -> {
            for (String key : new String[]{"sex", "nickname", "realname", "birthday"}) {
                if (r.field(key) != null) user.addProperty(key, r.field(key));
            }
            Request.FilePart photo = r.file("photo");
            if (photo != null) user.addProperty("photo", store(s, "avatar_" + user.get("id").getAsString() + "_" + s.nextId(), photo));
            JsonObject content = new JsonObject();
            content.addProperty("photo", StubServer.text(user, "photo"));
            return StubServer.ok(content);
        });
        s.authRoute("user/loginOut", (r, user) -> {
            s.area("users").getAsJsonObject("tokens").remove(r.token());
            return StubServer.ok("退出登录成功");
        });
        s.authRoute("user/subAccountDels", (r, user) -> {
            user.addProperty("del_apply", "1");
            s.area("users").getAsJsonObject("tokens").remove(r.token());
            return StubServer.ok("注销申请已提交");
        });
    }

    /** The user's profile without the password, with a new token. */
    private static StubServer.Reply session(StubServer s, JsonObject user) {
        JsonObject content = user.deepCopy();
        content.remove("pwd");
        content.addProperty("token", s.newToken(user));
        return StubServer.ok(content);
    }

    private static StubServer.Reply unionLogin(StubServer s, String from, String openId) {
        JsonObject user = s.userBy(from + "_openid", openId);
        return user == null ? StubServer.fail("0050", "需要绑定手机") : session(s, user);
    }

    private static StubServer.Reply sendCode(StubServer s, String phone, String type) {
        if (phone == null || phone.isEmpty()) return StubServer.fail("0001", "请输入手机号码");
        if (("reset".equals(type) || "mod".equals(type)) && s.userBy("phone", phone) == null) return StubServer.fail("0001", "该手机号未注册");
        s.area("users").getAsJsonObject("sms").addProperty(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return StubServer.ok("验证码已发送");
    }

    /** A code sent to this phone, used once. */
    private static boolean codeMatches(StubServer s, String phone, String code) {
        JsonObject sms = s.area("users").getAsJsonObject("sms");
        if (phone == null || code == null || !code.equals(StubServer.text(sms, phone))) return false;
        sms.remove(phone);
        return true;
    }

    /** A new ordinary user (level 1) with a default nickname. */
    private static JsonObject newUser(StubServer s, String phone, String pwd) {
        JsonObject user = new JsonObject();
        user.addProperty("id", s.nextId());
        user.addProperty("phone", phone);
        user.addProperty("pwd", pwd);
        user.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("level", "1");
        user.addProperty("role", "0");
        user.addProperty("tolrole", "{\"level\":\"1\",\"role\":\"0\"}");
        user.addProperty("api_version", "v2");
        user.addProperty("photo", "");
        s.area("users").getAsJsonArray("list").add(user);
        return user;
    }

    /** Keeps an uploaded picture; the catch-all route serves it at the returned address. */
    private static String store(StubServer s, String name, Request.FilePart file) {
        String path = "upload/" + name + ".jpg";
        s.area("common").getAsJsonObject("uploads").addProperty(path, Base64.getEncoder().encodeToString(file.data));
        return s.baseUrl() + path;
    }
}
