// Stands in for the backend's profile endpoints: the user's own fields, phone change, uploads, growth value and level coupons, feedback, about and rule pages, payment and login passwords, collections and customer service.
package com.ralmerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProfileHandlers {

    private static final String MODIFY_PHONE = "modifyPhone";
    private static final String PAY_PASSWD = "payPasswd";

    static void register(BackendServer server) {
        // UserInfoModel's fields of the session's user.
        server.route("own/userInfo", (request, state) -> {
            State.User user = request.user(state);
            return user == null ? Reply.fail("请先登录") : Reply.ok(user.userInfo());
        });

        // The balance at the bound store ("storeMembers") and the number of bought package cards ("userPackages").
        server.route("own/info/accountInfo", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            double balance = 0;
            for (JsonElement element : state.table("storeMembers")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("ownerId").getAsInt() == user.userId && row.get("storeId").getAsInt() == user.storeId) {
                    balance = row.get("storeBalance").getAsDouble();
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("storeBalance", balance);
            data.put("packageCount", rowsOf(state, "userPackages", user).size());
            return Reply.ok(data);
        });

        // The badges of 我的: the owner's goods orders by status ("orders", of the store's chain
        // or the platform) and after-sales in progress ("refundsOrders").
        server.route("own/info/countInfo", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonArray chain = state.chainStores(request.intParam("storeId", 0));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject order : OrderHandlers.userOrders(state, user)) {
                int storeId = order.get("storeId").getAsInt();
                boolean inChain = storeId == 0 || chain.size() == 0;
                for (JsonElement store : chain) {
                    inChain |= store.getAsJsonObject().get("storeId").getAsInt() == storeId;
                }
                if (inChain) {
                    counts.merge(order.get("orderStatus").getAsString(), 1, Integer::sum);
                }
            }
            int refund = 0;
            for (JsonObject row : rowsOf(state, "refundsOrders", user)) {
                String status = row.get("refundsStatus").getAsString();
                refund += status.equals("complete") || status.equals("refused") || status.equals("canceled") ? 0 : 1;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("waitPay", counts.getOrDefault("waitPay", 0));
            data.put("delivery", counts.getOrDefault("waitDelivery", 0) + counts.getOrDefault("delivery", 0));
            data.put("toInstall", counts.getOrDefault("toInstall", 0));
            data.put("completed", counts.getOrDefault("completed", 0));
            data.put("refund", refund);
            return Reply.ok(data);
        });

        // The collected goods ("userCollects" rows of type goods joined with "goods"), newest first, paged.
        server.route("own/info/userCollectGoodsList", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject collect : collects(state, user, "goods")) {
                JsonObject goods = State.row(state.list("goods"), "goodsId", collect.get("collectTypeId").getAsInt());
                if (goods == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String field : new String[]{"goodsId", "goodsName", "goodsLogo", "price"}) {
                    row.add(field, goods.get(field));
                }
                row.addProperty("haveMemberPriceFlag", "false");
                for (JsonElement group : goods.getAsJsonArray("specGroupList")) {
                    if (group.getAsJsonObject().get("haveMemberPriceFlag").getAsBoolean() && row.get("haveMemberPriceFlag").getAsString().equals("false")) {
                        row.addProperty("haveMemberPriceFlag", "true");
                        row.add("storeMemberPrice", group.getAsJsonObject().get("storeMemberPrice"));
                    }
                }
                rows.add(row);
            }
            return Reply.ok(Collections.singletonMap("list", page(rows, request)));
        });

        // The collected articles of a type (carInfo or strategy) joined with "infos", newest first, paged.
        server.route("own/info/userCollectInfoList", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject collect : collects(state, user, request.param("type", ""))) {
                JsonObject info = State.row(state.list("infos"), "infoId", collect.get("collectTypeId").getAsInt());
                if (info != null) {
                    rows.add(info);
                }
            }
            return Reply.ok(Collections.singletonMap("list", page(rows, request)));
        });

        // Changes the fields that are sent and not empty: logo, name, sex, address, birthday.
        server.route("own/update", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            user.userLogo = request.param("logo", user.userLogo);
            user.nickName = request.param("name", user.nickName);
            user.sex = request.intParam("sex", user.sex);
            user.addr = request.param("address", user.addr);
            String birthday = request.param("birthday", "");
            if (!birthday.isEmpty()) {
                user.birthday = Long.parseLong(birthday);
            }
            return Reply.ok(null, "修改成功");
        });

        // Keeps the uploaded file and answers its URL (UpLoadUserPortraitModel's fields).
        server.route("res/upload", (request, state) -> {
            JsonArray data = new JsonArray();
            for (Map.Entry<String, Request.Upload> entry : request.files().entrySet()) {
                JsonObject row = new JsonObject();
                int resId = state.nextId("uploads", "resId");
                row.addProperty("resId", String.valueOf(resId));
                row.addProperty("sourceName", entry.getValue().fileName);
                row.addProperty("url", "http://api.carowner.example/res/file/" + resId);
                row.addProperty("size", String.valueOf(entry.getValue().bytes.length));
                row.addProperty("cTime", String.valueOf(System.currentTimeMillis()));
                state.table("uploads").add(row);
                UPLOADS.put(resId, entry.getValue());
                data.add(row);
            }
            return data.size() == 0 ? Reply.fail("请选择文件") : Reply.ok(data);
        });
        server.routePrefix("res/file/", (request, state) -> {
            Request.Upload upload = UPLOADS.get(Integer.parseInt(request.path.substring("res/file/".length())));
            return upload == null ? Reply.fail("文件不存在") : Reply.bytes(upload.contentType == null ? "image/jpeg" : upload.contentType, upload.bytes);
        });

        server.route("own/modifyPhoneSmsCode", (request, state) -> {
            if (request.user(state) == null) {
                return Reply.fail("请先登录");
            }
            String phone = request.param("phone", "");
            if (state.userByPhone(phone) != null) {
                return Reply.fail("该手机号已注册");
            }
            state.sendSmsCode(MODIFY_PHONE, phone);
            return Reply.ok(null, "验证码已发送");
        });

        server.route("own/modifyPhone", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String phone = request.param("phone", "");
            if (state.userByPhone(phone) != null) {
                return Reply.fail("该手机号已注册");
            }
            if (!state.checkSmsCode(MODIFY_PHONE, phone, request.param("smsCode", ""))) {
                return Reply.fail("验证码错误");
            }
            state.changePhone(user, phone);
            return Reply.ok(null, "手机号修改成功");
        });

        // The user's level from the "growthLevels" section (settingValue is the growth value a
        // level starts at), the next level, and the coupons of the level (GrowthDetailsModel).
        server.route("own/getOwnerGrowthValue", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            int value = growthValue(user);
            JsonObject level = null;
            JsonObject next = null;
            for (JsonElement element : state.list("growthLevels")) {
                JsonObject row = element.getAsJsonObject();
                if (value >= row.get("settingValue").getAsInt()) {
                    level = row;
                } else if (next == null) {
                    next = row;
                }
            }
            Map<String, Object> current = new LinkedHashMap<>();
            current.put("settingName", level.get("settingName").getAsString());
            current.put("growthValue", String.valueOf(value));
            current.put("description", level.get("description").getAsString());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userGrowthValue", current);
            data.put("nextLevel", next);
            data.put("disValue", next == null ? 0 : next.get("settingValue").getAsInt() - value);
            data.put("couponsList", levelCoupons(state, user, level));
            return Reply.ok(data);
        });

        // The user's growth value rows, newest first, paged (GrowthValueDetailsModel).
        server.route("own/getOwnerGrowthValueList", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> rows = rowsOf(state, "growthValues", user);
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return Reply.ok(Collections.singletonMap("list", page(rows, request)));
        });

        server.route("own/ownerGrowthValueRule", (request, state) -> {
            StringBuilder body = new StringBuilder("<h3>成长值规则</h3><p>成长值由注册、消费、评价、签到获得，达到下列数值即升到对应等级，每个等级可领取该等级的优惠券。</p><ul>");
            for (JsonElement element : state.list("growthLevels")) {
                JsonObject row = element.getAsJsonObject();
                body.append("<li>").append(row.get("description").getAsString()).append("：成长值 ")
                        .append(row.get("settingValue").getAsString()).append(" 起</li>");
            }
            return html("成长值规则", body.append("</ul>").toString());
        });

        server.route("own/about", (request, state) -> {
            JsonObject platform = platform(state);
            return html("关于我们", "<h3>" + platform.get("name").getAsString() + "</h3><p>" + platform.get("about").getAsString()
                    + "</p><p>客服电话：<a href=\"tel:" + platform.get("servicePhone").getAsString() + "\">"
                    + platform.get("servicePhone").getAsString() + "</a></p>");
        });

        server.route("pub/sysServiceNumber", (request, state) -> Reply.ok(platform(state).get("servicePhone").getAsString()));

        // The customer service that a chat about goods goes to (PushGoodsModel): a store's own goods
        // go to that store's service; the platform's goods, goods a store took from the platform and
        // goodsId 0 to the platform's.
        server.route("own/pushGoods", (request, state) -> {
            if (request.user(state) == null) {
                return Reply.fail("请先登录");
            }
            JsonObject goods = State.row(state.list("goods"), "goodsId", request.intParam("goodsId", 0));
            if (goods != null && "store".equals(goods.get("belongsType").getAsString()) && goods.get("fromGoodsId").getAsInt() == 0) {
                JsonObject service = OrderHandlers.storeService(state, goods.get("belongsTypeId").getAsInt());
                if (service == null) {
                    return Reply.fail("暂无客服信息");
                }
                return Reply.ok(Collections.singletonMap("imKey", service.get("imKey").getAsString()));
            }
            return Reply.ok(Collections.singletonMap("imKey", platform(state).get("serviceImKey").getAsString()));
        });

        server.route("own/feedbackSystem", (request, state) -> feedback(request, state, 0));
        server.route("own/feedbackStore", (request, state) -> {
            int storeId = request.intParam("storeId", 0);
            return state.store(storeId) == null ? Reply.fail("请先绑定门店") : feedback(request, state, storeId);
        });

        // Payment password: an SMS code to the account's own phone, then set (or reset) with it.
        server.route("own/reqSmsCodePayPasswd", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String phone = request.param("phone", "");
            if (!phone.equals(user.phone)) {
                return Reply.fail("请输入本账号的手机号");
            }
            state.sendSmsCode(PAY_PASSWD, phone);
            return Reply.ok(null, "验证码已发送");
        });

        server.route("own/setPayPasswd", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (!user.phone.equals(request.param("phone", "")) || !state.checkSmsCode(PAY_PASSWD, user.phone, request.param("smsCode", ""))) {
                return Reply.fail("验证码错误");
            }
            user.payPasswd = request.param("payPassword", "");
            return Reply.ok(null, "支付密码设置成功");
        });

        server.route("own/updatePayPassword", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (user.payPasswd == null || !user.payPasswd.equals(request.param("oldPassword", ""))) {
                return Reply.fail("原支付密码不正确");
            }
            user.payPasswd = request.param("newPassword", "");
            return Reply.ok(null, "支付密码修改成功");
        });

        // Changes the login password of the phone's account when the old one is right.
        server.route("own/resetPasswd", (request, state) -> {
            State.User user = state.userByPhone(request.param("phone", ""));
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!user.password.equals(request.param("oldPassword", ""))) {
                return Reply.fail("当前密码错误");
            }
            user.password = request.param("newPassword", "");
            return Reply.ok(null, "密码修改成功");
        });
    }

    private static final Map<Integer, Request.Upload> UPLOADS = new LinkedHashMap<>();

    private static int growthValue(State.User user) {
        try {
            return Integer.parseInt(user.growthValue);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The rows of a section that belong to the user ("ownerId"). */
    static List<JsonObject> rowsOf(State state, String section, State.User user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : state.table(section)) {
            if (element.getAsJsonObject().get("ownerId").getAsInt() == user.userId) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    private static List<JsonObject> collects(State state, State.User user, String collectType) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rowsOf(state, "userCollects", user)) {
            if (row.get("collectType").getAsString().equals(collectType)) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return rows;
    }

    /**
     * The level's coupon groups ("couponsGroups", by the level's couponsGroupIds) that the user has not claimed yet ("userCoupons");
     * with the bound store's platform mall closed, store coupons only, as own/couponList shows them.
     */
    private static JsonArray levelCoupons(State state, State.User user, JsonObject level) {
        JsonArray coupons = new JsonArray();
        JsonObject store = state.store(user.storeId);
        boolean closeMall = store != null && !store.get("platformMallStatus").getAsBoolean();
        for (JsonElement id : level.getAsJsonArray("couponsGroupIds")) {
            JsonObject group = State.row(state.table("couponsGroups"), "couponsGroupId", id.getAsInt());
            boolean claimed = false;
            for (JsonObject coupon : rowsOf(state, "userCoupons", user)) {
                claimed |= coupon.get("couponsGroupId").getAsInt() == id.getAsInt();
            }
            if (group != null && !claimed && !(closeMall && group.get("storeId").getAsInt() == 0)) {
                JsonObject row = group.deepCopy();
                row.add("note", group.get("description"));
                coupons.add(row);
            }
        }
        return coupons;
    }

    private static Reply feedback(Request request, State state, int storeId) {
        State.User user = request.user(state);
        if (user == null) {
            return Reply.fail("请先登录");
        }
        String content = request.param("content", "").trim();
        if (content.isEmpty()) {
            return Reply.fail("请输入反馈内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("feedbackId", state.nextId("feedbacks", "feedbackId"));
        row.addProperty("ownerId", user.userId);
        row.addProperty("storeId", storeId);
        row.addProperty("content", content);
        row.addProperty("pictureCount", request.files().size());
        row.addProperty("createTime", System.currentTimeMillis());
        state.table("feedbacks").add(row);
        return Reply.ok(null, "提交成功");
    }

    private static JsonObject platform(State state) {
        return state.list("platformInfo").get(0).getAsJsonObject();
    }

    /** One page of rows as the request's page (from 1) and size say. */
    static JsonArray page(List<JsonObject> rows, Request request) {
        return State.page(rows, request.intParam("page", 1), request.intParam("size", 10)).getAsJsonArray("list");
    }

    private static Reply html(String title, String body) {
        return Reply.bytes("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
