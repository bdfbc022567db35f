// Stands in for the backend's app-wide endpoints: advertisements, the platform mall status, the device report and the pictures the data links to.
package com.ralmerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class AppHandlers {

    static void register(BackendServer server) {
        // The advertisements of one app, of one type or "all" (AdvertisementEntity's fields).
        server.route("pub/appAdvs", (request, state) -> {
            String appType = request.param("appType", "");
            String advType = request.param("advType", "all");
            List<JsonObject> advs = new ArrayList<>();
            for (JsonElement element : state.list("advertisements")) {
                JsonObject adv = element.getAsJsonObject();
                if (!appType.isEmpty() && !appType.equals(adv.get("appType").getAsString())) {
                    continue;
                }
                if (!advType.equals("all") && !advType.equals(adv.get("advType").getAsString())) {
                    continue;
                }
                if (!"enable".equals(adv.get("status").getAsString())) {
                    continue;
                }
                advs.add(adv);
            }
            advs.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
            JsonArray data = new JsonArray();
            for (JsonObject adv : advs) {
                data.add(adv);
            }
            return Reply.ok(data);
        });

        // Whether the store's platform mall is open: data true or false.
        server.route("own/shop/getPlatformMallStatus", (request, state) -> {
            JsonObject store = state.store(request.intParam("storeId", 0));
            if (store == null) {
                return Reply.fail("门店不存在");
            }
            return Reply.ok(store.get("platformMallStatus").getAsBoolean());
        });

        // The device report the app sends on start: kept as a row, with the user when the session names one.
        server.route("bigData/appLogin", (request, state) -> {
            Map<String, String> row = new LinkedHashMap<>(request.params());
            row.remove("session");
            State.User user = request.user(state);
            row.put("userId", user == null ? "" : String.valueOf(user.userId));
            row.put("time", String.valueOf(System.currentTimeMillis()));
            state.addDeviceRow(row);
            return Reply.ok(null);
        });

        // The pictures that the data's URLs name (http://<any host>/pic/<name>.png, with any size suffix):
        // a plain PNG in a colour made from the name.
        server.routePrefix("pic/", (request, state) -> {
            String name = request.path.substring("pic/".length());
            int end = name.indexOf(".png");
            if (end >= 0) {
                name = name.substring(0, end);
            }
            BufferedImage image = new BufferedImage(480, 800, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Reply.bytes("image/png", png.toByteArray());
        });

        // The user agreement page that the registration screen opens.
        server.route("own/ownerAppProtocol", (request, state) -> Reply.bytes("text/html; charset=utf-8",
                ("<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body>"
                        + "<h3>用户协议</h3>"
                        + "<p>一、注册：用户以本人手机号和短信验证码注册，并对账号下的一切行为负责。</p>"
                        + "<p>二、门店：用户可绑定一家门店，在该门店预约服务、购买套餐和使用余额。</p>"
                        + "<p>三、订单与支付：订单金额以下单时页面显示为准，已支付的订单按门店规则退款。</p>"
                        + "<p>四、隐私：平台只为提供服务使用用户的手机号、车辆和位置信息，不向第三方出售。</p>"
                        + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }
}
