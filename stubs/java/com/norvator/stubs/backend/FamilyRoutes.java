// Part of the backend stand-in (BackendServer): the routes of family lines (multi-line), under
// /v1/{brand}/account/{id}/multi-line. A family (seed.json "families") has a primary account, members, invitations
// and the members' purchase requests; it lives in the seed's JSON and changes with each request. The primary line
// invites existing customers (a 6-digit code the invited line enters), changes its members' plans (next cycle, now,
// over time) and buys add-ons for them; members ask it to buy add-ons (seed "addOns") and roaming passes, and it
// accepts or declines. Every payment goes through BackendServer.checkout, so it answers 402 (unpaid) unless a test's
// own call set the paying account paid.
package com.norvator.stubs.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FamilyRoutes implements BackendServer.Area {
    private static final Pattern MULTI_LINE = Pattern.compile("^/v1/([a-z]+)/account/([^/]+)/multi-line(/.*)?$");
    private static final long WEEK = 7 * 86400L;
    /** The suffix of the pay-over-time form of a 12-month plan (its price split by month). */
    private static final String OVER_TIME = "-MONTHLY";
    private final Random random = new Random();

    @Override
    public Object route(BackendServer s, String method, String path, Map<String, String> q, String auth, String body)
            throws BackendServer.Reply, JSONException {
        Matcher m = MULTI_LINE.matcher(path);
        if (!m.matches()) return null;
        JSONObject me = s.authorize(auth, m.group(2));
        String id = me.getString("id");
        String[] p = m.group(3) == null ? new String[0] : m.group(3).substring(1).split("/");
        JSONObject req = new JSONObject(body == null || body.isEmpty() ? "{}" : body);

        if (p.length == 0 && method.equals("GET")) return primaryResult(s, primaryFamily(s, id));
        if (p.length == 1 && p[0].equals("authorize") && method.equals("GET")) {
            JSONObject info = multiLine(s, me);
            if (info == null) throw new BackendServer.Reply(404, "Not in a family");
            return new JSONObject().put("isPrimary", info.getBoolean("isPrimary"));
        }
        if (p.length == 2 && p[0].equals("invitation") && p[1].equals("validate") && method.equals("GET")) {
            return new JSONObject().put("eligible", eligible(s, id, invitee(s, q.get("msisdn"))));
        }
        if (p.length == 1 && p[0].equals("invitation") && method.equals("POST")) return invite(s, me, req);
        if (p.length == 0) return null;

        // /multi-line/{line}/... : line is a member (or invitee) of the caller's family, or the caller itself
        String line = p[0];
        if (p.length == 1 && method.equals("GET")) {
            if (!isSelf(me, line)) throw new BackendServer.Reply(403, "Not your line");
            return secondaryResult(s, id);
        }
        String what = p[1];
        if (what.equals("invitation") && p.length == 3) return invitation(s, me, line, p[2], method, req);
        if (what.equals("plans") && p.length == 2) {
            JSONObject member = memberOf(s, primaryFamily(s, id), line);
            if (method.equals("GET")) return new JSONObject().put("availablePlans", plansForLine(s, account(s, member)));
            if (method.equals("POST")) return setNextPlan(s, member, req.optString("id", ""));
        }
        if (what.equals("checkout") && p.length == 3) return checkout(s, me, line, p[2], method, q, req);
        if (what.equals("requests")) return requests(s, me, line, p, method, req);
        if (what.equals("usage") && p.length == 2 && method.equals("GET")) {
            JSONObject account = account(s, memberOf(s, primaryFamily(s, id), line));
            return new JSONObject().put("data", data(s, account)).put("roaming", new JSONObject().put("credit", account.optDouble("roamingCredit", 0)));
        }
        return null;
    }

    // ── families ──────────────────────────────────────────────────────────────────

    private static JSONArray families(BackendServer s) throws JSONException {
        if (!s.seed.has("families")) s.seed.put("families", new JSONArray());
        JSONArray all = s.seed.getJSONArray("families");
        // a seeded invitation or request without a date runs for a week from the server's start
        for (int i = 0; i < all.length(); i++) {
            for (String list : new String[]{"invites", "requests"}) {
                JSONArray items = all.getJSONObject(i).getJSONArray(list);
                for (int j = 0; j < items.length(); j++) {
                    if (!items.getJSONObject(j).has("expirationDate")) items.getJSONObject(j).put("expirationDate", BackendServer.now() + WEEK);
                }
            }
        }
        return all;
    }

    private static JSONObject familyWithPrimary(BackendServer s, String accountId) throws JSONException {
        JSONArray all = families(s);
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).getString("primary").equals(accountId)) return all.getJSONObject(i);
        return null;
    }

    private static JSONObject primaryFamily(BackendServer s, String accountId) throws BackendServer.Reply, JSONException {
        JSONObject family = familyWithPrimary(s, accountId);
        if (family == null) throw new BackendServer.Reply(404, "You are not the primary line of a family");
        return family;
    }

    /** The family the account is a member of (not its primary), or null. */
    private static JSONObject familyWithMember(BackendServer s, String accountId) throws JSONException {
        JSONArray all = families(s);
        for (int i = 0; i < all.length(); i++) {
            JSONArray members = all.getJSONObject(i).getJSONArray("members");
            for (int j = 0; j < members.length(); j++) if (members.getJSONObject(j).getString("accountId").equals(accountId)) return all.getJSONObject(i);
        }
        return null;
    }

    /** The invitation still waiting for the account's answer, or null. */
    private static JSONObject pendingInvite(BackendServer s, String accountId) throws JSONException {
        JSONArray all = families(s);
        for (int i = 0; i < all.length(); i++) {
            JSONArray invites = all.getJSONObject(i).getJSONArray("invites");
            for (int j = 0; j < invites.length(); j++) {
                JSONObject invite = invites.getJSONObject(j);
                if (invite.getString("accountId").equals(accountId) && "PENDING".equals(status(invite))) return invite;
            }
        }
        return null;
    }

    private static JSONObject familyOfInvite(BackendServer s, JSONObject invite) throws JSONException {
        JSONArray all = families(s);
        for (int i = 0; i < all.length(); i++) {
            JSONArray invites = all.getJSONObject(i).getJSONArray("invites");
            for (int j = 0; j < invites.length(); j++) if (invites.getJSONObject(j) == invite) return all.getJSONObject(i);
        }
        return null;
    }

    /** The member of family that line names (its account id or number). */
    private static JSONObject memberOf(BackendServer s, JSONObject family, String line) throws BackendServer.Reply, JSONException {
        JSONArray members = family.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject member = members.getJSONObject(i);
            JSONObject account = account(s, member);
            if (member.getString("accountId").equals(line) || account.getString("msisdn").equals(line)) return member;
        }
        throw new BackendServer.Reply(404, "No family member " + line);
    }

    private static JSONObject account(BackendServer s, JSONObject member) throws BackendServer.Reply, JSONException {
        JSONObject account = s.accounts.get(member.getString("accountId"));
        if (account == null) throw new BackendServer.Reply(500, "Account " + member.getString("accountId") + " is missing");
        return account;
    }

    private static boolean isSelf(JSONObject me, String line) throws JSONException {
        return me.getString("id").equals(line) || me.getString("msisdn").equals(line);
    }

    /** The account's part in a family, as the account answer carries it (multiLine); null outside one. */
    static JSONObject multiLine(BackendServer s, JSONObject account) throws JSONException {
        String id = account.getString("id");
        JSONObject family = familyWithPrimary(s, id);
        if (family != null) {
            return new JSONObject().put("isPrimary", true).put("isPending", false).put("multiLineFamilyId", family.getLong("id"))
                    .put("hasActionRequired", !pendingRequests(family).isEmpty());
        }
        family = familyWithMember(s, id);
        if (family != null) return new JSONObject().put("isPrimary", false).put("isPending", false).put("multiLineFamilyId", family.getLong("id"));
        JSONObject invite = pendingInvite(s, id);
        if (invite != null) {
            return new JSONObject().put("isPrimary", false).put("isPending", true).put("multiLineFamilyId", familyOfInvite(s, invite).getLong("id"));
        }
        return null;
    }

    private static String status(JSONObject item) throws JSONException {
        String status = item.getString("status");
        return "PENDING".equals(status) && item.getLong("expirationDate") < BackendServer.now() ? "EXPIRED" : status;
    }

    private static boolean hasAvailableLine(BackendServer s, JSONObject family) throws JSONException {
        int taken = 1 + family.getJSONArray("members").length();
        JSONArray invites = family.getJSONArray("invites");
        for (int i = 0; i < invites.length(); i++) if ("PENDING".equals(status(invites.getJSONObject(i)))) taken++;
        return taken < s.seed.optInt("familyMaxLines", 5);
    }

    // ── dashboards ────────────────────────────────────────────────────────────────

    private static JSONObject primaryResult(BackendServer s, JSONObject family) throws BackendServer.Reply, JSONException {
        JSONArray members = new JSONArray();
        JSONArray list = family.getJSONArray("members");
        for (int i = 0; i < list.length(); i++) members.put(familyLine(s, list.getJSONObject(i)));
        JSONArray invites = new JSONArray();
        JSONArray all = family.getJSONArray("invites");
        for (int i = 0; i < all.length(); i++) {
            JSONObject invite = all.getJSONObject(i);
            String status = status(invite);
            if (!status.equals("ACCEPTED") && !status.equals("CANCELED")) invites.put(invitation(s, family, invite));
        }
        JSONArray requests = new JSONArray();
        JSONArray rs = family.getJSONArray("requests");
        for (int i = 0; i < rs.length(); i++) requests.put(request(s, family, rs.getJSONObject(i)));
        boolean pending = !pendingRequests(family).isEmpty();
        return new JSONObject().put("hasAvailableLine", hasAvailableLine(s, family)).put("hasPendingRequest", pending)
                .put("hasActionRequired", pending).put("requests", requests).put("invites", invites).put("activeMembers", members);
    }

    private static JSONObject secondaryResult(BackendServer s, String id) throws BackendServer.Reply, JSONException {
        JSONObject family = familyWithMember(s, id);
        JSONObject invite = family == null ? pendingInvite(s, id) : null;
        if (family == null && invite == null) throw new BackendServer.Reply(404, "Not a member of a family");
        if (family == null) family = familyOfInvite(s, invite);
        JSONObject primary = s.accounts.get(family.getString("primary"));
        JSONObject result = new JSONObject().put("hasPendingInvite", invite != null).put("hasPendingPromote", false)
                .put("primaryName", primary.getString("firstName")).put("primaryPhoneNumber", primary.getString("msisdn"));
        JSONArray requests = new JSONArray();
        JSONArray pending = new JSONArray();
        if (invite == null) {
            JSONObject member = memberOf(s, family, id);
            result.put("familyJoinDate", member.getLong("joinDate"));
            JSONArray rs = family.getJSONArray("requests");
            for (int i = 0; i < rs.length(); i++) {
                JSONObject r = rs.getJSONObject(i);
                if (!r.getString("accountId").equals(id)) continue;
                JSONObject json = request(s, family, r);
                requests.put(json);
                if ("PENDING".equals(json.getString("status"))) pending.put(json);
            }
        } else {
            // the invitation to answer is one of the line's requests, of its invitation type
            requests.put(new JSONObject().put("id", String.valueOf(invite.getLong("inviteId"))).put("type", invite.getString("type"))
                    .put("status", status(invite)).put("expirationDate", invite.getLong("expirationDate"))
                    .put("inviteId", invite.getLong("inviteId")).put("multiLineFamilyId", family.getLong("id"))
                    .put("nickName", invite.getString("nickName")).put("msisdn", s.accounts.get(id).getString("msisdn")));
        }
        return result.put("requests", requests).put("pendingRequests", pending);
    }

    private static JSONObject invitation(BackendServer s, JSONObject family, JSONObject invite) throws JSONException {
        String msisdn = s.accounts.get(invite.getString("accountId")).getString("msisdn");
        return new JSONObject().put("id", msisdn).put("inviteId", invite.getLong("inviteId")).put("multiLineFamilyId", family.getLong("id"))
                .put("expirationDate", invite.getLong("expirationDate")).put("nickName", invite.getString("nickName"))
                .put("status", status(invite)).put("type", invite.getString("type")).put("msisdn", msisdn).put("code", invite.getString("code"));
    }

    /** A member's line as the primary's dashboard shows it: plan now and next, data, wallet. */
    private static JSONObject familyLine(BackendServer s, JSONObject member) throws BackendServer.Reply, JSONException {
        JSONObject a = account(s, member);
        JSONObject plan = s.planOf(a, "planId");
        JSONObject next = s.planOf(a, "nextPlanId");
        JSONObject c = s.cycle(a, plan);
        boolean overTime = member.optBoolean("payOverTime", false);
        JSONObject current = new JSONObject().put("currentMonth", c.getInt("currentMonth")).put("duration", plan.getInt("months"))
                .put("id", plan.getString("id")).put("name", offerName(plan)).put("offerName", offerName(plan))
                .put("rechargeDate", c.getLong("exp")).put("isContract", false);
        int nextCost = overTime ? monthly(next) : next.getJSONObject("cost").getInt("amount");
        JSONObject nextPlan = new JSONObject().put("amountDue", c.getInt("amountDue")).put("currentRenewalBalance", c.getInt("renewalBalance"))
                .put("totalRenewalBalance", c.getInt("renewalBalance")).put("id", overTime ? next.getString("id") + OVER_TIME : next.getString("id"))
                .put("name", offerName(next)).put("offerName", offerName(next)).put("renewalDate", c.getLong("exp"))
                .put("baseCost", nextCost).put("isContract", overTime);
        return new JSONObject().put("id", a.getString("id")).put("joinDate", member.getLong("joinDate")).put("nickName", member.getString("nickName"))
                .put("msisdn", a.getString("msisdn")).put("walletAmount", (int) Math.round(a.getDouble("wallet") * 100))
                .put("suspended", !"ACTIVE".equals(a.getString("status"))).put("currentPlan", current).put("nextPlan", nextPlan)
                .put("data", data(s, a)).put("unlimited", plan.getJSONObject("data").getBoolean("unlimited"))
                .put("roaming", new JSONObject().put("credit", a.optDouble("roamingCredit", 0)))
                .put("contract", new JSONObject().put("dueARDate", c.getLong("exp")));
    }

    private static JSONObject data(BackendServer s, JSONObject a) throws BackendServer.Reply, JSONException {
        JSONObject plan = s.planOf(a, "planId");
        double addOn = a.optDouble("topUpDataMb", 0);
        double total = plan.getJSONObject("data").getDouble("capLTE") + addOn;
        double used = a.getDouble("dataUsedMb");
        double hotspot = plan.getJSONObject("data").getDouble("capTetherLTE");
        return new JSONObject().put("total4G", total).put("usage4G", used).put("remaining4G", Math.max(0, total - used))
                .put("totalBolton", addOn).put("totalHotspot4G", hotspot).put("usageHotspot4G", 0.0).put("remainingHotspot4G", hotspot);
    }

    private static String offerName(JSONObject plan) throws JSONException {
        return plan.getInt("months") + " Month " + plan.getString("displayName");
    }

    private static int monthly(JSONObject plan) throws JSONException {
        return (int) Math.ceil(plan.getJSONObject("cost").getDouble("amount") / plan.getInt("months"));
    }

    // ── invitations ───────────────────────────────────────────────────────────────

    /** The account a number to invite belongs to; a malformed number is refused, an unknown one is not found. */
    private static JSONObject invitee(BackendServer s, String msisdn) throws BackendServer.Reply, JSONException {
        if (msisdn == null || !msisdn.matches("\\d{10}")) throw new BackendServer.Reply(400, "Invalid phone number");
        for (JSONObject a : s.accounts.values()) if (a.getString("msisdn").equals(msisdn)) return a;
        throw new BackendServer.Reply(404, "This number is not an active Mint line");
    }

    /** Only active phone lines of other customers that belong to no family and wait for no invitation can join. */
    private static boolean eligible(BackendServer s, String inviter, JSONObject invitee) throws JSONException {
        String id = invitee.getString("id");
        return !id.equals(inviter) && "ACTIVE".equals(invitee.getString("status")) && "PHONE".equals(invitee.getString("subType"))
                && familyWithPrimary(s, id) == null && familyWithMember(s, id) == null && pendingInvite(s, id) == null;
    }

    private JSONObject invite(BackendServer s, JSONObject me, JSONObject req) throws BackendServer.Reply, JSONException {
        String id = me.getString("id");
        JSONObject invitee = invitee(s, req.optString("msisdn", null));
        if (!eligible(s, id, invitee)) throw new BackendServer.Reply(400, "This line can't join your family");
        String nickname = req.optString("nickName", "").trim();
        if (nickname.isEmpty()) throw new BackendServer.Reply(400, "A nickname is required");
        JSONObject family = familyWithPrimary(s, id);
        if (family == null) {
            // The first invitation starts a family, with the inviting line as its primary.
            if (familyWithMember(s, id) != null) throw new BackendServer.Reply(409, "You are a member of another family");
            if (!"true".equals(req.optString("termsAccepted"))) throw new BackendServer.Reply(400, "Please accept the Mint Family terms");
            long familyId = 1;
            JSONArray all = families(s);
            for (int i = 0; i < all.length(); i++) familyId = Math.max(familyId, all.getJSONObject(i).getLong("id") + 1);
            family = new JSONObject().put("id", familyId).put("primary", id).put("members", new JSONArray())
                    .put("invites", new JSONArray()).put("requests", new JSONArray());
            all.put(family);
        }
        if (!hasAvailableLine(s, family)) throw new BackendServer.Reply(400, "Your family has no free line");
        JSONArray invites = family.getJSONArray("invites");
        long inviteId = 1;
        for (int i = 0; i < invites.length(); i++) inviteId = Math.max(inviteId, invites.getJSONObject(i).getLong("inviteId") + 1);
        String code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        invites.put(new JSONObject().put("inviteId", inviteId).put("accountId", invitee.getString("id")).put("nickName", nickname)
                .put("code", code).put("status", "PENDING").put("type", "FamilyInvite").put("expirationDate", BackendServer.now() + WEEK)
                .put("reminders", 0));
        return new JSONObject().put("inviteCode", code);
    }

    private static JSONObject invitation(BackendServer s, JSONObject me, String line, String action, String method, JSONObject req)
            throws BackendServer.Reply, JSONException {
        String id = me.getString("id");
        if (action.equals("accept") || action.equals("reject")) {
            if (!method.equals("PUT")) return null;
            if (!isSelf(me, line)) throw new BackendServer.Reply(403, "Not your invitation");
            JSONObject invite = pendingInvite(s, id);
            if (invite == null) throw new BackendServer.Reply(404, "No invitation to answer");
            if (action.equals("reject")) {
                invite.put("status", "REJECTED");
                return new JSONObject().put("success", true);
            }
            if (!invite.getString("code").equals(req.optString("inviteCode"))) throw new BackendServer.Reply(400, "Wrong invitation code");
            invite.put("status", "ACCEPTED");
            familyOfInvite(s, invite).getJSONArray("members").put(new JSONObject().put("accountId", id)
                    .put("nickName", invite.getString("nickName")).put("joinDate", BackendServer.now()).put("payOverTime", false));
            return new JSONObject().put("success", true);
        }
        JSONObject family = primaryFamily(s, id);
        JSONObject invite = null;
        JSONArray invites = family.getJSONArray("invites");
        for (int i = 0; i < invites.length(); i++) {
            JSONObject candidate = invites.getJSONObject(i);
            JSONObject account = s.accounts.get(candidate.getString("accountId"));
            if ((account.getString("msisdn").equals(line) || account.getString("id").equals(line))
                    && (action.equals("cancel") ? req.optLong("inviteId", candidate.getLong("inviteId")) == candidate.getLong("inviteId") : true)
                    && !"ACCEPTED".equals(candidate.getString("status")) && !"CANCELED".equals(candidate.getString("status"))) invite = candidate;
        }
        if (invite == null) throw new BackendServer.Reply(404, "No invitation for " + line);
        if (action.equals("remind") && method.equals("POST")) {
            if ("REJECTED".equals(invite.getString("status"))) throw new BackendServer.Reply(400, "The invitation was declined");
            invite.put("status", "PENDING").put("expirationDate", BackendServer.now() + WEEK).put("reminders", invite.optInt("reminders") + 1);
            return new JSONObject().put("success", true);
        }
        if (action.equals("cancel") && method.equals("PUT")) {
            invite.put("status", "CANCELED");
            return new JSONObject().put("success", true);
        }
        return null;
    }

    // ── plans and checkout ────────────────────────────────────────────────────────

    /** The phone plans a member may change to, named by offer; 12-month plans also as their pay-over-time form. */
    private static JSONArray plansForLine(BackendServer s, JSONObject account) throws BackendServer.Reply, JSONException {
        JSONObject current = s.planOf(account, "planId");
        JSONArray list = new JSONArray();
        JSONArray plans = s.plansFor("PHONE");
        for (int i = 0; i < plans.length(); i++) {
            JSONObject plan = new JSONObject(plans.getJSONObject(i).toString());
            int months = plan.getInt("months");
            plan.put("offerName", offerName(plan)).put("immediate", monthly(plan) > monthly(current))
                    .put("immediateCost", plan.getJSONObject("cost").getInt("amount"));
            plan.getJSONObject("cost").put("per", months);
            addOns(s, plan);
            list.put(plan);
            if (months == 12) {
                JSONObject overTime = new JSONObject(plan.toString()).put("id", plan.getString("id") + OVER_TIME)
                        .put("contractDisplayName", months + " Months").put("contractRenewalPeriodCount", months).put("immediate", false);
                overTime.getJSONObject("cost").put("amount", monthly(plan)).put("per", 1);
                list.put(overTime);
            }
        }
        return list;
    }

    /** The seed's add-ons, sold for this plan's cycle: "immediateBoltOns" by kind (data, roam, wallet, ...). */
    private static void addOns(BackendServer s, JSONObject plan) throws JSONException {
        JSONArray catalog = s.seed.optJSONArray("addOns");
        if (catalog == null) return;
        JSONObject byType = new JSONObject();
        for (int i = 0; i < catalog.length(); i++) {
            JSONObject addOn = catalog.getJSONObject(i);
            if (!byType.has(addOn.getString("type"))) byType.put(addOn.getString("type"), new JSONArray());
            byType.getJSONArray(addOn.getString("type")).put(addOn);
        }
        plan.put("immediateBoltOns", byType);
    }

    /** A PHONE plan by its id, with or without the pay-over-time suffix. */
    private static JSONObject phonePlan(BackendServer s, String id) throws BackendServer.Reply, JSONException {
        JSONObject plan = s.plans.get(PlanRoutes.baseId(id));
        if (plan == null || !"PHONE".equals(plan.getString("subType")) || plan.getInt("active") != 1
                || (id.endsWith(OVER_TIME) && plan.getInt("months") != 12)) throw new BackendServer.Reply(400, "Unknown plan " + id);
        return plan;
    }

    private static JSONObject setNextPlan(BackendServer s, JSONObject member, String planId) throws BackendServer.Reply, JSONException {
        phonePlan(s, planId);
        account(s, member).put("nextPlanId", planId);
        member.put("payOverTime", planId.endsWith(OVER_TIME));
        return new JSONObject().put("success", true);
    }

    /** The price of an item for the payer in zip: its cost, tax at the seed's family tax rate and a recovery fee. */
    private static JSONObject price(BackendServer s, int cost) throws JSONException {
        double tax = Math.round(cost * s.seed.optDouble("familyTaxRate", 0.08));
        double fee = Math.round(cost * s.seed.optDouble("familyRecoveryFeeRate", 0.02));
        return new JSONObject().put("itemCost", (double) cost).put("creditCard", new JSONObject().put("recoveryFee", fee).put("tax", tax)
                .put("salesTax", tax).put("total", cost + tax + fee).put("totalCost", (double) cost));
    }

    private static Object checkout(BackendServer s, JSONObject me, String line, String kind, String method, Map<String, String> q,
                                   JSONObject req) throws BackendServer.Reply, JSONException {
        String id = me.getString("id");
        if (kind.equals("boltOn")) {
            if (method.equals("GET")) {
                // the primary prices an add-on for a member; a member prices what it is about to ask for
                if (!isSelf(me, line)) memberOf(s, primaryFamily(s, id), line);
                return price(s, PlanRoutes.product(s, q.getOrDefault("ID", "")).getInt("cost"));
            }
            if (!method.equals("POST")) return null;
            JSONObject member = memberOf(s, primaryFamily(s, id), line);
            JSONObject product = PlanRoutes.product(s, req.optString("ID", ""));
            JSONObject order = s.checkout(me, "family-add-on", req);
            give(account(s, member), product);
            s.bill(me, PlanRoutes.billingType(product), PlanRoutes.productName(s, product), price(s, product.getInt("cost")));
            return order;
        }
        if (kind.equals("immediate")) {
            JSONObject member = memberOf(s, primaryFamily(s, id), line);
            if (method.equals("GET")) {
                JSONObject plan = phonePlan(s, q.getOrDefault("ID", ""));
                return price(s, plan.getJSONObject("cost").getInt("amount"));
            }
            if (!method.equals("POST")) return null;
            JSONObject plan = phonePlan(s, req.optString("ID", ""));
            JSONObject order = s.checkout(me, "family-plan", req);
            s.bill(me, "Plan purchase", PlanRoutes.planName(plan), price(s, plan.getJSONObject("cost").getInt("amount")));
            account(s, member).put("planId", plan.getString("id")).put("nextPlanId", plan.getString("id"))
                    .put("activatedAt", BackendServer.now()).put("status", "ACTIVE").put("dataUsedMb", 0.0).put("topUpDataMb", 0.0);
            member.put("payOverTime", false);
            return order;
        }
        return null;
    }

    /** What an accepted add-on gives the line: data or Canada data for this cycle, wallet funds, roaming credit or a roaming pass. */
    private static void give(JSONObject account, JSONObject product) throws BackendServer.Reply, JSONException {
        if (product.has("productId")) {
            PlanRoutes.storePass(account, product);
            return;
        }
        if (!product.getString("type").equals("device_protection")) PlanRoutes.addAmount(account, product);
    }

    // ── requests ──────────────────────────────────────────────────────────────────

    private static java.util.List<JSONObject> pendingRequests(JSONObject family) throws JSONException {
        java.util.List<JSONObject> pending = new java.util.ArrayList<>();
        JSONArray rs = family.getJSONArray("requests");
        for (int i = 0; i < rs.length(); i++) if ("PENDING".equals(status(rs.getJSONObject(i)))) pending.add(rs.getJSONObject(i));
        return pending;
    }

    private static JSONObject request(BackendServer s, JSONObject family, JSONObject r) throws BackendServer.Reply, JSONException {
        JSONObject product = PlanRoutes.product(s, r.getString("productId"));
        JSONObject member = memberOf(s, family, r.getString("accountId"));
        return new JSONObject().put("id", r.getString("id")).put("type", "AddOn").put("status", status(r))
                .put("expirationDate", r.getLong("expirationDate")).put("info", PlanRoutes.productName(s, product))
                .put("inviteId", 0).put("multiLineFamilyId", family.getLong("id")).put("nickName", member.getString("nickName"))
                .put("msisdn", account(s, member).getString("msisdn")).put("productId", r.getString("productId"))
                .put(product.has("productId") ? "roamingPass" : "product", new JSONObject(product.toString()));
    }

    private static Object requests(BackendServer s, JSONObject me, String line, String[] p, String method, JSONObject req)
            throws BackendServer.Reply, JSONException {
        String id = me.getString("id");
        if (p.length == 2) {
            // a member asks its primary line to buy something
            if (!method.equals("POST")) return null;
            if (!isSelf(me, line)) throw new BackendServer.Reply(403, "Not your line");
            JSONObject family = familyWithMember(s, id);
            if (family == null) throw new BackendServer.Reply(404, "Not a member of a family");
            if (!"ACTIVE".equals(me.getString("status"))) throw new BackendServer.Reply(403, "Suspended lines can't send requests");
            JSONObject product = PlanRoutes.product(s, req.optString("productId", ""));
            JSONArray rs = family.getJSONArray("requests");
            String requestId = family.getLong("id") + "-" + (rs.length() + 1);
            rs.put(new JSONObject().put("id", requestId).put("accountId", id).put("productId", req.getString("productId"))
                    .put("status", "PENDING").put("expirationDate", BackendServer.now() + WEEK));
            return new JSONObject().put("success", true).put("id", requestId);
        }
        String requestId = p[2];
        String action = p.length > 3 ? p[3] : "";
        JSONObject family = isSelf(me, line) ? familyWithMember(s, id) : primaryFamily(s, id);
        if (family == null) throw new BackendServer.Reply(404, "Not a member of a family");
        JSONObject member = memberOf(s, family, line);
        JSONObject r = null;
        JSONArray rs = family.getJSONArray("requests");
        for (int i = 0; i < rs.length(); i++) {
            JSONObject candidate = rs.getJSONObject(i);
            if (candidate.getString("id").equals(requestId) && candidate.getString("accountId").equals(member.getString("accountId"))) r = candidate;
        }
        if (r == null) throw new BackendServer.Reply(404, "No request " + requestId);
        boolean primary = family.getString("primary").equals(id);
        String status = status(r);
        if (action.isEmpty() && method.equals("GET")) return price(s, PlanRoutes.product(s, r.getString("productId")).getInt("cost"));
        if ((action.equals("accept") || action.equals("reject")) && method.equals("PUT")) {
            if (!primary) throw new BackendServer.Reply(403, "Only the primary line answers requests");
            if (!"PENDING".equals(status)) throw new BackendServer.Reply(400, "The request is " + status.toLowerCase(Locale.US));
            if (action.equals("reject")) {
                r.put("status", "REJECTED");
                return new JSONObject().put("success", true);
            }
            JSONObject order = s.checkout(me, "family-request", req);
            JSONObject product = PlanRoutes.product(s, r.getString("productId"));
            give(account(s, member), product);
            s.bill(me, PlanRoutes.billingType(product), PlanRoutes.productName(s, product), price(s, product.getInt("cost")));
            r.put("status", "ACCEPTED");
            return order;
        }
        if (primary) return null;
        if (action.equals("cancel") && method.equals("PUT")) {
            if (!"PENDING".equals(status)) throw new BackendServer.Reply(400, "The request is " + status.toLowerCase(Locale.US));
            r.put("status", "CANCELED");
            return new JSONObject().put("success", true);
        }
        if ((action.equals("remind") || action.equals("retry")) && method.equals("POST")) {
            boolean retry = action.equals("retry");
            if (retry ? "PENDING".equals(status) || "ACCEPTED".equals(status) : !"PENDING".equals(status)) {
                throw new BackendServer.Reply(400, "The request is " + status.toLowerCase(Locale.US));
            }
            r.put("status", "PENDING").put("expirationDate", BackendServer.now() + WEEK);
            return new JSONObject().put("success", true);
        }
        return null;
    }
}
