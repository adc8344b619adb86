// Part of the replacement of the app's own server (stubs/server), which can't be had:
// Payment: the balance, orders and coupons.
package com.syberix.qifan.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Payment (seed pay.json): orders, the balance, coupons. Payment is billing: balances start at 0
 * and an order paid by Alipay (1) or WeChat (2) stays unpaid (status 1) until a test's own call
 * (QifanServer.markOrderPaid) pays it (status 2); only the balance (3) pays here, when the user's
 * pay password ("pwd_pay", the SHA-1 the app sends; none set: 303, none sent: 204) matches and the
 * balance covers the price. Orders are rows of the shared table "orders": "kind" course, otm,
 * video, liveshow (with course_id, otm_id, video_id, live_id) or recharge, "user_id", "money" (the
 * price), "total" (after the coupon), "coupon_id", "start_time" (seconds; unpaid ones lapse after
 * 15 minutes), status 1 unpaid, 2 paid, 3 cancelled. A paid recharge adds its money to the
 * balance the next time the balance is read. Coupons: table "coupons" (type 1 all goods, 2 one
 * good_type; dtype 2 takes rebate off, 3 is rebate percent of the price; fullnumber the least
 * price; start_time/end_time) held by users in "user_coupons" (status 2 once used).
 */
final class PayArea implements Area {
    private static final long LAPSE = 15 * 60;
    /** The app's good_type of each kind of order, and the table and field of its good. */
    private static final Map<String, Integer> GOOD_TYPES = Map.of("course", 1, "otm", 2, "video", 3, "liveshow", 4, "recharge", 6);
    private static final Map<String, String[]> GOODS = Map.of("course", new String[]{"courses", "course_id", "price", "name"},
            "otm", new String[]{"one_to_many", "otm_id", "money", "intor"}, "video", new String[]{"videos", "video_id", "price", "name"},
            "liveshow", new String[]{"lives", "live_id", "price", "name"});

    @Override
    public String name() {
        return "pay";
    }

