// Part of the stand-in for the app's backend server: chat routes (contacts, send permission,
// the chat partner's company).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

class ChatRoutes {
    static void register(StubServer s) {
        s.authRoute("mac/getMemberList", (r, user) -> {
            JsonArray list = members(s, StubServer.text(user, "id"));
            return list.size() == 0 ? StubServer.fail("0010", "暂无数据") : StubServer.ok(list);
        });
        s.authRoute("msg/sendCustMsg", (r, user) -> {
            String target = r.field("bei_cust_id");
            if (member(members(s, StubServer.text(user, "id")), target) == null) {
                return StubServer.fail("0002", "对方不是您的联系人，无法发送消息");
            }
            JsonObject record = new JsonObject();
            record.addProperty("cust_id", StubServer.text(user, "id"));
            record.addProperty("bei_cust_id", target);
            s.area("chat").getAsJsonArray("sent").add(record);
            return StubServer.ok("");
        });
        s.authRoute("cmp/getCustCompanyData", (r, user) -> {
            String custId = r.field("cust_id");
            byte[] md5 = MessageDigest.getInstance("MD5").digest(("vendor.example" + custId + "android").getBytes(StandardCharsets.UTF_8));
            if (!String.format("%032x", new BigInteger(1, md5)).substring(0, 12).equals(r.field("sek"))) {
                return StubServer.fail("0001", "校验失败");
            }
            JsonObject person = member(s.area("chat").getAsJsonArray("members"), custId);
            JsonObject owner = s.userBy("id", custId);
            String company = person != null ? StubServer.text(person, "company_name") : StubServer.text(owner, "companyname");
            if (company == null) {
                return StubServer.fail("0010", "暂无数据");
            }
            JsonObject content = new JsonObject();
            content.addProperty("company_name", company);
            return StubServer.ok(content);
        });
    }

    private static JsonArray members(StubServer s, String ownerId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.area("chat").getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("owner").getAsString().equals(ownerId)) list.add(e);
        }
        return list;
    }

    private static JsonObject member(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
