// Part of the stand-in for the app's backend server: login and account routes.
package stubserver;

import com.google.gson.JsonObject;

class UserRoutes {
    static void register(StubServer s) {
        s.route("user/slogin", r -> {
            JsonObject user = s.userBy("phone", r.field("phone"));
            if (user == null) return StubServer.fail("0001", "该手机号未注册");
            if (!String.valueOf(r.field("pwd")).equalsIgnoreCase(StubServer.text(user, "pwd"))) return StubServer.fail("0002", "密码错误");
            JsonObject content = user.deepCopy();
            content.remove("pwd");
            content.addProperty("token", s.newToken(user));
            return StubServer.ok(content);
        });
        s.authRoute("user/loginOut", (r, user) -> {
            s.area("users").getAsJsonObject("tokens").remove(r.token());
            return StubServer.ok("退出登录成功");
        });
    }
}
