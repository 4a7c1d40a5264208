package com.norvator.mint.viewmodels.activation

/** The documents that the parental consent text links to, with the words shown for each link. */
enum class ActivationDisclaimerType(val title: String) {
    TERMS_AND_CONDITIONS("Plan Terms & Conditions"),
    VPC_NOTICE("Verifiable Parental Consent Notice"),
    PRIVACY_POLICY("Privacy Policy"),
    ACCEPTABLE_USE_POLICY("Acceptable Use Policy"),
    CHILDREN_PRIVACY_POLICY("Children's Privacy Policy")
}
