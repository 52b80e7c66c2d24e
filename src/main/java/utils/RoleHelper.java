/*
 * Flattens a JSON object into SPUtils: every top-level key becomes a preference key holding its
 * value as a string.
 */
package utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Stores the login's tolrole, a JSON object such as {"level":"4","role":"2","rent_old":"1",
 * "per_dcs":"1"}, as one SP value per key; Home, Me and ModifyInfo read them back by key.
 */
public class RoleHelper {

    public static void saveTolrole(String tolrole) {
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(tolrole).getAsJsonObject().entrySet()) {
            // getAsString needs primitive values, so a nested object value throws; keys already
            // present in SPUtils are overwritten.
            SPUtils.getInstance().put(entry.getKey(), entry.getValue().getAsString());
        }
    }
}
