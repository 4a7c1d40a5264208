// Stand-in for the Google Places SDK (see Places): the addresses the local search knows.
package com.google.android.libraries.places.api;

import java.util.Arrays;
import java.util.List;

public final class AddressBook {
    public static final class Entry {
        public final String id, number, street, city, state, zip;
        public final double latitude, longitude;

        Entry(String id, String number, String street, String city, String state, String zip, double latitude, double longitude) {
            this.id = id; this.number = number; this.street = street; this.city = city; this.state = state; this.zip = zip;
            this.latitude = latitude; this.longitude = longitude;
        }

        public String line() { return number + " " + street; }

        public String area() { return city + ", " + state + " " + zip; }
    }

    public static final List<Entry> ENTRIES = Arrays.asList(
        new Entry("addr-1", "500", "Main St", "Springfield", "IL", "62701", 39.7990, -89.6440),
        new Entry("addr-2", "1200", "Market St", "San Francisco", "CA", "94103", 37.7765, -122.4172),
        new Entry("addr-3", "77", "Massachusetts Ave", "Cambridge", "MA", "02139", 42.3601, -71.0942),
        new Entry("addr-4", "2100", "Guadalupe St", "Austin", "TX", "78705", 30.2849, -97.7418),
        new Entry("addr-5", "350", "5th Ave", "New York", "NY", "10118", 40.7484, -73.9857)
    );

    private AddressBook() {}

    public static Entry byId(String id) {
        for (Entry e : ENTRIES) if (e.id.equals(id)) return e;
        return null;
    }
}
