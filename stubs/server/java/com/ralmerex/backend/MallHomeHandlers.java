// Stands in for the backend's mall home, discovery and promotion endpoints: the mall home, guess-you-like, special zones, server time, headlines, car news, strategies, activities, collecting articles, flash sales, the lucky draw, price comparison, hot goods, the newcomer gift bag, daily sign-in and the promotion and article pages (H5).
package com.ralmerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

public class MallHomeHandlers {

    private static final String SHOP = "http://api.carmall.example/";
    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        // The mall home (ShoppingModel): banners, the latest headline, today's flash sale, zones, hot
        // categories, recommended brands, strategies, special subjects, the user's cars and whether
        // the newcomer gift bag is claimed.
        server.route("own/home", (request, state) -> {
            State.User user = request.user(state);
            JsonObject home = new JsonObject();
            home.add("banners", sorted(state.list("homeBanners"), "sort", row -> true));
            JsonObject headline = new JsonObject();
            List<JsonObject> headlines = infos(state, user, "headlines", row -> true);
            headline.addProperty("title", headlines.isEmpty() ? "" : headlines.get(0).get("title").getAsString());
            home.add("headlines", headline);
            home.add("goodsActivity", todaysSecKill(state));
            home.add("activityZoneList", sorted(state.list("goodsActivities"), "zoneSort", row -> row.get("zoneSort").getAsInt() > 0));
            home.add("hotMallList", sorted(state.list("hotMall"), "sort", row -> true));
            home.add("modelsList", new JsonArray());
            JsonArray brands = new JsonArray();
            for (JsonElement element : state.list("goodsBrands")) {
                JsonObject brand = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("goodsBrandId", brand.get("goodsBrandId"));
                row.add("chName", brand.get("chName"));
                row.add("logo", brand.get("logo"));
                brands.add(row);
            }
            home.add("goodsBrandRecommendList", brands);
            JsonArray strategies = new JsonArray();
            for (JsonObject info : infos(state, user, "strategy", row -> true)) {
                info.addProperty("collect", info.get("isCollect").getAsBoolean());
                strategies.add(info);
            }
            home.add("strategyList", strategies);
            home.add("specialList", sorted(state.list("specialSubjects"), "sort", row -> true));
            JsonArray cars = new JsonArray();
            if (user != null) {
                for (JsonElement car : state.list("ownerCars")) {
                    if (car.getAsJsonObject().get("ownerId").getAsInt() == user.userId) {
                        cars.add(car);
                    }
                }
            }
            home.add("ownerCarList", cars);
            home.addProperty("sendNewPackageFlag", String.valueOf(user != null && giftClaimed(state, user)));
            return Reply.ok(home);
        });

        // The special zones of the mall home (SpecialModel), enabled ones by sort.
        server.route("own/specialModel", (request, state) ->
                Reply.ok(sorted(state.list("specialModels"), "sort", row -> "enable".equals(row.get("status").getAsString()))));

        // The server clock, read from the top level of the reply.
        server.route("pub/serverTime", (request, state) -> json("{\"flag\":true,\"msg\":\"操作成功\",\"serverTime\":" + System.currentTimeMillis() + "}"));

