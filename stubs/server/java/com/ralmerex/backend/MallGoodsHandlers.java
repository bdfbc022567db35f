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
                for (JsonElement group : goods.getAsJsonArray("specGroupList")) {
                    JsonObject g = group.getAsJsonObject();
                    html.append("<p>").append(str(g, "goodsSpec").isEmpty() ? "默认" : str(g, "goodsSpec"))
                            .append(" ¥").append(String.format("%.2f", g.get("goodsSpecValuesPrice").getAsDouble())).append("</p>");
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

        // A special goods zone's (area 7's "specialModels": 1 tires, 2 oils) attribute filters and goods.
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
                        if (value == null || !value.getAsString().equals(param.getValue())) {
                            return false;
                        }
                    }
                }
                return true;
            };
            return Reply.ok(goodsPage(request, state, filter).get("goodsPage"));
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
        for (JsonElement element : state.list("goods")) {
            if (element.getAsJsonObject().get("goodsId").getAsLong() == goodsId) {
                return element.getAsJsonObject();
            }
        }
        return null;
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

    /** The coupon groups (area 12's "couponsGroups") to claim on this goods' page: the platform's for platform goods, the store's for store goods. */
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

    /** The user's collect row (area 7's "userCollects", written by own/info/userCollect) of this item, or null. */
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
}
