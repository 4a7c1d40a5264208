package com.norvator.mint.viewmodels

/**
 * Progress of an address check against the address verification service (see
 * EnterAddressViewModel.verifyAddress): NOT_STARTED before any request, LOADING while it runs,
 * VALIDATED when the first candidate equals the entered address, CORRECTION when it differs,
 * NOT_FOUND for no candidate and ERROR for a failed or impossible request.
 */
enum class AddressVerificationStatus {
    NOT_STARTED,
    LOADING,
    VALIDATED,
    CORRECTION,
    NOT_FOUND,
    ERROR,
}
