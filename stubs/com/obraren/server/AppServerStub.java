// Stand-in for the maker's app server (tab list, A/B groups, config switches, heartbeat, ad positions, statistics upload).
package com.obraren.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small HTTP server on 127.0.0.1 (free port) that answers from a JSON data file and keeps what it receives.
 *
 * <p>Data: one JSON object whose keys are request paths and whose values are the JSON bodies to answer with, e.g.
 * {@code {"/": {"data": [...]}, "/config": {"data": {...}}}}. The app's paths are hidden strings (""), so its
 * requests arrive at "/". A path not in the data gets 404. Every request is kept (method, path with query, headers,
 * body) whether answered or not.
 *
 * <p>API: {@code AppServerStub.start(Path dataFile)} or {@code AppServerStub.start(String json)}; {@code url()}
 * ("http://127.0.0.1:port") and {@code port()}; {@code received()}; {@code stop()}; {@code restart()} serves the
 * same data on the same port again. Point the app at it through the debug panel's server setting: the host that
 * ChangeServer records in LocalRecordStore (its userId field), which HostProvider reads.
 */
public final class AppServerStub {

    /** One request the server received. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final Map<String, String> answers = new HashMap<>();
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private int port;
    private HttpServer server;

    private AppServerStub(String json) {
        JSONObject data = JSON.parseObject(json);
        for (String path : data.keySet()) {
            answers.put(path, JSON.toJSONString(data.get(path)));
        }
    }

    public static AppServerStub start(Path dataFile) throws IOException {
        return start(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
    }

    public static AppServerStub start(String json) throws IOException {
        AppServerStub stub = new AppServerStub(json);
        stub.listen();
        return stub;
    }

    private void listen() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, String.join(",", values)));
        received.add(new Request(exchange.getRequestMethod(), query == null ? path : path + "?" + query,
                headers, read(exchange.getRequestBody())));

        String answer = answers.get(path);
        byte[] bytes = (answer == null ? "{}" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public int port() {
        return port;
    }

    public List<Request> received() {
        return received;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public void restart() throws IOException {
        stop();
        listen();
    }
}
