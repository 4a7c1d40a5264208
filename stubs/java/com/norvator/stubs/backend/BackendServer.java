// Stands in for the app's own backend, which can't be had: the Mint account API (MintApiRoute under api_url), the
// activation API (SimsApiRoute), the accounts API (AccountsApiRoute), the ecomm API (ecomm_api_url) and the device
// lists (devices_api_url, esim_devices_api_url). It holds accounts, lines, SIMs with activation codes, plans, sessions
// and orders in memory, seeded from stubs/backend/seed.json (system property backend.seed overrides the path), and
// computes each answer from the request. Payment answers "unpaid" unless a test's own call (setPaid) says otherwise.
// This class serves the routes that every part of the app uses: login (by number or username), refresh, logout,
// account, plan summary, plans, outage, ZIP check, device lists and the activation-code check; each part's own routes
// are in their own file (Area).
package com.norvator.stubs.backend;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    public static final int PORT = 18080;
    public static final String URL = "http://127.0.0.1:" + PORT;
    private static final String SERVICE = "backend-stand-in";
    private static HttpServer http;

    private static final Pattern ACCOUNT = Pattern.compile("^/v[12]/([a-z]+)/account/([^/]+)(/.*)?$");
    private static final Pattern PLAN = Pattern.compile("^/v1/([a-z]+)/plans/([^/]+)$");
    private static final Pattern ZIP = Pattern.compile("^/v1/([a-z]+)/zip/([^/]+)$");

    final JSONObject seed;
    final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    final Map<String, JSONObject> plans = new LinkedHashMap<>();
    /** The plans that only the campus and Target eSIM orders sell (OrderSimRoutes): known by id, in no list of plans. */
    final Map<String, JSONObject> offerPlans = new LinkedHashMap<>();
    final Map<String, JSONObject> sims = new LinkedHashMap<>();
    /** access token -> session {accountId, refreshToken, expires} */
    final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    /** activation (sims) token -> activation code */
    final Map<String, String> simTokens = new ConcurrentHashMap<>();
    final Map<String, Integer> failedLogins = new ConcurrentHashMap<>();
    final Set<String> paidAccounts = new HashSet<>();
    final Map<String, JSONArray> orders = new HashMap<>();
    /** recipient (phone number or email) -> the last code "sent" to it (sign-in, password reset, account linking) */
    final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** The headers of the request being answered (routes run under the server's lock). */
    com.sun.net.httpserver.Headers requestHeaders;

    private BackendServer(JSONObject seed) throws JSONException {
        this.seed = seed;
        JSONArray a = seed.getJSONArray("accounts");
        for (int i = 0; i < a.length(); i++) {
            JSONObject account = a.getJSONObject(i);
            // a line that needs a running trial is dated from the day the stand-in starts
            if (account.has("activatedDaysAgo")) account.put("activatedAt", now() - account.getLong("activatedDaysAgo") * 86400L);
            accounts.put(account.getString("id"), account);
        }
        JSONArray p = seed.getJSONArray("plans");
        for (int i = 0; i < p.length(); i++) plans.put(p.getJSONObject(i).getString("id"), p.getJSONObject(i));
        for (String list : new String[] {"campusPlans", "targetPlans"}) {
            JSONArray o = seed.optJSONArray(list);
            for (int i = 0; o != null && i < o.length(); i++) offerPlans.put(o.getJSONObject(i).getString("id"), o.getJSONObject(i));
        }
        JSONArray s = seed.getJSONArray("sims");
        for (int i = 0; i < s.length(); i++) sims.put(s.getJSONObject(i).getString("actCode"), s.getJSONObject(i));
    }

    /**
     * Starts the server on 127.0.0.1:18080 unless it already runs, here or in another class loader of this process
     * (Robolectric gives test classes their own); returns its base URL. Tests and the start command call this.
     */
    public static synchronized String start() {
        if (http != null || running()) return URL;
        try {
            String path = System.getProperty("backend.seed", "stubs/backend/seed.json");
            BackendServer server = new BackendServer(new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)));
            HttpServer created;
            try {
                created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            } catch (BindException e) {
                if (running()) return URL;
                throw e;
            }
            created.createContext("/", server::handle);
            created.start();
            http = created;
            return URL;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** A test's own call: the account's payments go through (paid) or answer unpaid again. */
    public static void setPaid(String accountId, boolean paid) {
        admin("/_stand-in/paid?account=" + accountId + "&paid=" + paid);
    }

    /** A test's own call: every access token expires now (refresh tokens stay valid). */
    public static void expireSessions() {
        admin("/_stand-in/expire-sessions");
    }

    private static void admin(String path) {
        start();
        try {
            HttpURLConnection c = (HttpURLConnection) URI.create(URL + path).toURL().openConnection();
            c.setRequestMethod("POST");
            if (c.getResponseCode() != 200) throw new IllegalStateException("stand-in refused " + path);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean running() {
        try {
            HttpURLConnection c = (HttpURLConnection) URI.create(URL + "/v1/health").toURL().openConnection();
            c.setConnectTimeout(500);
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains(SERVICE);
        } catch (IOException e) {
            return false;
        }
    }

    /** The routes of one part of the app, in its own file; null when a request is not one of them. */
    interface Area {
        Object route(BackendServer s, String method, String path, Map<String, String> q, String auth, String body) throws Reply, JSONException;

        /** A checkout of [kind] (plan, recharge, boltOn, wallet, ...) was paid: what it does to the account. */
        default void paid(BackendServer s, JSONObject account, String kind, JSONObject req) throws Reply, JSONException {
        }
    }

    private static final Area[] AREAS = {
        new LoginRoutes(), new ActivationRoutes(), new OrderSimRoutes(), new EcommRoutes(),
        new SettingsRoutes(), new PlanRoutes(), new FamilyRoutes(), new MhiRoutes(),
    };

    // ── dispatch ──────────────────────────────────────────────────────────────────

    static final class Reply extends Exception {
        final int status;

        Reply(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            Object answer;
            synchronized (this) {
                requestHeaders = ex.getRequestHeaders();
                // the app sends PATCH as POST with the method override header (HttpURLConnection has no PATCH)
                String override = requestHeaders.getFirst("X-HTTP-Method-Override");
                String method = override != null && ex.getRequestMethod().equals("POST") ? override : ex.getRequestMethod();
                answer = route(method, ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()),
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
        String brand = seed.getString("brand");
        if (path.equals("/v1/health")) return new JSONObject().put("service", SERVICE);
        if (path.equals("/_stand-in/paid") && method.equals("POST")) {
            if (Boolean.parseBoolean(q.get("paid"))) paidAccounts.add(q.get("account")); else paidAccounts.remove(q.get("account"));
            return new JSONObject().put("paid", paidAccounts.contains(q.get("account")));
        }
        if (path.equals("/_stand-in/expire-sessions") && method.equals("POST")) {
            long now = now();
            for (JSONObject s : sessions.values()) s.put("expires", now - 1);
            return new JSONObject().put("expired", sessions.size());
        }
        if (path.equals("/devices") && method.equals("GET")) return devices(false);
        if (path.equals("/devices/esim") && method.equals("GET")) return devices(true);
        if (path.equals("/v1/plans") && method.equals("GET")) return ecommPlans(q.get("duration"));
        if (path.equals("/v1/" + brand + "/login") && method.equals("POST")) {
            requireAppToken(auth);
            return login(new JSONObject(body));
        }
        if (path.equals("/v1/" + brand + "/refresh") && method.equals("POST")) {
            requireAppToken(auth);
            return refresh(new JSONObject(body));
        }
        if (path.equals("/v2/" + brand + "/sims") && method.equals("GET")) return checkActivationCode(q.get("actCode"), auth);
        if (path.equals("/v1/" + brand + "/outages") && method.equals("GET")) {
            requireAppToken(auth);
            return outage();
        }
        if (path.equals("/v1/" + brand + "/plans") && method.equals("GET")) {
            requireAnyToken(auth);
            return new JSONObject().put("availablePlans", plansFor("PHONE"));
        }
        Matcher m = ZIP.matcher(path);
        if (m.matches() && method.equals("GET")) {
            requireAppToken(auth);
            return checkZip(m.group(2));
        }
        m = PLAN.matcher(path);
        if (m.matches() && method.equals("GET")) {
            requireAnyToken(auth);
            // PlanResult.create reads the plan under "plan"
            return new JSONObject().put("plan", plan(m.group(2)));
        }
        m = ACCOUNT.matcher(path);
        if (m.matches()) {
            String id = m.group(2);
            String rest = m.group(3) == null ? "" : m.group(3);
            JSONObject account = authorize(auth, id);
            if (rest.isEmpty() && method.equals("GET")) return account(account);
            if (rest.equals("/summary") && method.equals("GET")) return summary(account);
            if (rest.equals("/plans") && method.equals("GET")) return accountPlans(account);
            if (rest.equals("/logout") && method.equals("POST")) {
                sessions.remove(bearer(auth));
                return new JSONObject().put("success", true);
            }
            if (rest.startsWith("/checkout/") && method.equals("POST")) return checkout(account, rest.substring(10), new JSONObject(body.isEmpty() ? "{}" : body));
        }
        for (Area area : AREAS) {
            Object answer = area.route(this, method, path, q, auth, body);
            if (answer != null) return answer;
        }
        throw new Reply(404, "No route for " + method + " " + path);
    }

    // ── authentication ────────────────────────────────────────────────────────────

    static String bearer(String auth) {
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
    }

    void requireAppToken(String auth) throws Reply, JSONException {
        if (!seed.getString("appToken").equals(bearer(auth))) throw new Reply(401, "Unauthorized");
    }

    void requireAnyToken(String auth) throws Reply, JSONException {
        String token = bearer(auth);
        if (token == null) throw new Reply(401, "Unauthorized");
        if (token.equals(seed.getString("appToken")) || simTokens.containsKey(token)) return;
        JSONObject session = sessions.get(token);
        if (session == null || session.getLong("expires") < now()) throw new Reply(401, "Session expired");
    }

    /** The account, when the bearer is a live session of it or the activation token of a SIM on it. */
    JSONObject authorize(String auth, String accountId) throws Reply, JSONException {
        String token = bearer(auth);
        JSONObject account = accounts.get(accountId);
        if (token == null) throw new Reply(401, "Unauthorized");
        JSONObject session = sessions.get(token);
        if (session != null) {
            if (session.getLong("expires") < now()) throw new Reply(401, "Session expired");
            if (!session.getString("accountId").equals(accountId)) throw new Reply(403, "Not your account");
        } else {
            String actCode = simTokens.get(token);
            if (actCode == null || !accountId.equals(sims.get(actCode).optString("accountId", null))) throw new Reply(401, "Unauthorized");
        }
        if (account == null) throw new Reply(404, "Account " + accountId + " not found");
        return account;
    }

    private JSONObject login(JSONObject req) throws Reply, JSONException {
        String key = req.has("username") ? "username" : "msisdn";
        String who = req.optString(key, "");
        if (who.isEmpty() || req.optString("password", "").isEmpty()) throw new Reply(400, key + " and password are required");
        JSONObject account = null;
        for (JSONObject a : accounts.values()) if (who.equalsIgnoreCase(a.getString(key))) account = a;
        // the lock is the account's, whichever identifier names it; text that names no account is counted as typed
        String lock = account == null ? who : account.getString("id");
        int failures = failedLogins.getOrDefault(lock, 0);
        if (failures >= seed.getInt("maxFailedLogins")) throw new Reply(429, "Too many failed attempts, try again later");
        if (account == null || !account.getString("password").equals(req.getString("password"))) {
            failedLogins.put(lock, failures + 1);
            throw new Reply(401, "Invalid credentials");
        }
        failedLogins.remove(lock);
        if (account.optBoolean("mfa")) {
            // two-factor sign-in: a code goes to the line; the app signs in again with it in "verification-code"
            String code = requestHeaders == null ? null : requestHeaders.getFirst("verification-code");
            String sent = sentCodes.get(account.getString("msisdn"));
            if (code == null || !code.equals(sent)) {
                if (code == null) sendCode(account.getString("msisdn"));
                if (code == null) throw new Reply(403, "OTP_VERIFICATION_403");
                throw new Reply(401, "Invalid verification code");
            }
            sentCodes.remove(account.getString("msisdn"));
        }
        return newSession(account.getString("id")).put("mfa", account.optBoolean("mfa")).put("subscriberType", account.getString("subType"));
    }

    /** "Sends" a new six-digit code to [recipient]; a test reads it with [sentCode]. */
    String sendCode(String recipient) {
        String code = String.format(java.util.Locale.US, "%06d", new java.security.SecureRandom().nextInt(1_000_000));
        sentCodes.put(recipient, code);
        return code;
    }

    /** A test's own call: the last code sent to a phone number or email, or null. */
    public static String sentCode(String recipient) {
        start();
        try {
            HttpURLConnection c = (HttpURLConnection) URI.create(URL + "/_stand-in/sent-code?to="
                    + java.net.URLEncoder.encode(recipient, StandardCharsets.UTF_8)).toURL().openConnection();
            if (c.getResponseCode() != 200) return null;
            return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).optString("code", null);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject refresh(JSONObject req) throws Reply, JSONException {
        String id = req.getString("id");
        String refreshToken = req.getString("refreshToken");
        String old = null;
        for (Map.Entry<String, JSONObject> e : sessions.entrySet()) {
            if (e.getValue().getString("accountId").equals(id) && e.getValue().getString("refreshToken").equals(refreshToken)) old = e.getKey();
        }
        if (old == null) throw new Reply(401, "Invalid refresh token");
        sessions.remove(old);
        return newSession(id);
    }

    JSONObject newSession(String accountId) throws JSONException {
        String token = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        sessions.put(token, new JSONObject().put("accountId", accountId).put("refreshToken", refreshToken)
                .put("expires", now() + seed.getLong("tokenLifetimeSeconds")));
        return new JSONObject().put("id", accountId).put("token", token).put("refreshToken", refreshToken);
    }

    // ── account, plans ────────────────────────────────────────────────────────────

    JSONObject planOf(JSONObject account, String key) throws Reply, JSONException {
        JSONObject plan = knownPlan(PlanRoutes.baseId(account.getString(key)));
        if (plan == null) throw new Reply(500, "Plan " + account.getString(key) + " of account " + account.getString("id") + " is missing");
        return plan;
    }

    /** A plan of the shop or of the campus and Target orders, by id; null when there is none. */
    JSONObject knownPlan(String id) {
        return plans.containsKey(id) ? plans.get(id) : offerPlans.get(id);
    }

    /**
     * Billing cycle state from the activation date: cycles of cycleDays, plans paid for their months. What the renewal
     * costs (amount due) is the price of the plan that renews next; the renewal balance is the account's credit (its
     * wallet), which goes toward it. A trial plan runs once, for the trial kit's days, and does not renew.
     */
    JSONObject cycle(JSONObject account, JSONObject plan) throws Reply, JSONException {
        long cycle = seed.getLong("cycleDays") * 86400L;
        long activated = account.getLong("activatedAt");
        long elapsed = Math.max(0, now() - activated);
        long n = elapsed / cycle;
        int months = plan.getInt("months");
        long cycleStart = activated + n * cycle;
        long paidUntil = "TRIAL".equals(plan.optString("subType"))
                ? activated + seed.getJSONObject("trialKit").getLong("durationDays") * 86400L
                : activated + ((n / months) + 1) * months * cycle;
        int renewal = renewalCost(account);
        int amountDue = (n % months == months - 1 && !account.getBoolean("autoRecharge")) ? renewal : 0;
        return new JSONObject().put("endOfCycle", cycleStart + cycle).put("exp", paidUntil).put("currentMonth", (int) (n % months) + 1)
                .put("currentDays", (int) ((now() - cycleStart) / 86400)).put("amountDue", amountDue)
                .put("renewalBalance", (int) Math.round(account.getDouble("wallet") * 100));
    }

    /** What the next renewal costs: the next plan's price, or the price of an accepted offer for that plan (LoginRoutes). */
    int renewalCost(JSONObject a) throws Reply, JSONException {
        JSONObject offer = a.optJSONObject("offerPrice");
        if (offer != null && offer.getString("planId").equals(a.getString("nextPlanId"))) return offer.getInt("cost");
        return PlanRoutes.plan(this, a.getString("nextPlanId")).getJSONObject("cost").getInt("amount");
    }

    JSONObject account(JSONObject a) throws Reply, JSONException {
        JSONObject out = accountOnly(a);
        // an account linked to another line (LoginRoutes' account linking) names it under its kind: "phone", "internet"
        JSONObject linked = accounts.get(a.optString("linkedAccountId"));
        if (linked != null) out.put(linked.getString("subType").toLowerCase(java.util.Locale.ROOT), accountOnly(linked));
        return out;
    }

    private JSONObject accountOnly(JSONObject a) throws Reply, JSONException {
        JSONObject plan = planOf(a, "planId");
        JSONObject c = cycle(a, plan);
        JSONObject accountPlan = new JSONObject().put("id", plan.getString("id")).put("nextPlan", a.getString("nextPlanId"))
                .put("endOfCycle", c.getLong("endOfCycle")).put("exp", c.getLong("exp")).put("months", plan.getInt("months"))
                .put("currentMonth", c.getInt("currentMonth")).put("currentDays", c.getInt("currentDays")).put("subType", a.getString("subType"))
                .put("amountDue", c.getInt("amountDue")).put("renewalBalance", c.getInt("renewalBalance"))
                .put("boltOns", a.has("boltOns") ? a.getJSONArray("boltOns") : new JSONArray());
        long id = Long.parseLong(a.getString("id"));
        return new JSONObject().put("accountNumber", id).put("userId", id).put("autoRecharge", a.getBoolean("autoRecharge"))
                .put("canRecharge", "ACTIVE".equals(a.getString("status"))).put("dataSpeed", 0).put("globe", false)
                .put("intl", (int) Math.round(a.optDouble("roamingCredit", 0) * 100))
                .put("ildLimited", 0).put("language", "EN").put("masterAgent", "MINT").put("msisdn", a.getString("msisdn"))
                .put("status", a.getString("status")).put("tou", true).put("wallet", a.getDouble("wallet"))
                .put("email", a.getString("email")).put("firstName", given(a, "firstName")).put("lastName", given(a, "lastName"))
                .put("zipCode", a.getString("zipCode")).put("username", a.getString("username")).put("subType", a.getString("subType"))
                .put("grossAddDt", a.getLong("activatedAt")).put("planCredits", 0).put("plan", accountPlan)
                .put("multiLine", FamilyRoutes.multiLine(this, a));
    }

    /** A name of the account, or none (null) while it is not given: a new account's are blank until then. */
    private static String given(JSONObject a, String key) throws JSONException {
        return a.getString(key).isEmpty() ? null : a.getString(key);
    }

    JSONObject summary(JSONObject a) throws Reply, JSONException {
        JSONObject plan = planOf(a, "planId");
        JSONObject next = PlanRoutes.plan(this, a.getString("nextPlanId"));
        JSONObject c = cycle(a, plan);
        int total = renewalCost(a);
        double dataLeftMb = Math.max(0, plan.getJSONObject("data").getDouble("capLTE") + a.optDouble("topUpDataMb", 0) - a.getDouble("dataUsedMb"));
        JSONObject account = new JSONObject().put("displayName", a.getString("firstName") + " " + a.getString("lastName"))
                .put("userId", Long.parseLong(a.getString("id"))).put("msisdn", a.getString("msisdn"))
                .put("isSuspended", !"ACTIVE".equals(a.getString("status"))).put("isFamilyMember", false)
                .put("plan", summaryPlan(plan, c.getLong("exp"), dataLeftMb))
                .put("nextPlan", summaryPlan(next, c.getLong("exp") + next.getInt("months") * seed.getLong("cycleDays") * 86400L, -1))
                // the next renewal's plan price (amountDue) and what it costs (total, after an accepted offer)
                .put("payment", new JSONObject().put("amountDue", next.getJSONObject("cost").getInt("amount")).put("total", total)
                        .put("renewalBalance", c.getInt("renewalBalance")).put("autoRenewEnabled", a.getBoolean("autoRecharge")));
        return new JSONObject().put("account", account);
    }

    private static JSONObject summaryPlan(JSONObject plan, long renewDate, double dataLeftMb) throws JSONException {
        JSONObject s = new JSONObject().put("displayName", plan.getString("displayName")).put("duration", plan.getInt("months") + " months")
                .put("size", plan.getString("displayName")).put("autoRenewDate", renewDate * 1000).put("isUnnecessaryPlan", false);
        if (dataLeftMb >= 0 && !plan.getJSONObject("data").getBoolean("unlimited")) {
            s.put("size", String.format(java.util.Locale.US, "%.1fGB left", dataLeftMb / 1024));
        }
        return s;
    }

    JSONArray plansFor(String subType) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject p : plans.values()) if (subType.equals(p.getString("subType")) && p.getInt("active") == 1) list.put(p);
        return list;
    }

    private JSONObject accountPlans(JSONObject a) throws Reply, JSONException {
        return PlanRoutes.accountPlans(this, a);
    }

    private JSONObject plan(String id) throws Reply, JSONException {
        return PlanRoutes.plan(this, id);
    }

    JSONObject checkout(JSONObject a, String kind, JSONObject req) throws Reply, JSONException {
        String id = a.getString("id");
        if (!paidAccounts.contains(id)) throw new Reply(402, "unpaid");
        for (Area area : AREAS) area.paid(this, a, kind, req);
        JSONArray list = orders.computeIfAbsent(id, k -> new JSONArray());
        String orderId = id + "-" + (list.length() + 1);
        list.put(new JSONObject().put("orderId", orderId).put("kind", kind).put("request", req));
        return new JSONObject().put("status", "approved").put("orderId", orderId);
    }

    /**
     * A charge taken for the account: one entry in its billing history, in the seed's form (amounts in cents, taxes,
     * the date in seconds, to the millisecond so that the newest sorts first), from the quote the app was shown.
     */
    void bill(JSONObject a, String type, String description, JSONObject quote) throws JSONException {
        JSONObject card = quote.getJSONObject("creditCard");
        JSONArray history = a.optJSONArray("billingHistory");
        if (history == null) a.put("billingHistory", history = new JSONArray());
        JSONArray taxes = new JSONArray();
        if (card.getDouble("tax") > 0) taxes.put(new JSONObject().put("type", "Sales tax").put("amount", card.getDouble("tax")));
        history.put(new JSONObject().put("id", "T-" + a.getString("id") + "-" + (history.length() + 1)).put("type", type)
                .put("description", description).put("amount", card.getDouble("total")).put("recoveryFee", card.getDouble("recoveryFee"))
                .put("subTotal", quote.getDouble("itemCost")).put("taxes", taxes).put("surcharge", new JSONArray())
                .put("date", System.currentTimeMillis() / 1000.0));
    }

    // ── activation, coverage, outage, devices, shop ──────────────────────────────

    private JSONObject checkActivationCode(String actCode, String auth) throws Reply, JSONException {
        String token = bearer(auth);
        if (token == null || !(token.equals(seed.getString("appToken")) || simTokens.containsKey(token))) throw new Reply(401, "Unauthorized");
        if (actCode == null || !actCode.matches("[0-9A-Za-z]{6,20}")) throw new Reply(400, "Invalid activation code format");
        JSONObject sim = sims.get(actCode);
        if (sim == null) throw new Reply(404, "Activation code not found");
        String simToken = UUID.randomUUID().toString();
        simTokens.put(simToken, actCode);
        String id = ActivationRoutes.accountOf(this, sim);
        String msisdn = accounts.get(id).getString("msisdn");
        return new JSONObject().put("id", id).put("status", sim.getString("status")).put("token", simToken)
                .put("distributor", sim.getString("distributor")).put("masterAgent", sim.getString("masterAgent"))
                .put("productType", sim.getString("productType")).put("planType", sim.getString("planType"))
                .put("deliveryType", sim.getString("deliveryType")).put("subType", sim.getString("subType"))
                .put("initialProductId", accounts.get(id).getString("planId"))
                .put("msisdn", msisdn.isEmpty() ? JSONObject.NULL : msisdn);
    }

    private JSONObject checkZip(String zip) throws Reply, JSONException {
        if (!zip.matches("\\d{5}")) throw new Reply(400, "A ZIP code has five digits");
        JSONArray coverage = seed.getJSONArray("coverage");
        for (int i = 0; i < coverage.length(); i++) {
            JSONObject area = coverage.getJSONObject(i);
            if (zip.startsWith(area.getString("prefix"))) return new JSONObject().put("zip", zip).put("state", area.getString("state")).put("covered", true);
        }
        throw new Reply(404, "ZIP unsupported");
    }

    private JSONObject outage() throws JSONException {
        long now = now();
        JSONArray outages = seed.getJSONArray("outages");
        JSONObject current = null;
        for (int i = 0; i < outages.length(); i++) {
            JSONObject o = outages.getJSONObject(i);
            if (o.getLong("start") <= now && now < o.getLong("end")) current = o;
        }
        return new JSONObject().put("outage", current != null).put("planned", current != null && current.getBoolean("planned"))
                .put("message", current == null ? JSONObject.NULL : current.getString("message")).put("switches", seed.getJSONArray("switches"));
    }

    private JSONObject devices(boolean esimOnly) throws JSONException {
        Map<String, JSONArray> byBrand = new LinkedHashMap<>();
        JSONArray devices = seed.getJSONArray("devices");
        for (int i = 0; i < devices.length(); i++) {
            JSONObject d = devices.getJSONObject(i);
            if (esimOnly && !d.getBoolean("esim")) continue;
            byBrand.computeIfAbsent(d.getString("brand"), k -> new JSONArray()).put(new JSONObject().put("name", d.getString("name")).put("tac", d.getString("tac")));
        }
        JSONArray brands = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byBrand.entrySet()) brands.put(new JSONObject().put("name", e.getKey()).put("models", e.getValue()));
        return new JSONObject().put("brands", brands);
    }

    private JSONArray ecommPlans(String duration) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray list = seed.getJSONArray("ecommPlans");
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = new JSONObject(list.getJSONObject(i).toString());
            if (duration != null && p.getInt("planDuration") != Integer.parseInt(duration)) continue;
            p.put("inventory", p.remove("stock"));
            out.put(p);
        }
        return out;
    }

    // ── helpers ───────────────────────────────────────────────────────────────────

    static long now() {
        return System.currentTimeMillis() / 1000;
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

    /** The error shape both MintApiResponse ("error") and MintApiErrorResponse (status, origin, data) read. */
    private static JSONObject error(int status, String message) {
        try {
            return new JSONObject().put("error", message).put("status", status).put("origin", SERVICE)
                    .put("data", new JSONObject().put("status", status).put("name", status == 429 ? "TooManyRequests" : "Error").put("message", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
