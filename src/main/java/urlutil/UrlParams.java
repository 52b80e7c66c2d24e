/*
 * Splits everything after the first '?' on '&', then splits each pair at its first '='.
 */
package urlutil;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of a URL (name=value pairs after "?", joined by "&").
 */
public class UrlParams {
    public static Map<String, String> parse(String url) {
        Map<String, String> params = new HashMap<>();
        int start = url.indexOf('?');
        // A URL with no '?' yields an empty map.
        if (start < 0) return params;
        for (String pair : url.substring(start + 1).split("&")) {
            int equals = pair.indexOf('=');
            // Pairs without '=' or with an empty name are skipped, values are not URL-decoded, and
            // a later duplicate wins: "a?x=1&x=2" gives x=2, and "a?k=b=c" gives k → "b=c".
            if (equals > 0) params.put(pair.substring(0, equals), pair.substring(equals + 1));
        }
        return params;
    }
}
