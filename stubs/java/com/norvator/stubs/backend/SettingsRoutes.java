// Part of the backend stand-in (BackendServer): the routes of settings. Profile (names, email and its verification,
// mailing address), preferences, two-factor authentication (an SMS code, then an authenticator key checked as in
// Totp), number lock, the card on file (add, remove), SMS purchases, billing and call history, refer a friend, the
// replacement SIM (quote, order through the paid checkout, status, activation), Wi-Fi calling address and device
// protection. Every change that the app protects with a one-time code answers 403 "OTP_VERIFICATION_403" without one
// (a code is "sent", see BackendServer.sentCode), 400 for a wrong code, 403 after too many wrong ones, 404 when no
// code is on record. The account's settings live on its JSON object; the seed's "settings" holds the shared tables.
package com.norvator.stubs.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SettingsRoutes implements BackendServer.Area {
    private static final Pattern ACCOUNT = Pattern.compile("^/v([12])/([a-z]+)/account/([^/]+)(/.*)$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9_.+\\-]+@([A-Za-z0-9\\-]+\\.)+[A-Za-z]{2,}$");
    private static final String PENDING = "OTP_VERIFICATION_403";

    /** recipient -> wrong codes given for the code sent to it */
    private final Map<String, Integer> attempts = new ConcurrentHashMap<>();

    @Override
    public Object route(BackendServer s, String method, String path, Map<String, String> q, String auth, String body)
            throws BackendServer.Reply, JSONException {
        String brand = s.seed.getString("brand");
        if (path.equals("/" + brand + "/lock")) return numberLock(s, method, sessionAccount(s, auth));
        if (path.equals("/" + brand + "/account/email-verification/resend") && method.equals("POST")) {
            return resendVerification(s, sessionAccount(s, auth));
        }
        if (path.equals("/" + brand + "/account/email-verification") && method.equals("GET")) return verifyEmail(s, q);
        if (path.equals("/" + brand + "/refer-a-friend/renewal-credit") && method.equals("GET")) {
            sessionAccount(s, auth);
            return renewalCredits(s);
        }
        if (path.equals("/address-verification") && method.equals("GET")) return verifyAddress(s, q);
        if (path.equals("/v1/" + brand + "/device-protection/device-makes") && method.equals("GET")) {
            s.requireAnyToken(auth);
            return deviceMakes(s);
        }
        Matcher m = ACCOUNT.matcher(path);
        if (!m.matches() || !m.group(2).equals(brand)) return null;
        String version = m.group(1);
        String rest = m.group(4);
        switch (version + " " + method + " " + rest) {
            case "2 GET /settings": return personal(s, s.authorize(auth, m.group(3)));
            case "1 PATCH /settings": return putSettings(s, s.authorize(auth, m.group(3)), new JSONObject(body));
            case "1 GET /settings/mfa": return mfa(s.authorize(auth, m.group(3)));
            case "1 POST /settings/mfa": return createMfa(s, s.authorize(auth, m.group(3)), new JSONObject(body));
            case "1 PUT /settings/mfa": return verifyMfa(s.authorize(auth, m.group(3)), new JSONObject(body));
            case "1 DELETE /settings/mfa": return deleteMfa(s.authorize(auth, m.group(3)));
            case "1 POST /settings/mfa/token": return validateMfa(s.authorize(auth, m.group(3)), new JSONObject(body));
            case "2 GET /preferences": return preferences(s.authorize(auth, m.group(3)));
            case "2 POST /preferences": return postPreferences(s.authorize(auth, m.group(3)), new JSONObject(body));
            case "1 GET /billing": return billing(s.authorize(auth, m.group(3)));
            case "1 POST /billing": return postBilling(s.authorize(auth, m.group(3)), new JSONObject(body));
            case "1 DELETE /billing": return deleteBilling(s.authorize(auth, m.group(3)));
            case "1 GET /billing/history": return billingHistory(s.authorize(auth, m.group(3)), q);
            case "1 GET /calls": return calls(s.authorize(auth, m.group(3)), q);
            case "1 GET /refer-a-friend": return referrals(s, s.authorize(auth, m.group(3)));
            case "2 GET /refer-a-friend/referral/message": return referralMessage(s, s.authorize(auth, m.group(3)));
            case "1 GET /device-protection": return deviceProtection(s, s.authorize(auth, m.group(3)));
            case "1 DELETE /device-protection": return cancelDeviceProtection(s.authorize(auth, m.group(3)));
            case "1 GET /wifi-calling": return wifiCalling(s.authorize(auth, m.group(3)));
            case "1 POST /wifi-calling": return postWifiCalling(s.authorize(auth, m.group(3)), new JSONObject(body));
            case "1 GET /shipping": return shipping(s.authorize(auth, m.group(3)));
            case "1 POST /shipping": return postShipping(s, s.authorize(auth, m.group(3)), new JSONObject(body));
            case "1 GET /checkout/replacement": return replacementQuote(s, s.authorize(auth, m.group(3)), q.getOrDefault("deliveryType", "PHYSICAL"));
            case "1 GET /sim": return replacementStatus(s.authorize(auth, m.group(3)));
            case "1 POST /replacement/activate": return activateReplacement(s, s.authorize(auth, m.group(3)), new JSONObject(body));
            default: return null;
        }
    }

    /**
     * A paid replacement SIM checkout (POST /v2/.../checkout/replacement): the order needs the code sent to the line;
     * with it, the SIM (or eSIM) is ordered.
     */
    @Override
    public void paid(BackendServer s, JSONObject a, String kind, JSONObject req) throws BackendServer.Reply, JSONException {
        if (!kind.equals("replacement")) return;
        requireCode(s, a.getString("msisdn"), header(s, "verification-code"));
        String deliveryType = req.optString("deliveryType", "PHYSICAL");
        s.bill(a, "Replacement SIM", "ESIM".equals(deliveryType) ? "Replacement eSIM" : "Replacement SIM card", replacementQuote(s, a, deliveryType));
        String iccid = "8901260" + a.getString("id") + String.format(Locale.US, "%08d", BackendServer.now() % 100_000_000L);
        a.put("simReplacement", new JSONObject().put("status", "ORDERED").put("deliveryType", deliveryType).put("iccid", iccid)
                .put("orderedAt", BackendServer.now()));
    }

    // ── one-time codes ────────────────────────────────────────────────────────────

    private static String header(BackendServer s, String name) {
        return s.requestHeaders == null ? null : s.requestHeaders.getFirst(name);
    }

    /** Without code: sends one to recipient and answers pending. With it: checks it against the one sent. */
    private void requireCode(BackendServer s, String recipient, String code) throws BackendServer.Reply, JSONException {
        if (code == null || code.isEmpty()) {
            s.sendCode(recipient);
            attempts.remove(recipient);
            throw new BackendServer.Reply(403, PENDING);
        }
        String sent = s.sentCodes.get(recipient);
        if (sent == null) throw new BackendServer.Reply(404, "No verification code was sent, request a new code");
        if (!sent.equals(code.trim())) {
            int wrong = attempts.merge(recipient, 1, Integer::sum);
            if (wrong >= s.seed.getJSONObject("settings").getInt("otpMaxAttempts")) {
                s.sentCodes.remove(recipient);
                attempts.remove(recipient);
                throw new BackendServer.Reply(403, "Too many verification attempts, request a new code");
            }
            throw new BackendServer.Reply(400, "Invalid verification code");
        }
        s.sentCodes.remove(recipient);
        attempts.remove(recipient);
    }

    private static JSONObject sessionAccount(BackendServer s, String auth) throws BackendServer.Reply, JSONException {
        JSONObject session = s.sessions.get(BackendServer.bearer(auth));
        if (session == null) throw new BackendServer.Reply(401, "Unauthorized");
        return s.authorize(auth, session.getString("accountId"));
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("success", true);
    }

    // ── profile ───────────────────────────────────────────────────────────────────

    private static JSONObject personal(BackendServer s, JSONObject a) throws JSONException {
        JSONObject p = new JSONObject().put("firstName", a.getString("firstName")).put("lastName", a.getString("lastName"))
                .put("email", a.getString("email"))
                .put("emailVerificationStatus", a.optString("emailVerificationStatus", "VERIFIED"))
                .put("emailValidationStatus", a.optString("emailValidationStatus", "VALID"))
                .put("emailSubscriptionStatus", a.optString("emailSubscriptionStatus", "SUBSCRIBED"))
                .put("emailValidForOTP", !"UNDELIVERABLE".equals(a.optString("emailValidationStatus")))
                .put("mfaEnabled", a.optBoolean("mfa")).put("enable6700Purchases", a.optBoolean("enable6700Purchases"));
        JSONObject shipping = a.optJSONObject("shipping");
        if (shipping != null) {
            p.put("shippingAddress1", shipping.getString("address1")).put("shippingAddress2", shipping.optString("address2", ""))
                    .put("shippingCity", shipping.getString("city")).put("shippingState", shipping.getString("state"))
                    .put("shippingZIP", shipping.getString("zip"));
        }
        return p;
    }

    /**
     * Names, email, password, two-factor authentication and purchases by SMS. A new email, a new password and
     * turning two-factor authentication on need the code sent to the line; a new email waits for its verification.
     */
    private JSONObject putSettings(BackendServer s, JSONObject a, JSONObject req) throws BackendServer.Reply, JSONException {
        for (String field : new String[] {"firstName", "lastName"}) {
            if (req.has(field)) {
                String name = req.getString(field).trim();
                if (name.length() < 2 || name.length() > 40 || !name.matches("[\\p{L} .'\\-]+")) {
                    throw new BackendServer.Reply(400, "Invalid " + (field.equals("firstName") ? "first" : "last") + " name");
                }
            }
        }
        String email = req.has("email") ? req.getString("email").trim() : null;
        if (email != null && !EMAIL.matcher(email).matches()) throw new BackendServer.Reply(400, "Invalid email address");
        boolean newEmail = email != null && !email.equalsIgnoreCase(a.getString("email"));
        String password = req.optString("password", null);
        if (password != null && password.length() < 8) throw new BackendServer.Reply(400, "The password needs at least 8 characters");
        boolean enableMfa = "true".equals(req.optString("enableMfa"));
        if (req.has("enable6700Purchases") && "true".equals(req.getString("enable6700Purchases")) && a.optJSONObject("billing") == null) {
            throw new BackendServer.Reply(409, "Add a payment method before purchases by SMS");
        }
        if (newEmail || password != null || enableMfa) requireCode(s, a.getString("msisdn"), header(s, "verification-code"));

        if (req.has("firstName")) a.put("firstName", req.getString("firstName").trim());
        if (req.has("lastName")) a.put("lastName", req.getString("lastName").trim());
        if (newEmail) {
            a.put("email", email).put("emailVerificationStatus", "PENDING").put("emailValidationStatus", "VALID");
            s.sendCode(email);
        }
        if (password != null) a.put("password", password);
        if (req.has("enable6700Purchases")) a.put("enable6700Purchases", "true".equals(req.getString("enable6700Purchases")));
        return ok();
    }

    /** A new verification link for a pending email (its code, as the link carries it). */
    private static JSONObject resendVerification(BackendServer s, JSONObject a) throws BackendServer.Reply, JSONException {
        if ("VERIFIED".equals(a.optString("emailVerificationStatus", "VERIFIED"))) throw new BackendServer.Reply(409, "Your email is already verified");
        s.sendCode(a.getString("email"));
        a.put("emailVerificationStatus", "PENDING");
        return ok();
    }

    /** The link in the verification email: ?email=...&code=... */
    private static JSONObject verifyEmail(BackendServer s, Map<String, String> q) throws BackendServer.Reply, JSONException {
        String email = q.getOrDefault("email", "");
        String sent = s.sentCodes.get(email);
        if (sent == null || !sent.equals(q.get("code"))) throw new BackendServer.Reply(400, "This verification link is not valid");
        for (JSONObject a : s.accounts.values()) {
            if (email.equalsIgnoreCase(a.getString("email")) && "PENDING".equals(a.optString("emailVerificationStatus"))) {
                a.put("emailVerificationStatus", "VERIFIED");
            }
        }
        s.sentCodes.remove(email);
        return new JSONObject().put("verified", email);
    }

    // ── two-factor authentication ─────────────────────────────────────────────────

    private static JSONObject mfa(JSONObject a) throws BackendServer.Reply, JSONException {
        JSONObject binding = a.optJSONObject("mfaBinding");
        if (binding == null && !a.optBoolean("mfa")) throw new BackendServer.Reply(404, "Two-factor authentication is not set up");
        String status = binding == null ? "verified" : binding.getString("status");
        return new JSONObject().put("status", status).put("name", binding == null ? a.getString("username") : binding.getString("name"))
                .put("factorSid", binding == null ? "SMS" : binding.getString("factorSid")).put("identity", a.getString("id"))
                .put("userId", a.getString("id")).put("userMFAId", binding == null ? a.getString("id") : binding.getString("userMFAId"))
                .put("isDeleted", false).put("createdAt", binding == null ? JSONObject.NULL : binding.getString("createdAt"));
    }

    /** The SMS code confirmed, a new authenticator key; it counts once the authenticator's first code is verified. */
    private JSONObject createMfa(BackendServer s, JSONObject a, JSONObject req) throws BackendServer.Reply, JSONException {
        requireCode(s, a.getString("msisdn"), req.optString("userVerificationCode", null));
        String secret = Totp.newSecret();
        String name = a.getString("username");
        String issuer = s.seed.getString("brand");
        JSONObject binding = new JSONObject().put("userMFAId", "MFA-" + a.getString("id")).put("name", name).put("status", "unverified")
                .put("secret", secret).put("factorSid", "YF" + secret.substring(0, 8)).put("createdAt", String.valueOf(BackendServer.now()));
        a.put("mfaBinding", binding);
        return new JSONObject().put("userMFAId", binding.getString("userMFAId")).put("name", name).put("status", "unverified")
                .put("bindingSecret", secret).put("bindingUri", "otpauth://totp/" + issuer + ":" + name + "?secret=" + secret + "&issuer=" + issuer);
    }

    private static JSONObject verifyMfa(JSONObject a, JSONObject req) throws BackendServer.Reply, JSONException {
        JSONObject binding = a.optJSONObject("mfaBinding");
        if (binding == null) throw new BackendServer.Reply(404, "Two-factor authentication is not set up");
        if (!Totp.matches(binding.getString("secret"), req.optString("mfaToken", null), BackendServer.now())) {
            throw new BackendServer.Reply(400, "Invalid authentication code");
        }
        binding.put("status", "verified");
        a.put("mfa", true);
        return new JSONObject().put("userMFAId", binding.getString("userMFAId")).put("status", "verified");
    }

    private static JSONObject validateMfa(JSONObject a, JSONObject req) throws BackendServer.Reply, JSONException {
        JSONObject binding = a.optJSONObject("mfaBinding");
        if (binding == null || !"verified".equals(binding.getString("status"))) throw new BackendServer.Reply(404, "Two-factor authentication is not set up");
        boolean good = Totp.matches(binding.getString("secret"), req.optString("mfaToken", null), BackendServer.now());
        return new JSONObject().put("status", good ? "approved" : "denied");
    }

    private static JSONObject deleteMfa(JSONObject a) throws BackendServer.Reply, JSONException {
        if (a.optJSONObject("mfaBinding") == null && !a.optBoolean("mfa")) throw new BackendServer.Reply(404, "Two-factor authentication is not set up");
        a.remove("mfaBinding");
        a.put("mfa", false);
        return ok();
    }

    // ── preferences ───────────────────────────────────────────────────────────────

    private static JSONObject marketing(JSONObject a) throws JSONException {
        JSONObject m = a.optJSONObject("marketing");
        if (m == null) {
            m = new JSONObject().put("emailMethod", true).put("smsMethod", false).put("voiceMethod", false).put("pushMethod", true);
            a.put("marketing", m);
        }
        return m;
    }

    private static JSONObject preferences(JSONObject a) throws JSONException {
        return new JSONObject().put("email", a.getString("email"))
                .put("emailSubscriptionStatus", a.optString("emailSubscriptionStatus", "SUBSCRIBED"))
                .put("emailValidationStatus", a.optString("emailValidationStatus", "VALID"))
                .put("marketingPreferences", new JSONObject(marketing(a).toString()));
    }

    /** Marketing opt-ins per channel; the email ones need an email that takes mail. */
    private static JSONObject postPreferences(JSONObject a, JSONObject req) throws BackendServer.Reply, JSONException {
        JSONObject update = req.optJSONObject("marketingPreferences");
        JSONObject current = marketing(a);
        if (update != null) {
            if (update.optBoolean("emailMethod") && !current.optBoolean("emailMethod")
                    && "UNDELIVERABLE".equals(a.optString("emailValidationStatus"))) {
                throw new BackendServer.Reply(409, "Mail to this email can't be delivered, update your email first");
            }
            for (String channel : new String[] {"emailMethod", "smsMethod", "voiceMethod", "pushMethod"}) {
                if (update.has(channel)) current.put(channel, update.getBoolean(channel));
            }
        }
        JSONObject subscriptions = req.optJSONObject("subscriptions");
        if (subscriptions != null && subscriptions.has("emailSubscriptionStatus")) {
            a.put("emailSubscriptionStatus", subscriptions.getString("emailSubscriptionStatus"));
        }
        return ok();
    }

    // ── number lock ───────────────────────────────────────────────────────────────

    /** GET the lock, POST locks the number, DELETE unlocks it with the code sent by "x-otp-channel" (sms or email). */
    private JSONObject numberLock(BackendServer s, String method, JSONObject a) throws BackendServer.Reply, JSONException {
        JSONObject lock = a.optJSONObject("numberLock");
        switch (method) {
            case "GET":
                if (lock == null) return new JSONObject().put("isLocked", false).put("lockReason", JSONObject.NULL).put("canUnlock", true);
                return new JSONObject(lock.toString()).put("isLocked", true);
            case "POST":
                if (lock != null) throw new BackendServer.Reply(409, "Your number is already locked");
                a.put("numberLock", new JSONObject().put("lockReason", "MANUAL_USER").put("canUnlock", true).put("lockedAt", BackendServer.now()));
                return ok();
            case "DELETE": {
                if (lock == null) throw new BackendServer.Reply(409, "Your number is not locked");
                if (!lock.optBoolean("canUnlock", true)) throw new BackendServer.Reply(403, "This lock can only be removed by customer care");
                String channel = header(s, "x-otp-channel");
                String recipient = "email".equalsIgnoreCase(channel) ? a.getString("email") : a.getString("msisdn");
                requireCode(s, recipient, header(s, "x-otp-code"));
                a.remove("numberLock");
                return ok();
            }
            default:
                return null;
        }
    }

    // ── payment ───────────────────────────────────────────────────────────────────

    /**
     * The card on file, as the app's data layer reads it: under the line's kind (phone, internet or tablet), and
     * also flat for callers that read it so.
     */
    private static JSONObject billing(JSONObject a) throws BackendServer.Reply, JSONException {
        JSONObject card = a.optJSONObject("billing");
        if (card == null) throw new BackendServer.Reply(404, "No payment method on file");
        JSONObject out = new JSONObject(card.toString());
        return out.put(a.getString("subType").toLowerCase(Locale.US), new JSONObject(card.toString()));
    }

    /**
     * A card that the gateway tokenized (its nonce under "token") becomes the card on file: its brand from the bin,
     * its last four, ZIP, expiry (a two-digit year in this century) and the holder's names.
     */
    private static JSONObject postBilling(JSONObject a, JSONObject req) throws BackendServer.Reply, JSONException {
        String bin = req.optString("bin"), lastFour = req.optString("lastFour"), zip = req.optString("zip");
        if (!req.optString("token").startsWith("tokencc_") || !bin.matches("\\d{6}") || !lastFour.matches("\\d{4}") || !zip.matches("\\d{5}")) {
            throw new BackendServer.Reply(400, "Invalid card details");
        }
        JSONObject exp = new JSONObject(req.getString("exp"));
        int year = exp.getInt("year") < 100 ? 2000 + exp.getInt("year") : exp.getInt("year");
        String brand = bin.startsWith("4") ? "visa" : bin.matches("3[47].*") ? "amex" : bin.matches("[25].*") ? "mastercard"
                : bin.startsWith("6") ? "discover" : "card";
        a.put("billing", new JSONObject().put("paymentProvider", "card").put("brand", brand).put("lastFour", lastFour)
                .put("ccZip", Long.parseLong(zip)).put("exp", new JSONObject().put("month", exp.getString("month")).put("year", String.valueOf(year)))
                .put("firstName", req.optString("firstName")).put("lastName", req.optString("lastName")));
        return ok();
    }

    /** Removing the card on file also ends auto-renew and purchases by SMS, which need it. */
    private static JSONObject deleteBilling(JSONObject a) throws BackendServer.Reply, JSONException {
        if (a.optJSONObject("billing") == null) throw new BackendServer.Reply(404, "No payment method on file");
        a.remove("billing");
        a.put("autoRecharge", false).put("enable6700Purchases", false);
        return ok();
    }

    // ── history ───────────────────────────────────────────────────────────────────

    /** Entries of list (newest first) whose timeKey lies in [start, end], at most limit of them (0: all). */
    private static JSONArray window(JSONArray list, String timeKey, Map<String, String> q) throws JSONException {
        long start = parse(q.get("start"), Long.MIN_VALUE);
        long end = parse(q.get("end"), Long.MAX_VALUE);
        long limit = parse(q.get("limit"), 0);
        List<JSONObject> picked = new ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject e = list.getJSONObject(i);
            double t = e.getDouble(timeKey);
            if (t >= start && t <= end) picked.add(e);
        }
        picked.sort((x, y) -> Double.compare(y.optDouble(timeKey), x.optDouble(timeKey)));
        JSONArray out = new JSONArray();
        for (JSONObject e : picked) {
            if (limit > 0 && out.length() >= limit) break;
            out.put(e);
        }
        return out;
    }

    private static long parse(String value, long otherwise) {
        if (value == null || value.isEmpty() || value.equals("null")) return otherwise;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JSONObject billingHistory(JSONObject a, Map<String, String> q) throws JSONException {
        return new JSONObject().put("history", window(a.optJSONArray("billingHistory"), "date", q));
    }

    /** The account's international calls: durations in minutes, rates in tenths of a cent a minute, amounts billed in cents. */
    private static JSONObject calls(JSONObject a, Map<String, String> q) throws JSONException {
        return new JSONObject().put("history", window(a.optJSONArray("calls"), "time", q));
    }

    // ── refer a friend ────────────────────────────────────────────────────────────

    private static JSONObject referralMessage(BackendServer s, JSONObject a) throws JSONException {
        JSONObject settings = s.seed.getJSONObject("settings");
        return new JSONObject().put("referralLink", settings.getString("referralLinkBase") + a.getString("username").toLowerCase(Locale.US))
                .put("referralSubject", a.getString("firstName") + " wants you to save on wireless")
                .put("referralMessage", "Use my link to switch and we both get renewal credit.");
    }

    /** The link and message, and what the account's referrals earned this year and in all. */
    private static JSONObject referrals(BackendServer s, JSONObject a) throws JSONException {
        JSONObject out = referralMessage(s, a);
        JSONArray list = a.optJSONArray("referrals");
        int year = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.YEAR);
        int pending = 0, rewardedYear = 0, rewardedAll = 0;
        double creditYear = 0, creditAll = 0;
        JSONObject byYear = new JSONObject();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject r = list.getJSONObject(i);
            boolean rewarded = "REWARDED".equals(r.getString("rafStatus"));
            int creditYearOf = r.optInt("creditYear", year);
            if (!rewarded) pending++;
            if (rewarded) {
                rewardedAll++;
                creditAll += r.optInt("creditAmt", 0);
                if (creditYearOf == year) {
                    rewardedYear++;
                    creditYear += r.optInt("creditAmt", 0);
                }
            }
            String key = String.valueOf(creditYearOf);
            if (!byYear.has(key)) byYear.put(key, new JSONArray());
            byYear.getJSONArray(key).put(r);
        }
        out.put("referrals", new JSONObject()
                .put("yearSummary", new JSONObject().put("pending", pending).put("rewarded", rewardedYear).put("creditReceived", creditYear))
                .put("lifeTimeSummary", new JSONObject().put("rewarded", rewardedAll).put("creditReceived", creditAll))
                .put("userReferrals", byYear));
        return out;
    }

    /** The renewal credit a friend's first plan earns, per plan size (cents). */
    private static JSONArray renewalCredits(BackendServer s) throws JSONException {
        return new JSONArray(s.seed.getJSONObject("settings").getJSONArray("referralCredits").toString());
    }

    // ── device protection ─────────────────────────────────────────────────────────

    /** The makes protection covers: one {make: productId} object each, as the app reads them. */
    private static JSONArray deviceMakes(BackendServer s) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray makes = s.seed.getJSONObject("settings").getJSONArray("deviceMakes");
        for (int i = 0; i < makes.length(); i++) {
            JSONObject m = makes.getJSONObject(i);
            out.put(new JSONObject().put(m.getString("name"), m.getString("productId")));
        }
        return out;
    }

    /**
     * The line's cover, its term (milliseconds) from its purchase (a seeded one: the line's activation) to the end of the
     * plan's paid period; a line that never had one: no product (its device's make is not known here) and no status.
     */
    private static JSONObject deviceProtection(BackendServer s, JSONObject a) throws BackendServer.Reply, JSONException {
        JSONObject p = a.optJSONObject("deviceProtection");
        if (p == null) return new JSONObject().put("productId", "").put("status", JSONObject.NULL).put("hasIMEI", false);
        long paidUntil = s.cycle(a, s.planOf(a, "planId")).getLong("exp");
        return new JSONObject(p.toString()).put("term", new JSONObject().put("startDate", p.optLong("boughtAt", a.getLong("activatedAt")) * 1000).put("endDate", paidUntil * 1000));
    }

    private static JSONObject cancelDeviceProtection(JSONObject a) throws BackendServer.Reply, JSONException {
        JSONObject p = a.optJSONObject("deviceProtection");
        if (p == null || !"ACTIVE".equalsIgnoreCase(p.getString("status"))) throw new BackendServer.Reply(409, "No active coverage to cancel");
        p.put("status", "CANCELLED").put("cancelDate", BackendServer.now());
        return ok();
    }

    // ── addresses ─────────────────────────────────────────────────────────────────

    /** address1, city, a two-letter state and a five-digit ZIP, or 400. */
    private static JSONObject address(JSONObject req) throws BackendServer.Reply, JSONException {
        String address1 = req.optString("address1", "").trim();
        String city = req.optString("city", "").trim();
        String state = req.optString("state", "").trim().toUpperCase(Locale.US);
        String zip = req.optString("zip", "").trim();
        if (address1.isEmpty() || city.isEmpty() || !state.matches("[A-Z]{2}") || !zip.matches("\\d{5}")) {
            throw new BackendServer.Reply(400, "Invalid address");
        }
        return new JSONObject().put("address1", address1).put("address2", req.optString("address2", "").trim())
                .put("city", city).put("state", state).put("zip", zip);
    }

    private static JSONObject wifiCalling(JSONObject a) throws JSONException {
        JSONObject w = a.optJSONObject("wifiCalling");
        if (w == null) {
            return new JSONObject().put("enabled", false).put("address1", JSONObject.NULL).put("address2", JSONObject.NULL)
                    .put("city", JSONObject.NULL).put("state", JSONObject.NULL).put("zip", JSONObject.NULL);
        }
        return w;
    }

    /** The emergency address of Wi-Fi calls. */
    private static JSONObject postWifiCalling(JSONObject a, JSONObject req) throws BackendServer.Reply, JSONException {
        a.put("wifiCalling", address(req).put("enabled", req.optBoolean("enabled", true)));
        return ok();
    }

    private static JSONObject shipping(JSONObject a) throws BackendServer.Reply, JSONException {
        JSONObject address = a.optJSONObject("shipping");
        if (address == null) throw new BackendServer.Reply(404, "No mailing address on file");
        return new JSONObject(address.toString()).put("firstName", a.getString("firstName")).put("lastName", a.getString("lastName"))
                .put("email", a.getString("email"));
    }

    /** A new mailing address; the answer tells whether home internet reaches it (its ZIP). */
    private static JSONObject postShipping(BackendServer s, JSONObject a, JSONObject req) throws BackendServer.Reply, JSONException {
        JSONObject address = address(req);
        a.put("shipping", address);
        JSONArray zips = s.seed.getJSONObject("settings").getJSONArray("internetZips");
        boolean eligible = false;
        for (int i = 0; i < zips.length(); i++) eligible |= zips.getString(i).equals(address.getString("zip"));
        return new JSONObject().put("isEligibleForHighSpeedInternet", eligible);
    }

    /**
     * The address service (address_verification_api): the typed address in postal form (words capitalized, street
     * suffixes and directions abbreviated, the state upper case) as its one candidate; none when the street has no
     * house number or the state or ZIP is malformed. The app compares the candidate with what was typed.
     */
    private static JSONArray verifyAddress(BackendServer s, Map<String, String> q) throws BackendServer.Reply, JSONException {
        if (!s.seed.getJSONObject("settings").getString("addressVerificationKey").equals(q.get("key"))) {
            throw new BackendServer.Reply(401, "Invalid key");
        }
        String street = postal(q.getOrDefault("street", ""));
        String street2 = postal(q.getOrDefault("street2", ""));
        String city = capitalized(q.getOrDefault("city", ""));
        String state = q.getOrDefault("state", "").trim().toUpperCase(Locale.US);
        String zip = q.getOrDefault("zipcode", "").trim();
        JSONArray out = new JSONArray();
        if (!street.matches("\\d+[A-Za-z]?\\s+.+") || city.isEmpty() || !state.matches("[A-Z]{2}") || !zip.matches("\\d{5}")) return out;
        return out.put(new JSONObject().put("delivery_line_1", street).put("delivery_line_2", street2.isEmpty() ? JSONObject.NULL : street2)
                .put("components", new JSONObject().put("city_name", city).put("state_abbreviation", state).put("zipcode", zip)));
    }

    private static final String[][] POSTAL = {
        {"street", "St"}, {"st", "St"}, {"avenue", "Ave"}, {"ave", "Ave"}, {"road", "Rd"}, {"rd", "Rd"}, {"boulevard", "Blvd"},
        {"blvd", "Blvd"}, {"drive", "Dr"}, {"dr", "Dr"}, {"lane", "Ln"}, {"ln", "Ln"}, {"court", "Ct"}, {"place", "Pl"},
        {"north", "N"}, {"south", "S"}, {"east", "E"}, {"west", "W"}, {"apartment", "Apt"}, {"apt", "Apt"}, {"suite", "Ste"},
    };

    private static String postal(String line) {
        StringBuilder out = new StringBuilder();
        for (String word : line.trim().replace(".", "").replace(",", "").split("\\s+")) {
            if (word.isEmpty()) continue;
            String postalWord = capitalized(word);
            for (String[] p : POSTAL) if (p[0].equalsIgnoreCase(word)) postalWord = p[1];
            if (out.length() > 0) out.append(' ');
            out.append(postalWord);
        }
        return out.toString();
    }

    private static String capitalized(String text) {
        StringBuilder out = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(word.substring(0, 1).toUpperCase(Locale.US)).append(word.substring(1).toLowerCase(Locale.US));
        }
        return out.toString();
    }

    // ── replacement SIM ───────────────────────────────────────────────────────────

    private static JSONObject replacementQuote(BackendServer s, JSONObject a, String deliveryType) throws BackendServer.Reply, JSONException {
        JSONObject cost = s.seed.getJSONObject("settings").getJSONObject("replacementSimCost");
        if (!cost.has(deliveryType)) throw new BackendServer.Reply(400, "Unknown delivery type " + deliveryType);
        return PlanRoutes.quote(s, a, cost.getInt(deliveryType));
    }

    private static JSONObject replacementStatus(JSONObject a) throws BackendServer.Reply, JSONException {
        JSONObject r = a.optJSONObject("simReplacement");
        if (r == null) throw new BackendServer.Reply(404, "No replacement SIM ordered");
        return new JSONObject().put("status", r.getString("status")).put("iccid", r.getString("iccid")).put("deliveryType", r.getString("deliveryType"));
    }

    /** The ordered SIM, identified by its ICCID, becomes the line's SIM (with the code sent to the line). */
    private JSONObject activateReplacement(BackendServer s, JSONObject a, JSONObject req) throws BackendServer.Reply, JSONException {
        JSONObject r = a.optJSONObject("simReplacement");
        if (r == null) throw new BackendServer.Reply(404, "No replacement SIM ordered");
        if (!r.getString("iccid").equals(req.optString("iccid"))) throw new BackendServer.Reply(400, "This is not the SIM that was ordered");
        requireCode(s, a.getString("msisdn"), header(s, "verification-code"));
        r.put("status", "ACTIVE").put("activatedAt", BackendServer.now());
        return ok();
    }
}
