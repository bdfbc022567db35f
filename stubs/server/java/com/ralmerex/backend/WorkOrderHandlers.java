// Stands in for the backend's booking and work-order endpoints: store services to book, the owner's package items and favourite services, bookings, work-order lists and details, deposit and balance payments, coupons for a balance, cancel, delete and evaluation.
package com.ralmerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderHandlers {

    /** Hours a booking may wait for its deposit (the list's unPaidDepositTime). */
    static final String UNPAID_DEPOSIT_HOURS = "2";

    static void register(BackendServer server) {
        // The services of a store that can be booked (SelectBespokeListModel), by name when one is sent, one page in {list}.
        server.route("own/order/serviceList", (request, state) -> {
            int storeId = request.intParam("storeId", 0);
            String name = request.param("serviceName", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : state.table("storeServices")) {
                JsonObject service = element.getAsJsonObject();
                if (service.get("storeId").getAsInt() == storeId && "enable".equals(service.get("status").getAsString())
                        && "1".equals(service.get("canReservation").getAsString()) && service.get("serviceName").getAsString().contains(name)) {
                    rows.add(service);
                }
            }
            rows.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(rows, request.intParam("page", 1), request.intParam("size", 50)));
            return Reply.ok(data);
        });

        // The services the owner booked most at a store (OderSerchLeatlyListModel), the search screen's shortcuts.
        server.route("own/order/userFavoriteServices", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            int storeId = request.intParam("storeId", 0);
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (JsonObject order : orders(state, user)) {
                if (order.get("storeId").getAsInt() != storeId) {
                    continue;
                }
                for (JsonElement item : order.getAsJsonArray("serviceItemsList")) {
                    counts.merge(item.getAsJsonObject().get("itemTypeId").getAsInt(), 1, Integer::sum);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
                JsonObject service = service(state, entry.getKey());
                if (service != null && service.get("storeId").getAsInt() == storeId) {
                    JsonObject row = service.deepCopy();
                    row.addProperty("cou", String.valueOf(entry.getValue()));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Integer.compare(b.get("cou").getAsInt(), a.get("cou").getAsInt()));
            return Reply.ok(page(rows, 1, request.intParam("size", 8)));
        });

        // The owner's packages at a store in their validity, with each item and the count left (PackageDetailsModel).
        server.route("own/order/userPackages", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            long now = System.currentTimeMillis();
            JsonArray data = new JsonArray();
            for (JsonElement element : state.table("userPackages")) {
                JsonObject pack = element.getAsJsonObject();
                long end = pack.get("endTime").getAsLong();
                if (pack.get("ownerId").getAsInt() != user.userId || pack.get("storeId").getAsInt() != request.intParam("storeId", 0)
                        || !"normal".equals(pack.get("status").getAsString()) || (end != 0 && end < now)) {
                    continue;
                }
                JsonArray items = new JsonArray();
                for (JsonElement itemElement : pack.getAsJsonArray("itemList")) {
                    JsonObject item = itemElement.getAsJsonObject();
                    if (item.has("count")) {
                        JsonObject row = new JsonObject();
                        // unlimitedCount true: an item counted down; false: 不限次 (as the app reads it).
                        for (String field : new String[]{"userPackageItemId", "itemName", "itemType", "specName", "count", "unlimitedCount"}) {
                            row.add(field, item.get(field));
                        }
                        row.addProperty("currentCount", 0);
                        items.add(row);
                    }
                }
                JsonObject row = new JsonObject();
                for (String field : new String[]{"userPackageId", "userOrderId", "packageName", "startTime", "endTime"}) {
                    row.add(field, pack.get(field));
                }
                row.add("packageItemList", items);
                data.add(row);
            }
            return Reply.ok(data);
        });

        // A service's detail page, with the link that the app turns into the booking screen.
        server.route("own/order/serviceInfo", (request, state) -> {
            JsonObject service = service(state, request.intParam("storeServiceId", 0));
            if (service == null) {
                return html("服务详情", "<p>该服务不存在</p>");
            }
            return html(service.get("serviceName").getAsString(),
                    "<img src=\"" + service.get("logo").getAsString() + "\" width=\"100%\"/>"
                            + "<p>" + service.get("description").getAsString() + "</p>"
                            + "<p>门店价：¥" + service.get("servicePrice").getAsString() + "　会员价：¥" + service.get("storeMemberPrice").getAsString() + "</p>"
                            + "<p>预约订金：¥" + service.get("reservationPrice").getAsString() + "</p>"
                            + "<p><a href=\"http://api.example/own/order/bespoke?storeServiceId=" + service.get("storeServiceId").getAsString()
                            + "\">立即预约</a></p>");
        });

        // Books services and package items for a car at a time within the store's hours: a new work
        // order, waiting for its deposit when the services ask one (OrderSelectSubmitMode).
        server.route("own/order/reservationService", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            int storeId = request.intParam("storeId", 0);
            JsonObject store = state.store(storeId);
            if (store == null) {
                return Reply.fail("门店不存在");
            }
            JsonObject car = null;
            for (JsonElement element : state.table("ownerCars")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("ownerId").getAsInt() == user.userId && row.get("ownerCarId").getAsString().equals(request.param("ownerCarId", ""))) {
                    car = row;
                }
            }
            if (car == null) {
                return Reply.fail("请选择车辆");
            }
            long serviceTime;
            try {
                serviceTime = Long.parseLong(request.param("serviceTime", ""));
            } catch (NumberFormatException e) {
                return Reply.fail("请选择预约时间");
            }
            String hour = new SimpleDateFormat("HH:mm").format(new Date(serviceTime));
            if (serviceTime < startOfToday() || hour.compareTo(store.get("serviceStartTime").getAsString()) < 0
                    || hour.compareTo(store.get("serviceStopTime").getAsString()) > 0) {
                return Reply.fail("预约时间不在门店营业时间内");
            }
            int userOrderId = state.nextId("workOrders", "userOrderId");
            int itemId = 0;
            for (JsonObject order : rows(state.table("workOrders"))) {
                for (String list : new String[]{"serviceItemsList", "goodsItemList", "customItemList", "packageItemsList"}) {
                    for (JsonElement item : order.getAsJsonArray(list)) {
                        itemId = Math.max(itemId, item.getAsJsonObject().get("orderItemId").getAsInt());
                    }
                }
            }
            JsonArray services = new JsonArray();
            double deposit = 0;
            List<String> names = new ArrayList<>();
            for (String[] pick : picks(request.param("storeServices", ""))) {
                JsonObject service = service(state, Integer.parseInt(pick[0]));
                if (service == null || service.get("storeId").getAsInt() != storeId) {
                    return Reply.fail("所选服务不存在");
                }
                JsonObject item = new JsonObject();
                item.addProperty("orderItemId", ++itemId);
                item.addProperty("orderId", userOrderId);
                item.addProperty("itemType", "service");
                item.add("itemTypeId", service.get("storeServiceId"));
                item.add("itemName", service.get("serviceName"));
                item.add("serviceName", service.get("serviceName"));
                item.addProperty("count", pick[1]);
                item.add("price", service.get("servicePrice"));
                item.add("reservationPrice", service.get("reservationPrice"));
                item.add("depositAmount", service.get("reservationPrice"));
                item.add("logo", service.get("logo"));
                item.addProperty("userPackageId", "0");
                item.addProperty("needService", true);
                item.addProperty("installStatus", false);
                services.add(item);
                deposit += service.get("reservationPrice").getAsDouble() * Integer.parseInt(pick[1]);
                names.add(service.get("serviceName").getAsString() + "x" + pick[1]);
            }
            JsonArray packageItems = new JsonArray();
            List<JsonObject[]> used = new ArrayList<>();
            for (String[] pick : picks(request.param("userPackageItems", ""))) {
                JsonObject[] found = packageItem(state, user, Integer.parseInt(pick[0]));
                int count = Integer.parseInt(pick[1]);
                if (found == null || (found[1].get("unlimitedCount").getAsBoolean() && found[1].get("count").getAsInt() < count)) {
                    return Reply.fail("套餐项目次数不足");
                }
                used.add(found);
                JsonObject item = new JsonObject();
                item.addProperty("orderItemId", ++itemId);
                item.addProperty("orderId", userOrderId);
                item.add("itemType", found[1].get("itemType"));
                item.add("itemTypeId", found[1].get("userPackageItemId"));
                item.add("itemName", found[1].get("itemName"));
                item.add("specName", found[1].get("specName"));
                item.addProperty("count", pick[1]);
                item.add("price", found[1].get("price"));
                item.add("logo", found[1].get("logo"));
                item.add("packageName", found[0].get("packageName"));
                item.addProperty("userPackageId", found[0].get("userPackageId").getAsString());
                item.addProperty("needService", true);
                item.addProperty("installStatus", false);
                packageItems.add(item);
                names.add(found[1].get("itemName").getAsString() + "x" + pick[1]);
            }
            if (names.isEmpty()) {
                return Reply.fail("服务和套餐必须选择一种");
            }
            for (int i = 0; i < used.size(); i++) {
                JsonObject item = used.get(i)[1];
                if (item.get("unlimitedCount").getAsBoolean()) {
                    item.addProperty("count", item.get("count").getAsInt() - packageItems.get(i).getAsJsonObject().get("count").getAsInt());
                }
            }
            long now = System.currentTimeMillis();
            JsonObject order = new JsonObject();
            order.addProperty("userOrderId", userOrderId);
            order.addProperty("orderNumber", "W" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%05d", userOrderId));
            order.addProperty("ownerId", user.userId);
            order.addProperty("storeId", storeId);
            order.addProperty("relateStoreId", storeId);
            order.add("storeName", store.get("storeName"));
            order.add("serviceNumber", store.get("serviceNumber"));
            order.add("ownerCarId", car.get("ownerCarId"));
            order.add("licenseNumber", car.get("licenseNumber"));
            order.add("chName", car.get("chName"));
            order.addProperty("orderStatus", deposit > 0 ? "waitPayDeposit" : "waitService");
            order.addProperty("payStatus", "unpay");
            order.addProperty("orderType", "service");
            order.addProperty("orderSubType", "reservation");
            order.addProperty("storeBookingNumber", storeId + String.format("%03d", userOrderId));
            order.addProperty("createTime", now);
            order.addProperty("serviceTime", serviceTime);
            order.addProperty("convertServiceTime", new SimpleDateFormat("yyyy年MM月dd日").format(new Date(serviceTime))
                    + (hour.compareTo("12:00") < 0 ? "上午" : "下午"));
            order.addProperty("openTime", 0);
            order.addProperty("endTime", "");
            order.addProperty("constructionStopTime", "");
            order.addProperty("note", request.param("note", ""));
            order.addProperty("actualDepositAmount", deposit);
            order.addProperty("depositAmount", "0");
            order.addProperty("payedDepositAmount", 0.0);
            order.addProperty("totalPrice", String.format("%.2f", deposit));
            order.addProperty("actualAmount", String.format("%.2f", deposit));
            order.addProperty("payAmount", String.format("%.2f", deposit));
            order.addProperty("discountAmount", "0");
            order.addProperty("discountAmountMoney", "0");
            order.addProperty("orderItemNameStr", String.join(",", names));
            order.add("serviceItemsList", services);
            order.add("goodsItemList", new JsonArray());
            order.add("customItemList", new JsonArray());
            order.add("packageItemsList", packageItems);
            order.add("userCouponsList", new JsonArray());
            JsonObject unpaid = new JsonObject();
            for (String field : new String[]{"payedDepositAmount", "balancePay", "aliPay", "wxPay", "hang", "creditPay", "couponsPay",
                    "offlinePay", "cash", "unionPay", "mobile", "depositRefund"}) {
                unpaid.addProperty(field, "0");
            }
            for (String field : new String[]{"payTypeStr", "payTime", "refundTime"}) {
                unpaid.addProperty(field, "");
            }
            order.add("depositPayDetail", unpaid);
            order.addProperty("cancelFlag", "0");
            order.addProperty("cancelType", "");
            order.addProperty("cancelTime", "");
            order.addProperty("delFlag", "0");
            order.addProperty("userDelFlag", "0");
            order.addProperty("createUserId", user.userId);
            // A company's car books on the company's account when the company allows it (挂账).
            JsonObject company = car.has("companyId") ? State.row(state.list("companies"), "companyId", car.get("companyId").getAsLong()) : null;
            boolean hang = company != null && company.get("allowHang").getAsBoolean();
            order.addProperty("companyId", hang ? company.get("companyId").getAsInt() : 0);
            order.addProperty("companyCarId", hang ? car.get("companyCarId").getAsInt() : 0);
            state.table("workOrders").add(order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userOrderId", String.valueOf(userOrderId));
            data.put("orderNumber", order.get("orderNumber").getAsString());
            data.put("actualDepositAmount", String.format("%.2f", deposit));
            return Reply.ok(data, "预约成功");
        });

        // A booking's summary for the success dialog (SelectOrderDetailsModel).
        server.route("own/order/reservationSuccess", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = orderById(state, user, request.param("userOrderId", ""));
            if (order == null) {
                return Reply.fail("工单不存在");
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"orderNumber", "storeBookingNumber", "licenseNumber", "serviceTime", "chName", "userOrderId", "convertServiceTime"}) {
                data.add(field, order.get(field));
            }
            data.add("itemName", order.get("orderItemNameStr"));
            return Reply.ok(data);
        });

        // The owner's work orders in the statuses sent (comma separated, none for all), newest first, one page.
        server.route("own/order/myOrders", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<String> statuses = Arrays.asList(request.param("status", "").split(","));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : orders(state, user)) {
                if (request.param("status", "").isEmpty() || statuses.contains(order.get("orderStatus").getAsString())) {
                    rows.add(order);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(rows, request.intParam("page", 1), request.intParam("size", 10)));
            data.put("unPaidDepositTime", UNPAID_DEPOSIT_HOURS);
            return Reply.ok(data);
        });

        // One work order with its items and payments (WorkOrderDetailsModel).
        server.route("own/order/myOrderInf", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = orderByNumber(state, user, request.param("orderNumber", ""));
            if (order == null) {
                return Reply.fail("工单不存在");
            }
            JsonObject data = order.deepCopy();
            data.addProperty("unPaidDepositTime", UNPAID_DEPOSIT_HOURS);
            return Reply.ok(data);
        });

        // Cancels a booking that is not yet served: a deposit paid from the balance goes back, package items are given back.
        server.route("own/order/cancel", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = orderById(state, user, request.param("userOrderId", ""));
            if (order == null) {
                return Reply.fail("工单不存在");
            }
            String status = order.get("orderStatus").getAsString();
            if (!status.equals("waitPayDeposit") && !status.equals("waitService")) {
                return Reply.fail("该工单已开始服务，不能取消");
            }
            long now = System.currentTimeMillis();
            JsonObject pay = order.getAsJsonObject("depositPayDetail");
            if (pay.get("payedDepositAmount").getAsDouble() > 0) {
                double balance = pay.get("balancePay").getAsDouble();
                if (balance > 0) {
                    state.moveBalance(user, order.get("storeId").getAsInt(), balance, "取消预约退还订金");
                }
                pay.addProperty("depositRefund", pay.get("payedDepositAmount").getAsString());
                pay.addProperty("refundTime", now);
                order.addProperty("depositAmount", pay.get("payedDepositAmount").getAsString());
            }
            for (JsonElement element : order.getAsJsonArray("packageItemsList")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject[] found = packageItem(state, user, item.get("itemTypeId").getAsInt());
                if (found != null && found[1].get("unlimitedCount").getAsBoolean()) {
                    found[1].addProperty("count", found[1].get("count").getAsInt() + item.get("count").getAsInt());
                }
            }
            order.addProperty("orderStatus", "cancelled");
            order.addProperty("cancelFlag", "1");
            order.addProperty("cancelType", "owner");
            order.addProperty("cancelUserId", user.userId);
            order.addProperty("cancelTime", now);
            return Reply.ok(null, "取消预约成功");
        });

        // Deletes a cancelled work order from the owner's lists.
        server.route("own/order/delOrder", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = orderByNumber(state, user, request.param("orderNumber", ""));
            if (order == null) {
                return Reply.fail("工单不存在");
            }
            if (!"cancelled".equals(order.get("orderStatus").getAsString())) {
                return Reply.fail("只能删除已取消的工单");
            }
            order.addProperty("userDelFlag", "1");
            return Reply.ok(null, "删除成功");
        });

        // What a deposit payment needs: the deposit, the balance at the store and whether the car may go on account.
        server.route("own/order/prePayDepositAmount", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = orderByNumber(state, user, request.param("orderNumber", ""));
            if (order == null || !"waitPayDeposit".equals(order.get("orderStatus").getAsString())) {
                return Reply.fail("该工单无需支付订金");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("actualDepositAmount", order.get("actualDepositAmount").getAsDouble());
            data.put("storeBalance", state.member(user, order.get("storeId").getAsInt()).get("storeBalance").getAsDouble());
            data.put("companyId", order.get("companyId").getAsInt());
            data.put("companyCarId", order.get("companyCarId").getAsInt());
            return Reply.ok(data);
        });

        // Pays a deposit: on account, from the store balance, or online (the payment parameters; the stand-ins answer unpaid).
        server.route("own/order/payDepositAmount", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = orderByNumber(state, user, request.param("orderNumber", ""));
            if (order == null || !"waitPayDeposit".equals(order.get("orderStatus").getAsString())) {
                return Reply.fail("该工单无需支付订金");
            }
            double amount = order.get("actualDepositAmount").getAsDouble();
            Object outcome = pay(state, user, order, request, amount, "预约订金");
            if (outcome instanceof Reply) {
                return (Reply) outcome;
            }
            if (outcome != null) {
                return Reply.ok(outcome);
            }
            JsonObject detail = payDetail(request, amount, state.member(user, order.get("storeId").getAsInt()));
            detail.addProperty("payedDepositAmount", String.valueOf(amount));
            detail.addProperty("depositRefund", "0");
            detail.addProperty("refundTime", "");
            order.add("depositPayDetail", detail);
            order.addProperty("payedDepositAmount", amount);
            order.addProperty("orderStatus", "waitService");
            return Reply.ok(null, "支付成功");
        });

        // What a balance payment needs (PrePayBalancePaymentModel): the total, the deposit paid, the store balance.
        server.route("own/order/prePayBalancePayment", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = orderByNumber(state, user, request.param("orderNumber", ""));
            if (order == null || !"inSettlement".equals(order.get("orderStatus").getAsString())) {
                return Reply.fail("该工单无需付款");
            }
            double total = order.get("totalPrice").getAsDouble();
            double deposit = order.get("payedDepositAmount").getAsDouble();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalPrice", total);
            data.put("payedDepositAmount", deposit);
            data.put("tailAmount", total - deposit);
            data.put("storeBalance", state.member(user, order.get("storeId").getAsInt()).get("storeBalance").getAsDouble());
            data.put("companyId", order.get("companyId").getAsInt());
            data.put("companyCarId", order.get("companyCarId").getAsInt());
            return Reply.ok(data);
        });

        // The owner's coupons that fit a work order's balance (OrderCouponsListModel): for services, of its store or the platform, minimum met.
        server.route("own/order/selectCoupons", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = orderById(state, user, request.param("userOrderId", ""));
            if (order == null) {
                return Reply.fail("工单不存在");
            }
            double due = order.get("totalPrice").getAsDouble() - order.get("payedDepositAmount").getAsDouble();
            JsonArray data = new JsonArray();
            for (JsonObject coupon : coupons(state, user, order.get("storeId").getAsInt(), due)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"couponsId", "description", "couponsCode", "minimum", "storeId", "couponsName", "denomination",
                        "couponsGroupName", "createTime", "useTime", "startTime", "endTime", "couponsGroupId", "useForService", "useForGoods",
                        "status", "createUserId", "disCount"}) {
                    row.add(field, coupon.get(field));
                }
                row.addProperty("discountAmount", new BigDecimal(coupon.get("denomination").getAsString()).stripTrailingZeros().toPlainString());
                row.addProperty("useType", coupon.get("storeId").getAsInt() == 0);
                row.addProperty("useTypeName", coupon.get("storeId").getAsInt() == 0 ? "通用" : "限门店");
                data.add(row);
            }
            return Reply.ok(data);
        });

        // Pays a work order's balance: a coupon off, then on account, the store balance or online; the order is then to evaluate.
        server.route("own/order/payBalancePayment", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = orderByNumber(state, user, request.param("orderNumber", ""));
            if (order == null || !"inSettlement".equals(order.get("orderStatus").getAsString())) {
                return Reply.fail("该工单无需付款");
            }
            double due = order.get("totalPrice").getAsDouble() - order.get("payedDepositAmount").getAsDouble();
            JsonObject coupon = null;
            if (request.param("couponsId") != null) {
                for (JsonObject fit : coupons(state, user, order.get("storeId").getAsInt(), due)) {
                    if (fit.get("couponsId").getAsString().equals(request.param("couponsId"))) {
                        coupon = fit;
                    }
                }
                if (coupon == null) {
                    return Reply.fail("该优惠券不可用");
                }
            }
            double off = coupon == null ? 0 : Math.min(coupon.get("denomination").getAsDouble(), due);
            Object outcome = pay(state, user, order, request, due - off, "工单尾款");
            if (outcome instanceof Reply) {
                return (Reply) outcome;
            }
            if (outcome != null) {
                return Reply.ok(outcome);
            }
            JsonObject detail = payDetail(request, due - off, state.member(user, order.get("storeId").getAsInt()));
            detail.addProperty("actualAmount", String.valueOf(due));
            detail.addProperty("couponsPay", String.valueOf(off));
            detail.addProperty("minimum", coupon == null ? 0 : coupon.get("minimum").getAsDouble());
            detail.addProperty("personHang", "0");
            detail.addProperty("creditCard", "0");
            detail.addProperty("isOfflinePay", false);
            detail.addProperty("payedDepositAmount", order.get("payedDepositAmount").getAsString());
            order.add("balancePayDetail", detail);
            if (coupon != null) {
                coupon.addProperty("status", "used");
                coupon.addProperty("useTime", System.currentTimeMillis());
                JsonArray used = new JsonArray();
                used.add(coupon.deepCopy());
                order.add("userCouponsList", used);
            }
            long now = System.currentTimeMillis();
            order.addProperty("orderStatus", "completed");
            order.addProperty("payStatus", "payed");
            order.addProperty("payAmount", "0.00");
            if (order.get("constructionStopTime").getAsString().isEmpty()) {
                order.addProperty("constructionStopTime", now);
                order.addProperty("endTime", now);
            }
            return Reply.ok(null, "支付成功");
        });

        // An online payment that did not go through: the work order stays unpaid.
        server.route("own/order/onlinePayFailed", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = orderById(state, user, request.param("userOrderId", ""));
            if (order == null) {
                return Reply.fail("工单不存在");
            }
            order.addProperty("onlinePayFailedTime", System.currentTimeMillis());
            return Reply.ok(null);
        });

        // Evaluates a finished work order with four indices and a text.
        server.route("own/order/orderComment", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = orderByNumber(state, user, request.param("orderNumber", ""));
            if (order == null || !"completed".equals(order.get("orderStatus").getAsString())) {
                return Reply.fail("该工单不能评价");
            }
            JsonObject comment = new JsonObject();
            for (String index : new String[]{"satisfaction", "sweetIndex", "economicalIndex", "efficiencyIndex"}) {
                int value = request.intParam(index, 0);
                if (value < 1 || value > 5) {
                    return Reply.fail("请为每项指数评分");
                }
                comment.addProperty(index, value);
            }
            comment.addProperty("content", request.param("content", ""));
            comment.addProperty("createTime", System.currentTimeMillis());
            order.add("comment", comment);
            order.addProperty("orderStatus", "commented");
            return Reply.ok(null, "评价成功");
        });

        // The owner's evaluation of a work order (SeeEvaluateModel).
        server.route("own/order/orderCommentInfo", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = orderByNumber(state, user, request.param("orderNumber", ""));
            if (order == null || !order.has("comment")) {
                return Reply.fail("该工单还没有评价");
            }
            JsonObject comment = order.getAsJsonObject("comment");
            JsonObject data = new JsonObject();
            data.add("userOrderId", order.get("userOrderId"));
            for (String field : new String[]{"satisfaction", "sweetIndex", "economicalIndex", "efficiencyIndex", "content"}) {
                data.add(field, comment.get(field));
            }
            data.add("commentTime", comment.get("createTime"));
            data.addProperty("commentUserId", user.userId);
            return Reply.ok(data);
        });
    }

    /**
     * Takes amount for a work order as the request says: hangAmount on account (when the car's company
     * allows it), then the store balance when useStoreBalance, the rest online. null when paid; the
     * online payment parameters when some is left to pay online (nothing moves then); a Reply when refused.
     */
    private static Object pay(State state, State.User user, JsonObject order, Request request, double amount, String eventName) {
        double hang = 0;
        try {
            hang = Double.parseDouble(request.param("hangAmount", "0"));
        } catch (NumberFormatException e) {
            return Reply.fail("挂账金额有误");
        }
        if (hang > 0 && (order.get("companyId").getAsInt() == 0 || order.get("companyCarId").getAsInt() == 0)) {
            return Reply.fail("该车辆不能挂账");
        }
        if (hang > amount + 0.001) {
            return Reply.fail("挂账金额不能大于应付金额");
        }
        double rest = amount - hang;
        int storeId = order.get("storeId").getAsInt();
        double balance = state.member(user, storeId).get("storeBalance").getAsDouble();
        boolean useBalance = "true".equals(request.param("useStoreBalance"));
        String payType = request.param("payType", "");
        if (useBalance && balance >= rest - 0.001) {
            if (rest > 0) {
                state.moveBalance(user, storeId, -rest, eventName);
            }
            return null;
        }
        if (rest <= 0.001) {
            return null;
        }
        if (payType.equals("aliPay") || payType.equals("wxPay")) {
            return State.payParams(payType, order.get("orderNumber").getAsString(), useBalance ? rest - balance : rest, eventName);
        }
        return Reply.fail(useBalance ? "门店余额不足" : "请选择支付方式");
    }

    /** The payment row of a paid amount: how much from the balance and on account. */
    private static JsonObject payDetail(Request request, double amount, JsonObject member) {
        double hang = Double.parseDouble(request.param("hangAmount", "0"));
        JsonObject detail = new JsonObject();
        detail.addProperty("balancePay", String.valueOf(amount - hang));
        detail.addProperty("hang", String.valueOf(hang));
        for (String field : new String[]{"aliPay", "wxPay", "creditPay", "couponsPay", "offlinePay", "cash", "unionPay", "mobile"}) {
            detail.addProperty(field, "0");
        }
        detail.addProperty("payTypeStr", hang > 0 && amount - hang <= 0 ? "挂账" : hang > 0 ? "余额支付+挂账" : "余额支付");
        detail.addProperty("payTime", System.currentTimeMillis());
        return detail;
    }

    /** The owner's usable coupons for services at the store (or the platform's) whose minimum the amount meets. */
    private static List<JsonObject> coupons(State state, State.User user, int storeId, double amount) {
        long now = System.currentTimeMillis();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject coupon : rows(state.table("userCoupons"))) {
            long end = coupon.get("endTime").getAsLong();
            int couponStore = coupon.get("storeId").getAsInt();
            if (coupon.get("ownerId").getAsInt() == user.userId && "normal".equals(coupon.get("status").getAsString())
                    && (end == 0 || end > now) && coupon.get("startTime").getAsLong() <= now
                    && "yes".equals(coupon.get("useForService").getAsString()) && (couponStore == 0 || couponStore == storeId)
                    && coupon.get("minimum").getAsDouble() <= amount) {
                found.add(coupon);
            }
        }
        return found;
    }

    /** The owner's package and its item with this id, or null. */
    private static JsonObject[] packageItem(State state, State.User user, int userPackageItemId) {
        for (JsonObject pack : rows(state.table("userPackages"))) {
            if (pack.get("ownerId").getAsInt() != user.userId) {
                continue;
            }
            for (JsonObject item : rows(pack.getAsJsonArray("itemList"))) {
                if (item.get("userPackageItemId").getAsInt() == userPackageItemId) {
                    return new JsonObject[]{pack, item};
                }
            }
        }
        return null;
    }

    /** "12_2,15_1" as {"12", "2"}, {"15", "1"}. */
    private static List<String[]> picks(String text) {
        List<String[]> picks = new ArrayList<>();
        for (String pick : text.split(",")) {
            String[] parts = pick.split("_");
            if (parts.length == 2 && !parts[0].isEmpty() && Integer.parseInt(parts[1]) > 0) {
                picks.add(parts);
            }
        }
        return picks;
    }

    private static JsonObject service(State state, int storeServiceId) {
        return State.row(state.table("storeServices"), "storeServiceId", storeServiceId);
    }

    /** The owner's work orders that the owner has not deleted. */
    private static List<JsonObject> orders(State state, State.User user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : rows(state.table("workOrders"))) {
            if (order.get("ownerId").getAsInt() == user.userId && !"1".equals(order.get("userDelFlag").getAsString())) {
                found.add(order);
            }
        }
        return found;
    }

    private static JsonObject orderByNumber(State state, State.User user, String orderNumber) {
        for (JsonObject order : orders(state, user)) {
            if (order.get("orderNumber").getAsString().equals(orderNumber)) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject orderById(State state, State.User user, String userOrderId) {
        for (JsonObject order : orders(state, user)) {
            if (order.get("userOrderId").getAsString().equals(userOrderId)) {
                return order;
            }
        }
        return null;
    }

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : array) {
            rows.add(element.getAsJsonObject());
        }
        return rows;
    }

    private static JsonArray page(List<JsonObject> rows, int page, int size) {
        return State.page(rows, page, size).getAsJsonArray("list");
    }

    private static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static Reply html(String title, String body) {
        return Reply.bytes("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h3>" + title + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
