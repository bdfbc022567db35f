// Part of the Hyphenate chat SDK stand-in: the calls to the chat server, which the backend replacement stands in for (stubs/server ChatHandlers, paths im/...).
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

class ChatServer {

    private static final String BASE_URL = "http://im.chat.example/";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A call the server answered with flag false; the message is its exp. */
    static class RefusedException extends IOException {
        RefusedException(String message) {
            super(message);
        }
    }

    /**
     * Posts the name/value pairs to the path and returns the reply's "data" (null when it has
     * none); throws RefusedException when the server refuses, IOException when it cannot be reached.
     */
    static Object call(String path, String... nameValues) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1] == null ? "" : nameValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject reply = new JSONObject(body.toString("UTF-8"));
            if (!reply.optBoolean("flag")) {
                throw new RefusedException(reply.optString("exp", "聊天服务器拒绝了请求"));
            }
            return reply.isNull("data") ? null : reply.get("data");
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }

    /** Runs the work on a thread of its own, as the SDK does its network work. */
    static void background(Runnable work) {
        Thread thread = new Thread(work, "chat");
        thread.setDaemon(true);
        thread.start();
    }

    /** Runs the callback on the main thread. */
    static void main(Runnable callback) {
        MAIN.post(callback);
    }
}
