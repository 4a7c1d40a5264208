// Stand-in for the Braintree SDK's PostalAddress (v5 is not served): an address as the gateway gives it.
package com.braintreepayments.api.core

import org.json.JSONObject

class PostalAddress(
    var recipientName: String? = null,
    var streetAddress: String? = null,
    var extendedAddress: String? = null,
    var locality: String? = null,
    var region: String? = null,
    var postalCode: String? = null,
    var countryCodeAlpha2: String? = null,
) {
    internal companion object {
        fun from(json: JSONObject?): PostalAddress = PostalAddress(
            json?.optString("recipientName")?.ifEmpty { null },
            json?.optString("streetAddress")?.ifEmpty { null },
            json?.optString("extendedAddress")?.ifEmpty { null },
            json?.optString("locality")?.ifEmpty { null },
            json?.optString("region")?.ifEmpty { null },
            json?.optString("postalCode")?.ifEmpty { null },
            json?.optString("countryCodeAlpha2")?.ifEmpty { null },
        )
    }
}
