// Stands in for the backend's account endpoints: SMS codes, register, login by password or SMS code, and password reset.
package com.ralmerex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class AccountHandlers {

    private static final String REGIST = "regist";
    private static final String LOGIN = "login";
    private static final String RESET = "reset";

    static void register(BackendServer server) {
        server.route("own/reqSmsCode", (request, state) -> {
            String phone = request.param("phone", "");
            if (phone.isEmpty()) {
                return Reply.fail("请输入手机号");
            }
            if (state.userByPhone(phone) != null) {
                return Reply.fail("该手机号已注册");
            }
            state.sendSmsCode(REGIST, phone);
            return Reply.ok(null, "验证码已发送");
        });

        server.route("own/regist", (request, state) -> {
            String phone = request.param("phone", "");
            String password = request.param("password", "");
            if (phone.isEmpty() || password.isEmpty()) {
                return Reply.fail("请输入手机号和密码");
            }
            if (state.userByPhone(phone) != null) {
                return Reply.fail("该手机号已注册");
            }
            // The store is optional: its service number as typed, or the store id of a scanned code.
            String storeNumber = request.param("storeId", "").trim();
            int storeId = 0;
            if (!storeNumber.isEmpty()) {
                for (JsonElement element : state.list("stores")) {
                    JsonObject store = element.getAsJsonObject();
                    if (storeNumber.equals(store.get("serviceNumber").getAsString()) || storeNumber.equals(store.get("storeId").getAsString())) {
                        storeId = store.get("storeId").getAsInt();
                        break;
                    }
                }
                if (storeId == 0) {
                    return Reply.fail("门店服务号不存在");
                }
            }
            if (!state.checkSmsCode(REGIST, phone, request.param("smsCode", ""))) {
                return Reply.fail("验证码错误");
            }
            MallHomeHandlers.grantNewcomerCash(state, state.addUser(phone, password, storeId));
            return Reply.ok(null, "注册成功");
        });

        server.route("own/login", (request, state) -> {
            State.User user = state.userByPhone(request.param("phone", ""));
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!user.password.equals(request.param("password", ""))) {
                return Reply.fail("密码错误");
            }
            return Reply.ok(loginData(request, state, user), "登录成功");
        });

        server.route("own/reqSmsCodeLogin", (request, state) -> {
            String phone = request.param("phone", "");
            if (state.userByPhone(phone) == null) {
                return Reply.fail("该手机号未注册");
            }
            state.sendSmsCode(LOGIN, phone);
            return Reply.ok(null, "验证码已发送");
        });

        server.route("own/smsLogin", (request, state) -> {
            String phone = request.param("phone", "");
            State.User user = state.userByPhone(phone);
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!state.checkSmsCode(LOGIN, phone, request.param("smsCode", ""))) {
                return Reply.fail("验证码错误");
            }
            return Reply.ok(loginData(request, state, user), "登录成功");
        });

        server.route("own/reqSmsCodeReset", (request, state) -> {
            String phone = request.param("phone", "");
            if (state.userByPhone(phone) == null) {
                return Reply.fail("该手机号未注册");
            }
            state.sendSmsCode(RESET, phone);
            return Reply.ok(null, "验证码已发送");
        });

        server.route("own/resetPasswdSms", (request, state) -> {
            String phone = request.param("phone", "");
            State.User user = state.userByPhone(phone);
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            String newPassword = request.param("newPassword", "");
            if (newPassword.isEmpty()) {
                return Reply.fail("请输入新密码");
            }
            if (!state.checkSmsCode(RESET, phone, request.param("smsCode", ""))) {
                return Reply.fail("验证码错误");
            }
            user.password = newPassword;
            return Reply.ok(null, "密码修改成功");
        });

        // Checks the payment password before a balance payment: data 1 when none is set, 2 when it is wrong.
        server.route("own/VerifyPayPassword", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (user.payPasswd == null || user.payPasswd.isEmpty()) {
                return Reply.failWithData("请先设置支付密码", 1);
            }
            if (!user.payPasswd.equals(request.param("payPassword", ""))) {
                return Reply.failWithData("支付密码不正确", 2);
            }
            return Reply.ok(null);
        });
    }

    /**
     * A new session for the user and what UserHelper.saveUserInfo reads: sessionInfo, userInfo,
     * ownerInfo and chainStores (the stores of the bound store's chain).
     */
    static Map<String, Object> loginData(Request request, State state, State.User user) {
        user.lastLoginTime = System.currentTimeMillis();
        Map<String, Object> sessionInfo = new LinkedHashMap<>();
        sessionInfo.put("session", state.newSession(user));
        sessionInfo.put("userId", String.valueOf(user.userId));
        sessionInfo.put("userLoginId", user.phone);
        sessionInfo.put("consoleType", request.param("consoleType", "mob"));
        sessionInfo.put("consoleSubType", request.param("consoleSubType", "androidOwn"));
        sessionInfo.put("money", user.money);
        user.money = 0;

        JsonObject store = state.store(user.storeId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sessionInfo", sessionInfo);
        data.put("userInfo", user.userInfo());
        data.put("ownerInfo", user.ownerInfo(store));
        data.put("chainStores", state.chainStores(user.storeId));
        return data;
    }
}
