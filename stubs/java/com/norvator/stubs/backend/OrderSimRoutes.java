// Part of the backend stand-in (BackendServer): the routes of ordering a SIM: starter kit, eSIM trial, Target and campus eSIMs.
// Coverage comes from the seed's "coverage" ZIP prefixes, devices from "devices", the offers from "campusPlans" and
// "targetPlans". A free trial (starter kit or eSIM) is limited to one per email and one per shipping address. A paid
// order (Target or campus eSIM) goes through only for a customer (email) a test's own call set paid (setPaid).
package com.norvator.stubs.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class OrderSimRoutes implements BackendServer.Area {
    /** Sales tax rate by state, in percent; other states pay none. */
    private static final Map<String, Double> TAX = Map.of("CA", 7.25, "NY", 4.0, "IL", 6.25, "TX", 6.25, "MA", 6.25);
    private static final int RECOVERY_FEE = 150;

    @Override
    public Object route(BackendServer s, String method, String path, Map<String, String> q, String auth, String body)
            throws BackendServer.Reply, JSONException {
        String v1 = "/v1/" + s.seed.getString("brand");
        if (path.equals("/v1/network/check") && method.equals("POST")) {
            s.requireAppToken(auth);
            return coverage(s, json(body));
        }
        if (path.equals(v1 + "/trials/physical/orders") && method.equals("POST")) {
            s.requireAppToken(auth);
            return starterKit(s, json(body));
        }
        if ((path.equals(v1 + "/trials/e-sim/orders") || path.equals(v1 + "/trials/e-sim/deferred-orders")) && method.equals("POST")) {
            s.requireAppToken(auth);
            return esimTrial(s, json(body), path.endsWith("deferred-orders"));
        }
        if (path.equals(v1 + "/campus/plans") && method.equals("GET")) return offers(s, "campusPlans");
        if (path.equals(v1 + "/target/plans") && method.equals("GET")) return offers(s, "targetPlans");
        if (path.equals(v1 + "/campus/checkout") && method.equals("GET")) {
            s.requireAppToken(auth);
            return calculate(s, "campusPlans", q.get("productId"), q.get("activationZip"));
        }
        if (path.equals(v1 + "/ecomm/order/calculate") && method.equals("POST")) {
            s.requireAppToken(auth);
            JSONObject req = json(body);
            JSONArray items = req.optJSONArray("items");
            String planId = items == null || items.length() == 0 ? null : items.getJSONObject(0).optString("productId", null);
            return calculate(s, "targetPlans", planId, req.optString("taxCalculationZip", null));
        }
        if (path.equals(v1 + "/campus/checkout") && method.equals("POST")) {
            s.requireAppToken(auth);
            JSONObject req = json(body);
            JSONObject customer = req.optJSONObject("customerInfo");
            if (req.optString("dealerId", "").isEmpty()) throw new BackendServer.Reply(400, "dealerId is required");
            return esimPurchase(s, "campusPlans", req.optString("planId", null), customer == null ? "" : customer.optString("email", ""),
                    req.optString("activationZip", ""), req);
        }
        if (path.equals("/v2/" + s.seed.getString("brand") + "/ecomm/checkout") && method.equals("POST")) {
            s.requireAppToken(auth);
            JSONObject req = json(body);
            JSONArray items = req.optJSONArray("items");
            String planId = items == null || items.length() == 0 ? null : items.getJSONObject(0).optString("productId", null);
            JSONObject customer = req.optJSONObject("customerInfo");
            JSONObject billing = req.optJSONObject("billingInfo");
            return esimPurchase(s, "targetPlans", planId, customer == null ? "" : customer.optString("email", ""),
                    billing == null ? "" : billing.optString("zip", ""), req);
        }
        if (path.equals("/" + s.seed.getString("brand") + "/campus/physical/checkout") && method.equals("POST")) {
            return campusActivation(s, auth, json(body));
        }
        return null;
    }

    private static JSONObject json(String body) throws JSONException {
        return new JSONObject(body == null || body.isEmpty() ? "{}" : body);
    }

    /** The state whose ZIP prefix covers the ZIP, or null. */
    private static String coveredState(BackendServer s, String zip) throws JSONException {
        if (zip == null || !zip.matches("\\d{5}")) return null;
        JSONArray coverage = s.seed.getJSONArray("coverage");
        for (int i = 0; i < coverage.length(); i++) {
            JSONObject area = coverage.getJSONObject(i);
            if (zip.startsWith(area.getString("prefix"))) return area.getString("state");
        }
        return null;
    }

    private static JSONObject deviceOf(BackendServer s, String tac) throws JSONException {
        if (tac == null) return null;
        JSONArray devices = s.seed.getJSONArray("devices");
        for (int i = 0; i < devices.length(); i++) if (tac.equals(devices.getJSONObject(i).getString("tac"))) return devices.getJSONObject(i);
        return null;
    }

    /** Coverage of the ZIP (a street makes it "EXCELLENT", a ZIP alone "GOOD"), and the device when its TAC is given. */
    private static JSONObject coverage(BackendServer s, JSONObject req) throws BackendServer.Reply, JSONException {
        JSONObject address = req.optJSONObject("address");
        String zip = address == null ? null : address.optString("zip", null);
        if (zip == null || !zip.matches("\\d{5}")) throw new BackendServer.Reply(400, "A ZIP code has five digits");
        String state = coveredState(s, zip);
        boolean street = !address.optString("street1", "").isEmpty();
        JSONObject answer = new JSONObject()
                .put("result", state == null ? "3G ONLY" : street ? "4G LTE EXCELLENT" : "4G LTE GOOD")
                .put("result5G", state != null && street);
        JSONObject device = req.optJSONObject("device");
        String tac = device == null ? null : device.optString("tac", null);
        String imei = device == null ? null : device.optString("imei", null);
        if (tac == null && imei != null && imei.length() >= 8) tac = imei.substring(0, 8);
        JSONObject known = deviceOf(s, tac);
        if (tac != null) {
            answer.put("device", new JSONObject().put("name", known == null ? JSONObject.NULL : known.getString("name"))
                    .put("compatibility", known == null ? "INCOMPATIBLE" : "COMPATIBLE")
                    .put("compatibility5G", known != null && known.optBoolean("esim"))
                    .put("volteCompatible", known != null));
        }
        return answer;
    }

    /** Refuses a second free trial for the same email or shipping address. */
    private static void checkTrialLimit(BackendServer s, String email, String address) throws BackendServer.Reply, JSONException {
        for (String key : new String[]{"trial-email:" + email.toLowerCase(Locale.US), "trial-address:" + address.toLowerCase(Locale.US)}) {
            JSONArray list = s.orders.get(key);
            if (list != null && list.length() > 0) throw new BackendServer.Reply(409, "Free order limit reached");
        }
    }

    private static JSONObject recordTrial(BackendServer s, String email, String address, String kind, JSONObject req) throws JSONException {
        JSONObject order = new JSONObject().put("orderId", kind + "-" + UUID.randomUUID().toString().substring(0, 8)).put("kind", kind).put("request", req);
        s.orders.computeIfAbsent("trial-email:" + email.toLowerCase(Locale.US), k -> new JSONArray()).put(order);
        if (!address.isEmpty()) s.orders.computeIfAbsent("trial-address:" + address.toLowerCase(Locale.US), k -> new JSONArray()).put(order);
        return order;
    }

    private static String required(JSONObject req, String key) throws BackendServer.Reply {
        String value = req.optString(key, "").trim();
        if (value.isEmpty()) throw new BackendServer.Reply(400, key + " is required");
        return value;
    }

    private static JSONObject starterKit(BackendServer s, JSONObject req) throws BackendServer.Reply, JSONException {
        required(req, "firstName");
        required(req, "lastName");
        String email = required(req, "email");
        required(req, "ccToken");
        String address1 = required(req, "shippingAddress1");
        required(req, "shippingCity");
        required(req, "shippingState");
        String zip = required(req, "shippingZipCode");
        if (coveredState(s, zip) == null) throw new BackendServer.Reply(422, "We don't ship to ZIP " + zip + " yet");
        String address = address1 + "|" + zip;
        checkTrialLimit(s, email, address);
        JSONObject order = recordTrial(s, email, address, "starter-kit", req);
        return new JSONObject().put("orderId", order.getString("orderId"));
    }

    /** A new eSIM: its activation code becomes a SIM that activation can check. */
    private static JSONObject newEsim(BackendServer s, String planType, String accountId) throws JSONException {
        String actCode = String.format(Locale.US, "%08d", (long) (Math.random() * 100000000L));
        String iccid = "890126" + String.format(Locale.US, "%013d", (long) (Math.random() * 1e13));
        JSONObject sim = new JSONObject().put("actCode", actCode).put("iccid", iccid).put("status", "INACTIVE")
                .put("distributor", "MINT").put("masterAgent", "MINT").put("productType", "ESIM").put("planType", planType)
                .put("deliveryType", "ESIM").put("subType", "PHONE");
        if (accountId != null) sim.put("accountId", accountId);
        s.sims.put(actCode, sim);
        return sim;
    }

    private static JSONObject esimTrial(BackendServer s, JSONObject req, boolean deferred) throws BackendServer.Reply, JSONException {
        required(req, "firstName");
        required(req, "lastName");
        String email = required(req, "email");
        required(req, "token");
        String zip = required(req, "billingZipCode");
        if (coveredState(s, zip) == null) throw new BackendServer.Reply(422, "ZIP unsupported");
        checkTrialLimit(s, email, "");
        JSONObject sim = newEsim(s, deferred ? "TRIAL_DEFERRED" : "TRIAL", null);
        // the trial's plan (the seed's plan of TRIAL lines), which its account gets at activation
        for (JSONObject p : s.plans.values()) if ("TRIAL".equals(p.getString("subType"))) sim.put("planId", p.getString("id"));
        recordTrial(s, email, "", deferred ? "esim-trial-deferred" : "esim-trial", req.put("actCode", sim.getString("actCode")));
        String msisdn = deferred ? null : "555" + sim.getString("actCode").substring(1);
        return new JSONObject().put("actCode", sim.getString("actCode")).put("msisdn", msisdn == null ? JSONObject.NULL : msisdn)
                .put("id", "trial-" + sim.getString("actCode")).put("token", UUID.randomUUID().toString());
    }

    private static JSONObject offer(BackendServer s, String list, String planId) throws BackendServer.Reply, JSONException {
        JSONArray plans = s.seed.getJSONArray(list);
        for (int i = 0; i < plans.length(); i++) if (plans.getJSONObject(i).getString("id").equals(planId)) return plans.getJSONObject(i);
        throw new BackendServer.Reply(404, "Plan " + planId + " not found");
    }

    private static JSONObject offers(BackendServer s, String list) throws JSONException {
        return new JSONObject().put("availablePlans", s.seed.getJSONArray(list));
    }

    /**
     * The price of the plan at the ZIP: the plan's acquisition price, the state's sales tax and the recovery fee, less
     * the starter-kit credit the order gets (the card share's "cost", which the review shows as a deduction): none for
     * an eSIM bought in the app, unless the plan's seed entry gives a starterKitCredit.
     */
    private static JSONObject calculate(BackendServer s, String list, String planId, String zip) throws BackendServer.Reply, JSONException {
        JSONObject plan = offer(s, list, planId);
        String state = coveredState(s, zip);
        if (state == null) throw new BackendServer.Reply(422, "ZIP unsupported");
        int cost = plan.getJSONObject("cost").getInt("acquisitionAmount");
        double rate = TAX.getOrDefault(state, 0.0);
        int tax = (int) Math.round(cost * rate / 100);
        int credit = plan.getJSONObject("cost").optInt("starterKitCredit", 0);
        JSONObject card = new JSONObject().put("cost", credit).put("tax", tax).put("recoveryFee", RECOVERY_FEE)
                .put("total", cost + tax + RECOVERY_FEE - credit).put("taxes", new JSONObject().put(state + " sales tax", tax));
        return new JSONObject().put("order", new JSONObject().put("subtotal", cost).put("paid", 0)
                .put("total", new JSONObject().put("creditCard", card)));
    }

    /**
     * A paid eSIM plan: charged only for a customer set paid, at the price that calculate quotes; opens an account whose
     * SIM is the new eSIM, with the charge in its billing history.
     */
    private static JSONObject esimPurchase(BackendServer s, String list, String planId, String email, String zip, JSONObject req)
            throws BackendServer.Reply, JSONException {
        JSONObject plan = offer(s, list, planId);
        if (email.isEmpty()) throw new BackendServer.Reply(400, "email is required");
        if (coveredState(s, zip) == null) throw new BackendServer.Reply(422, "ZIP unsupported");
        if (!s.paidAccounts.contains(email)) throw new BackendServer.Reply(402, "unpaid");
        JSONObject price = calculate(s, list, planId, zip).getJSONObject("order");
        String accountId = String.valueOf(900000 + s.accounts.size() + s.orders.size());
        JSONObject customer = req.getJSONObject("customerInfo");
        JSONObject sim = newEsim(s, plan.getString("id"), accountId);
        JSONObject account = new JSONObject().put("id", accountId).put("email", email).put("username", email)
                .put("firstName", customer.optString("firstName", "")).put("lastName", customer.optString("lastName", "")).put("zipCode", zip)
                .put("planId", plan.getString("id")).put("nextPlanId", plan.getString("id")).put("subType", "PHONE").put("status", "PENDING")
                .put("msisdn", "").put("autoRecharge", false).put("wallet", 0.0).put("dataUsedMb", 0.0).put("activatedAt", BackendServer.now());
        s.accounts.put(accountId, account);
        s.orders.computeIfAbsent(accountId, k -> new JSONArray()).put(new JSONObject().put("orderId", accountId + "-1").put("kind", list)
                .put("planId", plan.getString("id")).put("actCode", sim.getString("actCode")));
        s.bill(account, "Plan purchase", PlanRoutes.planName(plan),
                new JSONObject().put("itemCost", price.getInt("subtotal")).put("creditCard", price.getJSONObject("total").getJSONObject("creditCard")));
        return new JSONObject().put("actCode", sim.getString("actCode")).put("ICCID", sim.getString("iccid")).put("userId", accountId);
    }

    /** Activates the campus plan of the SIM whose activation token is given: the account gets its number. */
    private static JSONObject campusActivation(BackendServer s, String auth, JSONObject req) throws BackendServer.Reply, JSONException {
        String token = BackendServer.bearer(auth);
        String actCode = token == null ? null : s.simTokens.get(token);
        if (actCode == null) throw new BackendServer.Reply(401, "Unauthorized");
        JSONObject sim = s.sims.get(actCode);
        JSONObject account = s.accounts.get(sim.optString("accountId", ""));
        if (account == null) throw new BackendServer.Reply(403, "Not a campus eSIM");
        if (coveredState(s, req.optString("zip", null)) == null) throw new BackendServer.Reply(422, "ZIP unsupported");
        if (!"ACTIVE".equals(account.getString("status"))) {
            account.put("status", "ACTIVE").put("activatedAt", BackendServer.now()).put("zipCode", req.getString("zip"))
                    .put("msisdn", "555" + String.format(Locale.US, "%07d", Long.parseLong(account.getString("id")) % 10000000L));
            sim.put("status", "ACTIVE");
        }
        return new JSONObject().put("msisdn", account.getString("msisdn"));
    }
}
