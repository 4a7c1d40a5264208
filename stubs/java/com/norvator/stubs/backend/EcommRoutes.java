// Part of the backend stand-in (BackendServer): the routes of buying a plan online and the payment screens.
package com.norvator.stubs.backend;

import org.json.JSONException;

import java.util.Map;

final class EcommRoutes implements BackendServer.Area {
    @Override
    public Object route(BackendServer s, String method, String path, Map<String, String> q, String auth, String body)
            throws BackendServer.Reply, JSONException {
        return null;
    }
}
