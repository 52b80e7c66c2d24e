// Part of the stand-in for the app's backend server: device rent and payment routes. rent.orders hold each customer's
// contracts (ht_type 1 instalments with bills, 2 prepaid by day packages, 3 billed by hour packages) and their devices;
// renewals and repayments are paid from the user's account_money (users area), which only a test or a charge changes.
// A WeChat charge only hands out prepay data: the money arrives when the payment is confirmed, which never happens here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class RentRoutes {
    static void register(StubServer s) {
        // order_type: null all, "1" a device expires within 30 days, "2" a device has expired, "3" finished.
        s.authRoute("rent/sorder", (r, u) -> {
            String type = r.field("order_type");
            JsonArray list = new JsonArray();
            for (JsonObject o : orders(s, u)) {
                int expired = count(s, o, -1), due = count(s, o, 30), status = o.get("order_status").getAsInt();
                if (type == null || "1".equals(type) && status == 1 && due > expired || "2".equals(type) && status == 1 && expired > 0
                        || "3".equals(type) && status == 2) list.add(summary(s, o));
            }
            JsonObject env = StubServer.env("0000", "成功", page(list, r));
            env.addProperty("contact_msg", t(rent(s), "contact_msg"));
            return StubServer.json(env);
        });
        s.authRoute("rent/getNewOrderDetail", (r, u) -> {
            JsonObject o = order(s, u, r.field("zl_order_id"));
            if (o == null) return StubServer.fail("0010", "订单不存在");
            JsonObject c = summary(s, o);
            for (String k : new String[]{"nickname", "cust_mobile", "ht_start_date", "ht_stop_date", "submit_title", "is_htpay", "is_single_pay"}) c.add(k, o.get(k));
            c.addProperty("contact_msg", t(rent(s), "contact_msg"));
            return StubServer.ok(c);
        });
        s.authRoute("rent/getPackageDelayData", (r, u) -> delay(s, u, r, false, false));
        s.authRoute("rent/tcanPay", (r, u) -> delay(s, u, r, false, true));
        s.authRoute("rent/getDelayHourPackageData", (r, u) -> delay(s, u, r, true, false));
        s.authRoute("rent/tcanDelayHourPay", (r, u) -> delay(s, u, r, true, true));
        s.authRoute("rent/tcanPaysucc", (r, u) -> result(s, r.field("tcan_order_id")));
        s.authRoute("rent/tcanDelayHourPaysucc", (r, u) -> result(s, r.field("tcan_order_id")));
        s.authRoute("rent/rentBillPaysucc", (r, u) -> result(s, r.field("paybill_order_id")));
        // Without dopay the instalments are listed; with dopay=1 the bills due by today are paid from the balance.
        s.authRoute("rent/getNewPayOrderBills", (r, u) -> {
            JsonObject o = order(s, u, r.field("zl_order_id"));
            if (o == null || !t(o, "ht_number").equals(r.field("ht_number"))) return StubServer.fail("0010", "订单不存在");
            BigDecimal all = BigDecimal.ZERO, over = BigDecimal.ZERO, need = BigDecimal.ZERO;
            int paid = 0;
            List<JsonObject> due = new ArrayList<>();
            JsonArray fq = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("bills")) {
                JsonObject b = e.getAsJsonObject();
                BigDecimal money = new BigDecimal(t(b, "fq_order_money"));
                all = all.add(money);
                if (b.get("fq_status").getAsInt() == 1) { paid++; over = over.add(money); }
                else if (!LocalDate.parse(t(b, "fq_order_date")).isAfter(today(s))) { due.add(b); need = need.add(money); }
                JsonObject row = b.deepCopy();
                int st = row.get("fq_status").getAsInt();
                row.addProperty("fq_status_msg", st == 1 ? "已还款" : due.contains(b) ? "待还款" : "未到期");
                if (st != 1 && due.contains(b)) row.addProperty("fq_status", -2);
                fq.add(row);
            }
            if ("1".equals(r.field("dopay"))) {
                if (need.signum() == 0) return StubServer.fail("0010", "当前没有待还的账单");
                if (!spend(u, need)) return StubServer.fail("0010", "账户余额不足，请先充值");
                for (JsonObject b : due) b.addProperty("fq_status", 1);
                String stop = t(o, "ht_stop_date");
                for (JsonElement e : o.getAsJsonArray("bills"))
                    if (e.getAsJsonObject().get("fq_status").getAsInt() != 1) { stop = t(e.getAsJsonObject(), "fq_order_date"); break; }
                JsonArray rows = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("equ_list")) {
                    JsonObject d = e.getAsJsonObject();
                    d.addProperty("exp_date", stop);
                    rows.add(obj("equ_code", t(d, "equ_code"), "stop_at", stop, "equ_lock_code", newLockCode(s, d)));
                }
                return StubServer.ok(obj("paybill_order_id", paid(s, u, need, "分期还款", rows)));
            }
            JsonObject c = obj("account_money", t(u, "account_money"), "ht_start_date", t(o, "ht_start_date"), "equ_nums", String.valueOf(o.getAsJsonArray("equ_list").size()));
            c.addProperty("need_pay_money", need.intValue());
            c.addProperty("all_qishu", fq.size());
            c.addProperty("over_qishu", paid);
            c.addProperty("all_fenqi_money", all);
            c.addProperty("over_fenqi_money", over);
            c.add("fq_data", fq);
            return StubServer.ok(c);
        });
        s.authRoute("rent/getRentAccount", (r, u) -> {
            JsonObject c = obj("account_money", t(u, "account_money"));
            c.add("charge_list", rent(s).get("charge_list"));
            return StubServer.ok(c);
        });
        s.authRoute("rent/getAccountBillDetail", (r, u) -> StubServer.ok(page(mine(s, u, "bill_details"), r)));
        s.authRoute("pay3/payChargeSubs", (r, u) -> {
            String money = r.field("money");
            if (!"2".equals(r.field("type")) || money == null || !money.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(money).signum() <= 0)
                return StubServer.fail("0010", "充值金额错误");
            String id = s.nextId();
            // The appid and partnerid are fixed values, and the prepayid is built from the
            // server's next id, unlike WeChat Pay, where appid and partnerid are the merchant's
            // registered ids and WeChat issues the prepayid through its unified order call.
            JsonObject c = obj("appid", "wx0000000000000000", "noncestr", "n" + id, "package", "Sign=WXPay", "partnerid", "1900000000",
                    "prepayid", "wx" + id, "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the upper-case hex of the Java hash code of the object's JSON text.
            // WeChat Pay's app-payment sign is different: it is an MD5 or HMAC-SHA256 digest of
            // the sorted parameters joined with the merchant key.
            c.addProperty("sign", Integer.toHexString(c.toString().hashCode()).toUpperCase());
            rent(s).getAsJsonObject("charges").add(t(c, "prepayid"), obj("cust_id", t(u, "id"), "money", money, "status", "unpaid"));
            return StubServer.ok(c);
        });
        s.authRoute("rent/getTransferAccount", (r, u) -> StubServer.ok(rent(s).get("banks")));
        s.authRoute("rent/subTransferData", (r, u) -> {
            String amount = r.field("order_amount");
            if (amount == null || !amount.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(amount).signum() <= 0) return StubServer.fail("0010", "转账金额有误");
            JsonObject t = obj("cust_id", t(u, "id"), "pay_way", r.field("bank"), "pay_money", amount, "pay_name", r.field("username"),
                    "pay_mark", r.field("remark"), "pay_date", today(s).toString(), "fail_remark", "");
            t.addProperty("check_status", 0);
            rent(s).getAsJsonArray("transfers").add(t);
            return StubServer.ok("");
        });
        s.authRoute("rent/getTransferDetailList", (r, u) -> StubServer.ok(page(mine(s, u, "transfers"), r)));
        // The confirm step of a scanned login code; the scan step (user/vfrentLoginAuth, boards area) marks it "1".
        s.authRoute("user/torentComfirmLogin", (r, u) -> {
            JsonObject codes = s.area("dcs").getAsJsonObject("login_codes");
            if (!"1".equals(t(codes, r.field("qrcode")))) return StubServer.fail("0010", "二维码已失效，请刷新后重新扫码");
            codes.addProperty(r.field("qrcode"), "2");
            return StubServer.json(StubServer.env("0000", "授权登录成功，请在电脑上继续操作", ""));
        });
    }

    // A quote (pay=false) or a payment for renewing equ_codes of an order by the package tcan_id (the first one if absent).
    private static StubServer.Reply delay(StubServer s, JsonObject u, Request r, boolean hours, boolean pay) {
        JsonObject o = order(s, u, r.field("zl_order_id"));
        if (o == null || o.get("order_status").getAsInt() != 1 || o.get("ht_type").getAsInt() != (hours ? 3 : 2)) return StubServer.fail("0011", "该订单不支持续费");
        JsonArray packs = rent(s).getAsJsonArray(hours ? "hour_packages" : "packages");
        JsonObject pack = packs.get(0).getAsJsonObject();
        for (JsonElement e : packs) if (t(e.getAsJsonObject(), "tcan_id").equals(r.field("tcan_id"))) pack = e.getAsJsonObject();
        if (r.field("tcan_id") != null && !t(pack, "tcan_id").equals(r.field("tcan_id"))) return StubServer.fail("0011", "套餐不存在");
        if (t(pack, "disabled") != null) return StubServer.fail("0010", t(pack, "disabled"));
        List<JsonObject> devices = new ArrayList<>();
        for (String code : String.valueOf(r.field("equ_codes")).split(","))
            for (JsonElement e : o.getAsJsonArray("equ_list")) if (t(e.getAsJsonObject(), "equ_code").equals(code)) devices.add(e.getAsJsonObject());
        if (devices.isEmpty()) return StubServer.fail("0011", "请选择续费设备");
        BigDecimal money = new BigDecimal(t(pack, "tcan_money")), total = money.multiply(BigDecimal.valueOf(devices.size()));
        int amount = Integer.parseInt(t(pack, hours ? "hours" : "tcan_days"));
        JsonArray rows = new JsonArray();
        if (pay && !spend(u, total)) return StubServer.fail("0010", "账户余额不足，请先充值");
        for (JsonObject d : devices) {
            String now = hours ? d.get("hours").getAsInt() + "小时" : t(d, "exp_date");
            String after = hours ? d.get("hours").getAsInt() + amount + "小时" : LocalDate.parse(now).plusDays(amount).toString();
            if (!pay) {
                JsonObject row = hours ? obj("equ_code", t(d, "equ_code"), "current_delaytime", now, "new_delaytime", after, "total_money", money.toString())
                        : obj("equ_code", t(d, "equ_code"), "current_stop_date", now, "new_stop_date", after, "use_msg", "套餐费用", "place_msg", "滞纳金");
                if (!hours) { row.addProperty("total_money", money.intValue()); row.addProperty("use_money", money.intValue()); row.addProperty("place_money", 0); }
                rows.add(row);
                continue;
            }
            if (hours) d.addProperty("hours", d.get("hours").getAsInt() + amount);
            else d.addProperty("exp_date", after);
            rows.add(hours ? obj("equ_code", t(d, "equ_code"), "delay_hours", amount + "小时", "delay_time", after, "equ_lock_code", newLockCode(s, d))
                    : obj("equ_code", t(d, "equ_code"), "delay_days", String.valueOf(amount), "stop_at", after, "equ_lock_code", newLockCode(s, d)));
        }
        if (pay) return StubServer.ok(obj("tcan_order_id", paid(s, u, total, hours ? "时长套餐续费" : "套餐续费", rows)));
        JsonObject c = obj("account_money", t(u, "account_money"));
        c.addProperty("pay_total_money", total.intValue());
        c.add("pay_list", rows);
        c.add("tcan_list", packs);
        return StubServer.ok(c);
    }

    private static StubServer.Reply result(StubServer s, String id) {
        JsonElement p = id == null ? null : rent(s).getAsJsonObject("paid").get(id);
        return p == null ? StubServer.fail("0010", "支付记录不存在") : StubServer.ok(p);
    }

    private static boolean spend(JsonObject u, BigDecimal money) {
        BigDecimal left = new BigDecimal(t(u, "account_money")).subtract(money);
        if (left.signum() < 0) return false;
        u.addProperty("account_money", left.setScale(2).toPlainString());
        return true;
    }

    // Records a balance payment: its result (read back by the *Paysucc routes) and a bill detail row; returns its id.
    private static String paid(StubServer s, JsonObject u, BigDecimal money, String remark, JsonArray rows) {
        String id = "P" + s.nextId();
        JsonObject res = obj("pay_money", money.setScale(2).toPlainString(), "account_money", t(u, "account_money"));
        res.add("pay_list", rows);
        rent(s).getAsJsonObject("paid").add(id, res);
        rent(s).getAsJsonArray("bill_details").add(obj("cust_id", t(u, "id"), "finance_money", money.negate().setScale(2).toPlainString(),
                "money_at", today(s).toString(), "money_remark", remark));
        return id;
    }

    private static String newLockCode(StubServer s, JsonObject device) {
        device.addProperty("equ_lock_code", String.format("%06d", Integer.parseInt(s.nextId()) * 7919 % 1000000));
        return t(device, "equ_lock_code");
    }

    private static JsonObject summary(StubServer s, JsonObject o) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"zl_order_id", "ht_number", "ht_type", "order_status", "ht_total_money", "ht_start_date"}) c.add(k, o.get(k));
        c.add("ht_date", o.get("ht_start_date"));
        JsonArray equ = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("equ_list")) {
            JsonObject d = e.getAsJsonObject(), row = obj("equ_code", t(d, "equ_code"), "equ_pic", t(d, "equ_pic"), "equ_lock_code", t(d, "equ_lock_code"));
            long left = left(s, d);
            row.addProperty("exp_date", o.get("ht_type").getAsInt() == 3 ? "可用时长：" + d.get("hours").getAsInt() + "小时" : "到期时间：" + t(d, "exp_date"));
            row.addProperty("is_expire", left < 0 ? 1 : 0);
            row.addProperty("tip_msg", o.get("order_status").getAsInt() != 1 ? "" : left < 0 ? "已逾期，请尽快续费" : left <= 30 ? "即将到期，请及时续费" : "");
            equ.add(row);
        }
        int n = equ.size(), expired = count(s, o, -1), due = count(s, o, 30) - expired;
        c.addProperty("equ_nums", n);
        c.addProperty("equ_exp_nums", expired);
        c.addProperty("equ_pay_nums", due);
        c.addProperty("equ_nums_title", String.format("共%d台 待续费%d台 已逾期%d台", n, due, expired));
        c.add("equ_list", equ);
        return c;
    }

    // Days until the device expires (negative once expired); hour-billed devices never expire by date.
    private static long left(StubServer s, JsonObject d) {
        return d.has("hours") ? Long.MAX_VALUE : LocalDate.parse(t(d, "exp_date")).toEpochDay() - today(s).toEpochDay();
    }

    // Devices of the user's running orders with at most days left (-1: expired), as the order list counts them.
    static int devices(StubServer s, JsonObject u, int days) {
        int n = 0;
        for (JsonObject o : orders(s, u)) if (o.get("order_status").getAsInt() == 1) n += count(s, o, days);
        return n;
    }

    private static int count(StubServer s, JsonObject o, int days) {
        int n = 0;
        for (JsonElement e : o.getAsJsonArray("equ_list")) if (left(s, e.getAsJsonObject()) <= days) n++;
        return n;
    }

    private static List<JsonObject> orders(StubServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rent(s).getAsJsonArray("orders")) if (t(u, "id").equals(t(e.getAsJsonObject(), "cust_id"))) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject order(StubServer s, JsonObject u, String id) {
        for (JsonObject o : orders(s, u)) if (t(o, "zl_order_id").equals(id)) return o;
        return null;
    }

    // The user's rows of a list, newest first.
    private static JsonArray mine(StubServer s, JsonObject u, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rent(s).getAsJsonArray(key)) if (t(u, "id").equals(t(e.getAsJsonObject(), "cust_id"))) out.add(e);
        JsonArray rev = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) rev.add(out.get(i));
        return rev;
    }

    private static JsonArray page(JsonArray all, Request r) {
        int page = r.field("page") == null ? 1 : Integer.parseInt(r.field("page")), limit = r.field("limit") == null ? 10 : Integer.parseInt(r.field("limit"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) out.add(all.get(i));
        return out;
    }

    private static LocalDate today(StubServer s) { return LocalDate.parse(t(rent(s), "today")); }

    private static JsonObject rent(StubServer s) { return s.area("rent"); }

    private static String t(JsonObject o, String key) { return StubServer.text(o, key); }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
