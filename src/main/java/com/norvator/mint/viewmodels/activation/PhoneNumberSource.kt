package com.norvator.mint.viewmodels.activation

/** Where the line's number comes from: transferred from another carrier, or a new one. */
enum class PhoneNumberSource {
    PORTED_PHONE_NUMBER,
    NEW_ISSUED_PHONE_NUMBER
}