        // Guess you like (GuessYouLikeModel): the goods on sale, best sold first, paged.
        server.route("own/shop/guessYouLike", (request, state) -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement element : state.list("goods")) {
                JsonObject row = element.getAsJsonObject();
                if (isOnSale(row)) {
                    JsonObject like = new JsonObject();
                    for (String field : new String[]{"goodsId", "goodsName", "goodsLogo", "price", "categoryId", "categoryName", "goodsBrandId", "belongsType", "status"}) {
                        like.add(field, row.get(field));
                    }
                    like.add("chName", row.get("goodsName"));
                    like.addProperty("recommendValue", intOf(row, "soldCount"));
                    goods.add(like);
                }
            }
            goods.sort(Comparator.comparingInt((JsonObject row) -> -intOf(row, "recommendValue")).thenComparingInt(row -> intOf(row, "goodsId")));
            return Reply.ok(State.page(goods, request.intParam("page", 1), request.intParam("size", 10)));
        });

        // Platform headlines (HeadLineModel), newest first, paged.
        server.route("own/info/headLinesList", (request, state) ->
                Reply.ok(pageList(infos(state, request.user(state), "headlines", row -> true), request)));

        // Car news (FindCarInfoModel): the banner ones (showInBanner "true") or the list, by title.
        server.route("own/info/carInfoList", (request, state) -> {
            String showInBanner = request.param("showInBanner", "");
            String title = request.param("title", "");
            return Reply.ok(pageList(infos(state, request.user(state), "carInfo", row ->
                    (showInBanner.isEmpty() || showInBanner.equals(row.get("showInBanner").getAsString()))
                            && row.get("title").getAsString().contains(title)), request));
        });

        // The strategy topics (FindStrategyModel).
        server.route("own/info/strategyBaseList", (request, state) -> Reply.ok(sorted(state.list("infoBases"), "sort", row -> true)));

        // The strategies of one topic (StrategyListModel), paged.
        server.route("own/info/strategyList", (request, state) -> {
            int infoBaseId = request.intParam("infoBaseId", 0);
            return Reply.ok(pageList(infos(state, request.user(state), "strategy", row -> row.get("infoBaseId").getAsInt() == infoBaseId), request));
        });

        // Recommended activities (FindActivityModel), by title, paged.
        server.route("own/info/activityListNew", (request, state) -> {
            String title = request.param("title", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : sorted(state.list("goodsActivities"), "findSort", row -> row.get("findSort").getAsInt() > 0)) {
                if (element.getAsJsonObject().get("title").getAsString().contains(title)) {
                    rows.add(element.getAsJsonObject());
                }
            }
            return Reply.ok(pageList(rows, request));
        });

        // The banner of the discovery activities (BannerToActivityModel).
        server.route("own/info/recommToDiscovBanList", (request, state) -> Reply.ok(sorted(state.list("discoveryBanners"), "sort", row -> true)));

        // Collects an article or goods (type "") or drops it (type "delCollect").
        server.route("own/info/userCollect", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String collectType = request.param("collectType", "");
            int collectTypeId = request.intParam("collectTypeId", 0);
            if (("goods".equals(collectType) ? goods(state, collectTypeId) : info(state, collectTypeId)) == null) {
                return Reply.fail("goods".equals(collectType) ? "商品不存在" : "文章不存在");
            }
            JsonObject collect = collectRow(state, user, collectType, collectTypeId);
            if ("delCollect".equals(request.param("type", ""))) {
                if (collect == null) {
                    return Reply.fail("您还没有收藏");
                }
                state.table("userCollects").remove(collect);
                return Reply.ok(null, "取消成功");
            }
            if (collect != null) {
                return Reply.fail("您已收藏过了");
            }
            JsonObject row = new JsonObject();
            row.addProperty("collectId", state.nextId("userCollects", "collectId"));
            row.addProperty("ownerId", user.userId);
            row.addProperty("collectType", collectType);
            row.addProperty("collectTypeId", collectTypeId);
            row.addProperty("createTime", System.currentTimeMillis());
            state.table("userCollects").add(row);
            return Reply.ok(null, "收藏成功");
        });

        // Whether the user collected an article: data {"isCollect": ...}.
        server.route("own/info/userInfoIsCollect", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("isCollect", collectRow(state, user, request.param("type", ""), request.intParam("infoId", 0)) != null);
            return Reply.ok(data);
        });

        // A price-comparison article (PriceRadioModel: {"info": ...}).
        server.route("own/info/infoData", (request, state) -> {
            JsonObject info = info(state, request.intParam("infoId", 0));
            if (info == null) {
                return Reply.fail("文章不存在");
            }
            JsonObject data = new JsonObject();
            data.add("info", withCollect(state, request.user(state), info, "carInfo"));
            return Reply.ok(data);
        });

        // The flash-sale goods of one day (SeckillModel), of the platform ("system") or one store.
        server.route("own/shop/secondsKillList", (request, state) -> {
            long now = System.currentTimeMillis();
            long day = request.param("time", "").isEmpty() ? now : Long.parseLong(request.param("time", ""));
            String belongsType = request.param("belongsType", "system");
            int belongsTypeId = request.intParam("belongsTypeId", 0);
            JsonArray rows = new JsonArray();
            for (JsonElement element : state.list("secondsKills")) {
                JsonObject kill = element.getAsJsonObject();
                if (!belongsType.equals(kill.get("belongsType").getAsString()) || kill.get("belongsTypeId").getAsInt() != belongsTypeId) {
                    continue;
                }
                JsonObject row = secKillRow(kill, now);
                if (dayStart(row.get("startTime").getAsLong()) == dayStart(day)) {
                    rows.add(row);
                }
            }
            return Reply.ok(rows);
        });

        // The share texts of the running lucky draw (LuckDrawModel).
        server.route("own/shop/getShareContent", (request, state) -> {
            if (request.user(state) == null) {
                return Reply.fail("请先登录");
            }
            JsonObject data = luckDraw(state).deepCopy();
            data.remove("prizes");
            return Reply.ok(data);
        });

        // A shared lucky draw gives the user one more draw, once a day (the draw's rule).
        server.route("own/shop/addUserLuckDrawCount", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject chances = luckChances(state, user);
            if (chances.get("shareCount").getAsInt() > 0) {
                return Reply.fail("今天已分享得到过抽奖机会，明天再来吧");
            }
            chances.addProperty("extraCount", chances.get("extraCount").getAsInt() + 1);
            chances.addProperty("shareCount", chances.get("shareCount").getAsInt() + 1);
            return Reply.ok(null, "分享成功，抽奖机会加一次");
        });

        // The price-comparison categories (ParityClassifyModel): the mall's categories, each with its sub-categories.
        server.route("own/shop/mallRatioCategoryList", (request, state) -> Reply.ok(categoryNodes(state, 0)));

        // The price-comparison goods (ParityModel), by category (or its children) and name, paged.
        server.route("own/shop/mallRatioGoods", (request, state) -> {
            int categoryId = request.intParam("categoryId", 0);
            String goodsName = request.param("goodsName", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : state.list("goods")) {
                JsonObject goods = element.getAsJsonObject();
                if (!isOnSale(goods) || !goods.get("goodsName").getAsString().contains(goodsName)) {
                    continue;
                }
                if (categoryId != 0 && !inCategory(state, intOf(goods, "categoryId"), categoryId)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("goodsId", goods.get("goodsId"));
                row.add("goodsName", goods.get("goodsName"));
                row.add("goodsLogo", goods.get("goodsLogo"));
                row.add("price", goods.get("price"));
                row.addProperty("soldCount", intOf(goods, "soldCount"));
                row.addProperty("unitName", goods.has("unitName") ? goods.get("unitName").getAsString() : "件");
                row.addProperty("commentCount", intOf(goods, "commentCount"));
                rows.add(row);
            }
            JsonObject goodsPage = State.page(rows, request.intParam("page", 1), request.intParam("size", 10));
            JsonObject data = new JsonObject();
            data.add("goodsPage", goodsPage);
            return Reply.ok(data);
        });

        // Hot car goods (HotCarProductEntity): the goods on sale, best sold first.
        server.route("own/shop/hotGoodsList", (request, state) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : state.list("goods")) {
                JsonObject goods = element.getAsJsonObject();
                if (!isOnSale(goods)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("goodsId", goods.get("goodsId"));
                row.add("goodsName", goods.get("goodsName"));
                row.add("logo", goods.get("goodsLogo"));
                row.add("price", goods.get("price"));
                row.addProperty("salesNum", intOf(goods, "soldCount"));
                row.addProperty("comments", intOf(goods, "commentCount"));
                row.addProperty("totalCount", intOf(goods, "totalCount"));
                row.addProperty("currentCount", intOf(goods, "totalCount") - intOf(goods, "remainingCount"));
                rows.add(row);
            }
            rows.sort(Comparator.comparingInt((JsonObject row) -> -row.get("salesNum").getAsInt()));
            JsonArray data = new JsonArray();
            rows.forEach(data::add);
            return Reply.ok(data);
        });

        // Claims the newcomer gift bag: its coupons go into the account, once.
        server.route("own/shop/oneKeyReceive", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (giftClaimed(state, user)) {
                return Reply.fail("您已领取过新人大礼包");
            }
            JsonObject claim = new JsonObject();
            claim.addProperty("ownerId", user.userId);
            claim.addProperty("createTime", System.currentTimeMillis());
            state.table("newGiftClaims").add(claim);
            grantCoupons(state, user, "giftBag");
            return Reply.ok(null, "领取成功");
        });

        // The number of the user's goods orders.
        server.route("own/shop/getOwnerOrders", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            int count = 0;
            for (JsonElement order : state.list("orders")) {
                if (intOf(order.getAsJsonObject(), "ownerId") == user.userId) {
                    count++;
                }
            }
            return Reply.ok(count);
        });

        registerPages(server);
    }

    /** The H5 pages: small pages made from the state, holding the links that the app's WebViews turn into screens. */
    private static void registerPages(BackendServer server) {
        // The preferential goods of one activity: links to the goods.
        server.route("own/shop/preferential", (request, state) -> {
            JsonObject activity = activity(state, request.intParam("goodsActivityId", 0));
            if (activity == null) {
                return page("特惠商品", "<p>活动不存在</p>");
            }
            StringBuilder body = new StringBuilder("<h3>" + activity.get("title").getAsString() + "</h3><p>" + activity.get("description1").getAsString() + "</p><ul>");
            for (JsonElement element : state.list("preferentialGoods")) {
                JsonObject row = element.getAsJsonObject();
                JsonObject goods = goods(state, row.get("goodsId").getAsInt());
                if (row.get("goodsActivityId").getAsInt() == activity.get("goodsActivityId").getAsInt() && goods != null) {
                    body.append(goodsLink(goods, "特惠价 ¥" + row.get("price").getAsString()));
                }
            }
            return page("特惠商品", body.append("</ul>").toString());
        });

        // The double-eleven page: goods, hot goods, the stores and their goods.
        server.route("own/shop/doubleEleven", (request, state) -> {
            StringBuilder body = new StringBuilder("<h3>约惠双十一,养车狂欢节</h3><ul>");
            int shown = 0;
            for (JsonElement element : state.list("goods")) {
                JsonObject goods = element.getAsJsonObject();
                if (isOnSale(goods) && shown++ < 4) {
                    body.append(goodsLink(goods, "¥" + goods.get("price").getAsString()));
                }
            }
            body.append("</ul><p><a href=\"").append(SHOP).append("hot/goodsList\">爆款车品</a></p><ul>");
            for (JsonElement element : state.list("stores")) {
                JsonObject store = element.getAsJsonObject();
                if (store.get("platformMallStatus").getAsBoolean()) {
                    int storeId = store.get("storeId").getAsInt();
                    String name = store.get("storeName").getAsString();
                    body.append("<li><a href=\"").append(SHOP).append("sto/store?storeId=").append(storeId).append("\">")
                            .append(name).append(" 门店活动</a> <a href=\"").append(SHOP).append("own/shop/getStoreGoodsList?storeId=")
                            .append(storeId).append("&storeName=").append(encode(name)).append("&goodsActivityId=4\">门店商品</a></li>");
                }
            }
            return page("双十一活动", body.append("</ul>").toString());
        });

        // The price-comparison page: its articles and the link to compare goods.
        server.route("own/shop/priceRatio", (request, state) -> {
            StringBuilder body = new StringBuilder("<h3>一口价</h3><ul>");
            for (JsonObject info : infos(state, null, "priceRatio", row -> true)) {
                body.append("<li><a href=\"").append(SHOP).append("own/shop/priceRatio/info?infoId=").append(info.get("infoId").getAsInt())
                        .append("\">").append(info.get("title").getAsString()).append("</a></li>");
            }
            body.append("</ul><p><a href=\"").append(SHOP).append("own/shop/priceRatio?joinType=1&goodsActivityId=2\">去比价</a></p>");
            return page("比价活动", body.toString());
        });

        // The lucky draw: the draws left today, the prizes, a draw (draw=1) and the share link.
        server.route("own/shop/luckDraw", (request, state) -> {
            State.User user = request.user(state);
            JsonObject draw = luckDraw(state);
            StringBuilder body = new StringBuilder("<h3>转盘抽奖</h3><p>" + draw.get("rule").getAsString() + "</p><p>奖品：");
            for (JsonElement prize : draw.getAsJsonArray("prizes")) {
                body.append(prize.getAsString()).append(" ");
            }
            body.append("</p>");
            if (user == null) {
                return page("转盘抽奖", body.append("<p><a href=\"").append(SHOP).append("own/login\">登录后抽奖</a></p>").toString());
            }
            JsonObject chances = luckChances(state, user);
            int left = draw.get("dayUserMaxCount").getAsInt() + chances.get("extraCount").getAsInt() - chances.get("usedCount").getAsInt();
            if ("1".equals(request.param("draw", ""))) {
                if (left <= 0) {
                    body.append("<p class=\"result\">今天的抽奖机会已用完").append(chances.get("shareCount").getAsInt() > 0 ? "" : "，分享可再得一次").append("</p>");
                } else {
                    JsonArray prizes = draw.getAsJsonArray("prizes");
                    String prize = prizes.get(RANDOM.nextInt(prizes.size())).getAsString();
                    chances.addProperty("usedCount", chances.get("usedCount").getAsInt() + 1);
                    chances.addProperty("lastPrize", prize);
                    left--;
                    body.append("<p class=\"result\">抽奖结果：").append(prize).append("</p>");
                }
            }
            body.append("<p>今日剩余抽奖次数：<span id=\"left\">").append(left).append("</span></p>")
                    .append("<form method=\"post\" action=\"").append(SHOP).append("own/shop/luckDraw?draw=1\"><button>开始抽奖</button></form>")
                    .append("<p><a href=\"").append(SHOP).append("own/share\">分享再得一次机会</a></p>");
            return page("转盘抽奖", body.toString());
        });

        // The newcomer gift bag: its coupons, and the claim link (or that it is claimed).
        server.route("own/shop/newGiftBag", (request, state) -> {
            State.User user = request.user(state);
            StringBuilder body = new StringBuilder("<h3>新人大礼包</h3><ul>");
            for (JsonElement element : state.list("newcomerCoupons")) {
                JsonObject coupon = element.getAsJsonObject();
                if ("giftBag".equals(coupon.get("grant").getAsString())) {
                    body.append("<li>").append(coupon.get("couponsName").getAsString()).append(" ¥").append(coupon.get("denomination").getAsString())
                            .append("：").append(coupon.get("description").getAsString()).append("</li>");
                }
            }
            body.append("</ul>");
            if (user != null && giftClaimed(state, user)) {
                body.append("<p>已领取</p>");
            } else {
                body.append("<p><a href=\"").append(SHOP).append("own/receive\">一键领取</a></p>");
            }
            return page("新人大礼包", body.toString());
        });

        // Daily sign-in: signs in (signIn=1) once a day and shows the days signed in.
        server.route("own/signInH5", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return page("签到有礼", "<p><a href=\"" + SHOP + "own/login\">请先登录</a></p>");
            }
            long today = dayStart(System.currentTimeMillis());
            JsonArray days = new JsonArray();
            for (JsonElement element : state.table("signIns")) {
                if (element.getAsJsonObject().get("ownerId").getAsInt() == user.userId) {
                    days.add(element.getAsJsonObject().get("day").getAsLong());
                }
            }
            boolean signed = days.contains(new com.google.gson.JsonPrimitive(today));
            StringBuilder body = new StringBuilder("<h3>签到有礼</h3>");
            if ("1".equals(request.param("signIn", "")) && !signed) {
                JsonObject row = new JsonObject();
                row.addProperty("ownerId", user.userId);
                row.addProperty("day", today);
                state.table("signIns").add(row);
                days.add(today);
                signed = true;
                body.append("<p class=\"result\">签到成功</p>");
            }
            body.append("<p>已签到 <span id=\"days\">").append(days.size()).append("</span> 天</p>");
            body.append(signed ? "<p>今日已签到</p>" : "<p><a href=\"" + SHOP + "own/signInH5?signIn=1\">签到</a></p>");
            return page("签到有礼", body.toString());
        });

        // Share a review for a cash coupon: the link to the orders to review.
        server.route("own/shop/sunburn", (request, state) -> page("晒评价,领现金券",
                "<h3>晒评价,领现金券</h3><p>评价已收货的商品，晒图即可领取现金券</p><p><a href=\"" + SHOP + "own/toComment\">去评价</a></p>"));

        // The partner pages: goods searches of the mall.
        for (String[] partner : new String[][]{{"own/shop/club", "FM908", "机油"}, {"own/shop/businessDaily", "安徽商报", "轮胎"}}) {
            server.route(partner[0], (request, state) -> page(partner[1], "<h3>" + partner[1] + "专享</h3><p><a href=\"" + SHOP
                    + "pub/goodsView?type=search&content=" + encode(partner[2]) + "\">" + partner[2] + "专场</a></p><p><a href=\""
                    + SHOP + "shop/clubProblem\">优卡常见问题解答</a></p>"));
        }
        server.route("shop/clubProblem", (request, state) -> page("优卡常见问题解答", "<p>优卡在合作门店使用，全国通用。</p>"));

        // An article (infoId) or an activity (activityId), in the app and as shared.
        for (String path : new String[]{"own/info/infoContent", "pub/infoContent", "pub/info"}) {
            server.route(path, (request, state) -> {
                JsonObject info = info(state, request.intParam("infoId", 0));
                if (info == null) {
                    return page("资讯详情", "<p>文章不存在</p>");
                }
                StringBuilder body = new StringBuilder("<h3>" + info.get("title").getAsString() + "</h3><p>" + info.get("from").getAsString()
                        + " · 浏览 " + info.get("viewCount").getAsInt() + "</p><p>" + info.get("content").getAsString() + "</p>");
                JsonObject goods = goods(state, intOf(info, "goodsId"));
                if (goods != null) {
                    body.append("<ul>").append(goodsLink(goods, "¥" + goods.get("price").getAsString())).append("</ul>");
                }
                return page(info.get("title").getAsString(), body.toString());
            });
        }
        for (String path : new String[]{"own/info/activity", "pub/activity"}) {
            server.route(path, (request, state) -> {
                JsonObject activity = activity(state, request.intParam("activityId", 0));
                if (activity == null) {
                    return page("活动详情", "<p>活动不存在</p>");
                }
                return page(activity.get("title").getAsString(), "<h3>" + activity.get("title").getAsString() + "</h3><p>"
                        + activity.get("description1").getAsString() + "</p>");
            });
        }
    }

    /**
     * Gives a newly registered owner the newcomer cash coupons; the next login reports their sum
     * (sessionInfo.money, once), which the mall home shows in its popup.
     */
    static void grantNewcomerCash(State state, State.User user) {
        user.money = grantCoupons(state, user, "regist");
    }

    /** Puts the newcomer coupons of one grant into the account ("userCoupons" rows); their sum. */
    private static double grantCoupons(State state, State.User user, String grant) {
        long now = System.currentTimeMillis();
        double sum = 0;
        for (JsonElement element : state.list("newcomerCoupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (!grant.equals(coupon.get("grant").getAsString())) {
                continue;
            }
            int couponsId = state.nextId("userCoupons", "couponsId");
            JsonObject row = new JsonObject();
            row.addProperty("couponsId", couponsId);
            row.addProperty("ownerId", user.userId);
            row.addProperty("couponsGroupId", 0);
            row.addProperty("couponsCode", String.format("NB%010d", couponsId));
            row.add("couponsName", coupon.get("couponsName"));
            row.add("couponsGroupName", coupon.get("couponsName"));
            row.addProperty("storeId", 0);
            row.addProperty("storeName", "");
            row.addProperty("useType", "all");
            row.addProperty("useGoodsType", "all");
            row.add("cgDescription", coupon.get("description"));
            row.add("description", coupon.get("description"));
            row.add("minimum", coupon.get("minimum"));
            row.add("denomination", coupon.get("denomination"));
            row.addProperty("disCount", 0.0);
            row.addProperty("useForGoods", "yes");
            row.addProperty("useForService", "no");
            row.addProperty("goodsId", "");
            row.addProperty("startTime", now);
            row.addProperty("endTime", now + coupon.get("validDays").getAsLong() * 24 * 3600 * 1000);
            row.addProperty("status", "normal");
            row.addProperty("useTime", 0);
            row.addProperty("createUserId", 0);
            row.addProperty("createTime", now);
            state.table("userCoupons").add(row);
            sum += coupon.get("denomination").getAsDouble();
        }
        return sum;
    }

    /** The articles of one type that pass the filter, as the app's info fields with isCollect, top first then newest first. */
    private static List<JsonObject> infos(State state, State.User user, String infoType, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : state.list("infos")) {
            JsonObject info = element.getAsJsonObject();
            if (infoType.equals(info.get("infoType").getAsString()) && filter.test(info)) {
                rows.add(withCollect(state, user, info, infoType));
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> !"true".equals(row.get("top").getAsString()))
                .thenComparing(row -> -row.get("createTime").getAsLong()));
        return rows;
    }

    private static JsonObject withCollect(State state, State.User user, JsonObject info, String collectType) {
        JsonObject row = info.deepCopy();
        row.addProperty("isCollect", user != null && collectRow(state, user, collectType, info.get("infoId").getAsInt()) != null);
        return row;
    }

    private static JsonObject info(State state, int infoId) {
        return State.row(state.list("infos"), "infoId", infoId);
    }

    private static JsonObject activity(State state, int goodsActivityId) {
        return State.row(state.list("goodsActivities"), "goodsActivityId", goodsActivityId);
    }

    private static JsonObject goods(State state, int goodsId) {
        return goodsId == 0 ? null : State.row(state.list("goods"), "goodsId", goodsId);
    }

    private static JsonObject collectRow(State state, State.User user, String collectType, int collectTypeId) {
        for (JsonElement element : state.table("userCollects")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("ownerId").getAsInt() == user.userId && row.get("collectType").getAsString().equals(collectType)
                    && row.get("collectTypeId").getAsInt() == collectTypeId) {
                return row;
            }
        }
        return null;
    }

    private static boolean giftClaimed(State state, State.User user) {
        for (JsonElement element : state.table("newGiftClaims")) {
            if (element.getAsJsonObject().get("ownerId").getAsInt() == user.userId) {
                return true;
            }
        }
        return false;
    }

    /** Today's platform flash sale (ShoppingModel.GoodsActivityBean), or null when none. */
    private static JsonObject todaysSecKill(State state) {
        long now = System.currentTimeMillis();
        JsonArray goods = new JsonArray();
        JsonObject sale = null;
        for (JsonElement element : state.list("secondsKills")) {
            JsonObject kill = element.getAsJsonObject();
            if (!"system".equals(kill.get("belongsType").getAsString()) || kill.get("dayOffset").getAsInt() != 0) {
                continue;
            }
            JsonObject row = secKillRow(kill, now);
            if (sale == null) {
                JsonObject activity = activity(state, kill.get("goodsActivityId").getAsInt());
                sale = new JsonObject();
                sale.addProperty("title", activity == null ? "限时秒杀" : activity.get("title").getAsString());
                sale.add("startTime", row.get("startTime"));
                sale.add("stopTime", row.get("stopTime"));
            }
            goods.add(row);
        }
        if (sale != null) {
            sale.add("activitySecondsKill", goods);
        }
        return sale;
    }

    /** A flash-sale row with its times: dayOffset days from today, from startHour to stopHour. */
    private static JsonObject secKillRow(JsonObject kill, long now) {
        JsonObject row = kill.deepCopy();
        long day = dayStart(now) + kill.get("dayOffset").getAsLong() * 24 * 3600 * 1000;
        row.addProperty("startTime", day + kill.get("startHour").getAsLong() * 3600 * 1000);
        row.addProperty("stopTime", day + kill.get("stopHour").getAsLong() * 3600 * 1000);
        row.addProperty("timestamp", now);
        return row;
    }

    private static long dayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static JsonObject luckDraw(State state) {
        return state.list("luckDraws").get(0).getAsJsonObject();
    }

    /** The user's lucky-draw row of today ("luckDrawChances"): draws used and extra draws from shares. */
    private static JsonObject luckChances(State state, State.User user) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JsonElement element : state.table("luckDrawChances")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("ownerId").getAsInt() == user.userId && row.get("day").getAsString().equals(today)) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("ownerId", user.userId);
        row.addProperty("day", today);
        row.addProperty("usedCount", 0);
        row.addProperty("extraCount", 0);
        row.addProperty("shareCount", 0);
        row.addProperty("lastPrize", "");
        state.table("luckDrawChances").add(row);
        return row;
    }

    private static boolean isOnSale(JsonObject goods) {
        return !goods.has("status") || "onSale".equals(goods.get("status").getAsString()) || "enable".equals(goods.get("status").getAsString());
    }

    /** True when the category is this one or lies under it. */
    private static boolean inCategory(State state, int categoryId, int ancestorId) {
        for (JsonObject category = State.row(state.list("goodsCategories"), "categoryId", categoryId); category != null;
             category = State.row(state.list("goodsCategories"), "categoryId", intOf(category, "superCategoryId"))) {
            if (category.get("categoryId").getAsInt() == ancestorId) {
                return true;
            }
        }
        return false;
    }

    /** The categories under superCategoryId, each with its own (categoryId, categoryName, group, nodes). */
    private static JsonArray categoryNodes(State state, int superCategoryId) {
        JsonArray nodes = new JsonArray();
        for (JsonElement element : sorted(state.list("goodsCategories"), "sort", row -> intOf(row, "superCategoryId") == superCategoryId)) {
            JsonObject category = element.getAsJsonObject();
            JsonObject node = new JsonObject();
            node.add("categoryId", category.get("categoryId"));
            node.add("categoryName", category.get("categoryName"));
            node.addProperty("group", false);
            node.add("nodes", categoryNodes(state, category.get("categoryId").getAsInt()));
            nodes.add(node);
        }
        return nodes;
    }

    private static int intOf(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static JsonArray sorted(JsonArray rows, String sortField, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : rows) {
            if (filter.test(element.getAsJsonObject())) {
                list.add(element.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingInt(row -> intOf(row, sortField)));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** One page of rows as a plain list (page and size from the request). */
    private static JsonArray pageList(List<JsonObject> rows, Request request) {
        return State.page(rows, request.intParam("page", 1), request.intParam("size", 10)).getAsJsonArray("list");
    }

    private static String goodsLink(JsonObject goods, String price) {
        return "<li><a href=\"" + SHOP + "pub/goodsView?goodsId=" + goods.get("goodsId").getAsInt() + "\">"
                + goods.get("goodsName").getAsString() + "</a> " + price + "</li>";
    }

    private static String encode(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply page(String title, String body) {
        return Reply.bytes("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static Reply json(String body) {
        return Reply.bytes("application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }
}
