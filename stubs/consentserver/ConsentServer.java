// Stand-in for the remote consent service that RestClient.BASE_URL names (it cannot be reached from here).
// A small local HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that takes what APIService sends:
// POST {base}/consent, form fields subject, preferences and ip_address, header ApiKey. It checks them,
// records the consent and answers 200 with JSON built from the record; a wrong or missing key gets 401,
// a missing or malformed field 400, another method 405.
// Start: java consentserver.ConsentServer <apiKey> [port] (port 0 or none = a free port); the app reaches it
// through RestClient.setBaseUrl / -Dconsent.base.url=<the printed base URL>.
package consentserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsentServer {
    private final String apiKey;
    private final HttpServer server;
    private final List<JsonObject> consents = new ArrayList<>();

    public ConsentServer(String apiKey, int port) throws IOException {
        this.apiKey = apiKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/consent", this::handle);
        server.start();
    }

    /** The base URL to give RestClient; the service's path "consent" is relative to it. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The consents recorded so far, oldest first. */
    public synchronized List<JsonObject> getConsents() {
        return new ArrayList<>(consents);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"/consent".equals(exchange.getRequestURI().getPath())) {
                answer(exchange, 404, error("not found"));
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, error("only POST is allowed"));
            } else if (!apiKey.equals(exchange.getRequestHeaders().getFirst("ApiKey"))) {
                answer(exchange, 401, error("invalid ApiKey"));
            } else {
                Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
                JsonObject subject = jsonField(form, "subject");
                JsonObject preferences = jsonField(form, "preferences");
                String ip = form.get("ip_address");
                if (subject == null || preferences == null || ip == null || ip.isEmpty()) {
                    answer(exchange, 400, error("subject, preferences and ip_address are required"));
                } else {
                    answer(exchange, 200, record(subject, preferences, ip));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonObject record(JsonObject subject, JsonObject preferences, String ip) {
        JsonObject consent = new JsonObject();
        consent.addProperty("id", consents.size() + 1);
        consent.addProperty("timestamp", System.currentTimeMillis());
        consent.add("subject", subject);
        consent.add("preferences", preferences);
        consent.addProperty("ip_address", ip);
        consents.add(consent);
        return consent;
    }

    /** The field parsed as a JSON object, or null when it is missing or is not one. */
    private static JsonObject jsonField(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null) return null;
        try {
            JsonElement element = JsonParser.parseString(value);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static JsonObject error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return json;
    }

    private static void answer(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ConsentServer <apiKey> [port]   (port 0 or none: a free port)");
            System.exit(2);
        }
        ConsentServer server = new ConsentServer(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("consent server stand-in listening; base URL " + server.getBaseUrl());
    }
}
