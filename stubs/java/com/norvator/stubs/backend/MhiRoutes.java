// Part of the backend stand-in (BackendServer): the routes of home internet. A home-internet account (subType
// INTERNET) has a gateway; a replacement gateway sent to it waits as "replacement" until the customer activates it,
// which makes the replacement the account's gateway.
package com.norvator.stubs.backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MhiRoutes implements BackendServer.Area {
    private static final Pattern REPLACEMENT = Pattern.compile("^/v1/([a-z]+)/account/([^/]+)/replacement/internet$");

    @Override
    public Object route(BackendServer s, String method, String path, Map<String, String> q, String auth, String body)
            throws BackendServer.Reply, JSONException {
        Matcher m = REPLACEMENT.matcher(path);
        if (!m.matches() || !m.group(1).equals(s.seed.getString("brand"))) return null;
        JSONObject account = s.authorize(auth, m.group(2));
        if (!"INTERNET".equals(account.getString("subType"))) throw new BackendServer.Reply(409, "Not a home internet account");
        JSONObject gateway = account.getJSONObject("gateway");
        JSONObject replacement = gateway.optJSONObject("replacement");
        if (method.equals("GET")) {
            JSONObject internet = new JSONObject().put("userId", account.getString("id"))
                    .put("subscriberPendingSimId", replacement == null ? JSONObject.NULL : replacement.getString("subscriberPendingSimId"))
                    .put("ICCID", replacement == null ? gateway.getString("iccid") : replacement.getString("iccid"))
                    .put("activated", replacement != null && replacement.optBoolean("activated", false));
            return new JSONObject().put("internet", internet);
        }
        if (method.equals("POST")) {
            if (replacement == null) throw new BackendServer.Reply(404, "No replacement gateway for this account");
            if (replacement.optBoolean("activated", false)) throw new BackendServer.Reply(409, "The replacement gateway is already active");
            replacement.put("activated", true);
            replacement.put("activatedAt", BackendServer.now());
            gateway.put("previousIccid", gateway.getString("iccid"));
            gateway.put("iccid", replacement.getString("iccid"));
            return new JSONObject().put("success", true).put("iccid", gateway.getString("iccid"));
        }
        return null;
    }
}
