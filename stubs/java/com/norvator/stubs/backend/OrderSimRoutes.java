// Part of the backend stand-in (BackendServer): the routes of ordering a SIM: starter kit, eSIM trial, Target and campus eSIMs.
package com.norvator.stubs.backend;

import org.json.JSONException;

import java.util.Map;

final class OrderSimRoutes implements BackendServer.Area {
    @Override
    public Object route(BackendServer s, String method, String path, Map<String, String> q, String auth, String body)
            throws BackendServer.Reply, JSONException {
        return null;
    }
}
