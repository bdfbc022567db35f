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
            return Reply.ok(page(rows, request.intParam("pageNumber", 1), request.intParam("pageSize", 15)));
        });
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

    /** One page of rows with the paging fields of the app's list models. */
    static JsonObject page(List<JsonObject> rows, int pageNumber, int pageSize) {
        pageNumber = Math.max(pageNumber, 1);
        pageSize = Math.max(pageSize, 1);
        int totalPage = (rows.size() + pageSize - 1) / pageSize;
        JsonArray list = new JsonArray();
        for (int i = (pageNumber - 1) * pageSize; i < Math.min(rows.size(), pageNumber * pageSize); i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalRow", rows.size());
        page.addProperty("pageNumber", pageNumber);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalPage", totalPage);
        page.addProperty("firstPage", pageNumber == 1);
        page.addProperty("lastPage", pageNumber >= totalPage);
        page.add("list", list);
        return page;
    }
}
