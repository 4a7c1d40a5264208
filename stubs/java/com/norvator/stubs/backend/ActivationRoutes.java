// Part of the backend stand-in (BackendServer): the routes of activation, port-in and kids plan.
// A SIM's activation code gives it a pending account (accountOf) that the activation token authorizes. Activation
// (orange: a SIM bought online; physical trial) gives the line a new number in a covered ZIP. A port-in asks the
// seed's "portableLines" (the other carriers' lines): a wrong account, PIN or ZIP or an unknown number is refused,
// a port-out lock needs resolution, else the port is pending and completes on a status poll once
// "portCompletionSeconds" have passed. The kids plan needs the parent's consent, then a card authorization that
// answers "unpaid" (402) unless a test's own call set the account paid (BackendServer.setPaid). Also: carriers
// ("portInCarriers"), ZIP places ("zipPlaces", for the reverse geocode), the trial kit, data usage, the new
// account's details and password.
package com.norvator.stubs.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ActivationRoutes implements BackendServer.Area {
    private static final Pattern ACCOUNT = Pattern.compile("^/v1/([a-z]+)/account/([^/]+)(/.*)$");
    private static final Pattern CARRIER = Pattern.compile("^/v1/([a-z]+)/cms/port-in-carriers/(\\d+)$");
    private static final Pattern GEOCODE = Pattern.compile("^/geocode/([^/]+)$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** Ids and numbers of the accounts that activation creates. */
    private static int nextAccount = 2001;

    @Override
    public Object route(BackendServer s, String method, String path, Map<String, String> q, String auth, String body)
            throws BackendServer.Reply, JSONException {
        String brand = s.seed.getString("brand");
        String v1 = "/v1/" + brand;
        if (path.equals(v1 + "/sim-type/orange/activate") && method.equals("POST")) return activate(s, auth, json(body), true);
        if (path.equals(v1 + "/trials/physical/activate") && method.equals("POST")) return activate(s, auth, json(body), false);
        if (path.equals(v1 + "/sim-type/orange/port-in") && method.equals("PUT")) return portIn(s, auth, json(body));
        if (path.equals(v1 + "/sim-status") && method.equals("GET")) return simStatus(s, auth);
        if (path.equals("/v1/network/check") && method.equals("POST") && !json(body).has("address")) {
            // A phone's compatibility on its own (no address: coverage checks are the order-SIM part's).
            s.requireAppToken(auth);
            return deviceCheck(s, json(body).optJSONObject("device"));
        }
        if (path.equals(v1 + "/cms/port-in-carriers") && method.equals("GET")) {
            s.requireAppToken(auth);
            return new JSONObject().put("carriers", s.seed.getJSONArray("portInCarriers"));
        }
        Matcher m = CARRIER.matcher(path);
        if (m.matches() && method.equals("GET")) {
            s.requireAppToken(auth);
            return carrier(s, Integer.parseInt(m.group(2)));
        }
        if ((path.equals(v1 + "/trials/physical/attributes") || path.equals(v1 + "/trials/e-sim/attributes")) && method.equals("GET")) {
            s.requireAnyToken(auth);
            return s.seed.getJSONObject("trialKit");
        }
        if (path.equals(v1 + "/trials/checkout/plan") && method.equals("GET")) {
            JSONObject account = s.accounts.get(accountOf(s, simOf(s, auth)));
            return PlanRoutes.quote(s, account, upgradePlan(s, q.get("ID")).getJSONObject("cost").getInt("acquisitionAmount"));
        }
        if (path.equals(v1 + "/trials/conversion") && method.equals("POST")) return convert(s, auth, json(body));
        m = GEOCODE.matcher(path);
        if (m.matches() && method.equals("GET")) return geocode(s, m.group(1));
        m = ACCOUNT.matcher(path);
        if (!m.matches() || !m.group(1).equals(brand)) return null;
        String rest = m.group(3);
        switch (method + " " + rest) {
            case "GET /kid": return kid(s.authorize(auth, m.group(2)));
            case "PATCH /kid/consent": return consent(s.authorize(auth, m.group(2)));
            case "POST /kid/checkout": return kidCheckout(s, s.authorize(auth, m.group(2)), json(body));
            case "POST /info": return personal(s.authorize(auth, m.group(2)), json(body));
            case "GET /usage": return usage(s, s.authorize(auth, m.group(2)));
            case "PUT /settings": {
                // The password of a new account, set with its activation token; a signed-in user's settings are
                // another part's.
                JSONObject req = json(body);
                if (!req.optBoolean("creds") || !s.simTokens.containsKey(BackendServer.bearer(auth))) return null;
                return password(s, s.authorize(auth, m.group(2)), req);
            }
            default: return null;
        }
    }

    private static JSONObject json(String body) throws JSONException {
        return new JSONObject(body == null || body.isEmpty() ? "{}" : body);
    }

    /**
     * The account of a SIM: the one it belongs to, or a new pending one (no number yet) that its activation code's
     * token authorizes from now on. BackendServer's activation-code check calls this.
     */
    static String accountOf(BackendServer s, JSONObject sim) throws JSONException {
        if (sim.has("accountId")) return sim.getString("accountId");
        String id;
        do id = String.valueOf(nextAccount++); while (s.accounts.containsKey(id));
        String plan = sim.optString("planId", "MINT-5GB-3");
        JSONObject account = new JSONObject().put("id", id).put("msisdn", "").put("username", "").put("password", "")
                .put("firstName", "").put("lastName", "").put("email", "").put("zipCode", "").put("planId", plan).put("nextPlanId", plan)
                .put("subType", sim.getString("subType")).put("status", "PENDING").put("wallet", 0.0).put("autoRecharge", false)
                .put("activatedAt", BackendServer.now()).put("dataUsedMb", 0.0)
                .put("kid", new JSONObject().put("isKid", "KID_LIKELY".equals(sim.optString("productType"))).put("hasConsented", false));
        s.accounts.put(id, account);
        sim.put("accountId", id);
        return id;
    }

    /** The SIM that the bearer's activation token names, and its account. */
    private static JSONObject simOf(BackendServer s, String auth) throws BackendServer.Reply, JSONException {
        String actCode = s.simTokens.get(BackendServer.bearer(auth));
        if (actCode == null) throw new BackendServer.Reply(401, "Unauthorized");
        return s.sims.get(actCode);
    }

    private static String coveredState(BackendServer s, String zip) throws JSONException {
        if (zip == null || !zip.matches("\\d{5}")) return null;
        JSONArray coverage = s.seed.getJSONArray("coverage");
        for (int i = 0; i < coverage.length(); i++) {
            if (zip.startsWith(coverage.getJSONObject(i).getString("prefix"))) return coverage.getJSONObject(i).getString("state");
        }
        return null;
    }

    /** Gives the SIM's line a new number at the ZIP (the same number again when it already has one). */
    private static JSONObject activate(BackendServer s, String auth, JSONObject req, boolean orange) throws BackendServer.Reply, JSONException {
        JSONObject sim = simOf(s, auth);
        JSONObject account = s.accounts.get(accountOf(s, sim));
        boolean trial = "TRIAL".equals(sim.optString("productType")) || "REFER".equals(sim.optString("productType"));
        if (orange == trial) throw new BackendServer.Reply(400, orange ? "This SIM is a trial SIM" : "This SIM is not a trial SIM");
        if (sim.optBoolean("fraudHold")) throw new BackendServer.Reply(403, "fraud_protection_rejection");
        if (!account.getString("msisdn").isEmpty()) return new JSONObject().put("msisdn", account.getString("msisdn"));
        String zip = req.optString("zip", "");
        if (coveredState(s, zip) == null) throw new BackendServer.Reply(400, "ZIP unsupported");
        String number;
        do number = String.format(java.util.Locale.US, "555%07d", 2000000 + nextAccount++); while (numberTaken(s, number));
        account.put("msisdn", number).put("zipCode", zip).put("status", "ACTIVE").put("activatedAt", BackendServer.now());
        sim.put("status", "ACTIVE");
        return new JSONObject().put("msisdn", number);
    }

    private static boolean numberTaken(BackendServer s, String number) throws JSONException {
        for (JSONObject a : s.accounts.values()) if (number.equals(a.getString("msisdn"))) return true;
        return false;
    }

    /** Asks the other carrier (the seed's portable lines) to release the number. */
    private static JSONObject portIn(BackendServer s, String auth, JSONObject req) throws BackendServer.Reply, JSONException {
        JSONObject sim = simOf(s, auth);
        JSONObject account = s.accounts.get(accountOf(s, sim));
        if (account.getString("msisdn").isEmpty()) throw new BackendServer.Reply(409, "Activate the SIM first");
        String number = req.optString("MSISDN", "");
        if (!number.matches("\\d{10}")) throw new BackendServer.Reply(400, "Invalid phone number");
        JSONObject answer = new JSONObject().put("msisdn", number);
        JSONObject line = null;
        JSONArray lines = s.seed.getJSONArray("portableLines");
        for (int i = 0; i < lines.length(); i++) if (number.equals(lines.getJSONObject(i).getString("msisdn"))) line = lines.getJSONObject(i);
        String refusal = null;
        if (line == null || line.optBoolean("ported")) refusal = "Your carrier doesn't know this number";
        else if (!line.getString("account").equalsIgnoreCase(req.optString("account", ""))
                || !line.getString("pin").equals(req.optString("pin", ""))) refusal = "The account number or PIN doesn't match your carrier account";
        else if (!line.getString("zip").equals(req.optString("zip", ""))) refusal = "The billing ZIP code doesn't match your carrier account";
        JSONObject port = new JSONObject().put("msisdn", number).put("requestedAt", BackendServer.now());
        if (refusal != null) {
            port.put("status", "ERROR").put("reason", refusal);
        } else if (line.optBoolean("portOutLock")) {
            port.put("status", "RESOLUTION_REQUIRED").put("reason", "Your number has a port-out lock at your carrier. Remove it, then send the transfer again.");
        } else {
            port.put("status", "PENDING");
        }
        account.put("portIn", port);
        return answer.put("status", port.getString("status")).put("reason", port.opt("reason"));
    }

    /** The SIM's line and its port: a pending port completes once its time has come. */
    private static JSONObject simStatus(BackendServer s, String auth) throws BackendServer.Reply, JSONException {
        JSONObject sim = simOf(s, auth);
        JSONObject account = s.accounts.get(accountOf(s, sim));
        JSONObject answer = new JSONObject().put("iccid", sim.getString("iccid")).put("msisdn", account.getString("msisdn"));
        JSONObject port = account.optJSONObject("portIn");
        if (port == null) return answer.put("status", account.getString("status"));
        // A port asked before the stand-in started (the seed's, with no request time) is with its carrier from its first check.
        if (!port.has("requestedAt")) port.put("requestedAt", BackendServer.now());
        if (port.getString("status").equals("PENDING")
                && BackendServer.now() - port.getLong("requestedAt") >= s.seed.getLong("portCompletionSeconds")) {
            JSONArray lines = s.seed.getJSONArray("portableLines");
            for (int i = 0; i < lines.length(); i++) {
                if (lines.getJSONObject(i).getString("msisdn").equals(port.getString("msisdn"))) lines.getJSONObject(i).put("ported", true);
            }
            account.put("msisdn", port.getString("msisdn"));
            port.put("status", "COMPLETED");
        }
        return answer.put("msisdn", account.getString("msisdn")).put("status", port.getString("status")).put("reason", port.opt("reason"));
    }

    private static JSONObject carrier(BackendServer s, int id) throws BackendServer.Reply, JSONException {
        JSONArray carriers = s.seed.getJSONArray("portInCarriers");
        for (int i = 0; i < carriers.length(); i++) {
            if (carriers.getJSONObject(i).getInt("portInCarrierId") == id) return carriers.getJSONObject(i);
        }
        throw new BackendServer.Reply(404, "Carrier " + id + " not found");
    }

    /** A plan a trial can be upgraded to: an active phone plan. */
    private static JSONObject upgradePlan(BackendServer s, String id) throws BackendServer.Reply, JSONException {
        JSONObject plan = id == null ? null : s.plans.get(id);
        if (plan == null || plan.getInt("active") != 1 || !"PHONE".equals(plan.getString("subType"))) throw new BackendServer.Reply(404, "Plan not found");
        return plan;
    }

    /** Upgrades the trial line to a paid plan, which must be paid for (unpaid unless a test's own call set it paid). */
    private static JSONObject convert(BackendServer s, String auth, JSONObject req) throws BackendServer.Reply, JSONException {
        JSONObject sim = simOf(s, auth);
        JSONObject account = s.accounts.get(accountOf(s, sim));
        if (!"TRIAL".equals(sim.optString("productType"))) throw new BackendServer.Reply(400, "This SIM is not a trial SIM");
        if (account.getString("msisdn").isEmpty()) throw new BackendServer.Reply(409, "Activate the SIM first");
        JSONObject plan = upgradePlan(s, req.optString("planId", null));
        if (!s.paidAccounts.contains(account.getString("id"))) throw new BackendServer.Reply(402, "unpaid");
        account.put("planId", plan.getString("id")).put("nextPlanId", plan.getString("id")).put("activatedAt", BackendServer.now());
        sim.put("productType", "PHYSICAL");
        return new JSONObject().put("status", "SUCCESS").put("reason", JSONObject.NULL);
    }

    /** The place of a ZIP (from the seed's ZIP prefixes); an unknown ZIP doesn't exist. */
    private static JSONObject geocode(BackendServer s, String zip) throws BackendServer.Reply, JSONException {
        if (!zip.matches("\\d{5}")) throw new BackendServer.Reply(400, "A ZIP code has five digits");
        JSONArray places = s.seed.getJSONArray("zipPlaces");
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.getJSONObject(i);
            if (zip.startsWith(p.getString("prefix"))) {
                return new JSONObject().put("postalCode", zip).put("country", "United States").put("countryAbbreviation", "US")
                        .put("placeName", p.getString("city")).put("state", p.getString("state"))
                        .put("stateAbbreviation", p.getString("stateAbbreviation"));
            }
        }
        throw new BackendServer.Reply(404, "ZIP code not found");
    }

    private static JSONObject kid(JSONObject account) throws JSONException {
        JSONObject kid = account.optJSONObject("kid");
        if (kid == null) kid = new JSONObject().put("isKid", false).put("hasConsented", false);
        return new JSONObject().put("kid", kid);
    }

    private static JSONObject consent(JSONObject account) throws BackendServer.Reply, JSONException {
        JSONObject kid = account.optJSONObject("kid");
        if (kid == null) account.put("kid", kid = new JSONObject().put("isKid", true));
        kid.put("isKid", true).put("hasConsented", true).put("consentedAt", BackendServer.now());
        return new JSONObject().put("success", true);
    }

    /** The parent's card authorizes the kids plan: consent first, then a payment that must go through. */
    private static JSONObject kidCheckout(BackendServer s, JSONObject account, JSONObject billing) throws BackendServer.Reply, JSONException {
        JSONObject kid = account.optJSONObject("kid");
        if (kid == null || !kid.optBoolean("hasConsented")) throw new BackendServer.Reply(409, "Parental consent is required first");
        String lastFour = billing.optString("lastFour", "");
        if (!lastFour.matches("\\d{4}") || billing.optString("zip", "").length() != 5) throw new BackendServer.Reply(400, "Invalid card details");
        if (!s.paidAccounts.contains(account.getString("id"))) throw new BackendServer.Reply(402, "unpaid");
        kid.put("authorizedCard", lastFour).put("parentName", billing.optString("firstName", "") + " " + billing.optString("lastName", ""));
        return new JSONObject().put("success", true);
    }

    private static JSONObject personal(JSONObject account, JSONObject req) throws BackendServer.Reply, JSONException {
        for (String field : new String[] {"firstName", "lastName"}) {
            String name = req.optString(field, "").trim();
            if (name.length() < 2 || !name.matches("[\\p{L} .'\\-]+")) {
                throw new BackendServer.Reply(400, "Invalid " + (field.equals("firstName") ? "first" : "last") + " name");
            }
        }
        String email = req.optString("email", "").trim();
        if (!EMAIL.matcher(email).matches()) throw new BackendServer.Reply(400, "Invalid email address");
        account.put("firstName", req.getString("firstName").trim()).put("lastName", req.getString("lastName").trim()).put("email", email);
        return new JSONObject().put("success", true);
    }

    /** The new account's password: the email becomes its username, and the answer is a signed-in session. */
    private static JSONObject password(BackendServer s, JSONObject account, JSONObject req) throws BackendServer.Reply, JSONException {
        String password = req.optString("password", "");
        if (password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*[a-z].*") || !password.matches(".*[A-Z].*")) {
            throw new BackendServer.Reply(400, "The password doesn't meet the rules");
        }
        if (account.getString("msisdn").isEmpty()) throw new BackendServer.Reply(409, "Activate the SIM first");
        account.put("password", password).put("username", account.getString("email"));
        return s.newSession(account.getString("id"));
    }

    /**
     * Whether a phone works on the network, by its TAC (a model picked from the list) or its IMEI (whose first 8
     * digits are the TAC): a TAC of the seed's devices is compatible (5G when it takes an eSIM), an unknown picked
     * model is not; an IMEI that fails its check digit or whose TAC is unknown has no record.
     */
    private static JSONObject deviceCheck(BackendServer s, JSONObject device) throws BackendServer.Reply, JSONException {
        if (device == null) throw new BackendServer.Reply(400, "A device or an address is required");
        String imei = device.optString("imei", null);
        String tac = device.optString("tac", null);
        if (imei != null) {
            if (!imei.matches("\\d{15}") || !luhn(imei)) throw new BackendServer.Reply(404, "noRecordFound");
            tac = imei.substring(0, 8);
        }
        JSONObject known = null;
        JSONArray devices = s.seed.getJSONArray("devices");
        for (int i = 0; i < devices.length(); i++) if (devices.getJSONObject(i).getString("tac").equals(tac)) known = devices.getJSONObject(i);
        if (known == null && imei != null) throw new BackendServer.Reply(404, "noRecordFound");
        JSONObject answer = new JSONObject().put("name", known == null ? JSONObject.NULL : known.getString("name"))
                .put("compatibility", known == null ? "INCOMPATIBLE" : "COMPATIBLE")
                .put("compatibility5G", known != null && known.optBoolean("esim")).put("volteCompatible", known != null);
        return new JSONObject().put("result", JSONObject.NULL).put("result5G", answer.getBoolean("compatibility5G")).put("device", answer);
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Data used this cycle against the plan's data, in GB. */
    private static JSONObject usage(BackendServer s, JSONObject account) throws BackendServer.Reply, JSONException {
        JSONObject data = s.planOf(account, "planId").getJSONObject("data");
        double totalMb = data.getBoolean("unlimited") ? data.getDouble("capTetherLTE") : data.getDouble("capLTE");
        return new JSONObject().put("dataUsed", account.getDouble("dataUsedMb") / 1024).put("dataTotal", totalMb / 1024).put("unit", "GB");
    }
}
