// Stands in for the app's backend: an HTTP (port 80) and HTTPS (port 443) server on 127.0.0.1 that answers each path the app calls, whatever the host.
package com.ralmerex.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    /** The seed data, a test resource (stubs/server/backend-data.json). */
    static final String DATA_FILE = "/backend-data.json";
    private static BackendServer instance;

    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();

    private BackendServer() throws IOException {
        try (InputStream seed = BackendServer.class.getResourceAsStream(DATA_FILE)) {
            if (seed == null) {
                throw new IOException(DATA_FILE + " is not on the class path");
            }
            state = new State(seed);
        }
        AccountHandlers.register(this);
        AppHandlers.register(this);
        ChatHandlers.register(this);
        CarHandlers.register(this);
        PackageHandlers.register(this);
        WorkOrderHandlers.register(this);
        StoreHandlers.register(this);
        MallHomeHandlers.register(this);
        MallGoodsHandlers.register(this);
        OrderHandlers.register(this);
        ProfileHandlers.register(this);
    }

    /**
     * Starts the server once per JVM (BackendProcess gives it a JVM of its own); later calls return
     * at once. The HTTPS key is the keystore that javax.net.ssl.trustStore names (made by keytool in
     * the build), so clients trust it.
     */
    public static synchronized void start() {
        if (instance != null) {
            return;
        }
        try {
            BackendServer server = new BackendServer();
            server.listen();
            instance = server;
        } catch (Exception e) {
            throw new IllegalStateException("backend replacement did not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("[backend] listening on 127.0.0.1:80 (http) and 127.0.0.1:443 (https)");
        Thread.currentThread().join();
    }

    /** Adds the handler of one path; "/own/login" and "own/login" are the same path. */
    public void route(String path, Handler handler) {
        routes.put(Request.normalize(path), handler);
    }

    /** Adds a handler for every path under prefix that has no handler of its own (e.g. "pic/"). */
    public void routePrefix(String prefix, Handler handler) {
        prefixRoutes.put(Request.normalize(prefix), handler);
    }

    private Handler find(String path) {
        Handler handler = routes.get(path);
        if (handler != null) {
            return handler;
        }
        for (Map.Entry<String, Handler> entry : prefixRoutes.entrySet()) {
            if (path.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void listen() throws Exception {
        String keystore = System.getProperty("javax.net.ssl.trustStore", "target/backend.p12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "backend").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        final HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        final HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", this::dispatch);
        https.createContext("/", this::dispatch);
        // The servers' threads inherit daemon from the thread that starts them, so they never keep the JVM alive.
        Thread starter = new Thread(() -> {
            http.start();
            https.start();
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        String path = exchange.getRequestURI().getPath();
        try {
            Request request = new Request(exchange);
            path = request.path;
            Handler handler = find(request.path);
            if (handler == null) {
                reply = Reply.notFound(request.path);
            } else {
                synchronized (state) {
                    reply = handler.handle(request, state);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail("服务器错误");
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " /" + path + " " + reply.status + (exchange instanceof HttpsExchange ? " https" : ""));
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            exchange.close();
        }
    }
}
