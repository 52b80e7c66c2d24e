// Part of the stand-in for the app's backend server: app version, notice, country codes, feedback, web pages and files.
package stubserver;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

class CommonRoutes {
    static void register(StubServer s) {
        s.route("index/upAppBate", r -> StubServer.ok(s.area("common").get("version")));
        // Any other path: a web page from common.pages or a download from common.files (text content served as bytes).
        s.route("*", r -> {
            JsonObject common = s.area("common");
            String page = StubServer.text(common.getAsJsonObject("pages"), r.path);
            if (page != null) return StubServer.html(page);
            String file = StubServer.text(common.getAsJsonObject("files"), r.path);
            return file == null ? StubServer.notFound() : StubServer.bytes(file.getBytes(StandardCharsets.UTF_8), "application/octet-stream");
        });
    }
}
