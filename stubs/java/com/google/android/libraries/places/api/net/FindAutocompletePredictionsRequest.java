// Stand-in for the Google Places SDK (see api/Places.java): an autocomplete query.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {
    private final String query, country;
    private final TypeFilter typeFilter;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query; country = b.country; typeFilter = b.typeFilter; sessionToken = b.sessionToken;
    }

    public static Builder builder() { return new Builder(); }

    public String getQuery() { return query; }

    public String getCountry() { return country; }

    public TypeFilter getTypeFilter() { return typeFilter; }

    public AutocompleteSessionToken getSessionToken() { return sessionToken; }

    public static final class Builder {
        private String query, country;
        private TypeFilter typeFilter;
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) { this.query = query; return this; }

        public Builder setCountry(String country) { this.country = country; return this; }

        public Builder setTypeFilter(TypeFilter typeFilter) { this.typeFilter = typeFilter; return this; }

        public Builder setSessionToken(AutocompleteSessionToken token) { this.sessionToken = token; return this; }

        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
