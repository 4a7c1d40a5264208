// Part of the backend stand-in (BackendServer): the routes of my plan and add-ons. The plans an account can change to
// (each 12-month plan also as its pay-over-time form), the next plan, auto-renew, the payment method on file, the
// checkout quotes of a plan bought now, a renewal, an add-on, wallet credit and a roaming pass, and what a paid
// checkout does to the account: plan, renewal, data, Canada data, roaming credit, wallet, a stored roaming pass, device
// protection (BackendServer.checkout takes the payment: 402 "unpaid" unless a test's own call
// set the account paid). Also the roaming passes on sale, the roaming credit and the home-internet plan pricing.
package com.norvator.stubs.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PlanRoutes implements BackendServer.Area {
    private static final Pattern ACCOUNT = Pattern.compile("^/v1/([a-z]+)/account/([^/]+)(/.*)$");
    /** The id suffix of a 12-month plan's pay-over-time form (as FamilyRoutes names it). */
    static final String OVER_TIME = "-MONTHLY";

    @Override
    public Object route(BackendServer s, String method, String path, Map<String, String> q, String auth, String body)
            throws BackendServer.Reply, JSONException {
        String brand = s.seed.getString("brand");
        if (path.equals("/v1/" + brand + "/products/international-roaming-pass") && method.equals("GET")) {
            s.requireAnyToken(auth);
            return new JSONObject().put("passes", s.seed.optJSONArray("roamingPassProducts"))
                    .put("config", s.seed.optJSONObject("roamingPassConfig"));
        }
        if (path.equals("/" + brand + "/plan/pricing") && method.equals("GET")) {
            s.requireAnyToken(auth);
            return pricing(s, q);
        }
        Matcher m = ACCOUNT.matcher(path);
        if (!m.matches() || !m.group(1).equals(brand)) return null;
        String rest = m.group(3);
        switch (method + " " + rest) {
            case "POST /plans": return nextPlan(s, s.authorize(auth, m.group(2)), new JSONObject(body));
            case "GET /auto-recharge": return autoRecharge(s.authorize(auth, m.group(2)));
            case "POST /auto-recharge": {
                JSONObject a = s.authorize(auth, m.group(2));
                a.put("autoRecharge", new JSONObject(body).getBoolean("autoRecharge"));
                return autoRecharge(a);
            }
            case "GET /billing": return billing(s.authorize(auth, m.group(2)));
            case "GET /roaming": return new JSONObject().put("credit", s.authorize(auth, m.group(2)).optDouble("roamingCredit", 0));
            case "GET /checkout/plan": {
                JSONObject a = s.authorize(auth, m.group(2));
                return quote(s, a, immediateCost(s, a, forSale(s, q.get("ID"))));
            }
            case "GET /checkout/recharge": {
                JSONObject a = s.authorize(auth, m.group(2));
                return quote(s, a, s.renewalCost(a));
            }
            case "GET /checkout/boltOn": {
                JSONObject a = s.authorize(auth, m.group(2));
                return quote(s, a, product(s, q.get("ID")).getInt("cost"));
            }
            case "GET /checkout/wallet": {
                JSONObject a = s.authorize(auth, m.group(2));
                String amount = q.getOrDefault("amount", "");
                if (!amount.matches("\\d+") || Integer.parseInt(amount) <= 0) throw new BackendServer.Reply(400, "Invalid amount");
                return quote(s, a, Integer.parseInt(amount));
            }
            default: return null;
        }
    }

    // ── plans ─────────────────────────────────────────────────────────────────────

    /** A plan as the app reads it: offer name ("3 Month 5GB": its data option last), months per payment, add-ons. */
    static JSONObject describe(BackendServer s, JSONObject seedPlan) throws JSONException {
        JSONObject plan = new JSONObject(seedPlan.toString());
        int months = plan.getInt("months");
        plan.put("offerName", months + " Month " + plan.getString("displayName"));
        plan.getJSONObject("cost").put("per", months);
        if ("PHONE".equals(plan.getString("subType"))) {
            JSONArray data = new JSONArray(), roam = new JSONArray(), wallet = new JSONArray(), canada = new JSONArray(),
                    protection = new JSONArray();
            JSONArray catalog = s.seed.optJSONArray("addOns");
            for (int i = 0; catalog != null && i < catalog.length(); i++) {
                JSONObject addOn = catalog.getJSONObject(i);
                switch (addOn.getString("type")) {
                    case "data": data.put(addOn); break;
                    case "roam": roam.put(addOn); break;
                    case "wallet": wallet.put(addOn); break;
                    case "canada_roam_data": canada.put(addOn); break;
                    case "device_protection": protection.put(addOn); break;
                    default: break;
                }
            }
            plan.put("dataAddOns", data).put("roamingAddOns", roam).put("walletAddOns", wallet).put("canadaDataAddOns", canada)
                    .put("deviceProtectionAddOns", protection);
            // the same lists by kind, where PlanResult.create reads them (it clears the flat ones without these)
            plan.put("immediateBoltOns", new JSONObject().put("data", data).put("roam", roam).put("wallet", wallet)
                    .put("canada_roam_data", canada).put("device_protection", protection));
        }
        return plan;
    }

    /** A 12-month plan paid month by month: the same plan, priced per month, under a contract name. */
    private static JSONObject overTime(BackendServer s, JSONObject seedPlan) throws JSONException {
        JSONObject plan = describe(s, seedPlan);
        int months = plan.getInt("months");
        plan.put("id", plan.getString("id") + OVER_TIME).put("contractDisplayName", months + " Months")
                .put("contractRenewalPeriodCount", months).put("immediate", false);
        plan.getJSONObject("cost").put("amount", monthly(seedPlan)).put("acquisitionAmount", monthly(seedPlan)).put("per", 1);
        return plan;
    }

    private static int monthly(JSONObject plan) throws JSONException {
        return (int) Math.ceil(plan.getJSONObject("cost").getDouble("amount") / plan.getInt("months"));
    }

    /** The plans on sale for an account's kind of line; a plan costing more a month than its own can start now. */
    static JSONObject accountPlans(BackendServer s, JSONObject a) throws BackendServer.Reply, JSONException {
        JSONObject current = s.planOf(a, "planId");
        return new JSONObject().put("availablePlans", plansFor(s, a.getString("subType"), current))
                .put("internet", new JSONObject().put("availablePlans", plansFor(s, "INTERNET", current)))
                .put("tablet", new JSONObject().put("availablePlans", plansFor(s, "TABLET", current)));
    }

    private static JSONArray plansFor(BackendServer s, String subType, JSONObject current) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray list = s.plansFor(subType);
        for (int i = 0; i < list.length(); i++) {
            JSONObject seedPlan = list.getJSONObject(i);
            JSONObject plan = describe(s, seedPlan).put("immediate", monthly(seedPlan) > monthly(current))
                    .put("immediateCost", seedPlan.getJSONObject("cost").getInt("amount"));
            out.put(plan);
            if (seedPlan.getInt("months") == 12 && "PHONE".equals(subType)) out.put(overTime(s, seedPlan));
        }
        return out;
    }

    /** One plan by id, in either form (a plan off sale or of a campus or Target order too: an account may be on it). */
    static JSONObject plan(BackendServer s, String id) throws BackendServer.Reply, JSONException {
        boolean overTime = id.endsWith(OVER_TIME);
        JSONObject seedPlan = s.knownPlan(baseId(id));
        if (seedPlan == null || (overTime && seedPlan.getInt("months") != 12)) throw new BackendServer.Reply(404, "Plan " + id + " not found");
        return overTime ? overTime(s, seedPlan) : describe(s, seedPlan);
    }

    /** A plan the account may change to: on sale, of its own kind of line. */
    private static JSONObject forSale(BackendServer s, String id) throws BackendServer.Reply, JSONException {
        if (id == null) throw new BackendServer.Reply(400, "ID is required");
        JSONObject plan;
        try {
            plan = plan(s, id);
        } catch (BackendServer.Reply r) {
            throw new BackendServer.Reply(400, "Unknown plan " + id);
        }
        if (plan.getInt("active") != 1) throw new BackendServer.Reply(400, "Plan " + id + " is not on sale");
        return plan;
    }

    private static JSONObject nextPlan(BackendServer s, JSONObject a, JSONObject req) throws BackendServer.Reply, JSONException {
        JSONObject plan = forSale(s, req.optString("id", null));
        if (!plan.getString("subType").equals(a.getString("subType"))) throw new BackendServer.Reply(400, "Plan " + plan.getString("id") + " is not for this line");
        a.put("nextPlanId", plan.getString("id"));
        return new JSONObject().put("chargeId", a.getString("id") + "-next-" + plan.getString("id"));
    }

    private static JSONObject autoRecharge(JSONObject a) throws JSONException {
        return new JSONObject().put("autoRecharge", a.getBoolean("autoRecharge"));
    }

    private static JSONObject billing(JSONObject a) throws BackendServer.Reply, JSONException {
        JSONObject card = a.optJSONObject("billing");
        if (card == null) throw new BackendServer.Reply(404, "No payment method on file");
        return card;
    }

    // ── checkout ──────────────────────────────────────────────────────────────────

    /** What a plan bought now costs: the plan's price (its first month for the pay-over-time form). */
    private static int immediateCost(BackendServer s, JSONObject a, JSONObject plan) throws BackendServer.Reply, JSONException {
        if (!plan.getString("subType").equals(a.getString("subType"))) throw new BackendServer.Reply(400, "Plan " + plan.getString("id") + " is not for this line");
        return plan.getJSONObject("cost").getInt("amount");
    }

    /** An add-on or a roaming pass by product id (FamilyRoutes sells the same). */
    static JSONObject product(BackendServer s, String id) throws BackendServer.Reply, JSONException {
        if (id == null) throw new BackendServer.Reply(400, "ID is required");
        for (String list : new String[] {"addOns", "roamingPassProducts"}) {
            JSONArray catalog = s.seed.optJSONArray(list);
            for (int i = 0; catalog != null && i < catalog.length(); i++) {
                JSONObject p = catalog.getJSONObject(i);
                String pid = p.has("id") ? p.getString("id") : p.getString("productId");
                if (pid.equals(id)) return p;
            }
        }
        throw new BackendServer.Reply(400, "Unknown product " + id);
    }

    /**
     * The price of an item (cents): tax and recovery fee at the seed's rates, the whole by card or by wallet, and a
     * split (wallet first, the card the rest) when the wallet holds some but not all of it.
     */
    static JSONObject quote(BackendServer s, JSONObject a, int cost) throws JSONException {
        double tax = Math.round(cost * s.seed.optDouble("salesTaxRate", 0.08));
        double fee = Math.round(cost * s.seed.optDouble("recoveryFeeRate", 0.02));
        double total = cost + tax + fee;
        double wallet = Math.round(a.optDouble("wallet", 0) * 100);
        JSONObject result = new JSONObject().put("itemCost", (double) cost).put("promos", new JSONArray())
                .put("creditCard", card(cost, tax, fee, total))
                .put("wallet", new JSONObject().put("recoveryFee", fee).put("tax", tax).put("total", total));
        if (wallet > 0 && wallet < total) {
            double rest = total - wallet;
            result.put("splitPayment", new JSONObject().put("creditCard", card(rest, 0, 0, rest))
                    .put("wallet", new JSONObject().put("recoveryFee", fee).put("tax", tax).put("total", wallet)));
        }
        return result;
    }

    private static JSONObject card(double cost, double tax, double fee, double total) throws JSONException {
        JSONArray taxes = new JSONArray();
        if (tax > 0) taxes.put(new JSONObject().put("name", "Sales tax").put("price", tax));
        if (fee > 0) taxes.put(new JSONObject().put("name", "Recovery fee").put("price", fee));
        return new JSONObject().put("recoveryFee", fee).put("tax", tax).put("salesTax", tax).put("mtsTax", 0.0).put("pscsTax", 0.0)
                .put("total", total).put("totalCost", cost).put("taxesArray", taxes);
    }

    /**
     * A paid checkout of this area changes the account: a plan bought now starts today, a renewal starts the next
     * plan's period today, an add-on adds its data, Canada data, roaming credit or wallet credit, a roaming pass is
     * stored. What the wallet pays (all of it, or its share of a split) leaves the wallet.
     */
    @Override
    public void paid(BackendServer s, JSONObject a, String kind, JSONObject req) throws BackendServer.Reply, JSONException {
        // first what it costs and whether the wallet can pay its share, then what it does
        JSONObject plan = null, product = null;
        int cost;
        switch (kind) {
            case "plan": plan = forSale(s, req.optString("ID", null)); cost = immediateCost(s, a, plan); break;
            case "recharge": cost = s.renewalCost(a); break;
            case "boltOn": product = product(s, req.optString("ID", null)); cost = product.getInt("cost"); break;
            case "wallet": {
                String amount = req.optString("amount", "");
                if (!amount.matches("\\d+") || Integer.parseInt(amount) <= 0) throw new BackendServer.Reply(400, "Invalid amount");
                cost = Integer.parseInt(amount);
                break;
            }
            default: return;
        }
        JSONObject q = quote(s, a, cost);
        double balance = Math.round(a.optDouble("wallet", 0) * 100);
        double fromWallet = 0;
        if (req.has("payments")) fromWallet = q.has("splitPayment") ? q.getJSONObject("splitPayment").getJSONObject("wallet").getDouble("total") : 0;
        else if ("wallet".equals(req.optString("payment"))) fromWallet = q.getJSONObject("wallet").getDouble("total");
        if (fromWallet > balance) throw new BackendServer.Reply(400, "insufficientWallet");
        a.put("wallet", (balance - fromWallet) / 100.0);

        // what it does, then the charge in the billing history
        switch (kind) {
            case "plan": {
                String id = plan.getString("id");
                a.put("planId", baseId(id)).put("nextPlanId", id).put("activatedAt", BackendServer.now()).put("dataUsedMb", 0.0).put("topUpDataMb", 0.0)
                        .put("boltOns", new JSONArray());
                s.bill(a, "Plan purchase", planName(plan), q);
                break;
            }
            case "recharge":
                a.remove("offerPrice");
                a.put("planId", baseId(a.getString("nextPlanId"))).put("activatedAt", BackendServer.now()).put("dataUsedMb", 0.0).put("topUpDataMb", 0.0)
                        .put("boltOns", new JSONArray());
                s.bill(a, "Plan purchase", planName(plan(s, a.getString("nextPlanId"))), q);
                break;
            case "boltOn":
                if (product.has("productId")) {
                    storePass(a, product);
                } else if (product.getString("type").equals("device_protection")) {
                    a.put("deviceProtection", new JSONObject().put("productId", product.getString("id")).put("status", "ACTIVE")
                            .put("deviceMake", makeOf(s, product.getString("id"))).put("hasIMEI", true).put("cancelDate", JSONObject.NULL)
                            .put("boughtAt", BackendServer.now()));
                } else {
                    String type = product.getString("type");
                    addAmount(a, product);
                    // the add-ons of the plan's period, as the account lists them (wallet funds are not listed)
                    if (!type.equals("wallet")) a.put("boltOns", (a.has("boltOns") ? a.getJSONArray("boltOns") : new JSONArray()).put(product.getString("id")));
                }
                s.bill(a, billingType(product), productName(s, product), q);
                break;
            default:
                a.put("wallet", a.getDouble("wallet") + cost / 100.0);
                s.bill(a, "Wallet", "Wallet funds", q);
                break;
        }
    }

    /** A plan as the billing history names it: "15GB 3 months". */
    static String planName(JSONObject plan) throws JSONException {
        int months = plan.getInt("months");
        return plan.getString("displayName") + " " + months + (months == 1 ? " month" : " months");
    }

    /** What a product is, in words: "1GB data", "$5.00 roaming credit", "$10.00 wallet funds", "14-Day Pass", "Device protection (Apple)". */
    static String productName(BackendServer s, JSONObject product) throws JSONException {
        if (product.has("productId")) return product.getString("displayName");
        int amount = product.getInt("amount");
        switch (product.getString("type")) {
            case "data": return String.format(Locale.US, "%.0fGB data", amount / 1024.0);
            case "canada_roam_data": return String.format(Locale.US, "%.0fGB Canada data", amount / 1024.0);
            case "roam": return String.format(Locale.US, "$%.2f roaming credit", amount / 100.0);
            case "wallet": return String.format(Locale.US, "$%.2f wallet funds", amount / 100.0);
            case "device_protection": return "Device protection (" + makeOf(s, product.getString("id")) + ")";
            default: return product.getString("id");
        }
    }

    static String billingType(JSONObject product) throws JSONException {
        switch (product.optString("type")) {
            case "device_protection": return "Device protection";
            case "wallet": return "Wallet";
            default: return "Add-on";
        }
    }

    /** What an add-on adds to the account: its data, Canada data, roaming credit or wallet credit. */
    static void addAmount(JSONObject a, JSONObject product) throws BackendServer.Reply, JSONException {
        String type = product.getString("type");
        String field = dataField(type);
        boolean money = type.equals("wallet") || type.equals("roam");
        a.put(field, a.optDouble(field, 0) + (money ? product.getInt("amount") / 100.0 : product.getInt("amount")));
    }

    /** A roaming pass bought for the account: stored (PENDING) until the line activates it. */
    static void storePass(JSONObject a, JSONObject product) throws JSONException {
        JSONArray passes = a.optJSONArray("roamingPasses");
        if (passes == null) a.put("roamingPasses", passes = new JSONArray());
        passes.put(new JSONObject().put("code", a.getString("id") + "-P" + (passes.length() + 1)).put("productId", product.getString("productId"))
                .put("displayName", product.getString("displayName")).put("status", "PENDING").put("days", product.getInt("days"))
                .put("expirationDate", BackendServer.now() + 360 * 86400L)
                .put("usage", new JSONObject().put("voice", allowance(product.getInt("minutes"), null)).put("sms", allowance(product.getInt("sms"), null))
                        .put("data", allowance(product.getInt("dataAmount"), product.getString("dataUnit")))));
    }

    /** A pass's allowance before any use. */
    private static JSONObject allowance(int amount, String unit) throws JSONException {
        return new JSONObject().put("remaining", amount).put("used", 0).put("unit", unit == null ? JSONObject.NULL : unit);
    }

    /** A plan id without its pay-over-time suffix. */
    static String baseId(String id) {
        return id.endsWith(OVER_TIME) ? id.substring(0, id.length() - OVER_TIME.length()) : id;
    }

    /** The device make a device protection product covers (seed settings' "deviceMakes"). */
    private static String makeOf(BackendServer s, String productId) throws JSONException {
        JSONArray makes = s.seed.getJSONObject("settings").optJSONArray("deviceMakes");
        for (int i = 0; makes != null && i < makes.length(); i++) {
            if (makes.getJSONObject(i).getString("productId").equals(productId)) return makes.getJSONObject(i).getString("name");
        }
        return productId;
    }

    /** The account field an add-on of a type adds to. */
    private static String dataField(String type) throws BackendServer.Reply {
        switch (type) {
            case "data": return "topUpDataMb";
            case "canada_roam_data": return "canadaDataMb";
            case "roam": return "roamingCredit";
            case "wallet": return "wallet";
            default: throw new BackendServer.Reply(400, "Add-on type " + type + " cannot be bought here");
        }
    }

    // ── home internet pricing ─────────────────────────────────────────────────────

    /**
     * The price of home-internet plans with their discounts (auto-pay takes a fixed amount off). One plan named:
     * that plan; the list form ("planId[]", of which only one reaches here): every home-internet plan on sale.
     */
    private static JSONObject pricing(BackendServer s, Map<String, String> q) throws JSONException {
        JSONArray items = new JSONArray();
        JSONArray plans = s.plansFor("INTERNET");
        for (int i = 0; i < plans.length(); i++) {
            JSONObject p = plans.getJSONObject(i);
            if (q.containsKey("planId") && !q.get("planId").equals(p.getString("id"))) continue;
            double cost = p.getJSONObject("cost").getDouble("amount");
            double discount = s.seed.optDouble("autoPayDiscount", 0);
            items.put(new JSONObject().put("productId", p.getString("id")).put("cost", cost - discount).put("totalDiscountAmount", discount)
                    .put("promos", new JSONArray().put(new JSONObject().put("promoId", "AUTOPAY").put("name", "Auto-pay discount")
                            .put("discountAmount", discount))));
        }
        return new JSONObject().put("items", items);
    }
}
