package com.norvator.mint.api.sims

import com.android.volley.Request
import com.norvator.mint.R
import com.norvator.mint.api.mint.MintTracer
import com.norvator.mint.keychain.UltraKeychainManager
import java.util.HashMap

sealed class SimsApiRoute {
    val headers: HashMap<String, String>
        get() {
            // The tracer map is copied into a new HashMap, so the puts below never change the
            // shared tracer entries. Each read of headers builds a fresh map. Tracer entries go in
            // first, so any tracer key named "Accept", "Authorization" or "channel" is overwritten
            // by the values set here.
            val headers = HashMap(MintTracer.getInstance().tracer).apply {
                put("Accept", "application/json")

                // Each route chooses its own bearer token. Routes whose branch is empty (the
                // device lists, identification rules and the two identify/track routes) send no
                // Authorization header at all, only the tracer entries plus Accept.
                when (this@SimsApiRoute) {
                    is CheckOutage -> {
                        // This token is read from a string resource through the route's ctx on
                        // every access. It never comes from the keychain.
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is CheckActivationCode -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                        // The x-lntmps-id header is sent only when the session id is non-null. A
                        // null id leaves the header out rather than sending an empty value.
                        lexisNexisSessionId?.let {
                            put("x-lntmps-id", it)
                        }
                    }
                    is CheckPortInActivationCode -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                        lexisNexisSessionId?.let {
                            put("x-lntmps-id", it)
                        }
                    }
                    is CheckZip -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is GetPlans -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                    }
                    is GetSimStatus -> {
                        // When not recovering, this route uses the port-in token. When recovering,
                        // it uses the regular sims token.
                        if (!isRecovering) {
                            put("Authorization", "Bearer ${UltraKeychainManager.instance.simsPortInToken}")
                        } else {
                            put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                        }
                    }
                    is GetCheckLegacy -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                    }
                    is PostActivatePurple -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                        lnSessionId?.let {
                            put("x-lntmps-id", it)
                        }
                    }
                    is PostActivateESIMPurple -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is PostActivateESIMPurpleDeferred -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is PostConvertPurple -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                    }
                    is PostConvertESIMPurple -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                    }
                    is PostCampusActivatePurple -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                        lnSessionId?.let {
                            put("x-lntmps-id", it)
                        }
                    }
                    is PostCampusConvertPurple -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                    }
                    is PostActivate -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                    }
                    is PostActivateOrange -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                        lexisNexisSessionId?.let {
                            put("x-lntmps-id", it)
                        }
                    }
                    is PostPortInOrange -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                    }
                    is PostPortIn -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                    }
                    is GetPortIn -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                    }
                    is PostTrialPortIn -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsPortInToken}")
                    }
                    is GetTrialPortIn -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.instance.simsPortInToken}")
                    }
                    is PostCheckoutPlan -> {
                        // isPortIn decides which keychain token authorizes the checkout.
                        // GetActivationDetails below follows the same rule.
                        if (isPortIn) {
                            put("Authorization", "Bearer ${UltraKeychainManager.instance.simsPortInToken}")
                        } else {
                            put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                        }
                    }
                    is GetActivationDetails -> {
                        if (isPortIn) {
                            put("Authorization", "Bearer ${UltraKeychainManager.instance.simsPortInToken}")
                        } else {
                            put("Authorization", "Bearer ${UltraKeychainManager.instance.simsToken}")
                        }
                    }
                    is CheckCompatibility -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is GetTrialAttributes -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is GetESIMTrialAttributes -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is PostTrialOrder -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is GetPortInCarriers -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                        // Only the two carrier-lookup routes add the channel header.
                        put("channel", "mobile-am")
                    }
                    is GetPortInCarrierDetails -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                        put("channel", "mobile-am")
                    }
                    is GetEcommCheckout -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is GetEsimCampusCheckout -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is PostEcommCheckout -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is PostEsimCampusCheckout -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                        lnSessionId?.let {
                            put("x-lntmps-id", it)
                        }
                    }
                    is CheckIncommPin -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is GetDeviceList -> {
                    }
                    is GetESIMDeviceList -> {
                    }
                    is GetLDIdentificationRules -> {
                    }
                    is GetAddressValidated -> {
                        // This is the only route that sets Referer. It adds no Authorization
                        // header.
                        put("Referer", "https://app.example")
                    }
                    is KlaviyoIdentifyAPI -> {
                    }
                    is KlaviyoTrackAPI -> {
                    }
                    is ExportBrazeUser -> {
                        // The keychain tokens are read from UltraKeychainManager.instance each
                        // time headers is built, so a token stored between two reads is picked up
                        // by the later request.
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                }
            }
            return headers
        }

    /**
     * The values are Volley Request.Method constants, passed as the request method.
     */
    val httpMethod: Int
        get() {
            // This when is used as an expression over a sealed class, so it must be exhaustive.
            // Adding a subclass without a branch here fails to compile.
            return when (this) {
                is CheckOutage -> Request.Method.GET
                is CheckActivationCode -> Request.Method.GET
                is CheckPortInActivationCode -> Request.Method.GET
                is CheckZip -> Request.Method.GET
                is GetPlans -> Request.Method.GET
                is GetSimStatus -> Request.Method.GET
                is GetCheckLegacy -> Request.Method.GET
                is PostActivatePurple -> Request.Method.POST
                is PostActivateESIMPurple -> Request.Method.POST
                is PostActivateESIMPurpleDeferred -> Request.Method.POST
                is PostConvertPurple -> Request.Method.POST
                is PostConvertESIMPurple -> Request.Method.POST
                is PostCampusActivatePurple -> Request.Method.POST
                is PostCampusConvertPurple -> Request.Method.POST
                is PostActivate -> Request.Method.POST
                is PostActivateOrange -> Request.Method.POST
                is PostPortInOrange -> Request.Method.PUT
                is GetActivationDetails -> Request.Method.GET
                is GetPortInCarriers -> Request.Method.GET
                is GetPortInCarrierDetails -> Request.Method.GET
                is GetPortIn -> Request.Method.GET
                is PostPortIn -> Request.Method.POST
                is GetTrialPortIn -> Request.Method.GET
                is PostTrialPortIn -> Request.Method.POST
                is PostCheckoutPlan -> Request.Method.POST
                is GetTrialAttributes -> Request.Method.GET
                is CheckCompatibility -> Request.Method.POST
                is GetDeviceList -> Request.Method.GET
                is GetESIMDeviceList -> Request.Method.GET
                is GetLDIdentificationRules -> Request.Method.GET
                is PostTrialOrder -> Request.Method.POST
                is GetAddressValidated -> Request.Method.GET
                is GetESIMTrialAttributes -> Request.Method.GET
                is GetEcommCheckout -> Request.Method.POST
                is PostEcommCheckout -> Request.Method.POST
                is GetEsimCampusCheckout -> Request.Method.GET
                is PostEsimCampusCheckout -> Request.Method.POST
                is CheckIncommPin -> Request.Method.GET
                is KlaviyoIdentifyAPI -> Request.Method.GET
                is KlaviyoTrackAPI -> Request.Method.GET
                is ExportBrazeUser -> Request.Method.POST
            }
        }

    /**
     * Every read returns a new empty map, so entries added by a caller are not seen by the next
     * read.
     */
    val params: HashMap<String, String>
        get() = hashMapOf()
}
