// Stands in for the backend's mall goods endpoints: goods lists and search, categories, brands, hot words, the goods page (and its H5 view), tires, the cart, receiver addresses, freight, install stores and the confirm-order submit.
package com.ralmerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class MallGoodsHandlers {

    static void register(BackendServer server) {
        // The platform goods list and search (GoodsListModel: {goodsPage: {list}}).
        server.route("own/shop/searchGoods", (request, state) ->
                Reply.ok(goodsPage(request, state, g -> "system".equals(str(g, "belongsType")))));
        // The bound store's own goods (GoodsListModel), by label too.
        server.route("own/shop/storeGoodsList", (request, state) -> {
            String store = request.param("storeId", "0");
            String labels = request.param("labels", "");
            return Reply.ok(goodsPage(request, state, g -> "store".equals(str(g, "belongsType"))
                    && store.equals(str(g, "belongsTypeId")) && (labels.isEmpty() || labels.equals(str(g, "labels")))));
        });
        // A store's goods and a supplier's goods, from the H5 pages (GoodsPageBean: {list}).
        server.route("own/shop/getStoreGoodsList", (request, state) -> {
            String store = request.param("storeId", "0");
            return Reply.ok(goodsPage(request, state, g -> "store".equals(str(g, "belongsType"))
                    && store.equals(str(g, "belongsTypeId"))).get("goodsPage"));
        });
        server.route("own/shop/getSupGoodsList", (request, state) -> {
            String supplier = request.param("supplierId", "");
            return Reply.ok(goodsPage(request, state, g -> supplier.equals(str(g, "supplierId"))).get("goodsPage"));
        });

        // The brands of the goods a list shows (BrandListModel: {brandList}, or the bare list).
        server.route("own/shop/mallGoodsBrandList", (request, state) ->
                Reply.ok(brandList(request, state, g -> "system".equals(str(g, "belongsType")))));
        server.route("own/shop/storeGoodsBrandList", (request, state) -> {
            String store = request.param("storeId", "0");
            return Reply.ok(brandList(request, state, g -> "store".equals(str(g, "belongsType")) && store.equals(str(g, "belongsTypeId"))));
        });
        server.route("own/shop/getSupGoodsBrandList", (request, state) -> {
            String supplier = request.param("supplierId", "");
            return Reply.ok(brandList(request, state, g -> supplier.equals(str(g, "supplierId"))).get("brandList"));
        });
        server.route("own/shop/getStoreGoodsBrandList", (request, state) -> {
            String store = request.param("storeId", "0");
            return Reply.ok(brandList(request, state, g -> "store".equals(str(g, "belongsType")) && store.equals(str(g, "belongsTypeId"))).get("brandList"));
        });

        // The category tree (HotShopClassifyModel: top, its groups, their leaves), of the platform's
        // goods for storeId 0, else of that store's goods; each top names the brands of its goods.
        server.route("own/shop/mallCategoryList", (request, state) -> {
            String store = request.param("storeId", "0");
            Predicate<JsonObject> scope = "0".equals(store) ? g -> "system".equals(str(g, "belongsType"))
                    : g -> "store".equals(str(g, "belongsType")) && store.equals(str(g, "belongsTypeId"));
            JsonArray tops = new JsonArray();
            for (JsonObject top : children(state, 0)) {
                JsonArray groups = new JsonArray();
                for (JsonObject group : children(state, top.get("categoryId").getAsInt())) {
                    JsonArray leaves = new JsonArray();
                    for (JsonObject leaf : children(state, group.get("categoryId").getAsInt())) {
                        int id = leaf.get("categoryId").getAsInt();
                        if (!goods(state, g -> scope.test(g) && inCategory(state, g, id)).isEmpty()) {
                            JsonObject copy = leaf.deepCopy();
                            copy.add("subs", new JsonArray());
                            leaves.add(copy);
                        }
                    }
                    if (leaves.size() > 0) {
                        JsonObject copy = group.deepCopy();
                        copy.add("subs", leaves);
                        groups.add(copy);
                    }
                }
                if (groups.size() == 0) {
                    continue;
                }
                int topId = top.get("categoryId").getAsInt();
                JsonObject copy = top.deepCopy();
                copy.add("subs", groups);
                copy.add("activityZoneList", new JsonArray());
                JsonArray brands = new JsonArray();
                for (JsonElement brand : brands(state, goods(state, g -> scope.test(g) && inCategory(state, g, topId)))) {
                    JsonObject row = brand.getAsJsonObject().deepCopy();
                    row.addProperty("categoryBrandRecommendId", topId * 100 + row.get("goodsBrandId").getAsInt());
                    brands.add(row);
                }
                copy.add("brandRecommendList", brands);
                tops.add(copy);
            }
            return Reply.ok(tops);
        });

        // The hot search words (HotWordsModel).
        server.route("own/shop/getHotWords", (request, state) -> Reply.ok(state.list("hotWords")));

        // The goods page (GoodsDetailModel), by goodsId or by one of its specGroupKeys, with the
        // user's collect flag and cart count, and the bound store as install store.
        server.route("own/shop/goodsInfo", (request, state) -> {
            JsonObject goods = request.param("goodsId", "").isEmpty() ? goodsByKey(state, request.param("specGroupKey", ""))
                    : goodsById(state, request.intParam("goodsId", 0));
            if (goods == null) {
                return Reply.fail("商品不存在或已下架");
            }
            State.User user = request.user(state);
            JsonObject detail = goods.deepCopy();
            detail.remove("attributes");
            detail.addProperty("goodsViewUrl", "/pub/goodsView?goodsId=" + goods.get("goodsId").getAsInt());
            detail.addProperty("isCollect", user != null && collection(state, user, "goods", str(goods, "goodsId")) != null);
            detail.addProperty("shoppingCartGoodsCount", user == null ? 0 : cartCount(state, user));
            JsonObject store = state.store(request.intParam("storeId", 0));
            if (goods.get("install").getAsBoolean() && store != null) {
                JsonObject installStore = store.deepCopy();
                installStore.addProperty("servicePrice", goods.get("servicePrice").getAsDouble());
                detail.add("installStore", installStore);
            }
            return Reply.ok(detail);
        });

        // The goods page's H5 part: name, prices, specs, details, and the coupon groups to claim as
        // pub/getCoupons links (which the page's WebView turns into a claim).
        server.route("pub/goodsView", (request, state) -> {
            JsonObject goods = request.param("goodsId", "").isEmpty() ? goodsByKey(state, request.param("specGroupKey", ""))
                    : goodsById(state, request.intParam("goodsId", 0));
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>商品详情</title></head><body>");
            if (goods == null) {
                html.append("<p>商品不存在或已下架</p>");
            } else {
                html.append("<img src=\"").append(str(goods, "goodsLogo")).append("\" width=\"100%\"/>")
                        .append("<h3>").append(str(goods, "goodsName")).append("</h3>")
                        .append("<p>¥").append(String.format("%.2f", goods.get("price").getAsDouble()))
                        .append(" 已售").append(goods.get("soldCount").getAsInt()).append("</p>");
                for (JsonElement element : goods.getAsJsonArray("specGroupList")) {
                    JsonObject group = element.getAsJsonObject();
                    html.append("<p>").append(str(group, "goodsSpec").isEmpty() ? "默认" : str(group, "goodsSpec"))
                            .append(" ¥").append(String.format("%.2f", group.get("goodsSpecValuesPrice").getAsDouble())).append("</p>");
                }
                for (JsonObject group : couponGroups(state, goods)) {
                    html.append("<p><a href=\"/pub/getCoupons?couponsGroupId=").append(str(group, "couponsGroupId")).append("\">领取优惠券 ")
                            .append(str(group, "couponsGroupName")).append("</a></p>");
                }
                html.append(str(goods, "goodsDetails"));
            }
            html.append("</body></html>");
            return Reply.bytes("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });

        // A share of a goods page: counted on the goods.
        server.route("own/shop/goodsShareSuccess", (request, state) -> {
            JsonObject goods = goodsById(state, request.intParam("goodsId", 0));
            if (request.user(state) == null) {
                return Reply.fail("请先登录");
            }
            if (goods == null) {
                return Reply.fail("商品不存在或已下架");
            }
            goods.addProperty("shareCount", (goods.has("shareCount") ? goods.get("shareCount").getAsInt() : 0) + 1);
            return Reply.ok(null, "分享成功");
        });

        // A special goods zone's ("specialModels": 1 tires, 2 oils) attribute filters and goods.
        server.route("own/specialModel/goodsAttributes", (request, state) -> {
            int model = request.intParam("specialModelId", 0);
            JsonArray attributes = new JsonArray();
            for (JsonElement element : state.list("goodsAttributes")) {
                JsonObject attr = element.getAsJsonObject();
                if (attr.get("specialModelId").getAsInt() != model) {
                    continue;
                }
                JsonObject row = new JsonObject();
                int attrId = attr.get("goodsAttributesId").getAsInt();
                row.addProperty("goodsAttributesId", attrId);
                row.addProperty("goodsAttributesName", str(attr, "goodsAttributesName"));
                JsonArray values = new JsonArray();
                int n = 0;
                for (JsonElement value : attr.getAsJsonArray("values")) {
                    JsonObject v = new JsonObject();
                    v.addProperty("goodsAttributesValueId", attrId * 100 + ++n);
                    v.addProperty("attributesValue", value.getAsString());
                    values.add(v);
                }
                row.add("values", values);
                attributes.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("attributesList", attributes);
            data.add("brandList", brands(state, goods(state, g -> g.get("specialModelId").getAsInt() == model)));
            return Reply.ok(data);
        });
        server.route("own/specialModel/specialModelGoodsList", (request, state) -> {
            int model = request.intParam("specialModelId", 0);
            String brandIds = "," + request.param("goodsBrandIds", "") + ",";
            double min = parse(request.param("minPrice", ""), 0);
            double max = parse(request.param("maxPrice", ""), Double.MAX_VALUE);
            Predicate<JsonObject> filter = g -> {
                if (g.get("specialModelId").getAsInt() != model) {
                    return false;
                }
                if (brandIds.length() > 2 && !brandIds.contains("," + g.get("goodsBrandId").getAsInt() + ",")) {
                    return false;
                }
                double price = g.get("price").getAsDouble();
                if (price < min || price > max) {
                    return false;
                }
                JsonObject attrs = g.getAsJsonObject("attributes");
                for (Map.Entry<String, String> param : request.params().entrySet()) {
                    if (param.getKey().startsWith("attr_") && !param.getValue().isEmpty()) {
                        JsonElement value = attrs.get(param.getKey().substring(5));
                        if (value == null || !java.util.Arrays.asList(param.getValue().split(",")).contains(value.getAsString())) {
                            return false;
                        }
                    }
                }
                return true;
            };
            return Reply.ok(goodsPage(request, state, filter).get("goodsPage"));
        });

        // ---- cart: "shoppingCart" rows {shoppingCartId, ownerId, goodsId, specGroupKey, count,
        // needService, serviceInstallStoreId, deliveryWayId, fromType, fromTypeId, createTime} ----

        // The cart (ShoppingCartGoodsModel): the bound store's goods, then platform and transfer goods.
        server.route("own/shop/shoppingCart", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String store = request.param("storeId", "0");
            boolean closeMall = "true".equals(request.param("closeMall", ""));
            JsonArray storeList = new JsonArray();
            JsonArray systemList = new JsonArray();
            for (JsonObject line : cartLines(state, user)) {
                JsonObject goods = goodsById(state, line.get("goodsId").getAsLong());
                boolean storeGoods = "store".equals(str(goods, "belongsType")) && goods.get("fromGoodsId").getAsInt() == 0;
                if (storeGoods && store.equals(str(goods, "belongsTypeId"))) {
                    storeList.add(cartEntity(state, line, goods));
                } else if (!storeGoods && !(closeMall && "system".equals(str(goods, "belongsType")))) {
                    systemList.add(cartEntity(state, line, goods));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("cartCount", cartCount(state, user));
            data.add("cartStoreList", storeList);
            data.add("cartSystemList", systemList);
            return Reply.ok(data);
        });

        // The cart badge: {cartCount}.
        server.route("own/shop/getShoppingCartCount", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("cartCount", cartCount(state, user));
            return Reply.ok(data);
        });

        // Puts goods in the cart (the same spec and install store adds to its line), or, with a
        // shoppingCartId, changes that line's spec, count, install store and delivery way.
        server.route("own/shop/modifyShoppingCart", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject goods = goodsById(state, request.intParam("goodsId", 0));
            String key = request.param("specGroupKey", "");
            JsonObject group = specGroup(state, key);
            if (goods == null || group == null || group.get("goodsId").getAsLong() != goods.get("goodsId").getAsLong()) {
                return Reply.fail("请选择商品规格");
            }
            int count = request.intParam("count", 0);
            if (count < 1) {
                return Reply.fail("请选择购买数量");
            }
            String needService = request.param("needService", "false");
            int installStore = "true".equals(needService) ? request.intParam("serviceInstallStoreId", 0) : 0;
            JsonObject line = null;
            int cartId = request.intParam("shoppingCartId", 0);
            for (JsonObject row : cartLines(state, user)) {
                if (cartId != 0 ? row.get("shoppingCartId").getAsInt() == cartId
                        : str(row, "specGroupKey").equals(key) && row.get("serviceInstallStoreId").getAsInt() == installStore) {
                    line = row;
                }
            }
            if (cartId != 0 && line == null) {
                return Reply.fail("购物车中没有该商品");
            }
            int total = cartId == 0 && line != null ? line.get("count").getAsInt() + count : count;
            if (total > group.get("goodsSpecValueCount").getAsInt()) {
                return Reply.fail("库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("shoppingCartId", state.nextId("shoppingCart", "shoppingCartId"));
                line.addProperty("ownerId", user.userId);
                line.addProperty("createTime", System.currentTimeMillis());
                state.table("shoppingCart").add(line);
            }
            line.addProperty("goodsId", goods.get("goodsId").getAsLong());
            line.addProperty("specGroupKey", key);
            line.addProperty("count", total);
            line.addProperty("needService", needService);
            line.addProperty("serviceInstallStoreId", installStore);
            line.addProperty("deliveryWayId", request.intParam("deliveryWayId", 0));
            line.addProperty("fromType", request.param("fromType", ""));
            line.addProperty("fromTypeId", request.param("fromTypeId", ""));
            return Reply.ok(cartId == 0 ? "加入购物车成功" : "修改成功");
        });

        // Removes the user's cart lines named in shoppingCartIds ("5,8,13").
        server.route("own/shop/deleteShoppingCart", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<String> ids = java.util.Arrays.asList(request.param("shoppingCartIds", "").split(","));
            int removed = 0;
            for (JsonObject line : cartLines(state, user)) {
                if (ids.contains(line.get("shoppingCartId").getAsString())) {
                    state.table("shoppingCart").remove(line);
                    removed++;
                }
            }
            return removed == 0 ? Reply.fail("请选择要删除的商品") : Reply.ok("删除成功");
        });

        // A cart line's specs for the change popup (CartGoodsSpecModel): the line, the goods' spec
        // groups, the specs with the line's values selected, and the delivery ways.
        server.route("own/shop/goodsSpecGroup", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject line = null;
            for (JsonObject row : cartLines(state, user)) {
                if (row.get("shoppingCartId").getAsInt() == request.intParam("shoppingCartId", 0)) {
                    line = row;
                }
            }
            if (line == null) {
                return Reply.fail("购物车中没有该商品");
            }
            JsonObject goods = goodsById(state, line.get("goodsId").getAsLong());
            JsonObject entity = cartEntity(state, line, goods);
            JsonObject store = state.store(entity.get("serviceInstallStoreId").getAsInt() != 0 ? entity.get("serviceInstallStoreId").getAsInt() : user.storeId);
            if (store != null && goods.get("install").getAsBoolean()) {
                JsonObject installStore = store.deepCopy();
                installStore.addProperty("servicePrice", goods.get("servicePrice").getAsDouble());
                entity.add("installStore", installStore);
            }
            String idGroup = "," + str(specGroup(state, str(line, "specGroupKey")), "idGroup") + ",";
            JsonArray specs = goods.getAsJsonArray("specList").deepCopy();
            for (JsonElement spec : specs) {
                for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("specValueList")) {
                    JsonObject v = value.getAsJsonObject();
                    v.addProperty("selected", idGroup.contains("," + v.get("specId").getAsInt() + ":" + v.get("specValuesId").getAsInt() + ","));
                }
            }
            JsonArray ways = goods.getAsJsonArray("deliveryWayList").deepCopy();
            for (JsonElement way : ways) {
                way.getAsJsonObject().addProperty("selected", way.getAsJsonObject().get("deliveryWayId").getAsInt() == line.get("deliveryWayId").getAsInt());
            }
            JsonArray groups = new JsonArray();
            for (JsonElement element : goods.getAsJsonArray("specGroupList")) {
                JsonObject group = element.getAsJsonObject().deepCopy();
                group.addProperty("goodsName", str(goods, "goodsName"));
                group.addProperty("goodsSpecId", str(group, "idGroup"));
                group.addProperty("unitName", "件");
                groups.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("goods", entity);
            data.add("goodsList", groups);
            data.add("selectedSpecList", specs);
            data.add("deliveryWayList", ways);
            return Reply.ok(data);
        });

        // The stock check before the order screen: each goodsIds/specGroupKeys/numbers entry
        // must be in stock.
        server.route("own/orders/judgeByActivityGoods", (request, state) -> {
            if (request.user(state) == null) {
                return Reply.fail("请先登录");
            }
            String[] keys = request.param("specGroupKeys", "").split(",");
            String[] numbers = request.param("numbers", "").split(",");
            for (int i = 0; i < keys.length; i++) {
                JsonObject group = specGroup(state, keys[i]);
                if (group == null) {
                    return Reply.fail("商品已下架");
                }
                int number = i < numbers.length ? (int) parse(numbers[i], 1) : 1;
                if (number > group.get("goodsSpecValueCount").getAsInt()) {
                    return Reply.fail(str(goodsById(state, group.get("goodsId").getAsLong()), "goodsName") + " 库存不足");
                }
            }
            return Reply.ok("true");
        });


        // ---- checkout ----

        // The freight of each priced item, in request order: "goodsSpecValuesId:price", from the
        // goods' delivery way of that name (first numberDefault pieces, then per numberIncrease).
        server.route("pub/collectFreight", (request, state) -> {
            String[] specIds = request.param("goodsSpecValuesId", "").split(",");
            String[] names = request.param("name", "").split(",");
            String[] nums = request.param("num", "").split(",");
            JsonArray data = new JsonArray();
            for (int i = 0; i < specIds.length && !specIds[i].isEmpty(); i++) {
                double price = 0;
                for (JsonElement element : state.list("goods")) {
                    JsonObject goods = element.getAsJsonObject();
                    for (JsonElement group : goods.getAsJsonArray("specGroupList")) {
                        if (!str(group.getAsJsonObject(), "goodsSpecValuesId").equals(specIds[i])) {
                            continue;
                        }
                        for (JsonElement w : goods.getAsJsonArray("deliveryWayList")) {
                            JsonObject way = w.getAsJsonObject();
                            if (i < names.length && str(way, "name").equals(names[i])) {
                                int extra = Math.max(0, (int) parse(i < nums.length ? nums[i] : "1", 1) - way.get("numberDefault").getAsInt());
                                int step = Math.max(1, way.get("numberIncrease").getAsInt());
                                price = way.get("numberDefaultPrice").getAsDouble() + (extra + step - 1) / step * way.get("numberIncreasePrice").getAsDouble();
                            }
                        }
                    }
                }
                data.add(specIds[i] + ":" + price);
            }
            return Reply.ok(data);
        });

        // The stores to deliver to or install at (SelectStoreModel), nearest to gprsX/gprsY first,
        // by name too; servicePrice is the install fee of the goods named in goodsId.
        server.route("own/shop/installServiceStoreList", (request, state) -> {
            double x = parse(request.param("gprsX", ""), 0);
            double y = parse(request.param("gprsY", ""), 0);
            String name = request.param("name", "");
            double servicePrice = 0;
            for (String id : request.param("goodsId", "0").split(",")) {
                JsonObject goods = goodsById(state, (long) parse(id, 0));
                if (goods != null && goods.get("install").getAsBoolean()) {
                    servicePrice = Math.max(servicePrice, goods.get("servicePrice").getAsDouble());
                }
            }
            List<JsonObject> stores = new ArrayList<>();
            for (JsonElement element : state.list("stores")) {
                JsonObject store = element.getAsJsonObject();
                if (!"enable".equals(str(store, "storeStatus")) || !str(store, "storeName").contains(name)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String field : new String[]{"storeId", "storeName", "stroeLogo", "storeLocation", "gprsX", "gprsY"}) {
                    row.add(field, store.get(field));
                }
                row.addProperty("goodsId", (int) parse(request.param("goodsId", "0").split(",")[0], 0));
                row.addProperty("servicePrice", servicePrice);
                double dx = (store.get("gprsX").getAsDouble() - x) * 111.32 * Math.cos(Math.toRadians(y));
                double dy = (store.get("gprsY").getAsDouble() - y) * 110.57;
                row.addProperty("min", Math.round(Math.sqrt(dx * dx + dy * dy) * 10) / 10.0);
                stores.add(row);
            }
            stores.sort(Comparator.comparingDouble(r -> r.get("min").getAsDouble()));
            int page = Math.max(request.intParam("page", 1), 1);
            int size = Math.max(request.intParam("size", 10), 1);
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < stores.size() && i < page * size; i++) {
                data.add(stores.get(i));
            }
            return Reply.ok(data);
        });

        // The user's usable coupons ("userCoupons") for an order (UserOrderCoupon):
        // platform coupons for platform goods, the bound store's for its goods.
        server.route("own/orders/getUserCoupons", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonArray system = new JsonArray();
            JsonArray store = new JsonArray();
            for (JsonObject coupon : usableCoupons(state, user)) {
                int couponStore = coupon.get("storeId").getAsInt();
                if (couponStore == 0) {
                    system.add(coupon);
                } else if (String.valueOf(couponStore).equals(request.param("storeId", "0"))) {
                    store.add(coupon);
                }
            }
            JsonObject data = new JsonObject();
            data.add("systemList", system);
            data.add("storeList", store);
            data.add("transferList", new JsonArray());
            return Reply.ok(data);
        });

        // Submits the confirmed goods: one unpaid order ("orders") per group (store,
        // platform, transfer) with its lines, freight, install fees and coupon; the stock falls,
        // the coupons are used and the cart lines are gone. data: [CommitOrderModel].
        server.route("own/orders/addGoodsOrder", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject address = null;
            for (JsonObject row : addresses(state, user)) {
                if (row.get("userLocationId").getAsInt() == request.intParam("shipAddressId", 0)) {
                    address = row;
                }
            }
            if (address == null) {
                return Reply.fail("请选择收货地址");
            }
            String[] keys = request.param("specGroupKeys", "").split(",");
            String[] numbers = request.param("numbers", "").split(",");
            String[] needService = request.param("needService", "").split(",");
            String[] installStores = request.param("storeId", "").split(",");
            String[] freights = request.param("freight", "").split(",");
            Map<String, JsonObject> orders = new LinkedHashMap<>();
            List<Object[]> stock = new ArrayList<>();
            for (int i = 0; i < keys.length; i++) {
                JsonObject group = specGroup(state, keys[i]);
                JsonObject goods = group == null ? null : goodsById(state, group.get("goodsId").getAsLong());
                if (goods == null) {
                    return Reply.fail("商品已下架");
                }
                int count = (int) parse(at(numbers, i), 1);
                if (count < 1 || count > group.get("goodsSpecValueCount").getAsInt()) {
                    return Reply.fail(str(goods, "goodsName") + " 库存不足");
                }
                stock.add(new Object[]{group, count});
                String type = "system".equals(str(goods, "belongsType")) ? "system" : goods.get("fromGoodsId").getAsInt() > 0 ? "transfer" : "store";
                JsonObject order = orders.get(type);
                if (order == null) {
                    order = newOrder(state, user, address, type, "system".equals(type) ? 0 : goods.get("storeId").getAsInt(), request, orders.size());
                    orders.put(type, order);
                }
                boolean install = "true".equals(at(needService, i));
                boolean member = "store".equals(type) && group.get("haveMemberPriceFlag").getAsBoolean();
                double price = member ? group.get("storeMemberPrice").getAsDouble() : group.get("goodsSpecValuesPrice").getAsDouble();
                double freight = parse(at(freights, i), 0);
                JsonObject item = new JsonObject();
                item.addProperty("orderItemId", nextItemId(state) + i);
                item.addProperty("orderId", order.get("userOrderId").getAsInt());
                item.addProperty("itemTypeId", String.valueOf(goods.get("goodsId").getAsLong()));
                item.addProperty("itemName", str(goods, "goodsName"));
                item.addProperty("price", price);
                item.addProperty("originalPrice", group.get("goodsSpecValuesPrice").getAsDouble());
                item.addProperty("count", count);
                item.addProperty("specValue", str(group, "goodsSpec"));
                item.addProperty("specGroupKey", keys[i]);
                item.addProperty("logo", str(goods, "goodsLogo"));
                item.addProperty("fromGoodsId", goods.get("fromGoodsId").getAsInt());
                item.addProperty("needService", String.valueOf(install));
                item.addProperty("installStatus", "false");
                item.addProperty("servicePrice", install ? goods.get("servicePrice").getAsDouble() : 0.0);
                item.addProperty("serviceInstallStoreId", install ? (int) parse(at(installStores, i), 0) : 0);
                item.addProperty("discountPrice", 0.0);
                item.addProperty("freight", freight);
                for (String field : new String[]{"refundsStatus", "refundsType", "logisticsCompany", "logisticsNumber", "logisticsStatus"}) {
                    item.addProperty(field, "");
                }
                item.addProperty("isRefund", "false");
                item.addProperty("shipTime", 0L);
                item.addProperty("receivingTime", 0L);
                item.addProperty("installTime", 0L);
                order.getAsJsonArray("orderItems").add(item);
                order.addProperty("goodsTotal", order.get("goodsTotal").getAsDouble() + price * count);
                order.addProperty("serviceTotal", order.get("serviceTotal").getAsDouble() + item.get("servicePrice").getAsDouble() * count);
                order.addProperty("freight", order.get("freight").getAsDouble() + freight);
            }
            // The coupon of each group must be the user's, usable and within the group's goods total.
            String[][] couponFields = {{"store", "storeCouponsId"}, {"system", "systemCouponsId"}, {"transfer", "transferCouponsId"}};
            Map<JsonObject, JsonObject> used = new LinkedHashMap<>();
            for (String[] pair : couponFields) {
                String couponId = request.param(pair[1], "");
                if (couponId.isEmpty() || orders.get(pair[0]) == null) {
                    continue;
                }
                JsonObject coupon = null;
                for (JsonObject row : usableCoupons(state, user)) {
                    if (str(row, "couponsId").equals(couponId)) {
                        coupon = row;
                    }
                }
                if (coupon == null || coupon.get("minimum").getAsDouble() > orders.get(pair[0]).get("goodsTotal").getAsDouble()) {
                    return Reply.fail("优惠券不可用");
                }
                used.put(orders.get(pair[0]), coupon);
            }
            JsonArray data = new JsonArray();
            for (JsonObject order : orders.values()) {
                double discount = used.containsKey(order) ? used.get(order).get("denomination").getAsDouble() : 0;
                double total = Math.max(0, order.get("goodsTotal").getAsDouble() + order.get("serviceTotal").getAsDouble()
                        + order.get("freight").getAsDouble() - discount);
                order.addProperty("discountPrice", discount);
                order.addProperty("couponsId", used.containsKey(order) ? used.get(order).get("couponsId").getAsInt() : 0);
                order.addProperty("total", Math.round(total * 100) / 100.0);
                state.table("orders").add(order);
                JsonObject row = new JsonObject();
                for (String field : new String[]{"orderType", "orderNumber", "total", "storeId", "shippingAddressName", "shippingAddressContact", "shippingAddress"}) {
                    row.add(field, order.get(field));
                }
                data.add(row);
            }
            for (JsonObject coupon : used.values()) {
                coupon.addProperty("status", "used");
                coupon.addProperty("useTime", System.currentTimeMillis());
            }
            for (Object[] entry : stock) {
                JsonObject group = (JsonObject) entry[0];
                group.addProperty("goodsSpecValueCount", group.get("goodsSpecValueCount").getAsInt() - (Integer) entry[1]);
            }
            List<String> cartIds = java.util.Arrays.asList(request.param("shopCarId", "").split(","));
            for (JsonObject line : cartLines(state, user)) {
                if (cartIds.contains(line.get("shoppingCartId").getAsString())) {
                    state.table("shoppingCart").remove(line);
                }
            }
            return Reply.ok(data);
        });

        // ---- receiver addresses: "userLocations" rows (UserLocationModel.ListBean + ownerId) ----

        server.route("own/shop/userLocationList", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject row : addresses(state, user)) {
                list.add(row);
            }
            data.add("userLocationList", list);
            return Reply.ok(data);
        });

        // Adds an address, or with a userLocationId changes it; the region text is made from the
        // region ids; a default address makes the others not default. data: the userLocationId.
        server.route("own/shop/saveUserLocation", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String contactUser = request.param("contactUser", "");
            String contact = request.param("contact", "");
            if (contactUser.isEmpty() || contact.isEmpty()) {
                return Reply.fail("请填写收货人和联系方式");
            }
            JsonObject row = null;
            int id = request.intParam("userLocationId", 0);
            for (JsonObject address : addresses(state, user)) {
                if (address.get("userLocationId").getAsInt() == id) {
                    row = address;
                }
            }
            if (id != 0 && row == null) {
                return Reply.fail("收货地址不存在");
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userLocationId", state.nextId("userLocations", "userLocationId"));
                row.addProperty("ownerId", user.userId);
                state.table("userLocations").add(row);
            }
            StringBuilder region = new StringBuilder();
            for (String field : new String[]{"provinceId", "cityId", "areaId"}) {
                int regionId = request.intParam(field, 0);
                row.addProperty(field, regionId);
                region.append(regionName(state, regionId));
            }
            row.addProperty("address", region.toString());
            row.addProperty("detailLocation", request.param("detailLocation", ""));
            row.addProperty("contactUser", contactUser);
            row.addProperty("contact", contact);
            boolean isDefault = "true".equals(request.param("isDefault", "")) || addresses(state, user).size() == 1;
            if (isDefault) {
                for (JsonObject address : addresses(state, user)) {
                    address.addProperty("isDefault", "false");
                }
            }
            row.addProperty("isDefault", String.valueOf(isDefault));
            return Reply.ok(row.get("userLocationId").getAsInt());
        });

        server.route("own/shop/deleteUserLocation", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            for (JsonObject address : addresses(state, user)) {
                if (address.get("userLocationId").getAsInt() == request.intParam("userLocationId", 0)) {
                    state.table("userLocations").remove(address);
                    return Reply.ok(null, "删除成功");
                }
            }
            return Reply.fail("收货地址不存在");
        });

        // The region tree for the address picker (EditUserLocationModel: {locationList}).
        server.route("own/shop/editUserLocation", (request, state) -> {
            JsonObject data = new JsonObject();
            data.add("locationList", regions(state, 0));
            return Reply.ok(data);
        });
    }

    // ---- goods ----

    static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double parse(String text, double def) {
        try {
            return text.isEmpty() ? def : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static List<JsonObject> goods(State state, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : state.list("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if ("onSale".equals(str(goods, "status")) && filter.test(goods)) {
                out.add(goods);
            }
        }
        return out;
    }

    static JsonObject goodsById(State state, long goodsId) {
        return State.row(state.list("goods"), "goodsId", goodsId);
    }

    static JsonObject goodsByKey(State state, String specGroupKey) {
        return specGroup(state, specGroupKey) == null ? null : goodsById(state, specGroup(state, specGroupKey).get("goodsId").getAsLong());
    }

    /** The spec group (price, stock, spec) with this key, of any goods. */
    static JsonObject specGroup(State state, String specGroupKey) {
        for (JsonElement element : state.list("goods")) {
            for (JsonElement group : element.getAsJsonObject().getAsJsonArray("specGroupList")) {
                if (str(group.getAsJsonObject(), "specGroupKey").equals(specGroupKey)) {
                    return group.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static List<JsonObject> children(State state, int superCategoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : state.list("goodsCategories")) {
            if (element.getAsJsonObject().get("superCategoryId").getAsInt() == superCategoryId) {
                out.add(element.getAsJsonObject());
            }
        }
        return out;
    }

    /** True when the goods' category is categoryId or lies under it. */
    private static boolean inCategory(State state, JsonObject goods, int categoryId) {
        int id = goods.get("categoryId").getAsInt();
        while (id != 0) {
            if (id == categoryId) {
                return true;
            }
            int current = id;
            id = 0;
            for (JsonElement element : state.list("goodsCategories")) {
                if (element.getAsJsonObject().get("categoryId").getAsInt() == current) {
                    id = element.getAsJsonObject().get("superCategoryId").getAsInt();
                }
            }
        }
        return false;
    }

    /** The list filters every goods list takes: name, category, brand. */
    private static Predicate<JsonObject> listFilter(Request request, State state) {
        String name = request.param("goodsName", "");
        int categoryId = request.intParam("categoryId", 0);
        int brandId = request.intParam("goodsBrandId", 0);
        return g -> (name.isEmpty() || str(g, "goodsName").contains(name) || str(g, "goodsBrandName").contains(name)
                || str(g, "categoryName").contains(name))
                && (categoryId == 0 || inCategory(state, g, categoryId))
                && (brandId == 0 || g.get("goodsBrandId").getAsInt() == brandId);
    }

    /** {goodsPage: {list}}: the goods of the scope that pass the request's filters, sorted by queryField and paged. */
    private static JsonObject goodsPage(Request request, State state, Predicate<JsonObject> scope) {
        List<JsonObject> rows = goods(state, scope.and(listFilter(request, state)));
        String query = request.param("queryField", "salesDown");
        Comparator<JsonObject> order = query.startsWith("price") ? Comparator.comparingDouble(g -> g.get("price").getAsDouble())
                : Comparator.comparingInt(g -> g.get("soldCount").getAsInt());
        rows.sort(query.endsWith("Down") ? order.reversed() : order);
        int page = Math.max(request.intParam("page", 1), 1);
        int size = Math.max(request.intParam("size", 10), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            JsonObject g = rows.get(i);
            JsonObject row = new JsonObject();
            for (String field : new String[]{"goodsId", "goodsName", "goodsLogo", "price", "soldCount", "commentCount"}) {
                row.add(field, g.get(field));
            }
            String member = "";
            for (JsonElement group : g.getAsJsonArray("specGroupList")) {
                if (group.getAsJsonObject().get("haveMemberPriceFlag").getAsBoolean()) {
                    member = String.format("%.2f", group.getAsJsonObject().get("storeMemberPrice").getAsDouble());
                }
            }
            row.addProperty("storeMemberPrice", member);
            list.add(row);
        }
        JsonObject goodsPage = new JsonObject();
        goodsPage.add("list", list);
        goodsPage.addProperty("total", rows.size());
        JsonObject data = new JsonObject();
        data.add("goodsPage", goodsPage);
        return data;
    }

    /** The brands (goodsBrandId, chName, enName, logo) of these goods, once each. */
    private static JsonArray brands(State state, List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (JsonElement element : state.list("goodsBrands")) {
            int id = element.getAsJsonObject().get("goodsBrandId").getAsInt();
            for (JsonObject g : goods) {
                if (g.get("goodsBrandId").getAsInt() == id) {
                    out.add(element);
                    break;
                }
            }
        }
        return out;
    }

    private static JsonObject brandList(Request request, State state, Predicate<JsonObject> scope) {
        JsonObject data = new JsonObject();
        String name = request.param("goodsName", "");
        int categoryId = request.intParam("categoryId", 0);
        data.add("brandList", brands(state, goods(state, scope.and(g -> (name.isEmpty() || str(g, "goodsName").contains(name))
                && (categoryId == 0 || inCategory(state, g, categoryId))))));
        return data;
    }

    /** The coupon groups ("couponsGroups") to claim on this goods' page: the platform's for platform goods, the store's for store goods. */
    private static List<JsonObject> couponGroups(State state, JsonObject goods) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : state.list("couponsGroups")) {
            JsonObject group = element.getAsJsonObject();
            if ("enable".equals(str(group, "status")) && group.get("remainingCount").getAsInt() > 0
                    && str(group, "storeId").equals(str(goods, "belongsTypeId"))) {
                out.add(group);
            }
        }
        return out;
    }

    /** The user's collect row ("userCollects", written by own/info/userCollect) of this item, or null. */
    static JsonObject collection(State state, State.User user, String type, String id) {
        for (JsonElement element : state.table("userCollects")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("ownerId").getAsInt() == user.userId && type.equals(str(row, "collectType")) && id.equals(str(row, "collectTypeId"))) {
                return row;
            }
        }
        return null;
    }

    // ---- cart ----

    static int cartCount(State state, State.User user) {
        int count = 0;
        for (JsonElement element : state.table("shoppingCart")) {
            if (element.getAsJsonObject().get("ownerId").getAsInt() == user.userId) {
                count += element.getAsJsonObject().get("count").getAsInt();
            }
        }
        return count;
    }

    static List<JsonObject> cartLines(State state, State.User user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : state.table("shoppingCart")) {
            if (element.getAsJsonObject().get("ownerId").getAsInt() == user.userId) {
                out.add(element.getAsJsonObject());
            }
        }
        return out;
    }

    /** A cart line as the app's GoodsEntity: the goods, its spec group and the line's choices. */
    private static JsonObject cartEntity(State state, JsonObject line, JsonObject goods) {
        JsonObject group = specGroup(state, str(line, "specGroupKey"));
        JsonObject entity = new JsonObject();
        for (String field : new String[]{"goodsId", "goodsName", "goodsLogo", "belongsType", "belongsTypeId", "storeId", "fromGoodsId",
                "categoryId", "goodsBrandId", "install", "postageFree", "logisticsTemplateId", "price"}) {
            entity.add(field, goods.get(field));
        }
        for (String field : new String[]{"specGroupKey", "goodsSpec", "goodsSpecValuesId", "goodsSpecValuesPrice", "haveMemberPriceFlag",
                "storeMemberPrice", "toStorePrice"}) {
            entity.add(field, group.get(field));
        }
        entity.addProperty("goodsSpecId", str(group, "idGroup"));
        entity.addProperty("remainingCount", group.get("goodsSpecValueCount").getAsInt());
        entity.addProperty("logo", str(group, "logo").isEmpty() ? str(goods, "goodsLogo") : str(group, "logo"));
        for (String field : new String[]{"shoppingCartId", "count", "needService", "serviceInstallStoreId", "deliveryWayId"}) {
            entity.add(field, line.get(field));
        }
        entity.addProperty("servicePrice", goods.get("servicePrice").getAsDouble());
        for (JsonElement way : goods.getAsJsonArray("deliveryWayList")) {
            if (way.getAsJsonObject().get("deliveryWayId").getAsInt() == line.get("deliveryWayId").getAsInt()) {
                entity.addProperty("deliveryWayName", str(way.getAsJsonObject(), "name"));
            }
        }
        JsonObject store = state.store(line.get("serviceInstallStoreId").getAsInt());
        if (store != null) {
            JsonObject installStore = store.deepCopy();
            installStore.addProperty("servicePrice", goods.get("servicePrice").getAsDouble());
            entity.add("store", installStore);
            entity.addProperty("installStoreName", str(store, "storeName"));
        }
        JsonArray from = new JsonArray();
        if (!str(line, "fromType").isEmpty()) {
            JsonObject source = new JsonObject();
            source.add("fromType", line.get("fromType"));
            source.add("fromTypeId", line.get("fromTypeId"));
            source.add("count", line.get("count"));
            from.add(source);
        }
        entity.add("itemFromList", from);
        return entity;
    }


    // ---- checkout ----

    private static String at(String[] values, int i) {
        return i < values.length ? values[i] : "";
    }

    /** The user's coupons ("userCoupons") that are unused and not expired. */
    private static List<JsonObject> usableCoupons(State state, State.User user) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement element : state.table("userCoupons")) {
            JsonObject coupon = element.getAsJsonObject();
            long end = coupon.get("endTime").getAsLong();
            if (coupon.get("ownerId").getAsInt() == user.userId && "normal".equals(str(coupon, "status")) && (end == 0 || end > now)) {
                out.add(coupon);
            }
        }
        return out;
    }

    private static int nextItemId(State state) {
        int max = 0;
        for (JsonElement order : state.table("orders")) {
            JsonElement items = order.getAsJsonObject().get("orderItems");
            if (items != null && items.isJsonArray()) {
                for (JsonElement item : items.getAsJsonArray()) {
                    max = Math.max(max, item.getAsJsonObject().get("orderItemId").getAsInt());
                }
            }
        }
        return max + 1;
    }

    /** A new unpaid order row ("orders") of one group, shipped to the address or to the chosen store. */
    private static JsonObject newOrder(State state, State.User user, JsonObject address, String type, int storeId, Request request, int made) {
        JsonObject order = new JsonObject();
        long now = System.currentTimeMillis();
        order.addProperty("userOrderId", state.nextId("orders", "userOrderId") + made);
        order.addProperty("orderNumber", "GO" + now + String.format("%03d", order.get("userOrderId").getAsInt() % 1000));
        order.addProperty("ownerId", user.userId);
        order.addProperty("phone", user.phone);
        order.addProperty("storeId", storeId);
        JsonObject store = state.store(storeId);
        order.addProperty("storeName", store == null ? "平台自营" : str(store, "storeName"));
        order.addProperty("fromGoodsId", 0);
        order.addProperty("orderType", type);
        order.addProperty("orderSubType", type);
        order.addProperty("orderStatus", "waitPay");
        order.addProperty("payStatus", "waitPay");
        order.addProperty("goodsTotal", 0.0);
        order.addProperty("serviceTotal", 0.0);
        order.addProperty("freight", 0.0);
        for (String field : new String[]{"createTime", "payTime", "shipTime", "receivingTime", "installTime", "commentTime", "cancelTime"}) {
            order.addProperty(field, "createTime".equals(field) ? now : 0L);
        }
        JsonObject receiveStore = state.store(request.intParam("receiveStoreId", 0));
        order.addProperty("shippingAddressName", str(address, "contactUser"));
        order.addProperty("shippingAddressContact", str(address, "contact"));
        order.addProperty("shippingAddress", receiveStore != null ? str(receiveStore, "storeName") + " " + str(receiveStore, "storeLocation")
                : str(address, "address") + str(address, "detailLocation"));
        order.addProperty("isShippingToStore", String.valueOf(receiveStore != null));
        order.addProperty("receiveStoreId", receiveStore == null ? 0 : receiveStore.get("storeId").getAsInt());
        for (String field : new String[]{"delFlag", "cancelFlag", "userDelFlag"}) {
            order.addProperty(field, "false");
        }
        order.addProperty("note", request.param("note", ""));
        order.add("orderItems", new JsonArray());
        return order;
    }

    // ---- addresses ----

    static List<JsonObject> addresses(State state, State.User user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : state.table("userLocations")) {
            if (element.getAsJsonObject().get("ownerId").getAsInt() == user.userId) {
                out.add(element.getAsJsonObject());
            }
        }
        return out;
    }

    private static String regionName(State state, int locationId) {
        for (JsonElement element : state.list("regions")) {
            if (element.getAsJsonObject().get("locationId").getAsInt() == locationId) {
                return str(element.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private static JsonArray regions(State state, int superId) {
        JsonArray out = new JsonArray();
        for (JsonElement element : state.list("regions")) {
            JsonObject region = element.getAsJsonObject();
            if (region.get("superLocationId").getAsInt() == superId) {
                JsonObject row = new JsonObject();
                row.add("locationId", region.get("locationId"));
                row.add("name", region.get("name"));
                row.add("subs", regions(state, region.get("locationId").getAsInt()));
                out.add(row);
            }
        }
        return out;
    }
}
