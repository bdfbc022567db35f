// Stands in for the backend's goods-order endpoints: order lists and detail, payment, cancel, receipt, installation, delete, logistics, reviews and refunds.
package com.ralmerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every route first looks up the signed-in owner and fails without one, then works on the owner's
 * undeleted orders from State's JSON tables, changing those rows in place so later calls see the
 * new status. Order lookups go through orders(), which on its first call for a given State turns
 * the negative seeded times in orders, items, logistics traces, refund requests and reviews into
 * times relative to now, and keeps that State in a static field so this runs once per State.
 * Receipt, installation and a review call closeRefunds, which withdraws the order's open refund
 * requests through cancelRefund and frees their items for a new request.
 */
public class OrderHandlers {

    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] ORDER_TIMES = {"createTime", "payTime", "shipTime", "receivingTime", "installTime", "commentTime", "cancelTime"};
    private static final String[] ITEM_TIMES = {"shipTime", "receivingTime", "installTime"};
    /** The state whose seeded times were last resolved. */
    private static State resolved;

    static void register(BackendServer server) {
        // The owner's goods orders of one status ("" for all), newest first, one page
        // (OrdersListModel's fields). "delivery" (待收货) also lists the paid orders not yet shipped.
        server.route("own/orders/orderList", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String status = request.param("status", "");
            int storeId = request.intParam("storeId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : userOrders(state, user)) {
                String orderStatus = order.get("orderStatus").getAsString();
                boolean statusMatches = status.isEmpty() || status.equals(orderStatus)
                        || (status.equals("delivery") && orderStatus.equals("waitDelivery"));
                if (statusMatches && inStore(state, order, storeId)) {
                    rows.add(order);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return Reply.ok(State.page(rows, request.intParam("pageNumber", 1), request.intParam("pageSize", 15)));
        });

        // One order with its items (OrderInfoDetailModel's fields), the server's time and the
        // time left before the order closes or is confirmed by itself.
        server.route("own/orders/orderInfo", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = userOrder(state, user, request.intParam("orderId", 0));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            long now = System.currentTimeMillis();
            JsonObject info = order.deepCopy();
            String status = order.get("orderStatus").getAsString();
            long from = status.equals("waitPay") ? order.get("createTime").getAsLong()
                    : status.equals("delivery") ? order.get("shipTime").getAsLong()
                    : status.equals("toInstall") ? order.get("receivingTime").getAsLong() : 0;
            long limit = status.equals("waitPay") ? DAY : 10 * DAY;
            info.addProperty("day", from == 0 ? 0 : Math.max(0, from + limit - now));
            info.addProperty("nowTime", now);
            info.addProperty("nickName", user.nickName);
            info.addProperty("userLogo", user.userLogo);
            return Reply.ok(info);
        });

        // The owner's actions on an order: cancel (unpaid), receipt (shipped), install (received,
        // to install), del (cancelled or reviewed). data 1 when a receipt leaves the order to be
        // installed, else 2 (it is complete); 0 for the other actions.
        server.route("own/orders/updateOrderStatus", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = userOrder(state, user, request.intParam("orderId", 0));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            String type = request.param("type", "");
            String status = order.get("orderStatus").getAsString();
            long now = System.currentTimeMillis();
            if (type.equals("cancel") && status.equals("waitPay")) {
                order.addProperty("orderStatus", "cancelled");
                order.addProperty("cancelFlag", "true");
                order.addProperty("cancelTime", now);
                return Reply.ok(0);
            }
            if (type.equals("receipt") && status.equals("delivery")) {
                boolean install = false;
                for (JsonElement item : order.getAsJsonArray("orderItems")) {
                    item.getAsJsonObject().addProperty("receivingTime", now);
                    install |= "true".equals(item.getAsJsonObject().get("needService").getAsString());
                }
                closeRefunds(state, order);
                order.addProperty("receivingTime", now);
                order.addProperty("orderStatus", install ? "toInstall" : "completed");
                return Reply.ok(install ? 1 : 2);
            }
            if (type.equals("install") && status.equals("toInstall")) {
                for (JsonElement element : order.getAsJsonArray("orderItems")) {
                    JsonObject item = element.getAsJsonObject();
                    if ("true".equals(item.get("needService").getAsString())) {
                        item.addProperty("installStatus", "true");
                        item.addProperty("installTime", now);
                    }
                }
                closeRefunds(state, order);
                order.addProperty("installTime", now);
                order.addProperty("orderStatus", "completed");
                return Reply.ok(0);
            }
            if (type.equals("del") && (status.equals("cancelled") || status.equals("commented"))) {
                order.addProperty("userDelFlag", "true");
                return Reply.ok(0);
            }
            return Reply.fail("订单状态已变更,请刷新后重试");
        });

        // Pays unpaid orders (orderNumber: one number or several joined by commas). With the
        // store balance (its password was checked by own/VerifyPayPassword) the balance of the
        // bound store falls and the orders wait for delivery: data "". Alipay and WeChat answer
        // the payment order that their SDKs take; the orders stay unpaid until they report.
        server.route("own/orders/payment", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> paying = new ArrayList<>();
            double amount = 0;
            for (String number : request.param("orderNumber", "").split(",")) {
                JsonObject order = null;
                for (JsonObject row : userOrders(state, user)) {
                    if (row.get("orderNumber").getAsString().equals(number.trim())) {
                        order = row;
                    }
                }
                if (order == null) {
                    return Reply.fail("订单不存在");
                }
                if (!order.get("orderStatus").getAsString().equals("waitPay")) {
                    return Reply.fail("订单状态已变更,请刷新后重试");
                }
                paying.add(order);
                amount += payable(order);
            }
            amount = Math.round(amount * 100) / 100.0;
            if ("true".equals(request.param("useStoreBalance"))) {
                int storeId = request.intParam("storeId", 0);
                for (JsonObject order : paying) {
                    if (!"store".equals(order.get("orderSubType").getAsString())) {
                        return Reply.fail("该订单不能使用门店余额支付");
                    }
                }
                if (!state.moveBalance(user, storeId, -amount, "商城订单付款")) {
                    return Reply.fail("门店余额不足");
                }
                long now = System.currentTimeMillis();
                for (JsonObject order : paying) {
                    order.addProperty("orderStatus", "waitDelivery");
                    order.addProperty("payStatus", "alreadyPay");
                    order.addProperty("payTime", now);
                }
                return Reply.ok("");
            }
            String tradeNo = paying.get(0).get("orderNumber").getAsString() + "-" + System.currentTimeMillis();
            return Reply.ok(State.payParams(request.param("payType"), tradeNo, amount, "商城订单"));
        });

        // The packages of an order's shipment, one per waybill (LogisticsModel's fields), with the
        // pictures of the goods in each.
        server.route("own/orders/getGoodsLogistics", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = userOrder(state, user, request.intParam("userOrderId", 0));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            JsonArray packages = new JsonArray();
            for (JsonElement element : order.getAsJsonArray("orderItems")) {
                JsonObject item = element.getAsJsonObject();
                String number = item.get("logisticsNumber").getAsString();
                if (number.isEmpty()) {
                    continue;
                }
                JsonObject pack = null;
                for (JsonElement existing : packages) {
                    if (existing.getAsJsonObject().get("logisticCode").getAsString().equals(number)) {
                        pack = existing.getAsJsonObject();
                    }
                }
                if (pack == null) {
                    pack = new JsonObject();
                    pack.addProperty("shipperName", item.get("logisticsCompany").getAsString());
                    pack.addProperty("logisticCode", number);
                    pack.addProperty("state", "0");
                    pack.add("traces", new JsonArray());
                    for (JsonElement logistics : state.table("logistics")) {
                        if (logistics.getAsJsonObject().get("logisticCode").getAsString().equals(number)) {
                            pack.add("state", logistics.getAsJsonObject().get("state"));
                            pack.add("traces", logistics.getAsJsonObject().get("traces"));
                        }
                    }
                    pack.add("goodsLogoList", new JsonArray());
                    packages.add(pack);
                }
                pack.getAsJsonArray("goodsLogoList").add(item.get("logo"));
            }
            return Reply.ok(packages);
        });

        // Reviews of a completed order's items (CommentGoodsModel as JSON: star, text and the
        // pictures uploaded through res/upload); the order becomes reviewed.
        server.route("own/orders/commentGoods", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject json = com.google.gson.JsonParser.parseString(request.param("json", "{}")).getAsJsonObject();
            JsonObject order = userOrder(state, user, json.has("userOrderId") ? json.get("userOrderId").getAsInt() : 0);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            if (!order.get("orderStatus").getAsString().equals("completed")) {
                return Reply.fail("订单状态已变更,请刷新后重试");
            }
            JsonArray comments = json.has("comments") ? json.getAsJsonArray("comments") : new JsonArray();
            if (comments.size() == 0) {
                return Reply.fail("请添加商品星级评价");
            }
            long now = System.currentTimeMillis();
            for (JsonElement element : comments) {
                JsonObject comment = element.getAsJsonObject();
                JsonObject item = item(order, comment.get("orderItemId").getAsInt());
                if (item == null || comment.get("star").getAsDouble() <= 0) {
                    return Reply.fail("请添加商品星级评价");
                }
                JsonObject row = new JsonObject();
                row.addProperty("goodsCommentId", state.nextId("goodsComments", "goodsCommentId"));
                row.addProperty("ownerId", user.userId);
                row.add("userOrderId", order.get("userOrderId"));
                row.add("orderItemId", item.get("orderItemId"));
                row.addProperty("goodsId", Integer.parseInt(item.get("itemTypeId").getAsString()));
                row.addProperty("nickName", user.nickName);
                row.addProperty("userLogo", user.userLogo);
                row.addProperty("commentTime", now);
                row.add("specValue", item.get("specValue"));
                row.addProperty("content", comment.has("content") && !comment.get("content").isJsonNull() ? comment.get("content").getAsString() : "");
                row.add("goodsName", item.get("itemName"));
                row.add("goodsLogo", item.get("logo"));
                row.add("price", item.get("price"));
                row.add("star", comment.get("star"));
                JsonArray pics = new JsonArray();
                if (comment.has("pics") && comment.get("pics").isJsonArray()) {
                    for (JsonElement pic : comment.getAsJsonArray("pics")) {
                        JsonObject p = new JsonObject();
                        p.add("resUrl", pic.getAsJsonObject().get("url"));
                        p.add("thumbnailUrl", pic.getAsJsonObject().get("url"));
                        pics.add(p);
                    }
                }
                row.add("pics", pics);
                state.table("goodsComments").add(row);
            }
            closeRefunds(state, order);
            order.addProperty("orderStatus", "commented");
            order.addProperty("commentTime", now);
            return Reply.ok("评价成功");
        });

        // The owner's reviews of one order (GetCommentModel's fields).
        server.route("own/orders/getCommentOrder", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            int userOrderId = request.intParam("userOrderId", 0);
            JsonArray list = new JsonArray();
            for (JsonElement element : state.table("goodsComments")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("ownerId").getAsInt() == user.userId && row.get("userOrderId").getAsInt() == userOrderId) {
                    list.add(row);
                }
            }
            return Reply.ok(list);
        });

        // Applies for a refund or return of one order item, or changes a request that is waiting
        // or was refused (refundsOrderId given); the photos come as file parts.
        server.route("own/orders/applyReturn", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            // A change of a request names the request; its item is the request's.
            int refundsOrderId = request.intParam("refundsOrderId", 0);
            JsonObject row = refundsOrderId == 0 ? null : refund(state, user, refundsOrderId);
            if (refundsOrderId != 0 && row == null) {
                return Reply.fail("退款申请不存在");
            }
            JsonObject order = userOrder(state, user, request.intParam("userOrderId", 0));
            JsonObject item = order == null ? null : item(order, row != null ? row.get("orderItemId").getAsInt() : request.intParam("orderItemId", 0));
            if (item == null) {
                return Reply.fail("订单不存在");
            }
            String status = order.get("orderStatus").getAsString();
            if (!(status.equals("waitDelivery") || status.equals("delivery") || status.equals("toInstall") || status.equals("completed"))) {
                return Reply.fail("该订单不能申请退款");
            }
            String type = request.param("refundsType", "");
            String reason = request.param("applyRefundsReason", "");
            if (type.isEmpty()) {
                return Reply.fail("请选择货物状态");
            }
            if (reason.isEmpty()) {
                return Reply.fail("请选择退款原因");
            }
            double amount;
            try {
                amount = Double.parseDouble(request.param("applyRefundsAmount", ""));
            } catch (NumberFormatException e) {
                return Reply.fail("请输入退款金额");
            }
            if (amount <= 0 || amount > refundable(order, item) + 0.001) {
                return Reply.fail("退款金额不能大于" + String.format(Locale.US, "%.2f", refundable(order, item)) + "元");
            }
            if (row != null) {
                String refundsStatus = row.get("refundsStatus").getAsString();
                if (!(refundsStatus.equals("applied") || refundsStatus.equals("refused") || refundsStatus.equals("canceled"))) {
                    return Reply.fail("退款申请已在处理,不能修改");
                }
            } else {
                if ("true".equals(item.get("isRefund").getAsString())) {
                    return Reply.fail("该商品已申请退款");
                }
                row = new JsonObject();
                row.addProperty("refundsOrderId", state.nextId("refundsOrders", "refundsOrderId"));
                row.addProperty("ownerId", user.userId);
                row.add("userOrderId", order.get("userOrderId"));
                row.add("orderItemId", item.get("orderItemId"));
                row.add("orderNumber", order.get("orderNumber"));
                row.add("storeId", order.get("storeId"));
                row.add("storeName", order.get("storeName"));
                row.add("fromGoodsId", order.get("fromGoodsId"));
                row.addProperty("goodsId", Integer.parseInt(item.get("itemTypeId").getAsString()));
                row.add("goodsName", item.get("itemName"));
                row.add("goodsLogo", item.get("logo"));
                row.add("specValue", item.get("specValue"));
                row.addProperty("specGroupKey", request.param("specGroupKey", ""));
                row.add("price", item.get("price"));
                row.add("count", item.get("count"));
                row.add("refundCount", item.get("count"));
                row.add("freight", item.get("freight"));
                row.add("servicePrice", item.get("servicePrice"));
                row.add("discountPrice", item.get("discountPrice"));
                row.add("needService", item.get("needService"));
                row.addProperty("refundsAmount", 0.0);
                row.addProperty("refundsAmountTime", 0);
                row.addProperty("source", "原路退回");
                row.add("orderTime", order.get("createTime"));
                row.addProperty("nickName", user.nickName);
                row.addProperty("userLogo", user.userLogo);
                state.table("refundsOrders").add(row);
            }
            row.addProperty("refundsType", type);
            row.addProperty("refundsStatus", "applied");
            row.addProperty("applyRefundsReason", reason);
            row.addProperty("applyRefundsAmount", Math.round(amount * 100) / 100.0);
            row.addProperty("applyRefundsNote", request.param("applyRefundsNote", ""));
            row.addProperty("refuseReason", "");
            row.addProperty("refuseNote", "");
            row.addProperty("createTime", System.currentTimeMillis());
            JsonArray resList = new JsonArray();
            int sort = 0;
            for (String part : request.files().keySet()) {
                String url = "http://api.carowner.example/pic/refund" + row.get("refundsOrderId").getAsInt() + "_" + (++sort) + ".png";
                JsonObject res = new JsonObject();
                res.add("refundsOrderId", row.get("refundsOrderId"));
                res.addProperty("refundsOrderResId", sort);
                res.addProperty("resType", "img");
                res.addProperty("resTypeContent", part);
                res.addProperty("sort", sort);
                res.addProperty("resUrl", url);
                res.addProperty("thumbnailUrl", url);
                resList.add(res);
            }
            if (resList.size() > 0 || refundsOrderId == 0) {
                row.add("resList", resList);
            }
            item.addProperty("isRefund", "true");
            item.addProperty("refundsStatus", "applied");
            item.addProperty("refundsType", type);
            return Reply.ok("");
        });

        // The owner's refund and return requests, newest first (ReturnOrderModel: list).
        server.route("own/orders/returnOrders", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            orders(state);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : state.table("refundsOrders")) {
                if (element.getAsJsonObject().get("ownerId").getAsInt() == user.userId) {
                    rows.add(element.getAsJsonObject());
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return Reply.ok(State.page(rows, request.intParam("pageNumber", 1), request.intParam("pageSize", 15)));
        });

        // One refund request (ReturnOrderInfoModel's fields), with its order's status now.
        server.route("own/orders/returnOrderInfo", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject row = refund(state, user, request.intParam("refundsOrderId", 0));
            if (row == null) {
                return Reply.fail("退款申请不存在");
            }
            JsonObject info = row.deepCopy();
            JsonObject order = userOrder(state, user, row.get("userOrderId").getAsInt());
            info.addProperty("orderStatus", order == null ? "" : order.get("orderStatus").getAsString());
            return Reply.ok(info);
        });

        // Withdraws a refund request that is waiting or was refused; the item can be refunded again.
        server.route("own/orders/repeal", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject row = refund(state, user, request.intParam("refundsOrderId", 0));
            if (row == null) {
                return Reply.fail("退款申请不存在");
            }
            String status = row.get("refundsStatus").getAsString();
            if (!(status.equals("applied") || status.equals("refused"))) {
                return Reply.fail("退款申请已在处理,不能撤销");
            }
            cancelRefund(state, row);
            return Reply.ok("");
        });

        // Whom to chat with about a store's order or goods: the store's customer service, one of its
        // staff (MessageContacts' fields).
        server.route("own/orders/getCustomer", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject contact = storeService(state, request.intParam("storeId", 0));
            if (contact == null) {
                return Reply.fail("暂无客服信息");
            }
            return Reply.ok(contact);
        });
    }

    /** The staff member who answers a store's customer service chat: its first staff member; null when it has none. */
    static JsonObject storeService(State state, int storeId) {
        JsonArray staff = ChatHandlers.contacts(state, storeId);
        return staff.size() == 0 ? null : staff.get(0).getAsJsonObject();
    }

    /**
     * The orders table, with its seeded times resolved: a negative time in the data file is that
     * many milliseconds before the backend started, so the seeded orders stay within their
     * payment, receipt and refund windows.
     */
    static JsonArray orders(State state) {
        if (resolved != state) {
            resolved = state;
            long now = System.currentTimeMillis();
            for (JsonElement element : state.table("orders")) {
                JsonObject order = element.getAsJsonObject();
                resolveTimes(order, ORDER_TIMES, now);
                for (JsonElement item : order.getAsJsonArray("orderItems")) {
                    resolveTimes(item.getAsJsonObject(), ITEM_TIMES, now);
                }
            }
            for (JsonElement element : state.table("logistics")) {
                for (JsonElement trace : element.getAsJsonObject().getAsJsonArray("traces")) {
                    JsonObject t = trace.getAsJsonObject();
                    long time = t.get("acceptTime").getAsLong();
                    t.addProperty("acceptTime", formatTime(time < 0 ? now + time : time));
                }
            }
            for (JsonElement element : state.table("refundsOrders")) {
                resolveTimes(element.getAsJsonObject(), new String[]{"orderTime", "createTime", "refundsAmountTime"}, now);
            }
            for (JsonElement element : state.table("goodsComments")) {
                resolveTimes(element.getAsJsonObject(), new String[]{"commentTime"}, now);
            }
        }
        return state.table("orders");
    }

    private static void resolveTimes(JsonObject row, String[] fields, long now) {
        for (String field : fields) {
            JsonElement value = row.get(field);
            if (value != null && value.getAsLong() < 0) {
                row.addProperty(field, now + value.getAsLong());
            }
        }
    }

    static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /** The owner's orders that the owner has not deleted. */
    static List<JsonObject> userOrders(State state, State.User user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : orders(state)) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("ownerId").getAsInt() == user.userId && !"true".equals(order.get("userDelFlag").getAsString())) {
                rows.add(order);
            }
        }
        return rows;
    }

    /** The owner's order with this id, or null. */
    static JsonObject userOrder(State state, State.User user, int userOrderId) {
        for (JsonObject order : userOrders(state, user)) {
            if (order.get("userOrderId").getAsInt() == userOrderId) {
                return order;
            }
        }
        return null;
    }

    /** What the app shows as the order's amount to pay: total + freight + service fees - discounts. */
    static double payable(JsonObject order) {
        double amount = order.get("total").getAsDouble() + order.get("freight").getAsDouble();
        for (JsonElement element : order.getAsJsonArray("orderItems")) {
            JsonObject item = element.getAsJsonObject();
            amount += item.get("servicePrice").getAsDouble() - item.get("discountPrice").getAsDouble();
        }
        return amount;
    }

    /** The most an item's refund may be at the order's status (as the order screen offers it). */
    private static double refundable(JsonObject order, JsonObject item) {
        String status = order.get("orderStatus").getAsString();
        double amount = item.get("price").getAsDouble() * item.get("count").getAsInt() - item.get("discountPrice").getAsDouble();
        if (status.equals("waitDelivery")) {
            amount += item.get("freight").getAsDouble();
        }
        if ("true".equals(item.get("needService").getAsString())) {
            amount += item.get("servicePrice").getAsDouble();
        }
        return Math.round(amount * 100) / 100.0;
    }

    private static JsonObject item(JsonObject order, int orderItemId) {
        for (JsonElement element : order.getAsJsonArray("orderItems")) {
            if (element.getAsJsonObject().get("orderItemId").getAsInt() == orderItemId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject refund(State state, State.User user, int refundsOrderId) {
        orders(state);
        for (JsonElement element : state.table("refundsOrders")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("refundsOrderId").getAsInt() == refundsOrderId && row.get("ownerId").getAsInt() == user.userId) {
                return row;
            }
        }
        return null;
    }

    /** Withdraws a refund request: the request reads 已撤销 and its item can be refunded again. */
    private static void cancelRefund(State state, JsonObject refund) {
        refund.addProperty("refundsStatus", "canceled");
        for (JsonElement element : orders(state)) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("userOrderId").equals(refund.get("userOrderId"))) {
                JsonObject item = item(order, refund.get("orderItemId").getAsInt());
                if (item != null) {
                    item.addProperty("isRefund", "false");
                    item.addProperty("refundsStatus", "");
                }
            }
        }
    }

    /** Receipt, installation and a review close the order's refund requests still open. */
    private static void closeRefunds(State state, JsonObject order) {
        for (JsonElement element : state.table("refundsOrders")) {
            JsonObject refund = element.getAsJsonObject();
            String status = refund.get("refundsStatus").getAsString();
            if (refund.get("userOrderId").equals(order.get("userOrderId")) && (status.equals("applied") || status.equals("refused"))) {
                cancelRefund(state, refund);
            }
        }
    }

    /** With a bound store given, the orders of its chain and the platform's own (storeId 0). */
    private static boolean inStore(State state, JsonObject order, int storeId) {
        int orderStore = order.get("storeId").getAsInt();
        if (storeId == 0 || orderStore == 0 || orderStore == storeId) {
            return true;
        }
        for (JsonElement store : state.chainStores(storeId)) {
            if (store.getAsJsonObject().get("storeId").getAsInt() == orderStore) {
                return true;
            }
        }
        return false;
    }
}
