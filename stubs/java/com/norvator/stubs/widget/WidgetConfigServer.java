// Stands in for the widget kit's configuration CDN (com.lannodex.core.ui.uikit.widget.WidgetService), which can't be
// had. It keeps each company's published widget configurations in memory and serves, under <companyKey>/live/, the
// widget JSON (<widgetId>.json, naming the configuration's hash) and the configuration itself (<hash>.json). The hash
// is computed from the configuration, so a new configuration gets a new hash file name.
package com.norvator.stubs.widget;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WidgetConfigServer {
    private final HttpServer server;
    /** "companyKey/live/name.json" -> body */
    private final Map<String, String> files = new ConcurrentHashMap<>();

    private WidgetConfigServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the given port (0: any free port). */
    public static WidgetConfigServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WidgetConfigServer server = new WidgetConfigServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** The base URL for LannoDexUserPreference.setConfigurationUrl (it ends in "/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Publishes a widget's configuration (the hash file's JSON: generalConfiguration, appId, enabled) and returns its
     * hash, which the widget JSON then names.
     */
    public String publish(String companyKey, String widgetId, String configurationJson) {
        String hash = sha1(configurationJson);
        files.put(companyKey + "/live/" + hash + ".json", configurationJson);
        files.put(companyKey + "/live/" + widgetId + ".json", "{\"widgetHash\":\"" + hash + "\",\"displayConditions\":[]}");
        return hash;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = "GET".equals(exchange.getRequestMethod()) ? files.get(exchange.getRequestURI().getPath().substring(1)) : null;
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
