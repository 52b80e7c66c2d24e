// Stand-in for Umeng push's PushAgent (com.umeng.umsdk:push; the real one registers aliases with Umeng's servers):
// keeps this device's aliases, by alias type, and reports the outcome to the callback.
package com.umeng.message;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class PushAgent {
    private static PushAgent instance;
    private final Set<String> aliases = new HashSet<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        aliases.add(type + ":" + alias);
        // Always reports success at once; Umeng reports the server's answer later.
        callback.onMessage(true, alias);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean removed = aliases.remove(type + ":" + alias);
        callback.onMessage(removed, alias);
    }
}
