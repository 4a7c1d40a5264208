package com.amplitude.android.engagement.ui.formfactors

/**
 * Enum representing the available text animation types.
 */
enum class TextAnimationType(val value: String) {
    /**
     * These strings are the only values fromString accepts, so renaming them changes parsing.
     */
    TYPEWRITER("typewriter"),
    NONE("none");

    companion object {
        /**
         * Parses a string value into the corresponding TextAnimationType.
         * Defaults to NONE if the string does not match any known type.
         *
         * @param value String representation of the animation type
         * @return Corresponding TextAnimationType
         */
        fun fromString(value: String?): TextAnimationType {
            // Matching is exact and case-sensitive, so null, "Typewriter" or any unknown string
            // gives NONE.
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
