// Stand-in for the Google Places SDK (see api/Places.java): a fetched place with the requested fields.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /**
     * Five fields only; the SDK's Place.Field has many more.
     */
    public enum Field { ADDRESS, ADDRESS_COMPONENTS, ID, LAT_LNG, NAME }

    private final String id, name;
    private final LatLng latLng;
    private final AddressComponents addressComponents;

    public Place(String id, String name, LatLng latLng, AddressComponents addressComponents) {
        this.id = id; this.name = name; this.latLng = latLng; this.addressComponents = addressComponents;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public LatLng getLatLng() { return latLng; }

    public AddressComponents getAddressComponents() { return addressComponents; }
}
