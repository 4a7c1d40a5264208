// Stand-in for Firebase App Indexing's IndexableBuilder (com.google.firebase:firebase-appindexing is not served):
// collects an item's schema.org type and properties and builds the Indexable that FirebaseAppIndex stores.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class IndexableBuilder<T extends IndexableBuilder<?>> {
    private final String type;
    final Map<String, Object> properties = new LinkedHashMap<>();

    IndexableBuilder(String type) {
        this.type = type;
    }

    /**
     * Package-private and untyped here; Firebase's IndexableBuilder has public put overloads for
     * strings, booleans, longs and nested Indexables.
     */
    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        properties.put(key, value);
        return (T) this;
    }

    public T setName(String name) {
        return put("name", name);
    }

    public T setUrl(String url) {
        return put("url", url);
    }

    public T setImage(String url) {
        return put("image", url);
    }

    public T setDescription(String description) {
        return put("description", description);
    }

    public T setKeywords(String... keywords) {
        return put("keywords", keywords);
    }

    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("type", type);
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof IndexableBuilder) {
                value = ((IndexableBuilder<?>) value).toJson();
            } else if (value instanceof Object[]) {
                JSONArray array = new JSONArray();
                for (Object item : (Object[]) value) {
                    array.put(item instanceof IndexableBuilder ? ((IndexableBuilder<?>) item).toJson() : item);
                }
                value = array;
            }
            json.put(entry.getKey(), value);
        }
        return json;
    }

    public Indexable build() {
        final String url = (String) properties.get("url");
        final Map<String, Object> snapshot = new LinkedHashMap<>(properties);
        return new Indexable() {
            @Override
            public JSONObject toJson() throws JSONException {
                IndexableBuilder<?> copy = new IndexableBuilder<>(type);
                copy.properties.putAll(snapshot);
                return copy.toJson();
            }

            @Override
            public String getUrl() {
                return url;
            }
        };
    }
}
