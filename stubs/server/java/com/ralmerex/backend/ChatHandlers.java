// Stands in for the chat server, the store's address book and the packages staff push in the chat: chat accounts (the owners' and the store staff's IM keys) log in, messages to a user or a group wait in the receiver's inbox until its client fetches them, groups with their members; own/addressBook lists a store's staff.
package com.ralmerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.UUID;

public class ChatHandlers {

    static void register(BackendServer server) {
        // A chat client logs in with its IM key and password and gets a token for the calls below.
        server.route("im/login", (request, state) -> {
            String username = request.param("username", "");
            String password = request.param("password", "");
            if (!password.equals(imPassword(state, username))) {
                return Reply.fail("聊天账号或密码错误");
            }
            JsonObject session = new JsonObject();
            session.addProperty("token", UUID.randomUUID().toString());
            session.addProperty("username", username);
            state.table("imSessions").add(session);
            return Reply.ok(session);
        });

        // A message to a user, or to each other member of a group; it waits in their inboxes.
        server.route("im/send", (request, state) -> {
            String from = chatUser(request, state);
            if (from == null) {
                return Reply.fail("未登录聊天");
            }
            String to = request.param("to", "");
            boolean group = "GroupChat".equals(request.param("chatType"));
            JsonArray receivers = new JsonArray();
            if (group) {
                JsonObject chatGroup = group(state, to);
                if (chatGroup == null || !chatGroup.getAsJsonArray("members").contains(new JsonPrimitive(from))) {
                    return Reply.fail("你不在该群中");
                }
                for (JsonElement member : chatGroup.getAsJsonArray("members")) {
                    if (!member.getAsString().equals(from)) {
                        receivers.add(member);
                    }
                }
            } else {
                if (imPassword(state, to) == null) {
                    return Reply.fail("对方账号不存在");
                }
                receivers.add(to);
            }
            for (JsonElement receiver : receivers) {
                JsonObject message = new JsonObject();
                message.addProperty("receiver", receiver.getAsString());
                message.addProperty("msgId", request.param("msgId", UUID.randomUUID().toString()));
                message.addProperty("from", from);
                message.addProperty("to", to);
                message.addProperty("chatType", group ? "GroupChat" : "Chat");
                message.addProperty("body", request.param("body", ""));
                message.addProperty("attrs", request.param("attrs", "{}"));
                message.addProperty("msgTime", System.currentTimeMillis());
                state.table("imInbox").add(message);
            }
            return Reply.ok(null);
        });

        // The messages waiting for this client, oldest first; they leave the inbox.
        server.route("im/poll", (request, state) -> {
            String user = chatUser(request, state);
            if (user == null) {
                return Reply.fail("未登录聊天");
            }
            JsonArray messages = new JsonArray();
            for (Iterator<JsonElement> it = state.table("imInbox").iterator(); it.hasNext(); ) {
                JsonObject message = it.next().getAsJsonObject();
                if (message.get("receiver").getAsString().equals(user)) {
                    messages.add(message);
                    it.remove();
                }
            }
            return Reply.ok(messages);
        });

        // The groups this client's account is a member of.
        server.route("im/groups", (request, state) -> {
            String user = chatUser(request, state);
            if (user == null) {
                return Reply.fail("未登录聊天");
            }
            JsonArray groups = new JsonArray();
            for (JsonElement element : state.table("imGroups")) {
                if (element.getAsJsonObject().getAsJsonArray("members").contains(new JsonPrimitive(user))) {
                    groups.add(element);
                }
            }
            return Reply.ok(groups);
        });

        server.route("im/leaveGroup", (request, state) -> {
            String user = chatUser(request, state);
            JsonObject group = group(state, request.param("groupId", ""));
            if (user == null || group == null) {
                return Reply.fail(user == null ? "未登录聊天" : "群不存在");
            }
            group.getAsJsonArray("members").remove(new JsonPrimitive(user));
            return Reply.ok(null);
        });

        // A package a store employee pushed to the owner in the chat (PuchPackageCardDetailModel's fields): the store package and who pushed it.
        server.route("own/pac/storeInf", (request, state) -> {
            State.User user = request.user(state);
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject push = State.row(state.list("packagePushes"), "pushPackageId", request.intParam("pushPackageId", 0));
            JsonObject pack = push == null ? null : State.row(state.list("storePackages"), "servicePackageId", push.get("servicePackageId").getAsInt());
            if (pack == null || push.get("ownerId").getAsInt() != user.userId) {
                return Reply.fail("套餐不存在");
            }
            JsonObject employee = State.row(state.list("storeEmployees"), "storeEmployeesId", push.get("storeEmployeesId").getAsInt());
            JsonObject detail = pack.deepCopy();
            detail.add("servicePackageItemList", detail.remove("itemList"));
            detail.add("userLogo", employee.get("userLogo"));
            detail.add("employeesName", employee.get("employeesName"));
            detail.add("phone", employee.get("contact"));
            return Reply.ok(detail);
        });

        // The staff of a store (MessageContacts' fields), for the contacts page, search and group members.
        server.route("own/addressBook", (request, state) -> {
            if (request.user(state) == null) {
                return Reply.fail("请先登录");
            }
            return Reply.ok(contacts(state, request.intParam("storeId", 0)));
        });
    }

    /** The staff of a store (MessageContacts' fields), without their chat passwords. */
    static JsonArray contacts(State state, int storeId) {
        JsonArray contacts = new JsonArray();
        for (JsonElement element : state.list("storeEmployees")) {
            JsonObject employee = element.getAsJsonObject();
            if (employee.get("storeId").getAsInt() == storeId && "0".equals(employee.get("delFlag").getAsString())) {
                JsonObject contact = employee.deepCopy();
                contact.remove("imPasswd");
                contacts.add(contact);
            }
        }
        return contacts;
    }

    /** The password of a chat account: an owner's IM key, a store employee's or the platform's (imAccounts); null when there is none. */
    private static String imPassword(State state, String username) {
        State.User user = state.userByImKey(username);
        if (user != null) {
            return user.imPasswd;
        }
        for (String section : new String[]{"storeEmployees", "imAccounts"}) {
            for (JsonElement element : state.list(section)) {
                JsonObject account = element.getAsJsonObject();
                if (username.equals(account.get("imKey").getAsString())) {
                    return account.get("imPasswd").getAsString();
                }
            }
        }
        return null;
    }

    /** The account that the request's token names, or null. */
    private static String chatUser(Request request, State state) {
        String token = request.param("token", "");
        for (JsonElement element : state.table("imSessions")) {
            if (element.getAsJsonObject().get("token").getAsString().equals(token)) {
                return element.getAsJsonObject().get("username").getAsString();
            }
        }
        return null;
    }

    private static JsonObject group(State state, String groupId) {
        for (JsonElement element : state.table("imGroups")) {
            if (element.getAsJsonObject().get("groupId").getAsString().equals(groupId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
