// Part of the backend stand-in (BackendServer): the routes of buying a plan online and the payment screens. The web
// shop's price calculation and checkout (ecomm_api_url /v1/order/...), the Braintree client tokens
// (/v1/{brand}/braintree|paypal/client-token) and, as Braintree's gateway for the client stand-in (stubs/java/com/braintreepayments), card tokenizing and PayPal approval
// (/braintree/v1/...). Tokenizing checks the card and gives a nonce; no money moves there. A checkout is paid only
// when a test's own call (BackendServer.setPaid) marked the buyer's e-mail paid; otherwise it answers 402 unpaid. A
// PayPal approval is likewise refused (402) unless the PayPal payer's e-mail is marked paid.
package com.norvator.stubs.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class EcommRoutes implements BackendServer.Area {
    /** Authorization fingerprints of the client tokens handed out. */
    private final Set<String> fingerprints = new HashSet<>();
    /** nonce -> what it pays with: {method: card|paypal, lastFour, bin, email} */
    private final Map<String, JSONObject> nonces = new HashMap<>();
    private int nextOrder = 7001;

    @Override
    public Object route(BackendServer s, String method, String path, Map<String, String> q, String auth, String body)
            throws BackendServer.Reply, JSONException {
        String brand = s.seed.getString("brand");
        boolean post = method.equals("POST");
        if ((path.equals("/v1/" + brand + "/braintree/client-token") || path.equals("/v1/" + brand + "/paypal/client-token"))
                && method.equals("GET")) {
            if (BackendServer.bearer(auth) == null) throw new BackendServer.Reply(401, "Unauthorized");
            return clientToken();
        }
        if (path.equals("/braintree/v1/payment_methods/credit_cards") && post) return tokenizeCard(json(body));
        if (path.equals("/braintree/v1/paypal_accounts") && post) return approvePayPal(s, json(body));
        if (path.equals("/v1/order/calculate") && post) {
            s.requireAppToken(auth);
            JSONObject req = json(body);
            // EcommCheckoutResult.create reads the price under "order".
            return new JSONObject().put("order", price(s, plan(s, req.optString("sku")), req.optString("zip"), false));
        }
        if (path.equals("/v1/order/checkout") && post) {
            s.requireAppToken(auth);
            return checkout(s, json(body));
        }
        return null;
    }

    private static JSONObject json(String body) throws JSONException {
        return new JSONObject(body == null || body.isEmpty() ? "{}" : body);
    }

    // ── Braintree ─────────────────────────────────────────────────────────────────

    private JSONObject clientToken() throws JSONException {
        String fingerprint = UUID.randomUUID().toString();
        fingerprints.add(fingerprint);
        // The token holds only a version, the fingerprint and the client API URL, while a
        // Braintree client token also carries further settings such as its configuration URL,
        // environment and merchant id.
        String token = new JSONObject().put("version", 2).put("authorizationFingerprint", fingerprint)
                .put("clientApiUrl", BackendServer.URL + "/braintree/v1").toString();
        return new JSONObject().put("clientToken", Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8)));
    }

    private void requireFingerprint(JSONObject req) throws BackendServer.Reply {
        if (!fingerprints.contains(req.optString("authorizationFingerprint"))) throw new BackendServer.Reply(401, "Invalid authorization");
    }

    private JSONObject tokenizeCard(JSONObject req) throws BackendServer.Reply, JSONException {
        requireFingerprint(req);
        JSONObject card = req.optJSONObject("creditCard");
        if (card == null) throw new BackendServer.Reply(422, "Credit card is required");
        String number = card.optString("number").replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}") || !luhn(number)) throw new BackendServer.Reply(422, "Credit card number is invalid");
        int month = parse(card.optString("expirationMonth"));
        int year = parse(card.optString("expirationYear"));
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year * 12 + month < current) throw new BackendServer.Reply(422, "Expiration date is invalid");
        boolean amex = number.startsWith("34") || number.startsWith("37");
        if (!card.optString("cvv").matches(amex ? "\\d{4}" : "\\d{3}")) throw new BackendServer.Reply(422, "CVV is invalid");
        String type = number.startsWith("4") ? "Visa" : amex ? "AMEX" : number.startsWith("5") || number.startsWith("2") ? "MasterCard"
                : number.startsWith("6") ? "Discover" : "Unknown";
        String nonce = "tokencc_" + UUID.randomUUID().toString().replace("-", "");
        JSONObject details = new JSONObject().put("lastFour", number.substring(number.length() - 4)).put("bin", number.substring(0, 6))
                .put("cardType", type);
        nonces.put(nonce, new JSONObject(details.toString()).put("method", "card"));
        return new JSONObject().put("creditCards", new JSONArray().put(new JSONObject().put("nonce", nonce).put("details", details)));
    }

    private JSONObject approvePayPal(BackendServer s, JSONObject req) throws BackendServer.Reply, JSONException {
        requireFingerprint(req);
        // The payer is always the seed's paypalPayer, and no field of the request is read besides
        // the fingerprint; with PayPal, the account that comes back is the one of whoever approved
        // the payment.
        JSONObject payer = s.seed.getJSONObject("ecomm").getJSONObject("paypalPayer");
        if (!s.paidAccounts.contains(payer.getString("email"))) throw new BackendServer.Reply(402, "unpaid");
        String nonce = "tokenpp_" + UUID.randomUUID().toString().replace("-", "");
        nonces.put(nonce, new JSONObject().put("method", "paypal").put("email", payer.getString("email")));
        JSONObject info = new JSONObject(payer.toString());
        // The shipping address is a copy of the seeded billing address, whereas PayPal returns the
        // shipping address that the buyer picked.
        info.put("shippingAddress", new JSONObject(payer.getJSONObject("billingAddress").toString()));
        return new JSONObject().put("paypalAccounts", new JSONArray().put(new JSONObject().put("nonce", nonce)
                .put("details", new JSONObject().put("email", payer.getString("email")).put("payerInfo", info))));
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ── price and checkout ────────────────────────────────────────────────────────

    private static JSONObject plan(BackendServer s, String sku) throws BackendServer.Reply, JSONException {
        JSONArray plans = s.seed.getJSONArray("ecommPlans");
        for (int i = 0; i < plans.length(); i++) if (plans.getJSONObject(i).getString("sku").equals(sku)) return plans.getJSONObject(i);
        throw new BackendServer.Reply(404, "Product " + sku + " not found");
    }

    /** Cents: the plan's price (whole dollars in the shop's list), the recovery fee and the sales tax at the ZIP (its state must be covered). */
    private static JSONObject price(BackendServer s, JSONObject plan, String zip, boolean express) throws BackendServer.Reply, JSONException {
        if (zip == null || !zip.matches("\\d{5}")) throw new BackendServer.Reply(400, "A ZIP code has five digits");
        String state = null;
        JSONArray coverage = s.seed.getJSONArray("coverage");
        for (int i = 0; i < coverage.length(); i++) {
            if (zip.startsWith(coverage.getJSONObject(i).getString("prefix"))) state = coverage.getJSONObject(i).getString("state");
        }
        if (state == null) throw new BackendServer.Reply(422, "We don't ship to ZIP " + zip);
        int subtotal = plan.getInt("salesPrice") * 100 + (express ? s.seed.getJSONObject("ecomm").getInt("expressShipping") : 0);
        int recovery = (int) Math.round(subtotal * s.seed.getDouble("recoveryFeeRate"));
        int tax = (int) Math.round((subtotal + recovery) * s.seed.getDouble("salesTaxRate"));
        JSONArray taxes = new JSONArray()
                .put(new JSONObject().put("taxName", state + " sales tax").put("amount", tax / 100.0))
                .put(new JSONObject().put("taxName", "cost").put("amount", (subtotal + recovery + tax) / 100.0));
        return new JSONObject().put("subtotal", subtotal).put("recoveryFee", recovery).put("totalTaxes", tax)
                .put("total", subtotal + recovery + tax).put("taxes", taxes);
    }

    private JSONObject checkout(BackendServer s, JSONObject req) throws BackendServer.Reply, JSONException {
        for (String key : new String[]{"firstName", "lastName", "email", "billingAddress1", "billingCity", "billingState", "billingZipCode",
                "shippingAddress1", "shippingCity", "shippingState", "shippingZipCode", "ccToken", "productId", "sku"}) {
            if (req.optString(key).isEmpty()) throw new BackendServer.Reply(400, key + " is required");
        }
        JSONObject paidWith = nonces.get(req.getString("ccToken"));
        if (paidWith == null) throw new BackendServer.Reply(422, "Unknown payment method");
        JSONObject plan = plan(s, req.getString("sku"));
        if (!plan.getString("id").equals(req.getString("productId"))) throw new BackendServer.Reply(400, "Product and SKU differ");
        if (plan.getInt("stock") <= 0) throw new BackendServer.Reply(409, "Out of stock");
        boolean esim = "ESIM".equals(req.optString("deliveryType"));
        JSONObject price = price(s, plan, req.getString("shippingZipCode"), !esim && "EXPRESS".equals(req.optString("shipping")));
        String email = req.getString("email");
        if (!s.paidAccounts.contains(email)) throw new BackendServer.Reply(402, "unpaid");

        nonces.remove(req.getString("ccToken"));
        plan.put("stock", plan.getInt("stock") - 1);
        String id = String.valueOf(nextOrder++);
        JSONArray meta = new JSONArray().put(new JSONObject().put("id", "1").put("key", "simType").put("value", esim ? "esim" : "psim"));
        if (esim) {
            // The eSIM's activation code, which the app hands to activation (ecommActCode).
            String actCode = String.valueOf(30000000 + (Math.abs(UUID.randomUUID().hashCode()) % 60000000));
            s.sims.put(actCode, new JSONObject().put("actCode", actCode).put("iccid", "89012608" + id + "000000" + actCode.substring(0, 5))
                    .put("status", "NEW").put("productType", "ESIM").put("planType", "PREPAID").put("deliveryType", "ESIM")
                    .put("distributor", "ECOMM").put("masterAgent", "MINT").put("subType", "PHONE").put("orderId", id)
                    .put("planId", plan.getString("planId")));
            meta.put(new JSONObject().put("id", "2").put("key", "esimActCode").put("value", actCode));
        }
        JSONObject billing = new JSONObject().put("first_name", req.getString("firstName")).put("last_name", req.getString("lastName"))
                .put("address_1", req.getString("billingAddress1")).put("address_2", req.optString("billingAddress2", ""))
                .put("city", req.getString("billingCity")).put("state", req.getString("billingState"))
                .put("postcode", req.getString("billingZipCode")).put("country", "US").put("email", email);
        JSONObject shipping = new JSONObject().put("first_name", req.getString("firstName")).put("last_name", req.getString("lastName"))
                .put("address_1", req.getString("shippingAddress1")).put("address_2", req.optString("shippingAddress2", ""))
                .put("city", req.getString("shippingCity")).put("state", req.getString("shippingState"))
                .put("postcode", req.getString("shippingZipCode")).put("country", "US");
        String total = String.format(Locale.US, "%.2f", price.getInt("total") / 100.0);
        JSONObject order = new JSONObject().put("id", id).put("orderId", id).put("number", id).put("status", "processing")
                .put("date_created", String.valueOf(BackendServer.now())).put("total", total).put("shipping_total", "0.00")
                .put("payment_method", paidWith.getString("method")).put("payment_method_title", req.optString("paymentProvider"))
                .put("transaction_id", UUID.randomUUID().toString()).put("billing", billing).put("shipping", shipping)
                .put("line_items", new JSONArray().put(new JSONObject().put("id", "1").put("name", plan.getString("name"))
                        .put("product_id", plan.getString("id")).put("sku", plan.getString("sku")).put("quantity", "1")
                        .put("total", total).put("meta_data", meta)));
        s.orders.computeIfAbsent("ecomm:" + email, k -> new JSONArray()).put(new JSONObject(order.toString()).put("request", req));
        return order;
    }
}
