// Stand-in for the Google Places SDK (see api/Places.java): one suggestion of an autocomplete search.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId, primary, secondary;

    public AutocompletePrediction(String placeId, String primary, String secondary) {
        this.placeId = placeId; this.primary = primary; this.secondary = secondary;
    }

    public String getPlaceId() { return placeId; }

    public SpannableString getPrimaryText(CharacterStyle style) { return styled(primary, style); }

    public SpannableString getSecondaryText(CharacterStyle style) { return styled(secondary, style); }

    /**
     * Styles the whole text, while the SDK styles only the parts that match the query.
     */
    private static SpannableString styled(String text, CharacterStyle style) {
        SpannableString s = new SpannableString(text);
        if (style != null) s.setSpan(style, 0, s.length(), 0);
        return s;
    }
}
