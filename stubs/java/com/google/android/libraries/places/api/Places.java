// Stand-in for the Google Places SDK (com.google.android.libraries.places): its answers come only from Google's Places
// service, which this machine cannot reach. This one searches a small local address list (AddressBook) instead:
// autocomplete matches every word of the query against "street, city, state zip"; a place fetch gives the address's
// coordinates and components.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {}

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API key must not be empty");
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) throw new IllegalStateException("Places must be initialized first");
        return new PlacesClient.Local();
    }
}
