// Stands in for the backend's database: the state in memory that every handler reads and changes, seeded from backend-data.json.
package com.ralmerex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class State {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The seeded catalogue, one section per kind ("stores", "advertisements"...), kept as JSON trees. */
    private final JsonObject data;
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    /** session token -> userId */
    private final Map<String, Integer> sessions = new HashMap<>();
    /** purpose + ":" + phone -> the code last sent */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Map<String, String>> deviceRows = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;

    /** A registered owner. Its fields are kept here; userInfo() and ownerInfo() give the app's field names. */
    public static class User {
        public int userId;
        public String phone;
        public String password;
        public String nickName;
        public String userLogo;
        public String imKey;
        public String imPasswd;
        public int sex;
        public long birthday;
        public String realName;
        public String addr;
        public String idCard;
        public String payPasswd;
        public String growthValue;
        public int integral;
        /** The bound store; 0 for none. */
        public int storeId;
        public long createTime;
        public long lastLoginTime;
        /** The account's status ("enable" or "disable") and its money, as the login's sessionInfo gives it. */
        public String status = "enable";
        public double money;

        /** UserInfoModel's fields. */
        public Map<String, Object> userInfo() {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", userId);
            info.put("phone", phone);
            info.put("nickName", nickName);
            info.put("userLogo", userLogo);
            info.put("imKey", imKey);
            info.put("imPasswd", imPasswd);
            info.put("sex", sex);
            info.put("birthday", birthday);
            info.put("realName", realName);
            info.put("addr", addr);
            info.put("idCard", idCard);
            info.put("payPasswd", payPasswd == null || payPasswd.isEmpty() ? payPasswd : "******");
            info.put("growthValue", growthValue);
            info.put("integral", integral);
            info.put("status", status);
            info.put("createTime", createTime);
            info.put("lastLoginTime", lastLoginTime);
            return info;
        }

        /** OwnerInfoModel's fields, with the bound store (null for none). */
        public Map<String, Object> ownerInfo(JsonObject store) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", userId);
            info.put("phone", phone);
            info.put("nickName", nickName);
            info.put("userLogo", userLogo);
            info.put("sex", sex);
            info.put("birthday", birthday);
            info.put("realName", realName);
            info.put("addr", addr);
            info.put("idCard", idCard);
            info.put("payPasswd", payPasswd == null || payPasswd.isEmpty() ? payPasswd : "******");
            info.put("growthValue", growthValue);
            info.put("status", status);
            info.put("createTime", createTime);
            info.put("lastLoginTime", lastLoginTime);
            info.put("storeId", storeId);
            info.put("bindStoreId", storeId);
            if (store != null) {
                info.put("storeName", store.get("storeName").getAsString());
                info.put("inStoreTime", createTime);
            }
            return info;
        }
    }

    State(InputStream seed) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(seed, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement element : list("users")) {
            putUser(GSON.fromJson(element, User.class));
        }
    }

    private void putUser(User user) {
        usersByPhone.put(user.phone, user);
        usersById.put(user.userId, user);
        nextUserId = Math.max(nextUserId, user.userId + 1);
    }

    /** A section of the seeded data (an empty array when the data file has none). */
    public JsonArray list(String section) {
        JsonElement element = data.get(section);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    /** The row of rows whose idField is id, or null. */
    public static JsonObject row(JsonArray rows, String idField, long id) {
        for (JsonElement element : rows) {
            JsonElement value = element.getAsJsonObject().get(idField);
            if (value != null && !value.isJsonNull() && value.getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page of rows with the paging fields of the app's list models. */
    public static JsonObject page(List<JsonObject> rows, int pageNumber, int pageSize) {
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

    /**
     * The pay string of an unpaid order that the app hands to the pay SDK: for wxPay the WeChat fields
     * that WXPayEntryActivity.wxPayPaidStart reads (a JSON object), otherwise Alipay's order form.
     */
    public static String payParams(String payType, String orderNumber, double amount, String subject) {
        String total = String.format(Locale.US, "%.2f", amount);
        if ("wxPay".equals(payType)) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("appid", "wx0000000000000001");
            params.put("partnerid", "1000000001");
            params.put("prepayid", "wx" + orderNumber);
            params.put("package", "Sign=WXPay");
            params.put("noncestr", Long.toHexString(System.nanoTime()));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.put("sign", Integer.toHexString((orderNumber + total).hashCode()));
            return GSON.toJson(params);
        }
        return "app_id=2018000000000001&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                + orderNumber + "\",\"total_amount\":\"" + total + "\",\"subject\":\"" + subject + "\"}";
    }

    /** The store with this id, or null. */
    public JsonObject store(int storeId) {
        for (JsonElement element : list("stores")) {
            JsonObject store = element.getAsJsonObject();
            if (store.get("storeId").getAsInt() == storeId) {
                return store;
            }
        }
        return null;
    }

    /** The stores of the chain this store belongs to (its head store and the head's branches), or none. */
    public JsonArray chainStores(int storeId) {
        JsonArray chain = new JsonArray();
        JsonObject store = store(storeId);
        if (store == null) {
            return chain;
        }
        int superStoreId = store.get("superStoreId").getAsInt();
        int head = superStoreId != 0 ? superStoreId : storeId;
        for (JsonElement element : list("stores")) {
            JsonObject other = element.getAsJsonObject();
            if (other.get("storeId").getAsInt() == head || other.get("superStoreId").getAsInt() == head) {
                chain.add(other);
            }
        }
        return chain;
    }

    /**
     * A section of the state that handlers add rows to and change (created empty when the data file
     * has none); its rows carry the field names of the app's entity classes.
     */
    public JsonArray table(String section) {
        JsonElement element = data.get(section);
        if (element == null || !element.isJsonArray()) {
            element = new JsonArray();
            data.add(section, element);
        }
        return element.getAsJsonArray();
    }

    /** One more than the largest idField of the section's rows (1 for an empty section). */
    public int nextId(String section, String idField) {
        int max = 0;
        for (JsonElement element : table(section)) {
            JsonElement id = element.getAsJsonObject().get(idField);
            if (id != null && !id.isJsonNull()) {
                max = Math.max(max, id.getAsInt());
            }
        }
        return max + 1;
    }

    /** The owner's member row at a store ("storeMembers", StoreBalanceModel's fields), made on first use. */
    public JsonObject member(User user, int storeId) {
        for (JsonElement element : table("storeMembers")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("ownerId").getAsInt() == user.userId && row.get("storeId").getAsInt() == storeId) {
                return row;
            }
        }
        JsonObject store = store(storeId);
        JsonObject row = new JsonObject();
        row.addProperty("storeMembersId", nextId("storeMembers", "storeMembersId"));
        row.addProperty("ownerId", user.userId);
        row.addProperty("storeId", storeId);
        row.addProperty("storeName", store == null ? "" : store.get("storeName").getAsString());
        row.addProperty("storeBalance", 0.0);
        row.addProperty("contact", user.phone);
        row.addProperty("joinTime", System.currentTimeMillis());
        row.addProperty("createTime", System.currentTimeMillis());
        table("storeMembers").add(row);
        return row;
    }

    /**
     * Moves amount (positive in, negative out) on the owner's balance at a store and keeps the
     * transaction row ("accountHistory", AccountHistoryModel.ListBean's fields with storeId and
     * ownerId); false, and nothing moves, when the balance is short.
     */
    public boolean moveBalance(User user, int storeId, double amount, String eventName) {
        JsonObject member = member(user, storeId);
        double balance = member.get("storeBalance").getAsDouble();
        if (balance + amount < -0.001) {
            return false;
        }
        member.addProperty("storeBalance", Math.round((balance + amount) * 100) / 100.0);
        JsonObject row = new JsonObject();
        row.addProperty("ownerId", user.userId);
        row.addProperty("storeId", storeId);
        row.addProperty("eventName", eventName);
        row.addProperty("eventTime", System.currentTimeMillis());
        row.addProperty("inOutType", amount >= 0 ? "in" : "out");
        row.addProperty("inOutAmount", Math.abs(amount));
        table("accountHistory").add(row);
        return true;
    }

    public User userByPhone(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    /** Moves the account to a new phone number (its login name). */
    public void changePhone(User user, String phone) {
        usersByPhone.remove(user.phone);
        user.phone = phone;
        usersByPhone.put(phone, user);
    }

    /** The owner whose chat account (IM key) this is, or null. */
    public User userByImKey(String imKey) {
        for (User user : usersByPhone.values()) {
            if (user.imKey != null && user.imKey.equals(imKey)) {
                return user;
            }
        }
        return null;
    }

    public User userById(int userId) {
        return usersById.get(userId);
    }

    public User userBySession(String session) {
        Integer userId = session == null ? null : sessions.get(session);
        return userId == null ? null : usersById.get(userId);
    }

    public User addUser(String phone, String password, int storeId) {
        User user = new User();
        user.userId = nextUserId;
        user.phone = phone;
        user.password = password;
        user.nickName = phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
        user.userLogo = "";
        user.imKey = "own" + user.userId;
        user.imPasswd = randomDigits(8);
        user.growthValue = "0";
        user.storeId = storeId;
        user.createTime = System.currentTimeMillis();
        putUser(user);
        return user;
    }

    /** A new session token naming the user. */
    public String newSession(User user) {
        String token;
        do {
            token = randomHex(32);
        } while (sessions.containsKey(token));
        sessions.put(token, user.userId);
        return token;
    }

    /** Makes a 6-digit code for this purpose and phone and writes it to the log, which stands in for the SMS gateway. */
    public String sendSmsCode(String purpose, String phone) {
        String code = randomDigits(6);
        smsCodes.put(purpose + ":" + phone, code);
        System.out.println("[sms] " + phone + " code " + code);
        return code;
    }

    /** True when code is the one last sent for this purpose and phone; a matching code is used up. */
    public boolean checkSmsCode(String purpose, String phone, String code) {
        String key = purpose + ":" + phone;
        String sent = smsCodes.get(key);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    public void addDeviceRow(Map<String, String> row) {
        deviceRows.add(row);
    }

    private String randomDigits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private String randomHex(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }
}
