// Part of the backend stand-in (BackendServer): the routes of sign-in, account, dashboard, offers and support (the signed-in app).
package com.norvator.stubs.backend;

import org.json.JSONException;

import java.util.Map;

final class LoginRoutes implements BackendServer.Area {
    @Override
    public Object route(BackendServer s, String method, String path, Map<String, String> q, String auth, String body)
            throws BackendServer.Reply, JSONException {
        return null;
    }
}
