// Part of the stand-in for the app's backend server: one parsed request (form, query and multipart fields, uploaded files).
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
    /** An uploaded file part. */
    public static class FilePart {
        public final String name, fileName; public final byte[] data;
        FilePart(String name, String fileName, byte[] data) { this.name = name; this.fileName = fileName; this.data = data; }
    }

    private static final Pattern DISPOSITION = Pattern.compile("\\b(name|filename)=\"([^\"]*)\"");
    private final StubServer server;
    /** Path relative to the base URL, without leading "/" (e.g. "user/slogin"). */
    public final String path, method;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final List<FilePart> files = new ArrayList<>();

    Request(StubServer server, HttpExchange x) throws java.io.IOException {
        this.server = server;
        method = x.getRequestMethod();
        path = x.getRequestURI().getPath().replaceFirst("^/+", "");
        parseForm(x.getRequestURI().getRawQuery());
        byte[] body = x.getRequestBody().readAllBytes();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && b.find()) parseMultipart(body, b.group(1));
        else parseForm(new String(body, StandardCharsets.UTF_8));
    }

    public String field(String name) { return fields.get(name); }

    public String token() { return fields.get("token"); }

    /** The user that the token names, or null. */
    public JsonObject user() { return server.userOf(token()); }

    /** The first file sent under this part name, or null. */
    public FilePart file(String name) {
        for (FilePart f : files) if (f.name.equals(name)) return f;
        return null;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) fields.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (at >= 0) {
            int start = at + delimiter.length - 2;
            if (start + 2 > body.length || body[start] == '-') return;
            int head = indexOf(body, blank, start), end = indexOf(body, delimiter, head);
            if (head < 0 || end < 0) return;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, head + 4, end);
            String name = null, fileName = null;
            for (Matcher m = DISPOSITION.matcher(headers); m.find(); ) {
                if (m.group(1).equals("name")) name = m.group(2); else fileName = m.group(2);
            }
            if (fileName != null) files.add(new FilePart(name, fileName, data));
            else if (name != null) fields.put(name, new String(data, StandardCharsets.UTF_8));
            at = end + 2;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