    @Override
    public void routes(Routes r) {
        r.get("/users/balance_money/", this::balance);
        r.post("/order/v2/course/", c -> order(c, "course", c.param("courses")));
        r.post("/order/v2/otm/", c -> order(c, "otm", c.param("id")));
        r.post("/order/v2/video/", c -> order(c, "video", c.param("video")));
        r.post("/order/v2/liveshow/", c -> order(c, "liveshow", c.param("id")));
        r.post("/order/v2/recharge/", c -> order(c, "recharge", c.param("sum", c.param("amount"))));
        r.post("/order/recharge/", c -> order(c, "recharge", c.param("amount")));
        r.get("/order/users/check_order/", this::checkOrder);
        r.get("/order/users/", c -> Reply.page(orders(c).stream().map(o -> orderView(c, o)).toList(), c));
        r.post("/order/users/cancel_order/", this::cancel);
        r.get("/user_discount/", c -> Reply.page(coupons(c).stream().map(u -> couponView(c, u)).toList(), c));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    private static List<JsonObject> orders(Call c) {
        String uid = Store.text(c.needUser(), "id");
        List<JsonObject> rows = c.store.where("orders", o -> Store.text(o, "user_id").equals(uid) && GOOD_TYPES.containsKey(Store.text(o, "kind")));
        rows.sort(Comparator.comparingLong((JsonObject o) -> Store.number(o, "id")).reversed());
        return rows;
    }

    /** Adds each paid recharge not yet counted to its user's balance. */
    private static void settle(Store store) {
        for (JsonObject o : store.table("orders")) {
            if (Store.text(o, "kind").equals("recharge") && Store.number(o, "status") == 2 && !o.has("credited")) {
                JsonObject user = store.find("users", Store.text(o, "user_id"));
                if (user == null) continue;
                user.addProperty("balance", money(Store.text(user, "balance")).add(money(Store.text(o, "money"))).toPlainString());
                o.addProperty("credited", true);
            }
        }
    }

    /** GET /users/balance_money/ (good_type, money: the best coupon for them as "discount"). */
    private Reply balance(Call c) {
        JsonObject user = c.needUser();
        settle(c.store);
        String balance = money(Store.text(user, "balance")).toPlainString();
        JsonObject data = new JsonObject();
        data.addProperty("balance", balance);
        JsonObject view = new JsonObject();
        view.addProperty("balance", balance);
        view.addProperty("qc_money", "0");
        data.add("user", view);
        int goodType = c.intParam("good_type", 0);
        BigDecimal price = money(c.param("money", "0"));
        JsonObject best = null;
        BigDecimal lowest = price;
        for (JsonObject held : coupons(c)) {
            BigDecimal total = usable(c, held, goodType, price) ? total(c.store.find("coupons", Store.text(held, "coupon_id")), price) : null;
            if (total != null && total.compareTo(lowest) < 0) {
                best = held;
                lowest = total;
            }
        }
        data.add("discount", best == null ? JsonNull.INSTANCE : couponView(c, best));
        return Reply.ok(data);
    }

    private static List<JsonObject> coupons(Call c) {
        String uid = Store.text(c.needUser(), "id");
        return c.store.where("user_coupons", u -> Store.text(u, "user_id").equals(uid));
    }

    /** 0 valid, 1 not started, 2 expired. */
    private static int couponStatus(JsonObject coupon) {
        return now() < Store.number(coupon, "start_time") ? 1 : now() > Store.number(coupon, "end_time") ? 2 : 0;
    }

    private static boolean used(Call c, JsonObject held) {
        return Store.number(held, "status") == 2 || c.store.table("orders").stream()
                .anyMatch(o -> Store.text(o, "coupon_id").equals(Store.text(held, "id")) && Store.number(o, "status") == 2);
    }

    private static boolean usable(Call c, JsonObject held, int goodType, BigDecimal price) {
        JsonObject coupon = c.store.find("coupons", Store.text(held, "coupon_id"));
        return coupon != null && !used(c, held) && couponStatus(coupon) == 0
                && (Store.number(coupon, "type") == 1 || Store.number(coupon, "good_type") == goodType)
                && price.compareTo(money(Store.text(coupon, "fullnumber"))) >= 0;
    }

    private static BigDecimal total(JsonObject coupon, BigDecimal price) {
        BigDecimal rebate = money(Store.text(coupon, "rebate"));
        BigDecimal total = Store.number(coupon, "dtype") == 3
                ? price.multiply(rebate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP) : price.subtract(rebate);
        return total.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
    }

    /** A held coupon as the app reads it (YHQBean); with good_type asked, flag 1 usable for it, 3 not. */
    private static JsonObject couponView(Call c, JsonObject held) {
        JsonObject coupon = c.store.find("coupons", Store.text(held, "coupon_id")).deepCopy();
        coupon.addProperty("status", couponStatus(coupon));
        JsonObject view = new JsonObject();
        view.addProperty("id", Store.text(held, "id"));
        view.addProperty("status", used(c, held) ? 2 : 0);
        String goodType = c.param("good_type", "");
        view.addProperty("flag", goodType.isEmpty() ? 0 : usable(c, held, c.intParam("good_type", 0), money(c.param("money", "0"))) ? 1 : 3);
        view.add("coupon", coupon);
        return view;
    }

    /** POST /order/v2/&lt;kind&gt;/: makes (or, with order_id, takes up again) an order and pays it by balance, or hands it to Alipay/WeChat. */
    private Reply order(Call c, String kind, String goodId) {
        JsonObject user = c.needUser();
        settle(c.store);
        String method = c.param("pay_method", "");
        if (!method.matches("[123]")) return Reply.fail(400, "请选择一种支付方式");
        JsonObject o = null;
        String orderId = c.param("order_id", "");
        if (!orderId.isEmpty()) {
            o = c.store.find("orders", orderId);
            if (o == null || !Store.text(o, "user_id").equals(Store.text(user, "id")) || !Store.text(o, "kind").equals(kind)) {
                return Reply.fail(404, "订单不存在");
            }
            if (Store.number(o, "status") == 2) return Reply.fail(400, "订单已支付");
            if (Store.number(o, "status") != 1 || Store.number(o, "start_time") + LAPSE < now()) return Reply.fail(400, "订单已过期，请重新下单~");
        }
        BigDecimal price;
        JsonObject good = null;
        if (o != null) {
            price = money(Store.text(o, "money"));
        } else if (kind.equals("recharge")) {
            price = money(goodId == null ? "" : goodId);
            if (price.signum() <= 0) return Reply.fail(400, "请输入充值金额~");
        } else {
            good = c.store.find(GOODS.get(kind)[0], goodId == null ? "" : goodId);
            if (good == null) return Reply.fail(404, "商品不存在");
            price = money(Store.text(good, GOODS.get(kind)[2]).replace("null", "0"));
        }
        BigDecimal total = price;
        String couponId = c.param("coupon", "");
        if (!couponId.isEmpty()) {
            JsonObject held = c.store.find("user_coupons", couponId);
            if (held == null || !Store.text(held, "user_id").equals(Store.text(user, "id")) || !usable(c, held, GOOD_TYPES.get(kind), price)) {
                return Reply.fail(400, "优惠券不可用");
            }
            total = total(c.store.find("coupons", Store.text(held, "coupon_id")), price);
        }
        if (method.equals("3")) {
            if (kind.equals("recharge")) return Reply.fail(400, "充值不能使用余额支付");
            String password = Store.text(user, "pwd_pay");
            if (password.equals("null") || password.isEmpty()) return Reply.fail(303, "您还没有设置支付密码，请先设置");
            String sent = c.param("pwd_pay", "");
            if (sent.isEmpty()) return Reply.fail(204, "请输入支付密码");
            if (!sent.equalsIgnoreCase(password)) return Reply.fail(400, "支付密码错误");
            BigDecimal balance = money(Store.text(user, "balance"));
            if (balance.compareTo(total) < 0) return Reply.fail(400, "余额不足，请先充值");
            user.addProperty("balance", balance.subtract(total).toPlainString());
        }
        if (o == null) {
            o = new JsonObject();
            o.addProperty("kind", kind);
            o.addProperty("user_id", Store.text(user, "id"));
            if (good != null) o.addProperty(GOODS.get(kind)[1], Store.text(good, "id"));
            o.addProperty("money", price.toPlainString());
            o.addProperty("start_time", now());
            o.addProperty("status", 1);
            o = c.store.insert("orders", o);
        }
        o.addProperty("total", total.toPlainString());
        o.addProperty("pay_method", method);
        o.addProperty("coupon_id", couponId);
        if (method.equals("3")) {
            o.addProperty("status", 2);
            if (!couponId.isEmpty()) c.store.find("user_coupons", couponId).addProperty("status", 2);
        }
        String id = Store.text(o, "id");
        JsonObject pay = new JsonObject();
        pay.addProperty("id", id);
        pay.addProperty("ch", "out_trade_no=" + kind + "-" + id + "&total_amount=" + total.toPlainString());
        pay.addProperty("appid", "wx-app");
        pay.addProperty("partnerid", kind);
        pay.addProperty("prepayid", kind + "-" + id);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", Call.sha1(id).substring(0, 16));
        pay.addProperty("timestamp", now());
        pay.addProperty("sign", Call.sha1(kind + "|" + id));
        pay.addProperty("p_type", 0);
        return Reply.ok(method.equals("3") ? "支付成功" : "下单成功", pay);
    }

    /** GET /order/users/check_order/ (order_id): whether the user's order is paid. */
    private Reply checkOrder(Call c) {
        String id = c.param("order_id", "");
        JsonObject o = orders(c).stream().filter(r -> Store.text(r, "id").equals(id)).findFirst().orElse(null);
        if (o == null) return Reply.fail(404, "订单不存在");
        if (Store.number(o, "status") != 2) return Reply.fail(400, "订单未支付");
        settle(c.store);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return Reply.ok("支付成功", data);
    }

    private Reply cancel(Call c) {
        String id = c.param("id", "");
        JsonObject o = orders(c).stream().filter(r -> Store.text(r, "id").equals(id)).findFirst().orElse(null);
        if (o == null) return Reply.fail(404, "订单不存在");
        if (Store.number(o, "status") == 2) return Reply.fail(400, "已支付的订单不能取消");
        if (Store.number(o, "status") == 3) return Reply.fail(400, "订单已取消");
        o.addProperty("status", 3);
        return Reply.ok("取消成功", null);
    }

    /** An order as the app reads it (OrderBean): id the good's id, oid the order's. */
    private static JsonObject orderView(Call c, JsonObject o) {
        String kind = Store.text(o, "kind");
        JsonObject view = new JsonObject();
        String[] good = GOODS.get(kind);
        JsonObject row = good == null ? null : c.store.find(good[0], Store.text(o, good[1]));
        String goodId = row == null ? "" : Store.text(row, "id");
        String name = kind.equals("recharge") ? "充值" + money(Store.text(o, "money")).stripTrailingZeros().toPlainString() + "银子"
                : row == null ? "" : Store.text(row, good[3]);
        view.addProperty("id", goodId);
        view.addProperty("oid", Store.text(o, "id"));
        view.addProperty("good_id", goodId);
        view.addProperty("good_type", GOOD_TYPES.get(kind));
        view.addProperty("name", name);
        long start = Store.number(o, "start_time");
        view.addProperty("intro", "下单时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(start * 1000)));
        String img = row == null ? "" : Store.text(row, row.has("img") ? "img" : "cover");
        view.addProperty("img", img.equals("null") ? "" : img);
        view.addProperty("amount", money(Store.text(o, "money")).toPlainString());
        view.addProperty("total_amount", money(Store.text(o, o.has("total") ? "total" : "money")).toPlainString());
        long status = Store.number(o, "status");
        view.addProperty("status", status == 1 && start + LAPSE < now() ? 4 : status);
        view.addProperty("start_time", start);
        return view;
    }
}
