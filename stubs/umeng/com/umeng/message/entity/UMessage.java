// Stand-in for Umeng push's message entity (com.umeng.umsdk:push): a push message parsed from its JSON, the target
// activity from "body" and the custom key/value pairs from "extra".
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public String activity;
    public Map<String, String> extra = new HashMap<>();

    public UMessage(JSONObject json) throws JSONException {
        // Reads only activity and extra; Umeng's UMessage also fills title, text and custom.
        activity = json.getJSONObject("body").optString("activity", null);
        JSONObject pairs = json.optJSONObject("extra");
        if (pairs != null) {
            for (Iterator<String> keys = pairs.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, pairs.getString(key));
            }
        }
    }
}
