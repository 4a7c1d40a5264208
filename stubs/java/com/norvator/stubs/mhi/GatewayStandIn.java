// Stands in for the home-internet gateway, a device: its local management API (mhi_device_management_api_url +
// /TMI/v1/...: auth login, pin, logout, refresh, admin reset; network interface, telemetry and configuration; gateway
// and gateway info, gateway reset; setup onboard; version). It keeps in memory its admin credentials, its Wi-Fi name
// and password, its sessions, the PIN on its display and its radio telemetry, starting from the label and factory
// state in stubs/mhi/gateway.json (system property gateway.seed overrides the path), and answers from them.
// A test's own calls (static methods below) read its display, move it (signal), unplug it and reset it to factory.
package com.norvator.stubs.mhi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class GatewayStandIn {
    public static final int PORT = 18082;
    public static final String URL = "http://127.0.0.1:" + PORT;
    private static final String SERVICE = "gateway-stand-in";
    private static final String API = "/TMI/v1/";
    private static HttpServer http;

    private final JSONObject seed;
    private final SecureRandom random = new SecureRandom();
    // state
    private String adminUser;
    private String adminPassword;
    private String ssid;
    private String wifiKey;
    private boolean bandSteering;
    private JSONObject lowRadio;
    private JSONObject highRadio;
    private int rsrp5g;
    private int sinr5g;
    private int rsrp4g;
    private int sinr4g;
    private boolean onboarded;
    private boolean unplugged;
    private String pin;
    private long pinExpires;
    private long bootedAt;
    /** token -> {expiration, refreshCountLeft} */
    private final Map<String, JSONObject> sessions = new HashMap<>();

    private GatewayStandIn(JSONObject seed) throws JSONException {
        this.seed = seed;
        factoryReset();
    }

    private void factoryReset() throws JSONException {
        JSONObject label = seed.getJSONObject("label");
        adminUser = label.getString("adminUser");
        adminPassword = label.getString("adminPassword");
        ssid = label.getString("ssid");
        wifiKey = label.getString("wifiKey");
        bandSteering = true;
        lowRadio = radio("802.11ax", "20MHz", "6");
        highRadio = radio("802.11ax", "80MHz", "149");
        JSONObject signal = seed.getJSONObject("signal");
        rsrp5g = signal.getInt("rsrp5g");
        sinr5g = signal.getInt("sinr5g");
        rsrp4g = signal.getInt("rsrp4g");
        sinr4g = signal.getInt("sinr4g");
        onboarded = false;
        pin = null;
        sessions.clear();
        bootedAt = now();
    }

    private static JSONObject radio(String mode, String bandwidth, String channel) throws JSONException {
        return new JSONObject().put("isRadioEnabled", true).put("mode", mode).put("airtimeFairness", true)
                .put("channelBandwidth", bandwidth).put("channel", channel).put("transmissionPower", "100%")
                .put("isWMMEnabled", true).put("isMUMIMOEnabled", true).put("maxClients", 64);
    }

    // ── start, and a test's own calls ─────────────────────────────────────────────

    /** Starts the gateway on 127.0.0.1:18082 unless it already runs (here or in another class loader); its URL. */
    public static synchronized String start() {
        if (http != null || running()) return URL;
        try {
            String path = System.getProperty("gateway.seed", "stubs/mhi/gateway.json");
            GatewayStandIn gateway = new GatewayStandIn(new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)));
            HttpServer created;
            try {
                created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            } catch (BindException e) {
                if (running()) return URL;
                throw e;
            }
            created.createContext("/", gateway::handle);
            created.start();
            http = created;
            return URL;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("gateway stand-in did not start", e);
        }
    }

    /** What the gateway's label (and the QR code printed on it) says: ID, KY, U, P, BT, PN, 23S. */
    public static JSONObject label() {
        return admin("GET", "/_stand-in/label");
    }

    /** What the gateway's display shows now: its Wi-Fi name and, after a PIN request, the PIN. */
    public static JSONObject display() {
        return admin("GET", "/_stand-in/display");
    }

    /** Puts the gateway where its signal is rsrp5g/rsrp4g dBm. */
    public static void moveTo(int rsrp5g, int rsrp4g) {
        admin("POST", "/_stand-in/signal?rsrp5g=" + rsrp5g + "&rsrp4g=" + rsrp4g);
    }

    /** Unplugged, the gateway answers nothing: its connections close unanswered. */
    public static void setPluggedIn(boolean plugged) {
        admin("POST", "/_stand-in/plug?on=" + plugged);
    }

    /** The reset button held down: the label's credentials and Wi-Fi, no sessions. */
    public static void resetToFactory() {
        admin("POST", "/_stand-in/factory-reset");
    }

    private static JSONObject admin(String method, String path) {
        start();
        try {
            HttpURLConnection c = (HttpURLConnection) URI.create(URL + path).toURL().openConnection();
            c.setRequestMethod(method);
            if (c.getResponseCode() != 200) throw new IllegalStateException("gateway stand-in refused " + path);
            return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean running() {
        try {
            HttpURLConnection c = (HttpURLConnection) URI.create(URL + "/_stand-in/health").toURL().openConnection();
            c.setConnectTimeout(500);
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains(SERVICE);
        } catch (IOException e) {
            return false;
        }
    }

    // ── dispatch ──────────────────────────────────────────────────────────────────

    private static final class Reply extends Exception {
        final int status;

        Reply(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String body;
        try {
            Object answer;
            synchronized (this) {
                if (unplugged && path.startsWith(API)) {
                    // no power, no answer: the connection closes without a reply
                    ex.close();
                    return;
                }
                answer = route(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()),
                        ex.getRequestHeaders().getFirst("Authorization"),
                        new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            body = answer.toString();
        } catch (Reply r) {
            status = r.status;
            body = error(r.status, r.getMessage()).toString();
        } catch (JSONException e) {
            status = 400;
            body = error(400, "Malformed request: " + e.getMessage()).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String method, String path, Map<String, String> q, String auth, String body) throws Reply, JSONException {
        if (path.startsWith("/_stand-in/")) return standIn(method, path.substring(11), q);
        if (!path.startsWith(API)) throw new Reply(404, "No route for " + method + " " + path);
        String route = method + " " + path.substring(API.length());
        switch (route) {
            case "POST auth/login": return login(json(body));
            case "POST auth/pin": return showPin();
            case "GET version": return new JSONObject().put("version", 1.0);
            case "GET gateway":
            case "GET gateway/info": return new JSONObject().put("device", device());
            default: break;
        }
        String token = authorize(auth);
        switch (route) {
            case "POST auth/logout":
                sessions.remove(token);
                return result("Logged out");
            case "POST auth/refresh": return refresh(token);
            case "POST auth/admin/reset": return adminReset(json(body));
            case "GET network/interface": return interfaces();
            case "GET network/telemetry": return telemetry();
            case "GET network/configuration/v2": return configuration(q.get("get"));
            case "POST network/configuration/v2": return configure(q.get("set"), json(body));
            case "DELETE network/configuration/v2":
                configuration(q.get("delete"));
                JSONObject label = seed.getJSONObject("label");
                ssid = label.getString("ssid");
                wifiKey = label.getString("wifiKey");
                return result("Access point configuration restored");
            case "POST gateway/reset": return reset(q.get("set"));
            case "GET setup/onboard": return new JSONObject().put("onboard", new JSONObject().put("state", onboarded));
            case "POST setup/onboard":
                onboarded = json(body).getBoolean("state");
                return result("Onboarding state saved");
            default: throw new Reply(404, "No route for " + method + " " + path);
        }
    }

    // ── authentication ────────────────────────────────────────────────────────────

    private JSONObject login(JSONObject req) throws Reply, JSONException {
        if (req.has("username") && req.has("password")) {
            if (!adminUser.equals(req.getString("username")) || !adminPassword.equals(req.getString("password"))) {
                throw new Reply(401, "Invalid username or password");
            }
        } else if (req.has("pin")) {
            String given = String.format("%06d", req.getInt("pin"));
            if (pin == null || now() > pinExpires || !pin.equals(given)) throw new Reply(401, "Invalid or expired PIN");
            pin = null;
        } else if (req.has("appKey")) {
            if (!seed.getJSONObject("label").getString("appKey").equals(req.getString("appKey"))) throw new Reply(401, "Invalid app key");
        } else {
            throw new Reply(400, "username and password, pin or appKey required");
        }
        return newSession(seed.getJSONObject("session").getInt("refreshCountMax"));
    }

    private JSONObject newSession(int refreshLeft) throws JSONException {
        String token = UUID.randomUUID().toString();
        long expiration = now() + seed.getJSONObject("session").getLong("lifetimeSeconds");
        sessions.put(token, new JSONObject().put("expiration", expiration).put("refreshCountLeft", refreshLeft));
        return new JSONObject().put("auth", new JSONObject().put("token", token).put("expiration", expiration)
                .put("refreshCountMax", seed.getJSONObject("session").getInt("refreshCountMax")).put("refreshCountLeft", refreshLeft));
    }

    private String authorize(String auth) throws Reply, JSONException {
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        JSONObject session = token == null ? null : sessions.get(token);
        if (session == null) throw new Reply(401, "Not logged in");
        if (session.getLong("expiration") < now()) {
            sessions.remove(token);
            throw new Reply(401, "Session expired");
        }
        return token;
    }

    private JSONObject refresh(String token) throws Reply, JSONException {
        int left = sessions.get(token).getInt("refreshCountLeft");
        if (left <= 0) throw new Reply(401, "No refreshes left: log in again");
        sessions.remove(token);
        return newSession(left - 1);
    }

    /** A new PIN on the display, for a login without the admin password. */
    private JSONObject showPin() throws JSONException {
        pin = String.format("%06d", random.nextInt(1_000_000));
        pinExpires = now() + seed.getLong("pinLifetimeSeconds");
        return result("A PIN is shown on the gateway display");
    }

    /** New admin credentials; none given means the label's (factory default). */
    private JSONObject adminReset(JSONObject req) throws Reply, JSONException {
        JSONObject label = seed.getJSONObject("label");
        String user = req.optString("usernameNew", label.getString("adminUser"));
        String password = req.optString("passwordNew", label.getString("adminPassword"));
        if (user.isEmpty()) throw new Reply(400, "The username can't be empty");
        if (password.length() < 8 || password.length() > 40) throw new Reply(400, "The password must have 8 to 40 characters");
        adminUser = user;
        adminPassword = password;
        return result("Admin credentials updated");
    }

    // ── network ───────────────────────────────────────────────────────────────────

    private JSONArray clients(String band) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray all = seed.getJSONArray("clients");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (!band.equals(c.getString("band"))) continue;
            out.put(new JSONObject().put("name", c.getString("name")).put("mac", c.getString("mac")).put("ipv4", c.getString("ipv4"))
                    .put("ipv6", new JSONArray()).put("connected", true).put("signal", c.getInt("signal")));
        }
        return out;
    }

    private JSONObject iface(String ipv4, int clients, long uptime) throws JSONException {
        JSONObject traffic = new JSONObject().put("bytes", uptime * 1500).put("packets", uptime).put("packetsDiscarded", 0).put("packetsError", 0);
        return new JSONObject().put("up", true).put("ipv4", ipv4).put("ipv6", new JSONArray()).put("mtu", 1500)
                .put("mac", seed.getJSONObject("label").getString("mac")).put("clients", clients).put("tx", traffic).put("rx", traffic);
    }

    private JSONObject interfaces() throws JSONException {
        long up = now() - bootedAt;
        int low = clients("2.4ghz").length();
        int high = clients("5.0ghz").length();
        return new JSONObject().put("cell", iface("10.45.12.7", low + high, up)).put("ethernet", iface(null, 0, 0))
                .put("bridge", iface("192.168.12.1", low + high, up)).put("2.4ghz", iface("192.168.12.1", low, up))
                .put("5.0ghz", iface("192.168.12.1", high, up));
    }

    /** Signal bars of a reference signal received power (dBm). */
    private static int bars(int rsrp) {
        if (rsrp >= -80) return 5;
        if (rsrp >= -90) return 4;
        if (rsrp >= -100) return 3;
        if (rsrp >= -110) return 2;
        return rsrp >= -120 ? 1 : 0;
    }

    private JSONObject sector(int rsrp, int sinr, JSONArray bands) throws JSONException {
        int bars = bars(rsrp);
        return new JSONObject().put("sector", new JSONObject().put("cid", 1205).put("sinr", sinr).put("rsrp", rsrp).put("rsrq", -11)
                        .put("rssi", rsrp + 20).put("bars", bars).put("antennaUsed", "Internal").put("bands", bands))
                .put("status", bars > 0).put("bandwidth", "100MHz").put("cqi", Math.max(0, sinr));
    }

    private JSONObject telemetry() throws JSONException {
        JSONObject cell = seed.getJSONObject("cell");
        return new JSONObject()
                .put("cell", new JSONObject()
                        .put("generic", new JSONObject().put("apn", cell.getString("apn")).put("roaming", false)
                                .put("registration", cell.getString("registration")).put("hasIPv6", true))
                        .put("gps", new JSONObject().put("latitude", cell.getDouble("latitude")).put("longitude", cell.getDouble("longitude")))
                        .put("5g", sector(rsrp5g, sinr5g, cell.getJSONArray("bands5g")))
                        .put("4g", sector(rsrp4g, sinr4g, cell.getJSONArray("bands4g"))))
                .put("clients", new JSONObject().put("ethernet", new JSONArray()).put("2.4ghz", clients("2.4ghz")).put("5.0ghz", clients("5.0ghz")))
                .put("sim", new JSONObject().put("imei", cell.getString("imei")).put("imsi", cell.getString("imsi"))
                        .put("iccId", cell.getString("iccId")).put("msisdn", cell.getString("msisdn")).put("status", true))
                .put("acs", new JSONObject().put("checkin", String.valueOf(bootedAt)))
                .put("neighbors", new JSONArray());
    }

    private JSONObject configuration(String config) throws Reply, JSONException {
        if (!"ap".equals(config)) throw new Reply(400, "Unknown configuration " + config);
        JSONObject entry = new JSONObject().put("ssidName", ssid).put("wpaKey", wifiKey).put("guest", false).put("isBroadcastEnabled", true)
                .put("encryptionVersion", "WPA2/WPA3").put("encryptionMode", "AES").put("2.4ghzSsid", true).put("5.0ghzSsid", true);
        return new JSONObject().put("ssids", new JSONArray().put(entry)).put("bandSteering", new JSONObject().put("isEnabled", bandSteering))
                .put("2.4ghz", lowRadio).put("5.0ghz", highRadio);
    }

    private JSONObject configure(String config, JSONObject req) throws Reply, JSONException {
        configuration(config);
        JSONArray ssids = req.getJSONArray("ssids");
        if (ssids.length() == 0) throw new Reply(400, "At least one network is required");
        JSONObject first = ssids.getJSONObject(0);
        String name = first.optString("ssidName", "");
        String key = first.optString("wpaKey", "");
        if (name.isEmpty() || name.length() > 32) throw new Reply(400, "A network name has 1 to 32 characters");
        if (key.length() < 8 || key.length() > 63) throw new Reply(400, "A Wi-Fi password has 8 to 63 characters");
        ssid = name;
        wifiKey = key;
        if (req.has("bandSteering")) bandSteering = req.getJSONObject("bandSteering").optBoolean("isEnabled", bandSteering);
        lowRadio = merged(lowRadio, req.optJSONObject("2.4ghz"));
        highRadio = merged(highRadio, req.optJSONObject("5.0ghz"));
        return result("Access point configuration saved");
    }

    private static JSONObject merged(JSONObject current, JSONObject change) throws JSONException {
        if (change == null) return current;
        JSONObject out = new JSONObject(current.toString());
        for (java.util.Iterator<String> keys = change.keys(); keys.hasNext(); ) {
            String key = keys.next();
            out.put(key, change.get(key));
        }
        return out;
    }

    // ── gateway ───────────────────────────────────────────────────────────────────

    private JSONObject device() throws JSONException {
        JSONObject d = seed.getJSONObject("device");
        return new JSONObject().put("type", d.getString("type")).put("manufacturer", d.getString("manufacturer"))
                .put("manufacturerOUI", d.getString("manufacturerOUI")).put("name", d.getString("name")).put("friendlyName", ssid)
                .put("isEnabled", true).put("index", 1).put("isMeshSupported", d.getBoolean("isMeshSupported"))
                .put("hardwareVersion", d.getString("hardwareVersion")).put("softwareVersion", d.getString("softwareVersion"))
                .put("model", d.getString("model")).put("serial", d.getString("serial")).put("macId", seed.getJSONObject("label").getString("mac"))
                .put("updateState", "latest").put("role", d.getString("role"));
    }

    private JSONObject reset(String type) throws Reply, JSONException {
        if ("reboot".equals(type)) {
            sessions.clear();
            pin = null;
            bootedAt = now();
            return result("Rebooting");
        }
        if ("factory".equals(type)) {
            factoryReset();
            return result("Restoring factory settings");
        }
        throw new Reply(400, "Unknown reset " + type);
    }

    // ── the stand-in's own routes ─────────────────────────────────────────────────

    private JSONObject standIn(String method, String what, Map<String, String> q) throws Reply, JSONException {
        switch (method + " " + what) {
            case "GET health": return new JSONObject().put("service", SERVICE);
            case "GET label": {
                JSONObject label = seed.getJSONObject("label");
                return new JSONObject().put("ID", label.getString("ssid")).put("KY", label.getString("wifiKey"))
                        .put("U", label.getString("adminUser")).put("P", label.getString("adminPassword"))
                        .put("BT", label.getString("bluetooth")).put("PN", label.getString("partNumber")).put("23S", label.getString("mac"));
            }
            case "GET display": {
                JSONObject shown = new JSONObject().put("ssid", ssid);
                if (pin != null && now() <= pinExpires) shown.put("pin", pin);
                return shown;
            }
            case "POST signal":
                rsrp5g = Integer.parseInt(q.get("rsrp5g"));
                rsrp4g = Integer.parseInt(q.get("rsrp4g"));
                return new JSONObject().put("bars5g", bars(rsrp5g)).put("bars4g", bars(rsrp4g));
            case "POST plug":
                unplugged = !Boolean.parseBoolean(q.get("on"));
                return new JSONObject().put("pluggedIn", !unplugged);
            case "POST factory-reset":
                factoryReset();
                return new JSONObject().put("ssid", ssid);
            default: throw new Reply(404, "No stand-in route " + what);
        }
    }

    // ── helpers ───────────────────────────────────────────────────────────────────

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JSONObject json(String body) throws JSONException {
        return new JSONObject(body == null || body.isEmpty() ? "{}" : body);
    }

    private static JSONObject result(String message) throws JSONException {
        return new JSONObject().put("result", new JSONObject().put("statusCode", 200).put("message", message).put("error", JSONObject.NULL));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The shape MhiDeviceApiResponse ("error") and MhiDeviceApiErrorResponse (status, origin, data) read. */
    private static JSONObject error(int status, String message) {
        try {
            return new JSONObject().put("error", message).put("status", status).put("origin", SERVICE)
                    .put("data", new JSONObject().put("status", status).put("name", status == 401 ? "AuthorizationError" : "Error").put("message", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
