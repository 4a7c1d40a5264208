// Part of the backend stand-in (BackendServer): the routes of sign-in, account, dashboard, offers and support (the signed-in app).
// Sign-in itself (with its two-factor code) is BackendServer's /login. Here: password reset codes, username recovery,
// usage, plan offers, roaming passes and account linking. Codes "sent" by text or email are kept in
// BackendServer.sentCodes, where a test reads them (BackendServer.sentCode).
package com.norvator.stubs.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LoginRoutes implements BackendServer.Area {
    private static final Pattern ACCOUNT = Pattern.compile("^/v1/([a-z]+)/account/([^/]+)(/.*)$");

    /** account id -> codes of the offers it accepted */
    private final Map<String, JSONArray> acceptedOffers = new java.util.HashMap<>();

    @Override
    public Object route(BackendServer s, String method, String path, Map<String, String> q, String auth, String body)
            throws BackendServer.Reply, JSONException {
        String brand = s.seed.getString("brand");
        if (path.equals("/_stand-in/sent-code") && method.equals("GET")) {
            String code = s.sentCodes.get(q.getOrDefault("to", ""));
            if (code == null) throw new BackendServer.Reply(404, "No code was sent to " + q.get("to"));
            return new JSONObject().put("code", code);
        }
        if (path.equals("/" + brand + "/password/reset-code") && method.equals("POST")) {
            s.requireAppToken(auth);
            JSONObject account = byIdentifier(s, new JSONObject(body));
            s.sendCode(account.getString("msisdn"));
            return new JSONObject().put("success", true);
        }
        if (path.equals("/" + brand + "/password/reset-code/validate") && method.equals("POST")) {
            s.requireAppToken(auth);
            JSONObject req = new JSONObject(body);
            JSONObject account = byIdentifier(s, req);
            String sent = s.sentCodes.get(account.getString("msisdn"));
            if (sent == null || !sent.equals(req.optString("code"))) throw new BackendServer.Reply(400, "Invalid reset code");
            s.sentCodes.remove(account.getString("msisdn"));
            JSONObject session = s.newSession(account.getString("id"));
            return new JSONObject().put("userId", account.getString("id")).put("token", session.getString("token"))
                    .put("refreshToken", session.getString("refreshToken")).put("mfa", account.optBoolean("mfa"));
        }
        if (path.equals("/" + brand + "/username/recover") && method.equals("POST")) {
            s.requireAppToken(auth);
            return recoverUsername(s, new JSONObject(body));
        }
        if (path.equals("/" + brand + "/usage") && method.equals("GET")) {
            return usage(s, sessionAccount(s, auth));
        }
        if (path.equals("/" + brand + "/user") && method.equals("PATCH")) {
            JSONObject req = new JSONObject(body);
            if (!req.has("subscriptionMsisdns")) return null;
            return linkAccount(s, sessionAccount(s, auth), req);
        }
        Matcher m = ACCOUNT.matcher(path);
        if (!m.matches()) return null;
        String rest = m.group(3);
        if (rest.equals("/offers") && method.equals("GET")) {
            JSONObject account = s.authorize(auth, m.group(2));
            if ("accepted".equals(q.get("type"))) return accepted(s, account);
            return offers(s, account);
        }
        if (rest.startsWith("/offers/")) {
            JSONObject account = s.authorize(auth, m.group(2));
            JSONObject offer = offer(s, account, rest.substring(8));
            if (method.equals("GET")) return offer;
            if (method.equals("PATCH")) {
                acceptedOffers.computeIfAbsent(account.getString("id"), k -> new JSONArray()).put(offer.getJSONObject("promo").getString("promoId"));
                // the offer's plan becomes the next plan, from the next renewal, at the offer's price
                JSONObject product = offer.getJSONObject("promo").getJSONArray("products").getJSONObject(0);
                account.put("nextPlanId", product.getString("productId"))
                        .put("offerPrice", new JSONObject().put("planId", product.getString("productId")).put("cost", product.getInt("discountedCost")));
                return new JSONObject().put("success", true);
            }
        }
        if (rest.equals("/international-roaming-pass") && method.equals("GET")) {
            return passesOf(s.authorize(auth, m.group(2)));
        }
        if (rest.startsWith("/international-roaming-pass/")) {
            JSONObject account = s.authorize(auth, m.group(2));
            String[] parts = rest.substring(28).split("/");
            JSONObject pass = null;
            JSONArray list = passesOf(account);
            for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getString("code").equals(parts[0])) pass = list.getJSONObject(i);
            if (pass == null) throw new BackendServer.Reply(404, "Roaming pass " + parts[0] + " not found");
            if (parts.length == 2 && parts[1].equals("activate") && method.equals("POST")) {
                // activating a pass ends any other active one
                for (int i = 0; i < list.length(); i++) {
                    if ("ACTIVE".equals(list.getJSONObject(i).getString("status"))) list.getJSONObject(i).put("status", "EXPIRED");
                }
                pass.put("status", "ACTIVE").put("expirationDate", BackendServer.now() + pass.optLong("days", 7) * 86400L);
            } else if (parts.length != 1 || !method.equals("GET")) {
                return null;
            }
            return new JSONObject().put("code", pass.getString("code")).put("status", pass.getString("status"));
        }
        return null;
    }

    /** The account a sign-in help request names by "msisdn" or "username". */
    private static JSONObject byIdentifier(BackendServer s, JSONObject req) throws BackendServer.Reply, JSONException {
        String key = req.has("username") ? "username" : "msisdn";
        String who = req.optString(key, "");
        if (who.isEmpty()) throw new BackendServer.Reply(400, key + " is required");
        for (JSONObject a : s.accounts.values()) if (who.equalsIgnoreCase(a.getString(key))) return a;
        throw new BackendServer.Reply(404, "No account for this " + (key.equals("msisdn") ? "phone number" : "username"));
    }

    /** By email: one account gets its username by email; several ask for the line (300). By email and line: that line's. */
    private static JSONObject recoverUsername(BackendServer s, JSONObject req) throws BackendServer.Reply, JSONException {
        if (req.has("msisdn")) {
            JSONObject account = byIdentifier(s, req);
            // the line must be one of the accounts of the email asked for before
            if (!account.getString("email").equalsIgnoreCase(req.optString("email"))) throw new BackendServer.Reply(404, "No account for this email and phone number");
            s.sentCodes.put(account.getString("email"), account.getString("username"));
            return new JSONObject().put("success", true);
        }
        String email = req.optString("email", "");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject a : s.accounts.values()) if (email.equalsIgnoreCase(a.getString("email"))) found.add(a);
        if (found.isEmpty()) throw new BackendServer.Reply(404, "No account for this email");
        if (found.size() > 1) throw new BackendServer.Reply(300, "MULTIPLE_USERS_300");
        s.sentCodes.put(email, found.get(0).getString("username"));
        return new JSONObject().put("success", true);
    }

    /** The account of a live session (the usage and user routes name no account). */
    private static JSONObject sessionAccount(BackendServer s, String auth) throws BackendServer.Reply, JSONException {
        JSONObject session = s.sessions.get(BackendServer.bearer(auth));
        if (session == null) throw new BackendServer.Reply(401, "Unauthorized");
        return s.authorize(auth, session.getString("accountId"));
    }

    /** This cycle's usage: the plan's data against what the account used, hotspot, talk and text. */
    private static JSONObject usage(BackendServer s, JSONObject a) throws BackendServer.Reply, JSONException {
        JSONObject plan = s.planOf(a, "planId");
        JSONObject data = plan.getJSONObject("data");
        double used = a.optDouble("dataUsedMb", 0);
        boolean unlimited = data.getBoolean("unlimitedLTE");
        // data top-ups bought this cycle add to the plan's data
        double total = (unlimited ? Math.max(used, data.getDouble("capTetherLTE")) : data.getDouble("capLTE")) + a.optDouble("topUpDataMb", 0);
        JSONObject main = new JSONObject()
                .put("planData", value(Math.min(used, total), total, unlimited ? "UNLIMITED" : "MB"))
                .put("tetherData", value(Math.min(a.optDouble("tetherUsedMb", 0), data.getDouble("capTetherLTE")), data.getDouble("capTetherLTE"), "MB"))
                .put("voice", allowance(plan.getString("talkMinutes"), a.optDouble("minutesUsed", 0), "MIN"))
                .put("sms", allowance(plan.getString("text"), a.optDouble("textsUsed", 0), "SMS"))
                .put("isUsable", "ACTIVE".equals(a.getString("status")));
        JSONObject answer = new JSONObject().put("userId", a.getString("id")).put("main", main);
        double canada = a.optDouble("canadaDataMb", 0);
        if (canada > 0) {
            answer.put("canadaRoaming", new JSONObject().put("planData", value(Math.min(a.optDouble("canadaUsedMb", 0), canada), canada, "MB"))
                    .put("isUsable", true));
        }
        return answer;
    }

    private static JSONObject value(double used, double total, String unit) throws JSONException {
        return new JSONObject().put("used", used).put("total", total).put("unit", unit);
    }

    private static JSONObject allowance(String amount, double used, String unit) throws JSONException {
        if (amount.matches("\\d+")) return value(used, Double.parseDouble(amount), unit);
        return value(used, used, "UNLIMITED");
    }

    // ── plan offers: a yearly plan at a discount, for accounts on a shorter plan ──────────────────

    private static JSONArray eligibleOffers(BackendServer s, JSONObject a) throws BackendServer.Reply, JSONException {
        JSONArray out = new JSONArray();
        JSONArray offers = s.seed.optJSONArray("offers");
        if (offers == null) return out;
        int months = s.planOf(a, "planId").getInt("months");
        for (int i = 0; i < offers.length(); i++) {
            JSONObject o = offers.getJSONObject(i);
            if (months < o.getInt("minMonths") && a.getString("subType").equals(o.getString("subType")) && offerPlan(s, a, o) != null) out.put(o);
        }
        return out;
    }

    /** The plan an offer makes the account: one on sale of the offer's length with the data of the account's plan, or null. */
    private static JSONObject offerPlan(BackendServer s, JSONObject a, JSONObject o) throws BackendServer.Reply, JSONException {
        String data = s.planOf(a, "planId").getString("displayName");
        for (JSONObject p : s.plans.values()) {
            if (p.getInt("active") == 1 && p.getInt("months") >= o.getInt("minMonths") && p.getString("subType").equals(o.getString("subType"))
                    && p.getString("displayName").equals(data)) return p;
        }
        return null;
    }

    private JSONObject offers(BackendServer s, JSONObject a) throws BackendServer.Reply, JSONException {
        JSONArray list = new JSONArray();
        JSONArray taken = acceptedOffers.getOrDefault(a.getString("id"), new JSONArray());
        JSONArray eligible = eligibleOffers(s, a);
        for (int i = 0; i < eligible.length(); i++) {
            JSONObject o = eligible.getJSONObject(i);
            if (contains(taken, o.getString("code"))) continue;
            list.put(new JSONObject().put("offerId", o.getString("code")).put("offerName", o.getString("name"))
                    .put("userId", a.getString("id")).put("priority", i + 1).put("dismissable", true));
        }
        return new JSONObject().put("offers", list);
    }

    /** One offer with its product: its plan, discounted. */
    private JSONObject offer(BackendServer s, JSONObject a, String code) throws BackendServer.Reply, JSONException {
        JSONArray eligible = eligibleOffers(s, a);
        JSONObject o = null;
        for (int i = 0; i < eligible.length(); i++) if (eligible.getJSONObject(i).getString("code").equals(code)) o = eligible.getJSONObject(i);
        if (o == null) throw new BackendServer.Reply(404, "Offer " + code + " is not available for this account");
        JSONObject p = offerPlan(s, a, o);
        int cost = p.getJSONObject("cost").getInt("amount");
        int discount = cost * o.getInt("discountPercent") / 100;
        JSONObject d = p.getJSONObject("data");
        JSONArray products = new JSONArray().put(new JSONObject().put("productId", p.getString("id")).put("displayName", p.getString("displayName"))
                .put("duration", p.getInt("months")).put("cost", cost).put("discountAmount", discount).put("discountedCost", cost - discount)
                .put("data", new JSONObject().put("unit", "GB").put("value", (int) (d.getDouble("capLTE") / 1024))
                        .put("isUnlimited", d.getBoolean("unlimitedLTE"))));
        boolean accepted = contains(acceptedOffers.getOrDefault(a.getString("id"), new JSONArray()), code);
        return new JSONObject().put("offerAccepted", accepted).put("usagesRemaining", accepted ? 0 : 1)
                .put("acceptanceExpirationDt", BackendServer.now() + 30 * 86400L)
                .put("promo", new JSONObject().put("promoId", code).put("displayName", o.getString("name")).put("products", products));
    }

    private static boolean contains(JSONArray list, String value) {
        for (int i = 0; i < list.length(); i++) if (value.equals(list.optString(i))) return true;
        return false;
    }

    private JSONArray accepted(BackendServer s, JSONObject a) throws BackendServer.Reply, JSONException {
        JSONArray out = new JSONArray();
        JSONArray taken = acceptedOffers.getOrDefault(a.getString("id"), new JSONArray());
        for (int i = 0; i < taken.length(); i++) out.put(offer(s, a, taken.getString(i)));
        return out;
    }

    // ── roaming passes, account linking ──────────────────────────────────────────────────────────

    /** The account's passes (a checkout stores a bought one here, PENDING until activated). */
    private static JSONArray passesOf(JSONObject a) throws JSONException {
        if (a.optJSONArray("roamingPasses") == null) a.put("roamingPasses", new JSONArray());
        return a.getJSONArray("roamingPasses");
    }

    /**
     * Links the home internet line [subscriptionMsisdns] to the signed-in account: without "verification-code"
     * a code goes to that line (403 OTP_VERIFICATION_403); with the right code the accounts are linked.
     */
    private static JSONObject linkAccount(BackendServer s, JSONObject a, JSONObject req) throws BackendServer.Reply, JSONException {
        String msisdn = req.getJSONArray("subscriptionMsisdns").optString(0, "");
        JSONObject other = null;
        for (JSONObject x : s.accounts.values()) if (msisdn.equals(x.getString("msisdn"))) other = x;
        if (other == null || other == a) throw new BackendServer.Reply(404, "No other account with this number");
        String code = s.requestHeaders == null ? null : s.requestHeaders.getFirst("verification-code");
        if (code == null) {
            s.sendCode(msisdn);
            throw new BackendServer.Reply(403, "OTP_VERIFICATION_403");
        }
        if (!code.equals(s.sentCodes.get(msisdn))) throw new BackendServer.Reply(400, "Invalid verification code");
        s.sentCodes.remove(msisdn);
        a.put("linkedAccountId", other.getString("id"));
        other.put("linkedAccountId", a.getString("id"));
        return new JSONObject().put("success", true).put("linked", other.getString("id"));
    }
}
