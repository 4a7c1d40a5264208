package com.norvator.mint.viewmodels.customize_plan

/**
 * The kind of add-on a top-up screen sells. The navigation arguments carry it as its value.
 */
enum class AddOnType(val value: Int) {
    DATA(0),
    GLOBE(1),
    CREDIT(2),
    ROAMING(3),
    WALLET(4),
    CANADA_DATA(5);

    companion object {
        /** An unknown value gives DATA. */
        fun fromInt(value: Int): AddOnType = values().firstOrNull { it.value == value } ?: DATA
    }
}
