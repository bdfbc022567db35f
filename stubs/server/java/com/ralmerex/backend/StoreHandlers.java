// Stands in for the backend's store endpoints: nearby and searched stores, store info, binding, chain stores, store banners, bulletins, the store's goods and packages on its home, activities, cases and their likes, business scope, counter payment, and the H5 pages of a bulletin, an activity and a case.
package com.ralmerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StoreHandlers {

    static void register(BackendServer server) {
        // The open stores by distance from the place sent (NearStoreListModel's fields, min in km).
        server.route("own/nearStores", (request, state) -> {
            double x = doubleParam(request, "gprsX");
            double y = doubleParam(request, "gprsY");
            return Reply.ok(nearStores(state, "", x, y));
        });

        // Open stores whose name holds likeName, nearest first, one page of them.
        server.route("own/searchStores", (request, state) -> {
            String likeName = request.param("likeName", "").trim();
            if (likeName.isEmpty()) {
                return Reply.fail("输入的内容不能为空");
            }
            List<JsonObject> found = nearStores(state, likeName, doubleParam(request, "gprsX"), doubleParam(request, "gprsY"));
            return Reply.ok(page(found, request.intParam("page", 1), request.intParam("size", 10)));
        });

        // One store (StoreDetailInfoModel: storeInfo and its pictures in resList).
        server.route("own/storeInfo", (request, state) -> {
            JsonObject store = state.store(request.intParam("storeId", 0));
            if (store == null) {
                return Reply.fail("门店不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("storeInfo", store);
            data.put("resList", resList(store));
            return Reply.ok(data);
        });

        // Binds the account to a store; data holds the stores of that store's chain (StoreDataModel).
        server.route("own/bind", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            int storeId = request.intParam("storeId", 0);
            JsonObject store = state.store(storeId);
            if (store == null || !isOpen(store)) {
                return Reply.fail("门店不存在");
            }
            user.storeId = storeId;
            state.member(user, storeId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("chainStores", state.chainStores(storeId));
            return Reply.ok(data, "绑定成功");
        });

        // The stores of the chain of storeId (ChainStoresModel's fields), min the distance in km from the place sent.
        server.route("own/order/branchStore", (request, state) -> {
            if (request.user(state) == null) {
                return Reply.fail("请先登录");
            }
            double x = doubleParam(request, "gprsX");
            double y = doubleParam(request, "gprsY");
            JsonArray data = new JsonArray();
            for (JsonElement element : state.chainStores(request.intParam("storeId", 0))) {
                JsonObject store = element.getAsJsonObject().deepCopy();
                store.remove("resList");
                store.addProperty("min", String.format("%.2f", distanceKm(store, x, y)));
                data.add(store);
            }
            return Reply.ok(data);
        });

        // The banners of a store's home (StoreDetailBannersModel's fields), in their order.
        server.route("own/getOwnerBanner", (request, state) -> {
            List<JsonObject> banners = rowsOfStore(state, "storeBanners", request.intParam("storeId", 0));
            banners.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
            return Reply.ok(toArray(banners));
        });

        // A store's bulletins, newest first, one page (BulletinModel: list of infoId and title).
        server.route("own/bulletinList", (request, state) -> {
            List<JsonObject> rows = newestFirst(rowsOfStore(state, "bulletins", request.intParam("storeId", 0)));
            return Reply.ok(listOf(page(rows, request.intParam("page", 1), request.intParam("size", 10))));
        });

        // A store's activities, newest first, one page (StoreActivityModel).
        server.route("own/activityList", (request, state) -> {
            List<JsonObject> rows = newestFirst(rowsOfStore(state, "storeActivities", request.intParam("storeId", 0)));
            return Reply.ok(listOf(page(rows, request.intParam("page", 1), request.intParam("size", 10))));
        });

        // A store's cases, newest first, one page (CaseShowModel), isPraise for the session's account.
        server.route("own/caseShowsList", (request, state) -> {
            State.User user = request.user(state);
            List<JsonObject> rows = newestFirst(rowsOfStore(state, "caseShows", request.intParam("storeId", 0)));
            JsonArray list = new JsonArray();
            for (JsonElement element : page(rows, request.intParam("page", 1), request.intParam("size", 10))) {
                JsonObject row = element.getAsJsonObject();
                JsonObject item = row.deepCopy();
                item.addProperty("createTime", String.valueOf(row.get("createTime").getAsLong()));
                item.addProperty("isPraise", user != null && praised(state, user, row.get("infoId").getAsInt()));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return Reply.ok(data);
        });

        // Likes a case: once per account.
        server.route("own/praiseCaseShows", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            int infoId = request.intParam("infoId", 0);
            JsonObject row = State.row(state.table("caseShows"), "infoId", infoId);
            if (row == null) {
                return Reply.fail("案例不存在");
            }
            if (praised(state, user, infoId)) {
                return Reply.fail("您已经赞过了");
            }
            JsonObject praise = new JsonObject();
            praise.addProperty("infoId", infoId);
            praise.addProperty("ownerId", user.userId);
            praise.addProperty("createTime", System.currentTimeMillis());
            state.table("casePraises").add(praise);
            row.addProperty("praiseCount", row.get("praiseCount").getAsInt() + 1);
            return Reply.ok(null, "点赞成功");
        });

        // The counter payment page's balance at the store.
        server.route("own/order/preQuickPayment", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject store = state.store(request.intParam("storeId", 0));
            if (store == null) {
                return Reply.fail("门店不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("storeBalance", state.member(user, store.get("storeId").getAsInt()).get("storeBalance").getAsDouble());
            data.put("storeName", store.get("storeName").getAsString());
            return Reply.ok(data);
        });

        // Pays the store an amount: from the store balance (data empty, paid), or an unpaid order whose
        // pay string goes to Alipay or WeChat (the part the balance does not cover).
        server.route("own/order/quickPayment", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject store = state.store(request.intParam("storeId", 0));
            if (store == null) {
                return Reply.fail("门店不存在");
            }
            double amount = doubleParam(request, "payAmount");
            if (amount <= 0) {
                return Reply.fail("请输入正确的付款金额");
            }
            int storeId = store.get("storeId").getAsInt();
            boolean useBalance = "true".equals(request.param("useStoreBalance"));
            double balance = state.member(user, storeId).get("storeBalance").getAsDouble();
            String payType = request.param("payType", "");
            if (useBalance && balance + 0.001 >= amount) {
                state.moveBalance(user, storeId, -amount, "门店付款");
                return Reply.ok(null, "付款成功");
            }
            if (!payType.equals("aliPay") && !payType.equals("wxPay")) {
                return Reply.fail(useBalance ? "店铺余额不足" : "请选择支付方式");
            }
            double online = useBalance ? Math.round((amount - balance) * 100) / 100.0 : amount;
            return Reply.ok(State.payParams(payType, "QP" + System.currentTimeMillis(), online, store.get("storeName").getAsString()));
        });

        // A store's goods in the three groups of its home (StoreGoodsListTagEntity), by their labels.
        server.route("own/shop/storeGoodsListByTag", (request, state) -> {
            String storeId = String.valueOf(request.intParam("storeId", 0));
            Map<String, Object> data = new LinkedHashMap<>();
            String[] groups = {"goodsList", "goodsList1", "goodsList2"};
            String[] tags = {"店长推荐", "热门商品", "新品上市"};
            for (int i = 0; i < tags.length; i++) {
                JsonArray list = new JsonArray();
                for (JsonElement element : state.list("goods")) {
                    JsonObject goods = element.getAsJsonObject();
                    if ("store".equals(goods.get("belongsType").getAsString()) && storeId.equals(goods.get("belongsTypeId").getAsString())
                            && "onSale".equals(goods.get("status").getAsString())
                            && goods.has("labels") && Arrays.asList(goods.get("labels").getAsString().split(",")).contains(tags[i])) {
                        JsonObject item = new JsonObject();
                        item.add("goodsId", goods.get("goodsId"));
                        item.add("goodsSpecValueSalesCount", goods.get("soldCount"));
                        item.add("goodsName", goods.get("goodsName"));
                        item.add("goodsLogo", goods.get("goodsLogo"));
                        item.add("price", goods.get("price"));
                        JsonObject spec = goods.getAsJsonArray("specGroupList").get(0).getAsJsonObject();
                        item.addProperty("storeMemberPrice", spec.get("haveMemberPriceFlag").getAsBoolean() ? spec.get("storeMemberPrice").getAsString() : "");
                        list.add(item);
                    }
                }
                data.put(groups[i], list);
            }
            return Reply.ok(data);
        });

        // The packages a store sells, shown on its home (StorePackageEntity.DataBean's fields).
        server.route("own/shop/getServicePackageList", (request, state) -> {
            List<JsonObject> packages = new ArrayList<>();
            for (JsonObject row : rowsOfStore(state, "storePackages", request.intParam("storeId", 0))) {
                if ("enable".equals(row.get("status").getAsString())) {
                    packages.add(row);
                }
            }
            return Reply.ok(toArray(packages));
        });

        // The service categories of a store (BusinessCategoryModel): those that hold its services, with their sub-categories.
        server.route("own/serviceCategory", (request, state) -> {
            int storeId = request.intParam("storeId", 0);
            JsonArray data = new JsonArray();
            for (JsonElement element : state.list("serviceCategories")) {
                JsonObject top = element.getAsJsonObject();
                if (top.get("superServiceId").getAsInt() != 0) {
                    continue;
                }
                JsonArray subs = new JsonArray();
                for (JsonElement other : state.list("serviceCategories")) {
                    JsonObject sub = other.getAsJsonObject().deepCopy();
                    if (sub.get("superServiceId").getAsInt() == top.get("storeServiceId").getAsInt()
                            && !services(state, storeId, sub.get("storeServiceId").getAsInt()).isEmpty()) {
                        sub.addProperty("storeId", storeId);
                        subs.add(sub);
                    }
                }
                if (subs.size() > 0) {
                    JsonObject category = top.deepCopy();
                    category.addProperty("storeId", storeId);
                    category.add("subs", subs);
                    data.add(category);
                }
            }
            return Reply.ok(data);
        });

        // A store's services, of one category (or one of its sub-categories) when storeServiceId is sent, one page (BusinessServiceModel).
        server.route("own/serviceList", (request, state) -> {
            List<JsonObject> rows = services(state, request.intParam("storeId", 0), request.intParam("storeServiceId", 0));
            return Reply.ok(listOf(page(rows, request.intParam("page", 1), request.intParam("size", 10))));
        });

        // The H5 pages of a bulletin, a store activity and a case.
        server.route("own/bulletin", (request, state) -> htmlPage(State.row(state.table("bulletins"), "infoId", request.intParam("infoId", 0)), "公告"));
        server.route("own/activity", (request, state) -> htmlPage(State.row(state.table("storeActivities"), "activityId", request.intParam("activityId", 0)), "门店活动"));
        server.route("own/caseShows", (request, state) -> htmlPage(State.row(state.table("caseShows"), "infoId", request.intParam("infoId", 0)), "案例"));
    }

    /** The enabled services of a store ("storeServices") in the category, all for 0, in their order. */
    private static List<JsonObject> services(State state, int storeId, int categoryId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject service : rowsOfStore(state, "storeServices", storeId)) {
            int sub = service.get("superServiceId").getAsInt();
            JsonObject category = State.row(state.table("serviceCategories"), "storeServiceId", sub);
            if ("enable".equals(service.get("status").getAsString()) && (categoryId == 0 || sub == categoryId
                    || category != null && category.get("superServiceId").getAsInt() == categoryId)) {
                rows.add(service);
            }
        }
        rows.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
        return rows;
    }

    private static boolean isOpen(JsonObject store) {
        return "enable".equals(store.get("storeStatus").getAsString()) && "pass".equals(store.get("auditStatus").getAsString());
    }

    /** Open stores whose name holds likeName, each with min (km from x/y), nearest first. */
    private static List<JsonObject> nearStores(State state, String likeName, double x, double y) {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement element : state.list("stores")) {
            JsonObject store = element.getAsJsonObject();
            if (isOpen(store) && store.get("storeName").getAsString().contains(likeName)) {
                JsonObject row = store.deepCopy();
                row.addProperty("min", Math.round(distanceKm(store, x, y) * 100) / 100.0);
                stores.add(row);
            }
        }
        stores.sort((a, b) -> Double.compare(a.get("min").getAsDouble(), b.get("min").getAsDouble()));
        return stores;
    }

    /** Great-circle distance in km from longitude x, latitude y to the store. */
    private static double distanceKm(JsonObject store, double x, double y) {
        double lat1 = Math.toRadians(y);
        double lat2 = Math.toRadians(store.get("gprsY").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(store.get("gprsX").getAsDouble() - x);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonArray resList(JsonObject store) {
        JsonElement resList = store.get("resList");
        return resList != null && resList.isJsonArray() ? resList.getAsJsonArray() : new JsonArray();
    }

    private static double doubleParam(Request request, String name) {
        try {
            return Double.parseDouble(request.param(name, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JsonObject> rowsOfStore(State state, String section, int storeId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : state.table(section)) {
            if (element.getAsJsonObject().get("storeId").getAsInt() == storeId) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return rows;
    }

    /** The rows of a 1-based page. */
    private static JsonArray page(List<JsonObject> rows, int page, int size) {
        return State.page(rows, page, size).getAsJsonArray("list");
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static Map<String, Object> listOf(JsonArray rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }

    private static boolean praised(State state, State.User user, int infoId) {
        for (JsonElement element : state.table("casePraises")) {
            JsonObject praise = element.getAsJsonObject();
            if (praise.get("infoId").getAsInt() == infoId && praise.get("ownerId").getAsInt() == user.userId) {
                return true;
            }
        }
        return false;
    }

    /** A small HTML page of a row's title, time and content (and its pictures), or a not-found page. */
    private static Reply htmlPage(JsonObject row, String kind) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>");
        if (row == null) {
            html.append(kind).append("</title></head><body><p>").append(kind).append("不存在或已删除</p></body></html>");
        } else {
            html.append(escape(row.get("title").getAsString())).append("</title></head><body><h3>")
                    .append(escape(row.get("title").getAsString())).append("</h3><p>")
                    .append(String.format("%tF", row.get("createTime").getAsLong())).append("</p><p>")
                    .append(escape(row.get("content").getAsString())).append("</p>");
            JsonElement resList = row.get("resList");
            if (resList != null && resList.isJsonArray()) {
                for (JsonElement res : resList.getAsJsonArray()) {
                    html.append("<img src=\"").append(res.getAsJsonObject().get("thumbnailUrl").getAsString()).append("\" width=\"100%\">");
                }
            }
            html.append("</body></html>");
        }
        return Reply.bytes("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
