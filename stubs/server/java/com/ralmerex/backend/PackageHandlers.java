// Stands in for the backend's package card, store balance and coupon endpoints: store packages and their purchase, the owner's packages and their use, balances, top-up, transactions, coupons and the coupon center.
package com.ralmerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PackageHandlers {

    private static final long DAY = 24L * 3600 * 1000;

    static void register(BackendServer server) {
        // The store's package cards on sale (PackageCardProjectModel's fields), by name, paged.
        server.route("own/pac/storeServicePackageList", (request, state) -> {
            if (request.user(state) == null) {
                return Reply.fail("请先登录");
            }
            int storeId = request.intParam("storeId", 0);
            String name = request.param("packageName", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : state.table("storePackages")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("storeId").getAsInt() == storeId && "enable".equals(row.get("status").getAsString())
                        && row.get("packageName").getAsString().contains(name)) {
                    rows.add(row);
                }
            }
            return Reply.ok(page(request, rows));
        });

        // One store package (StorePackageDetailModel's fields): its goods and services apart.
        server.route("own/pac/storeServicePackageInf", (request, state) -> {
            if (request.user(state) == null) {
                return Reply.fail("请先登录");
            }
            JsonObject pack = storePackage(state, request.intParam("servicePackageId", 0));
            if (pack == null) {
                return Reply.fail("套餐不存在");
            }
            JsonObject detail = pack.deepCopy();
            JsonArray goods = new JsonArray();
            JsonArray services = new JsonArray();
            for (JsonElement item : pack.getAsJsonArray("itemList")) {
                ("goods".equals(item.getAsJsonObject().get("itemType").getAsString()) ? goods : services).add(item.deepCopy());
            }
            detail.add("goodsList", goods);
            detail.add("serviceList", services);
            return Reply.ok(detail);
        });

        // Whether the store lets its packages be paid with the store balance: data true or false.
        server.route("pub/getStoreBuyPackageSetting", (request, state) ->
                Reply.ok(setting(state, request.intParam("storeId", 0), "buyPackageUseBalance")));

        // What the owner can pay with at the store before buying packages: the store balance.
        server.route("own/order/preBuyPackage", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("storeBalance", state.member(user, request.intParam("storeId", 0)).get("storeBalance").getAsDouble());
            return Reply.ok(data);
        });

        // Buys the chosen packages (servicePackageId and numbers, comma-joined): a zero total or one the
        // store balance covers makes the owner's packages at once (no data); Alipay or WeChat get an
        // unpaid order's payment parameters and nothing is bought until it is paid.
        server.route("own/order/buyPackage", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            int storeId = request.intParam("storeId", 0);
            String[] ids = request.param("servicePackageId", "").split(",");
            String[] numbers = request.param("numbers", "").split(",");
            if (ids[0].isEmpty() || ids.length != numbers.length) {
                return Reply.fail("请至少选择一个套餐");
            }
            List<JsonObject> packs = new ArrayList<>();
            List<Integer> counts = new ArrayList<>();
            double total = 0;
            double give = 0;
            for (int i = 0; i < ids.length; i++) {
                JsonObject pack = storePackage(state, Integer.parseInt(ids[i].trim()));
                int count = Integer.parseInt(numbers[i].trim());
                if (pack == null || pack.get("storeId").getAsInt() != storeId || count < 1) {
                    return Reply.fail("套餐不存在");
                }
                if (count + bought(state, user, pack) > pack.get("singleUsrMaxCount").getAsInt()) {
                    return Reply.fail(pack.get("packageName").getAsString() + "已超过限购数量");
                }
                packs.add(pack);
                counts.add(count);
                total += pack.get("price").getAsDouble() * count;
                give += pack.get("giveAmount").getAsDouble() * count;
            }
            // The balance pays when it is used and covers the total; otherwise Alipay or WeChat pays
            // (the rest, when the balance is used too) through an unpaid order.
            boolean useBalance = "true".equals(request.param("useStoreBalance"));
            double balance = state.member(user, storeId).get("storeBalance").getAsDouble();
            if (total > 0 && !(useBalance && balance >= total)) {
                String payType = request.param("payType", "");
                if (!payType.equals("aliPay") && !payType.equals("wxPay")) {
                    return Reply.fail(useBalance ? "余额不足" : "请选择支付方式");
                }
                double thirdParty = useBalance ? total - balance : total;
                return Reply.ok(State.payParams(payType, "P" + System.currentTimeMillis(), thirdParty, "购买套餐"));
            }
            if (total > 0) {
                state.moveBalance(user, storeId, -total, "购买套餐");
                if (give > 0) {
                    state.moveBalance(user, storeId, give, "购买套餐");
                }
            }
            for (int i = 0; i < packs.size(); i++) {
                for (int n = 0; n < counts.get(i); n++) {
                    addUserPackage(state, user, packs.get(i));
                }
            }
            return Reply.ok(null);
        });

        // The owner's packages (MyPackageEntity's fields; an item's count is what was used), newest first.
        server.route("own/pac/my", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String name = request.param("packageName", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : state.table("userPackages")) {
                JsonObject pack = element.getAsJsonObject();
                if (pack.get("ownerId").getAsInt() != user.userId || !pack.get("packageName").getAsString().contains(name)) {
                    continue;
                }
                JsonObject row = pack.deepCopy();
                row.addProperty("status", status(pack));
                for (JsonElement itemElement : row.getAsJsonArray("itemList")) {
                    JsonObject item = itemElement.getAsJsonObject();
                    item.addProperty("count", item.get("totalCount").getAsInt() - item.get("count").getAsInt());
                }
                rows.add(row);
            }
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return Reply.ok(page(request, rows));
        });

        // One of the owner's packages (MyPackageCardProjectDetailModel's fields): what is left of each item.
        server.route("own/pac/myInf", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject pack = userPackage(state, user, request.intParam("userPackageId", 0));
            if (pack == null) {
                return Reply.fail("套餐不存在");
            }
            JsonObject detail = pack.deepCopy();
            detail.add("userPackageItemList", detail.remove("itemList"));
            detail.addProperty("status", status(pack));
            return Reply.ok(detail);
        });

        // Deletes one of the owner's packages that is no longer in use.
        server.route("own/pac/delUserPackage", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject pack = userPackage(state, user, request.intParam("userPackageId", 0));
            if (pack == null) {
                return Reply.fail("套餐不存在");
            }
            if ("normal".equals(status(pack))) {
                return Reply.fail("该套餐未过期,不能删除");
            }
            state.table("userPackages").remove(pack);
            return Reply.ok(null);
        });

        // The uses of one of the owner's packages (PunchRecordModel's fields) between two dates
        // (milliseconds, each end optional; the end date's whole day counts), newest first.
        server.route("own/pac/userPackageRecord", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject pack = userPackage(state, user, request.intParam("userPackageId", 0));
            if (pack == null) {
                return Reply.fail("套餐不存在");
            }
            long start = longParam(request, "startDate", 0);
            long end = longParam(request, "endDate", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : state.table("userPackageRecords")) {
                JsonObject row = element.getAsJsonObject();
                long time = row.get("endTime").getAsLong();
                if (row.get("userPackageId").getAsInt() == pack.get("userPackageId").getAsInt()
                        && time >= start && (end == 0 || time < end + DAY)) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("endTime").getAsLong(), a.get("endTime").getAsLong()));
            return Reply.ok(rows);
        });

        // The owner's balance at each store (StoreBalanceModel's fields).
        server.route("own/info/storeBalance", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement element : state.table("storeMembers")) {
                if (element.getAsJsonObject().get("ownerId").getAsInt() == user.userId) {
                    rows.add(element);
                }
            }
            return Reply.ok(rows);
        });

        // Whether the store takes top-ups (refused when not) and lets the owner type an amount: data true or false.
        server.route("own/marketing/getTopUpPlanCustomSwitchSetting", (request, state) -> {
            if (request.user(state) == null) {
                return Reply.fail("请先登录");
            }
            int storeId = request.intParam("storeId", 0);
            if (!setting(state, storeId, "topUpOpen")) {
                return Reply.fail("该门店暂未开通充值");
            }
            return Reply.ok(setting(state, storeId, "topUpCustomSwitch"));
        });

        // The store's top-up plans (RechargeEntity's fields), in their order, at most "number".
        server.route("own/marketing/getTopUpPlanList", (request, state) -> {
            String storeId = String.valueOf(request.intParam("storeId", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : state.table("topUpPlans")) {
                JsonObject row = element.getAsJsonObject();
                if (storeId.equals(row.get("belongsTypeId").getAsString()) && "0".equals(row.get("delFlag").getAsString())) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
            return Reply.ok(rows.subList(0, Math.min(rows.size(), request.intParam("number", rows.size()))));
        });

        // A top-up order of a plan or a typed amount, unpaid, with the payment parameters of Alipay or WeChat;
        // the balance moves only when it is paid.
        server.route("own/order/createTopUpOrder", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            int storeId = request.intParam("storeId", 0);
            if (!setting(state, storeId, "topUpOpen")) {
                return Reply.fail("该门店暂未开通充值");
            }
            String payType = request.param("payTypeName", "");
            if (!payType.equals("aliPay") && !payType.equals("wxPay")) {
                return Reply.fail("请选择支付方式");
            }
            double amount;
            int planId = request.intParam("topUpPlanId", 0);
            if (planId != 0) {
                JsonObject plan = null;
                for (JsonElement element : state.table("topUpPlans")) {
                    if (element.getAsJsonObject().get("topUpPlanId").getAsInt() == planId) {
                        plan = element.getAsJsonObject();
                    }
                }
                if (plan == null || !String.valueOf(storeId).equals(plan.get("belongsTypeId").getAsString())) {
                    return Reply.fail("充值方案不存在");
                }
                amount = plan.get("amount").getAsDouble();
            } else {
                if (!setting(state, storeId, "topUpCustomSwitch")) {
                    return Reply.fail("请选择充值方案");
                }
                try {
                    amount = Double.parseDouble(request.param("topUpAmount", "0"));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) {
                    return Reply.fail("请输入充值金额");
                }
            }
            return Reply.ok(State.payParams(payType, "T" + System.currentTimeMillis(), amount, "门店余额充值"));
        });

        // The owner's balance moves at one store (AccountHistoryModel: list of ListBean), newest first, paged.
        server.route("own/accountHistory", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            int storeId = request.intParam("storeId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : state.table("accountHistory")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("ownerId").getAsInt() == user.userId && row.get("storeId").getAsInt() == storeId) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("eventTime").getAsLong(), a.get("eventTime").getAsLong()));
            return Reply.ok(pageOf(request, rows));
        });

        // The owner's coupons of one status, "normal", "used" or "hasExpired" (CouponsCountModel: list),
        // newest first, paged; with the platform mall closed, store coupons only.
        server.route("own/couponList", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String wanted = request.param("status", "normal");
            boolean closeMall = "true".equals(request.param("closeMall"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : state.table("userCoupons")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("ownerId").getAsInt() == user.userId && wanted.equals(couponStatus(row))
                        && !(closeMall && row.get("storeId").getAsInt() == 0)) {
                    JsonObject copy = row.deepCopy();
                    copy.addProperty("status", wanted);
                    rows.add(copy);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return Reply.ok(pageOf(request, rows));
        });

        // The coupon center (GetCouponsCenterModel): the platform's coupon groups and, for a store, that
        // store's, on show now and still to be claimed; totalCount is how many the owner can still claim.
        server.route("own/couponsGroupReceive", (request, state) -> {
            State.User user = request.user(state);
            int storeId = request.intParam("storeId", 0);
            long now = System.currentTimeMillis();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : state.table("couponsGroups")) {
                JsonObject group = element.getAsJsonObject();
                int groupStore = group.get("storeId").getAsInt();
                if ((groupStore != 0 && groupStore != storeId) || !"enable".equals(group.get("status").getAsString())
                        || group.get("startShowTime").getAsLong() > now || group.get("endShowTime").getAsLong() < now) {
                    continue;
                }
                int left = Math.min(group.get("remainingCount").getAsInt(),
                        group.get("singleUsrMaxCount").getAsInt() - (user == null ? 0 : claimed(state, user, group)));
                if (left > 0) {
                    JsonObject row = group.deepCopy();
                    row.addProperty("totalCount", left);
                    rows.add(row);
                }
            }
            return Reply.ok(State.page(rows, request.intParam("page", 1), request.intParam("size", 10)));
        });

        // Claims one coupon of a group: it shows under the owner's usable coupons.
        server.route("own/receiveCoupons", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject group = null;
            for (JsonElement element : state.table("couponsGroups")) {
                if (element.getAsJsonObject().get("couponsGroupId").getAsInt() == request.intParam("couponsGroupId", 0)) {
                    group = element.getAsJsonObject();
                }
            }
            if (group == null || !"enable".equals(group.get("status").getAsString())) {
                return Reply.fail("优惠券不存在");
            }
            int groupStore = group.get("storeId").getAsInt();
            if (user.storeId == 0 && "true".equals(group.get("needBind").getAsString())) {
                return Reply.fail("请先绑定门店");
            }
            if (group.get("remainingCount").getAsInt() <= 0) {
                return Reply.fail("优惠券已领完");
            }
            if (claimed(state, user, group) >= group.get("singleUsrMaxCount").getAsInt()) {
                return Reply.fail("已达到领取上限");
            }
            group.addProperty("remainingCount", group.get("remainingCount").getAsInt() - 1);
            long now = System.currentTimeMillis();
            int validityType = group.get("validityType").getAsInt();
            JsonObject store = state.store(groupStore);
            JsonObject coupon = new JsonObject();
            int couponsId = state.nextId("userCoupons", "couponsId");
            coupon.addProperty("couponsId", couponsId);
            coupon.addProperty("ownerId", user.userId);
            coupon.add("couponsGroupId", group.get("couponsGroupId"));
            coupon.addProperty("couponsCode", String.format("CP%010d", couponsId));
            coupon.add("couponsName", group.get("couponsGroupName"));
            coupon.add("couponsGroupName", group.get("couponsGroupName"));
            coupon.addProperty("storeId", groupStore);
            coupon.addProperty("storeName", store == null ? "" : store.get("storeName").getAsString());
            for (String field : new String[]{"useType", "useGoodsType", "description", "minimum", "denomination", "disCount", "useForGoods", "useForService"}) {
                coupon.add(field, group.get(field));
            }
            coupon.add("cgDescription", group.get("description"));
            coupon.addProperty("goodsId", "");
            coupon.addProperty("startTime", validityType == 2 ? group.get("startTime").getAsLong() : now);
            coupon.addProperty("endTime", validityType == 2 ? group.get("endTime").getAsLong()
                    : validityType == 1 ? now + group.get("fixTimeValue").getAsInt() * DAY : 0);
            coupon.addProperty("status", "normal");
            coupon.addProperty("useTime", 0);
            coupon.addProperty("createUserId", 0);
            coupon.addProperty("createTime", now);
            state.table("userCoupons").add(coupon);
            return Reply.ok(null, "领取成功");
        });
    }

    private static JsonObject storePackage(State state, int servicePackageId) {
        return State.row(state.table("storePackages"), "servicePackageId", servicePackageId);
    }

    private static JsonObject userPackage(State state, State.User user, int userPackageId) {
        for (JsonElement element : state.table("userPackages")) {
            JsonObject pack = element.getAsJsonObject();
            if (pack.get("userPackageId").getAsInt() == userPackageId && pack.get("ownerId").getAsInt() == user.userId) {
                return pack;
            }
        }
        return null;
    }

    /** How many of this store package the owner has bought (and not deleted). */
    private static int bought(State state, State.User user, JsonObject pack) {
        int count = 0;
        for (JsonElement element : state.table("userPackages")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("ownerId").getAsInt() == user.userId && row.get("servicePackageId").getAsInt() == pack.get("servicePackageId").getAsInt()
                    && "normal".equals(status(row))) {
                count++;
            }
        }
        return count;
    }

    /** One bought package: the store package's items with their counts left, valid as its validity says. */
    private static void addUserPackage(State state, State.User user, JsonObject pack) {
        long now = System.currentTimeMillis();
        int validityType = pack.get("validityType").getAsInt();
        long end = 0;
        if (validityType == 1) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(now);
            calendar.add(pack.get("fixTimeType").getAsInt() == 0 ? Calendar.MONTH : Calendar.YEAR, pack.get("fixTimeValue").getAsInt());
            end = calendar.getTimeInMillis();
        } else if (validityType == 2) {
            end = pack.get("endTime").getAsLong();
        }
        JsonObject store = state.store(pack.get("storeId").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("userPackageId", state.nextId("userPackages", "userPackageId"));
        row.addProperty("ownerId", user.userId);
        row.add("storeId", pack.get("storeId"));
        row.addProperty("storeName", store == null ? "" : store.get("storeName").getAsString());
        for (String field : new String[]{"servicePackageId", "packageName", "logo", "price", "originalPrice", "giveAmount", "note"}) {
            row.add(field, pack.get(field));
        }
        row.addProperty("userOrderId", "");
        row.addProperty("status", "normal");
        row.addProperty("startTime", validityType == 2 ? pack.get("startTime").getAsLong() : now);
        row.addProperty("endTime", end);
        row.addProperty("createTime", now);
        JsonArray items = new JsonArray();
        int itemId = 0;
        for (JsonElement userPackage : state.table("userPackages")) {
            for (JsonElement item : userPackage.getAsJsonObject().getAsJsonArray("itemList")) {
                itemId = Math.max(itemId, item.getAsJsonObject().get("userPackageItemId").getAsInt());
            }
        }
        for (JsonElement element : pack.getAsJsonArray("itemList")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject userItem = new JsonObject();
            userItem.addProperty("userPackageItemId", ++itemId);
            userItem.add("itemType", item.get("itemType"));
            userItem.add("itemName", item.get("itemName"));
            userItem.add("specName", item.get("specValue"));
            userItem.add("price", item.get("price"));
            userItem.add("count", item.get("count"));
            userItem.add("totalCount", item.get("count"));
            userItem.add("unlimitedCount", item.get("unlimitedCount"));
            userItem.add("logo", item.get("logo"));
            userItem.addProperty("status", "normal");
            items.add(userItem);
        }
        row.add("itemList", items);
        row.add("couponsList", pack.get("couponsList").deepCopy());
        state.table("userPackages").add(row);
    }

    /** "normal" while the package is in its validity and has something left, else what it is. */
    private static String status(JsonObject pack) {
        long end = pack.get("endTime").getAsLong();
        if (!"normal".equals(pack.get("status").getAsString()) || (end != 0 && end < System.currentTimeMillis())) {
            return "expired";
        }
        for (JsonElement element : pack.getAsJsonArray("itemList")) {
            JsonObject item = element.getAsJsonObject();
            // The app reads unlimitedCount false as 不限次 (no limit on uses).
            if (!item.get("unlimitedCount").getAsBoolean() || item.get("count").getAsInt() > 0) {
                return "normal";
            }
        }
        return "used";
    }

    /** "used", "hasExpired" (past its end) or "normal". */
    private static String couponStatus(JsonObject coupon) {
        String status = coupon.get("status").getAsString();
        long end = coupon.get("endTime").getAsLong();
        if ("normal".equals(status) && end != 0 && end < System.currentTimeMillis()) {
            return "hasExpired";
        }
        return status;
    }

    private static int claimed(State state, State.User user, JsonObject group) {
        int count = 0;
        for (JsonElement element : state.table("userCoupons")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("ownerId").getAsInt() == user.userId && row.get("couponsGroupId").getAsInt() == group.get("couponsGroupId").getAsInt()) {
                count++;
            }
        }
        return count;
    }

    /** The store's setting (in "storeBalanceSettings"); false for a store that has none. */
    private static boolean setting(State state, int storeId, String name) {
        for (JsonElement element : state.table("storeBalanceSettings")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("storeId").getAsInt() == storeId) {
                return row.get(name).getAsBoolean();
            }
        }
        return false;
    }

    private static long longParam(Request request, String name, long def) {
        try {
            return Long.parseLong(request.param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** One page of rows ("page" from 1, "size" rows). */
    private static JsonArray page(Request request, List<JsonObject> rows) {
        return State.page(rows, request.intParam("page", 1), request.intParam("size", 10)).getAsJsonArray("list");
    }

    /** One page of rows as {"list": [...]}. */
    private static Map<String, Object> pageOf(Request request, List<JsonObject> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", page(request, rows));
        return data;
    }
}
