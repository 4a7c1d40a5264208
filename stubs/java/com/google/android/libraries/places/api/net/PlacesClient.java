// Stand-in for the Google Places SDK (see api/Places.java): the client, answering from the local AddressBook.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.AddressBook;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    final class Local implements PlacesClient {
        /**
         * The type filter and session token go unread here, while the SDK narrows its suggestions
         * by the type filter.
         */
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.US);
            if (query.isEmpty()) return Tasks.forException(new IllegalArgumentException("Empty query"));
            String[] words = query.split("[\\s,]+");
            List<AutocompletePrediction> found = new ArrayList<>();
            for (AddressBook.Entry e : AddressBook.ENTRIES) {
                // The SDK keeps only places in the requested country; here "US" keeps entries with
                // a five-digit zip and a two-letter state, and any other country, or none, keeps
                // every entry.
                boolean usa = !"US".equalsIgnoreCase(request.getCountry()) || e.zip.matches("\\d{5}") && e.state.length() == 2;
                String text = (e.line() + ", " + e.area()).toLowerCase(Locale.US);
                boolean all = true;
                for (String w : words) if (!text.contains(w)) { all = false; break; }
                if (usa && all) found.add(new AutocompletePrediction(e.id, e.line(), e.area()));
            }
            return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            AddressBook.Entry e = AddressBook.byId(request.getPlaceId());
            if (e == null) return Tasks.forException(new IllegalArgumentException("Place not found: " + request.getPlaceId()));
            List<Place.Field> fields = request.getPlaceFields() == null ? Collections.emptyList() : request.getPlaceFields();
            AddressComponents components = fields.contains(Place.Field.ADDRESS_COMPONENTS) ? new AddressComponents(Arrays.asList(
                new AddressComponent(e.number, e.number, Collections.singletonList("street_number")),
                new AddressComponent(e.street, e.street, Collections.singletonList("route")),
                new AddressComponent(e.city, e.city, Arrays.asList("locality", "political")),
                new AddressComponent(e.state, e.state, Arrays.asList("administrative_area_level_1", "political")),
                new AddressComponent(e.zip, e.zip, Collections.singletonList("postal_code")))) : null;
            LatLng latLng = fields.contains(Place.Field.LAT_LNG) ? new LatLng(e.latitude, e.longitude) : null;
            String name = fields.contains(Place.Field.NAME) ? e.line() : null;
            return Tasks.forResult(new FetchPlaceResponse(new Place(e.id, name, latLng, components)));
        }
    }
}
