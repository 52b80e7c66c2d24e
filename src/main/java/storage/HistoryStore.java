/*
 * Round-trips a LinkedHashMap through Gson under a caller-chosen SPUtils key; LinkedHashMap keeps
 * insertion order, so load gives entries back in the order they were saved.
 */
package storage;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.bean.dcs.DevHistoryBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

/**
 * Search history kept as JSON under its own SP key, oldest entry first.
 */
public class HistoryStore {
    public static LinkedHashMap<String, DevHistoryBean> load(String key) {
        String json = SPUtils.getInstance().getString(key);
        // An absent key reads as an empty string, which yields a fresh empty map instead of a Gson
        // parse.
        if (json.isEmpty()) return new LinkedHashMap<>();
        // The TypeToken keeps the generic value type, so entries come back as DevHistoryBean
        // objects.
        return new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, DevHistoryBean>>() {
        }.getType());
    }

    public static void save(String key, LinkedHashMap<String, DevHistoryBean> history) {
        SPUtils.getInstance().put(key, new Gson().toJson(history));
    }
}
