// Stand-in for Firebase App Indexing's Indexable (com.google.firebase:firebase-appindexing is not served): one
// indexed item, a type and its properties, as the builders in builders/ make it.
package com.google.firebase.appindexing;

import org.json.JSONException;
import org.json.JSONObject;

public interface Indexable {
    /** The item as JSON: its type and properties (the url property is the index key). */
    JSONObject toJson() throws JSONException;

    String getUrl();
}
