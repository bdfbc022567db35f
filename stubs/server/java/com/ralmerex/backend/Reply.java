// Stands in for the backend's reply writer: the envelope that the app reads ({"flag", "msg", "exp", "data"}) or raw bytes.
package com.ralmerex.backend;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Reply {

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /**
     * flag true with data (left out when null) and serverTime, the server clock that the app reads for
     * countdowns and booking dates. data is serialized with Gson, so a Map or a bean
     * gives the field names the app's entity classes read; copy seed data as JsonElement, not as
     * Map, or whole numbers come out as 1001.0.
     */
    public static Reply ok(Object data) {
        return ok(data, "操作成功");
    }

    public static Reply ok(Object data, String msg) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("flag", true);
        envelope.put("msg", msg);
        envelope.put("data", data);
        envelope.put("serverTime", System.currentTimeMillis());
        return json(200, envelope);
    }

    /**
     * flag false; exp is the text the app toasts.
     */
    public static Reply fail(String exp) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("flag", false);
        envelope.put("msg", exp);
        envelope.put("exp", exp);
        return json(200, envelope);
    }

    /** flag false with data, for the calls whose data tells the app why (e.g. a code). */
    public static Reply failWithData(String exp, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("flag", false);
        envelope.put("msg", exp);
        envelope.put("exp", exp);
        envelope.put("data", data);
        return json(200, envelope);
    }

    static Reply notFound(String path) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("flag", false);
        envelope.put("exp", "接口不存在: " + path);
        return json(404, envelope);
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    private static Reply json(int status, Object envelope) {
        return new Reply(status, "application/json;charset=UTF-8", State.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }
}
