// Part of the stand-in for the app's backend server: app version, notice, country codes, feedback, web pages and files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

class CommonRoutes {
    static void register(StubServer s) {
        s.route("index/upAppBate", r -> StubServer.ok(s.area("common").get("version")));
        s.route("index/getCodeCountry", r -> StubServer.ok(s.area("common").get("countries")));
        s.route("index/getAppNotice", r -> StubServer.ok(s.area("common").get("notice")));
        s.authRoute("tmp/suggestSubmit", (r, user) -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("cust_id", StubServer.text(user, "id"));
            for (String key : new String[]{"suggest_type", "suggest_content", "user_mobile"}) feedback.addProperty(key, r.field(key));
            JsonArray photos = new JsonArray();
            for (Request.FilePart f : r.files) if (f.name.equals("photo[]")) photos.add(f.fileName);
            feedback.add("photos", photos);
            s.area("common").getAsJsonArray("feedback").add(feedback);
            return StubServer.ok("提交成功");
        });
        // Any other path: a web page from common.pages, an uploaded picture from common.uploads or a download
        // from common.files (text content served as bytes).
        s.route("*", r -> {
            JsonObject common = s.area("common");
            String page = StubServer.text(common.getAsJsonObject("pages"), r.path);
            if (page != null) return StubServer.html(page);
            String upload = StubServer.text(common.getAsJsonObject("uploads"), r.path);
            if (upload != null) return StubServer.bytes(Base64.getDecoder().decode(upload), "image/jpeg");
            String file = StubServer.text(common.getAsJsonObject("files"), r.path);
            return file == null ? StubServer.notFound() : StubServer.bytes(file.getBytes(StandardCharsets.UTF_8), "application/octet-stream");
        });
    }
}
