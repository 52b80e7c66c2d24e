// Part of the stand-in for the app's backend server: home, me and messages routes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class HomeRoutes {
    static void register(StubServer s) {
        // Of the machines the user sees (as the device list): all, online (equ_status "2"), pieces made today and
        // machines with an alarm today (as the statistics).
        s.authRoute("maintotal/getMacTotalData", (r, user) -> {
            List<String> devs = new ArrayList<>();
            int online = 0, output = 0;
            for (JsonObject m : DeviceRoutes.seen(s, user, r.field("level"))) {
                devs.add(StubServer.text(m, "equ_devid"));
                if ("2".equals(StubServer.text(m, "equ_status"))) online++;
            }
            for (JsonObject o : StatsRoutes.select(s, "output", devs, StatsRoutes.today())) output += o.get("nums").getAsInt();
            Set<String> alarmed = new HashSet<>();
            for (JsonObject o : StatsRoutes.select(s, "alarms", devs, StatsRoutes.today())) alarmed.add(StubServer.text(o, "dev"));
            JsonObject total = new JsonObject();
            total.addProperty("total", devs.size());
            total.addProperty("online", online);
            total.addProperty("output", String.valueOf(output));
            total.addProperty("alarm", String.valueOf(alarmed.size()));
            return StubServer.ok(total);
        });
        // The stored notice and titles, the profile with the balance the rent screens spend, the devices of running
        // rent orders due within 30 days or expired (as the order list) and the rent-managed devices with an open warn.
        s.authRoute("user/getUserCenterData", (r, user) -> {
            JsonObject content = s.area("home").getAsJsonObject("center").deepCopy();
            for (String key : new String[]{"id", "nickname", "realname", "companyname", "photo", "company_code", "sex",
                    "birthday", "api_version", "idfysure", "tolrole", "account_money"}) content.add(key, user.get(key));
            int expired = RentRoutes.devices(s, user, -1);
            content.addProperty("equ_pay_nums", RentRoutes.devices(s, user, 30) - expired);
            content.addProperty("equ_exp_nums", expired);
            content.addProperty("unusual_equ_nums", RentMgmtRoutes.unusual(s));
            return StubServer.ok(content);
        });
        s.authRoute("msg/msgSign", (r, user) -> {
            JsonObject o = StubServer.env("0000", "成功", unread(s, "sysMsgs", user) + unread(s, "memberMsgs", user));
            o.add("userdel", s.area("home").get("userdel"));
            return StubServer.json(o);
        });
        s.authRoute("msg/isRead", (r, user) -> {
            JsonObject counts = new JsonObject();
            int system = unread(s, "sysMsgs", user), personal = unread(s, "memberMsgs", user);
            counts.addProperty("xt", system);
            counts.addProperty("ry", personal);
            counts.addProperty("sb", 0);
            counts.addProperty("lt", 0);
            counts.addProperty("datas", system + personal);
            return StubServer.ok(counts);
        });
        s.authRoute("msg/sysMsg", (r, user) -> page(s, "sysMsgs", user, r));
        s.authRoute("msg/memberMsg", (r, user) -> page(s, "memberMsgs", user, r));
        s.authRoute("msg/delMsg", (r, user) -> {
            JsonArray list = s.area("home").getAsJsonArray("1".equals(r.field("type")) ? "sysMsgs" : "memberMsgs");
            for (JsonElement e : list) {
                JsonObject m = e.getAsJsonObject();
                if (String.valueOf(r.field("id")).equals(StubServer.text(m, "id")) && mine(m, user)) {
                    list.remove(e);
                    return StubServer.ok("删除成功");
                }
            }
            return StubServer.fail("0001", "消息不存在或已被清除");
        });
    }

    /** A message without "uid" goes to everybody. */
    private static boolean mine(JsonObject message, JsonObject user) {
        return !message.has("uid") || StubServer.text(message, "uid").equals(StubServer.text(user, "id"));
    }

    private static int unread(StubServer s, String key, JsonObject user) {
        int n = 0;
        for (JsonElement e : s.area("home").getAsJsonArray(key))
            if (mine(e.getAsJsonObject(), user) && "0".equals(StubServer.text(e.getAsJsonObject(), "status"))) n++;
        return n;
    }

    /** One page (fields page from 1, limit) of the user's messages, as stored; the messages sent are then marked read. */
    private static StubServer.Reply page(StubServer s, String key, JsonObject user, Request r) {
        int limit = Integer.parseInt(r.field("limit")), from = (Integer.parseInt(r.field("page")) - 1) * limit;
        JsonArray content = new JsonArray();
        int i = 0;
        for (JsonElement e : s.area("home").getAsJsonArray(key)) {
            if (!mine(e.getAsJsonObject(), user)) continue;
            if (i >= from && i < from + limit) {
                content.add(e.deepCopy());
                e.getAsJsonObject().addProperty("status", "1");
            }
            i++;
        }
        return StubServer.ok(content);
    }
}
