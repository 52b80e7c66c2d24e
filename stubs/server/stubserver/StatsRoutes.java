// Part of the stand-in for the app's backend server: statistics (output, alarms, downtime, schedule output) and
// schedule routes. Seed records carry a day offset from today ("day", "e_day") and clock times; each record gets
// its dates on first use, so the ranges (today, last week, last month, last ten days, custom) hold on any date.
// Machines and staff come from the "devices" area. Alarm and downtime rows name the machine by equ_devid, which
// the app turns into its name through the device list's devarr.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StatsRoutes {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(StubServer s) {
        // ltp 1 = one row per machine, 2 = per machine and flower, 3 = every record (paged); viewMac / viewFlower narrow
        // everything to one machine or flower. drawData: pieces per hour for today, else per day.
        s.authRoute("maintotal/getOutputList", (r, u) -> {
            LocalDateTime[] range = range(r);
            List<JsonObject> recs = select(s, "output", r, range);
            recs.removeIf(o -> !blankOr(r.field("viewMac"), t(o, "dev")) || !blankOr(r.field("viewFlower"), t(o, "flower")));
            int sum = 0, waste = 0;
            long secs = 0;
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            Map<String, Integer> points = new LinkedHashMap<>();
            boolean hourly = "today".equals(type(r));
            for (int i = 0; hourly && i < 24; i++) points.put(String.valueOf(i), 0);
            for (LocalDate d = range[0].toLocalDate(); !hourly && d.atStartOfDay().isBefore(range[1]); d = d.plusDays(1))
                points.put(d.toString().substring(5), 0);
            for (JsonObject o : recs) {
                int n = o.get("nums").getAsInt(), w = o.get("waste").getAsInt();
                sum += n;
                waste += w;
                secs += o.get("secs").getAsLong();
                LocalDateTime start = LocalDateTime.parse(t(o, "start"), DT);
                points.merge(hourly ? String.valueOf(start.getHour()) : t(o, "start").substring(5, 10), n, Integer::sum);
                String ltp = String.valueOf(r.field("ltp"));
                String key = "3".equals(ltp) ? String.valueOf(rows.size()) : t(o, "dev") + ("2".equals(ltp) ? t(o, "flower") : "");
                JsonObject row = rows.get(key);
                if (row == null) {
                    row = obj("equ_devid", t(o, "dev"), "equ_name", name(s, t(o, "dev")), "flower_name", t(o, "flower"),
                            "start_at", t(o, "start"), "over_at", t(o, "end"));
                    row.addProperty("n", 0);
                    row.addProperty("w", 0);
                    row.addProperty("u", 0L);
                    rows.put(key, row);
                } else if (!row.get("flower_name").getAsString().contains(t(o, "flower"))) {
                    row.addProperty("flower_name", t(row, "flower_name") + "," + t(o, "flower"));
                }
                row.addProperty("n", row.get("n").getAsInt() + n);
                row.addProperty("w", row.get("w").getAsInt() + w);
                row.addProperty("u", row.get("u").getAsLong() + o.get("secs").getAsLong());
            }
            JsonArray list = new JsonArray(), draw = new JsonArray();
            for (JsonObject row : page(new ArrayList<>(rows.values()), r)) {
                row.addProperty("current_nums", t(row, "n"));
                row.addProperty("waste_nums", t(row, "w"));
                row.addProperty("use_time", clock(row.get("u").getAsLong()));
                list.add(row);
            }
            for (Map.Entry<String, Integer> p : points.entrySet()) {
                JsonObject point = obj("date", p.getKey());
                point.addProperty("val", p.getValue());
                draw.add(point);
            }
            JsonObject content = new JsonObject();
            content.add("dataSum", obj("sumNums", String.valueOf(sum), "wasteNums", String.valueOf(waste),
                    "perTime", sum == 0 ? "0" : (secs / sum) + "秒"));
            content.add("list", list);
            content.add("drawData", draw);
            return reply(content);
        });
        // drawdata: alarm count per alarm name; bysort devName / warnName / useTime with byrule ASC / DESC.
        s.authRoute("maintotal/getWarningList", (r, u) -> {
            LocalDateTime[] range = range(r);
            List<JsonObject> recs = select(s, "alarms", r, range);
            long secs = 0;
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject o : recs) {
                secs += o.get("secs").getAsLong();
                counts.merge(t(o, "warn"), 1, Integer::sum);
            }
            JsonArray draw = new JsonArray(), list = new JsonArray();
            counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(c -> {
                JsonObject o = obj("warn_title", c.getKey());
                o.addProperty("cnt", c.getValue());
                draw.add(o);
            });
            for (JsonObject o : page(sort(s, recs, r, "warnName", "warn"), r))
                list.add(obj("equ_name", t(o, "dev"), "warn_name", t(o, "warn"), "equ_start_at", t(o, "start"),
                        "equ_end_at", t(o, "end"), "keep_time", keep(o.get("secs").getAsLong())));
            JsonObject content = new JsonObject();
            content.add("dataSum", recs.isEmpty() ? obj("warnKeepTime", "0", "warnPercent", "0", "eachSecond", "0")
                    : obj("warnKeepTime", clock(secs), "warnPercent", String.format("%.2f%%", 100.0 * secs / span(s, r, range)),
                    "eachSecond", String.valueOf(secs / recs.size())));
            content.add("drawdata", draw);
            content.add("list", list);
            return reply(content);
        });
        // Work time = machines x time passed in the range, less the stops.
        s.authRoute("maintotal/getKtingList", (r, u) -> {
            LocalDateTime[] range = range(r);
            List<JsonObject> recs = select(s, "downtime", r, range);
            long stop = 0, total = span(s, r, range);
            for (JsonObject o : recs) stop += o.get("secs").getAsLong();
            JsonArray list = new JsonArray();
            for (JsonObject o : page(sort(s, recs, r, "flowerName", "flower"), r))
                list.add(obj("equ_name", t(o, "dev"), "flower_name", t(o, "flower"), "equ_start_at", t(o, "start"),
                        "equ_end_at", t(o, "end"), "keep_time", keep(o.get("secs").getAsLong())));
            JsonObject sum = obj("workTime", clock(Math.max(total - stop, 0)), "stopTime", clock(stop));
            sum.addProperty("workPercent", total == 0 ? 0 : Math.round(1000.0 * Math.max(total - stop, 0) / total) / 10f);
            sum.addProperty("stopPercent", total == 0 ? 0 : Math.round(1000.0 * stop / total) / 10f);
            JsonObject content = new JsonObject();
            content.add("sum", sum);
            content.add("list", list);
            return reply(content);
        });
        // Per day of the range: the shifts with their staff member and the pieces the machines allocated to that
        // member made during the shift.
        s.authRoute("maintotal/getScheduOutputList", (r, u) -> {
            LocalDateTime[] range = range(r);
            JsonArray draw = new JsonArray(), list = new JsonArray();
            for (LocalDate d = range[0].toLocalDate(); d.atStartOfDay().isBefore(range[1]); d = d.plusDays(1)) {
                JsonArray shifts = new JsonArray();
                int pieces = 0;
                for (JsonObject sch : records(s, "schedules")) {
                    if (!t(sch, "start").startsWith(d.toString())) continue;
                    int made = 0;
                    for (JsonObject o : records(s, "output"))
                        if (t(sch, "cust_id").equals(member(s, t(o, "dev"))) && t(o, "start").compareTo(t(sch, "start")) >= 0
                                && t(o, "start").compareTo(t(sch, "end")) < 0) made += o.get("nums").getAsInt();
                    JsonObject shift = obj("sch_id", t(sch, "id"), "sch_cust_name", staffName(s, t(sch, "cust_id")),
                            "sch_stime", t(sch, "start").substring(11), "sch_etime", t(sch, "end").substring(11));
                    shift.addProperty("sch_sumpieces", made);
                    shifts.add(shift);
                    pieces += made;
                }
                JsonObject point = obj("xkey", d.toString().substring(5));
                point.addProperty("yval", pieces);
                draw.add(point);
                JsonObject day = obj("sch_date", d.toString());
                day.add("sch_detail", shifts);
                list.add(day);
            }
            JsonObject content = new JsonObject();
            content.add("drawData", draw);
            content.add("list", list);
            return reply(content);
        });
        // Staff with machines allocated (is_bindmac) and their shifts of today and tomorrow.
        s.authRoute("schedule/slist", (r, u) -> {
            JsonArray content = new JsonArray();
            for (JsonElement e : s.area("devices").getAsJsonArray("staff")) {
                JsonObject p = e.getAsJsonObject(), row = obj("cust_id", t(p, "icust_id"), "nickname", t(p, "inickname"),
                        "realname", t(p, "realname"), "phone", t(p, "icust_mobile"), "photo", t(p, "icust_img"));
                boolean bound = false;
                for (JsonElement m : s.area("devices").getAsJsonArray("machines"))
                    bound |= t(p, "icust_id").equals(t(m.getAsJsonObject(), "member_uid"));
                row.addProperty("is_bindmac", bound ? 1 : 0);
                JsonArray days = new JsonArray();
                for (int i = 0; i < 2; i++) {
                    LocalDate d = LocalDate.now().plusDays(i);
                    JsonArray slots = new JsonArray();
                    for (JsonObject sch : records(s, "schedules"))
                        if (t(sch, "cust_id").equals(t(p, "icust_id")) && t(sch, "start").startsWith(d.toString()))
                            slots.add(t(sch, "start").substring(11) + "-" + t(sch, "end").substring(11));
                    JsonObject day = obj("date_tag", (i == 0 ? "今天 " : "明天 ") + d.toString().substring(5));
                    day.add("sch_detail", slots);
                    days.add(day);
                }
                row.add("sch_data", days);
                content.add(row);
            }
            return StubServer.ok(content);
        });
        // The member's shifts from today on, one entry per date ("yyyy年MM月dd日"); sch_ids names them for the save.
        s.authRoute("schedule/getUserSchdata", (r, u) -> {
            String cust = r.field("cust_id");
            Map<String, JsonArray> days = new java.util.TreeMap<>();
            List<String> ids = new ArrayList<>();
            for (JsonObject sch : records(s, "schedules")) {
                if (!t(sch, "cust_id").equals(cust) || t(sch, "start").compareTo(LocalDate.now().toString()) < 0) continue;
                days.computeIfAbsent(t(sch, "start").substring(0, 10), k -> new JsonArray())
                        .add(obj("s_time", t(sch, "start"), "e_time", t(sch, "end")));
                ids.add(t(sch, "id"));
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> d : days.entrySet()) {
                JsonObject day = obj("sch_date", LocalDate.parse(d.getKey()).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
                day.add("sch_detail", d.getValue());
                data.add(day);
            }
            JsonObject content = obj("cust_id", cust, "cust_name", staffName(s, cust), "sch_ids", String.join(",", ids));
            content.add("sch_data", data);
            return StubServer.ok(content);
        });
        // Replaces the shifts named in sch_ids by the dataset [{s_time, e_time}]. A shift that does not end after its
        // start, or that overlaps another of the dataset, is a conflict ("0010") and nothing is saved.
        s.authRoute("schedule/schSavedata", (r, u) -> {
            String cust = r.field("cust_id");
            JsonArray dataset = JsonParser.parseString(r.field("dataset")).getAsJsonArray();
            List<JsonObject> ranges = new ArrayList<>();
            for (JsonElement e : dataset) {
                JsonObject o = e.getAsJsonObject();
                if (t(o, "s_time") == null || t(o, "e_time") == null || t(o, "e_time").compareTo(t(o, "s_time")) <= 0)
                    return StubServer.fail("0010", "时间段有误：结束时间须晚于开始时间");
                for (JsonObject other : ranges)
                    if (t(o, "s_time").compareTo(t(other, "e_time")) < 0 && t(other, "s_time").compareTo(t(o, "e_time")) < 0)
                        return StubServer.fail("0010", "时间段冲突：" + t(other, "s_time") + " 至 " + t(other, "e_time"));
                ranges.add(o);
            }
            List<String> old = Arrays.asList(String.valueOf(r.field("sch_ids")).split(","));
            JsonArray schedules = s.area("stats").getAsJsonArray("schedules");
            for (int i = schedules.size() - 1; i >= 0; i--) {
                JsonObject sch = schedules.get(i).getAsJsonObject();
                if (cust.equals(t(sch, "cust_id")) && old.contains(t(sch, "id"))) schedules.remove(i);
            }
            for (JsonObject o : ranges)
                schedules.add(obj("id", s.nextId(), "cust_id", cust, "start", t(o, "s_time"), "end", t(o, "e_time")));
            return StubServer.ok("");
        });
    }

    private static String type(Request r) {
        return String.valueOf(r.field("type"));
    }

    /** [from, to) of the request's range; custom times are "yyyy-MM-dd HH:mm", custom dates "yyyy-MM-dd" (whole days). */
    private static LocalDateTime[] range(Request r) {
        LocalDate today = LocalDate.now();
        LocalDateTime end = today.plusDays(1).atStartOfDay();
        switch (type(r)) {
            case "lastWeek": return new LocalDateTime[]{today.minusDays(6).atStartOfDay(), end};
            case "lastMonth": return new LocalDateTime[]{today.minusDays(29).atStartOfDay(), end};
            case "tenDays": return new LocalDateTime[]{today.minusDays(9).atStartOfDay(), end};
            case "define": return new LocalDateTime[]{time(r.field("s_time"), 0), time(r.field("e_time"), 1)};
            default: return today();
        }
    }

    /** [start of today, start of tomorrow). */
    static LocalDateTime[] today() {
        return new LocalDateTime[]{LocalDate.now().atStartOfDay(), LocalDate.now().plusDays(1).atStartOfDay()};
    }

    private static LocalDateTime time(String text, int daysAfter) {
        return text.length() > 10 ? LocalDateTime.parse(text, DT) : LocalDate.parse(text).plusDays(daysAfter).atStartOfDay();
    }

    /** The machines of devIds (a JSON array of equ_devid, or a comma list); null = all. */
    private static List<String> devs(Request r) {
        String ids = r.field("devIds");
        if (ids == null || ids.isEmpty()) return null;
        if (!ids.startsWith("[")) return Arrays.asList(ids.split(","));
        List<String> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(ids).getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    /** Records of the area key that start in the range, on the machines asked for. */
    private static List<JsonObject> select(StubServer s, String key, Request r, LocalDateTime[] range) {
        return select(s, key, devs(r), range);
    }

    /** Records of the area key that start in the range, on devs (equ_devid; null = all), newest first. */
    static List<JsonObject> select(StubServer s, String key, List<String> devs, LocalDateTime[] range) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records(s, key)) {
            LocalDateTime start = LocalDateTime.parse(t(o, "start"), DT);
            if (!start.isBefore(range[0]) && start.isBefore(range[1]) && (devs == null || devs.contains(t(o, "dev")))) out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> t(o, "start")).reversed());
        return out;
    }

    /** The records of an area key, each given its "start" / "end" dates and "secs" the first time. */
    private static List<JsonObject> records(StubServer s, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.area("stats").getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("day")) {
                LocalDate day = LocalDate.now().plusDays(o.get("day").getAsInt());
                LocalDateTime start = day.atTime(LocalTime.parse(t(o, "s")));
                LocalDateTime end = o.has("secs") ? start.plusSeconds(o.get("secs").getAsLong())
                        : day.plusDays(o.has("e_day") ? o.get("e_day").getAsInt() : 0).atTime(LocalTime.parse(t(o, "e")));
                o.addProperty("start", start.format(DT));
                o.addProperty("end", end.format(DT));
                o.addProperty("secs", Duration.between(start, end).getSeconds());
                o.remove("day");
            }
            out.add(o);
        }
        return out;
    }

    /** bysort devName, useTime or the given name column, byrule ASC or DESC; none keeps the newest first. */
    private static List<JsonObject> sort(StubServer s, List<JsonObject> recs, Request r, String nameSort, String nameField) {
        String by = r.field("bysort"), rule = r.field("byrule");
        if (by == null || by.isEmpty() || rule == null || rule.isEmpty()) return recs;
        Comparator<JsonObject> c = "useTime".equals(by) ? Comparator.comparingLong(o -> o.get("secs").getAsLong())
                : Comparator.comparing(o -> nameSort.equals(by) ? t(o, nameField) : name(s, t(o, "dev")));
        recs.sort("DESC".equals(rule) ? c.reversed() : c);
        return recs;
    }

    /** One page when page and limit are sent, else all. */
    private static <T> List<T> page(List<T> rows, Request r) {
        if (r.field("page") == null || r.field("limit") == null) return rows;
        int limit = Integer.parseInt(r.field("limit")), from = Math.min((Integer.parseInt(r.field("page")) - 1) * limit, rows.size());
        return rows.subList(from, Math.min(from + limit, rows.size()));
    }

    /** Machine seconds of the range up to now: the number of machines asked for (or all) times the time passed. */
    private static long span(StubServer s, Request r, LocalDateTime[] range) {
        int machines = devs(r) == null ? s.area("devices").getAsJsonArray("machines").size() : devs(r).size();
        LocalDateTime to = range[1].isAfter(LocalDateTime.now()) ? LocalDateTime.now() : range[1];
        return Math.max(Duration.between(range[0], to).getSeconds(), 0) * machines;
    }

    private static StubServer.Reply reply(JsonObject content) {
        JsonObject o = StubServer.env("0000", "成功", content);
        o.addProperty("timeline", System.currentTimeMillis() / 1000);
        return StubServer.json(o);
    }

    private static String name(StubServer s, String dev) {
        for (JsonElement e : s.area("devices").getAsJsonArray("machines"))
            if (dev.equals(t(e.getAsJsonObject(), "equ_devid"))) return t(e.getAsJsonObject(), "equ_name");
        return dev;
    }

    private static String member(StubServer s, String dev) {
        for (JsonElement e : s.area("devices").getAsJsonArray("machines"))
            if (dev.equals(t(e.getAsJsonObject(), "equ_devid"))) return t(e.getAsJsonObject(), "member_uid");
        return "";
    }

    private static String staffName(StubServer s, String cust) {
        for (JsonElement e : s.area("devices").getAsJsonArray("staff"))
            if (String.valueOf(cust).equals(t(e.getAsJsonObject(), "icust_id"))) return t(e.getAsJsonObject(), "inickname");
        return "";
    }

    /** Keep time as minutes'seconds'' (25'30''). */
    private static String keep(long secs) {
        return secs / 60 + "'" + String.format("%02d", secs % 60) + "''";
    }

    private static String clock(long secs) {
        return secs / 3600 + "时" + secs % 3600 / 60 + "分";
    }

    private static boolean blankOr(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private static String t(JsonObject o, String key) {
        return StubServer.text(o, key);
    }

    private static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }
}
