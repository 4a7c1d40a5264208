// Part of the backend stand-in (BackendServer): the routes of my plan and add-ons.
package com.norvator.stubs.backend;

import org.json.JSONException;

import java.util.Map;

final class PlanRoutes implements BackendServer.Area {
    @Override
    public Object route(BackendServer s, String method, String path, Map<String, String> q, String auth, String body)
            throws BackendServer.Reply, JSONException {
        return null;
    }
}
