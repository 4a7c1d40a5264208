// Stand-in for the Google Places SDK (see api/Places.java): the kinds of place a search may return.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS
}
