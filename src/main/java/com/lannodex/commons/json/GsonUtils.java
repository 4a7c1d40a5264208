package com.lannodex.commons.json;

import com.google.gson.Gson;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    /** Parses the JSON into the given type; throws on malformed JSON, gives null for empty input. */
    public static Object getObjectFromJson(String json, Class<?> type) {
        return GSON.fromJson(json, type);
    }
}
