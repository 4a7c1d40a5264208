/*
 * Describes every request to the device management HTTP API as one variant of a sealed class,
 * carrying that request's parameters and an Android Context. A caller picks a variant, then asks
 * it for its URL, headers, HTTP method and body, and each answer comes from a when over the
 * variant. The base URL is read from a string resource through ctx on every getUrl call.
 * Query-style routes append their config, type or key field to the URL exactly as given. Most
 * routes take their bearer token from the UltraKeychainManager singleton when getHeaders runs, so
 * the token must be stored before headers are built.
 */
package com.norvator.mint.api.device_mgmt

import android.content.Context
import com.android.volley.Request
import com.norvator.mint.R
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.mhi_device_mgmt.MhiNetworkConfigurationResult
import org.json.JSONArray
import org.json.JSONObject

/**
 * MhiDeviceApiRoute
 *
 * Centeralized control of all routes for the API
 */
sealed class MhiDeviceApiRoute {
    /**
     * Carries three ways to log in. getBody sends only one of them, in the order username with
     * password, then pin, then appKey.
     */
    data class Login(
        var username: String? = null,
        var password: String? = null,
        var pin: Int? = null,
        val appKey: String? = null,
        var ctx: Context
    ): MhiDeviceApiRoute()
    data class Pin(
        var ctx: Context
    ) : MhiDeviceApiRoute()
    data class Logout(
        var ctx: Context
    ) : MhiDeviceApiRoute()
    /**
     * getBody sends only the fields that are non-null, so a reset with neither field sends "{}".
     */
    data class AdminReset(
        var usernameNew: String? = null,
        var passwordNew: String? = null,
        var ctx: Context
    ) : MhiDeviceApiRoute()
    data class Refresh(
        var ctx: Context
    ) : MhiDeviceApiRoute()
    /**
     * config becomes the value of the "get" query parameter.
     */
    data class NetworkInterface(
        var config: String,
        var ctx: Context
    ) : MhiDeviceApiRoute()
    data class NetworkTelemetry(
        var config: String,
        var ctx: Context
    ) : MhiDeviceApiRoute()
    data class NetworkGetConfiguration(
        var config: String,
        var ctx: Context
    ) : MhiDeviceApiRoute()
    /**
     * configuration is turned into the JSON body by getBody, while config becomes the value of the
     * "set" query parameter.
     */
    data class NetworkPostConfiguration(
        var configuration: MhiNetworkConfigurationResult,
        var config: String,
        var ctx: Context
    ) : MhiDeviceApiRoute()
    data class NetworkDeleteConfiguration(
        var config: String,
        var ctx: Context
    ) : MhiDeviceApiRoute()
    data class Gateway(
        var config: String,
        var ctx: Context
    ) : MhiDeviceApiRoute()
    data class GatewayInfo(
        var config: String,
        var ctx: Context
    ) : MhiDeviceApiRoute()
    /**
     * type becomes the value of the "set" query parameter, and the request has an empty body.
     */
    data class GatewayReset(
        var type: String,
        var ctx: Context
    ) : MhiDeviceApiRoute()
    data class SetupGET(
        var ctx: Context
    ) : MhiDeviceApiRoute()
    data class SetupPOST(
        var state: Boolean,
        var ctx: Context
    ) : MhiDeviceApiRoute()
    data class Version(
        var ctx: Context
    ) : MhiDeviceApiRoute()
    /**
     * key becomes the "get" query value, and deviceAppKey is sent as the bearer token in place of
     * the stored device token.
     */
    data class GetDataModel(
        var key: String,
        var deviceAppKey: String?,
        var ctx: Context
    ) : MhiDeviceApiRoute()
    data class PostDataModel(
        val status: String?,
        var ctx: Context
    ) : MhiDeviceApiRoute()
    data class GetAntenna(
        var ctx: Context
    ) : MhiDeviceApiRoute()
    /**
     * getBody sends enable as the text "true" or "false", not as a JSON boolean.
     */
    data class PostAntenna(
        val enable: Boolean?,
        val autoSelect: String?,
        var ctx: Context
    ) : MhiDeviceApiRoute()

    fun isTrusted(): Boolean {
        return true;
    }

    /**
     * Because the when is used as an expression over a sealed class, a new variant does not
     * compile until it gets a branch here. For example, NetworkInterface with config "all" gives
     * the base URL followed by "/TMI/v1/network/interface?get=all". SetupGET and SetupPOST share a
     * path and differ only in method.
     */
    fun getUrl(): String {
        return when(this) {
            is MhiDeviceApiRoute.Login -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/auth/login"
            is MhiDeviceApiRoute.Pin -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/auth/pin"
            is MhiDeviceApiRoute.Logout -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/auth/logout"
            is MhiDeviceApiRoute.AdminReset -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/auth/admin/reset"
            is MhiDeviceApiRoute.Refresh -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/auth/refresh"
            is MhiDeviceApiRoute.NetworkInterface -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/network/interface?get=" + this.config
            is MhiDeviceApiRoute.NetworkTelemetry -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/network/telemetry?get=" + this.config
            is MhiDeviceApiRoute.NetworkGetConfiguration -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/network/configuration/v2?get=" + this.config
            is MhiDeviceApiRoute.NetworkPostConfiguration -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/network/configuration/v2?set=" + this.config
            is MhiDeviceApiRoute.NetworkDeleteConfiguration -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/network/configuration/v2?delete=" + this.config
            is MhiDeviceApiRoute.Gateway -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/gateway?get=" + this.config
            is MhiDeviceApiRoute.GatewayInfo -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/gateway/info?get=" + this.config
            is MhiDeviceApiRoute.GatewayReset -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/gateway/reset?set=" + this.type
            is MhiDeviceApiRoute.SetupGET -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/setup/onboard"
            is MhiDeviceApiRoute.SetupPOST -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/setup/onboard"
            is MhiDeviceApiRoute.Version -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/version"
            is MhiDeviceApiRoute.GetDataModel -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/datamodel?get=" + this.key
            is MhiDeviceApiRoute.PostDataModel -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/datamodel"
            is MhiDeviceApiRoute.GetAntenna -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/antenna"
            is MhiDeviceApiRoute.PostAntenna -> ctx.getString(R.string.mhi_device_management_api_url) + "/TMI/v1/antenna"
        }
    }

    /**
     * Every route sends Accept: application/json. Login and Version send no Authorization header,
     * GetDataModel uses its own key, and every other route uses the stored token.
     */
    fun getHeaders(): HashMap<String, String> {
        var headers = HashMap<String, String>()
        headers["Accept"] = "application/json"

        return when(this) {
            is MhiDeviceApiRoute.Login -> headers
            is MhiDeviceApiRoute.Version -> headers
            is MhiDeviceApiRoute.GetDataModel -> {
                headers["Authorization"] = "Bearer " + deviceAppKey
                headers
            }
            else -> {
                // The token is read when this method is called, so a map that was built earlier
                // keeps the old value.
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().mhiDeviceToken
                headers
            }
        }
    }

    /**
     * The when has only an else branch, so every route gets a new empty map.
     */
    fun getParams(): HashMap<String, String> {
        var params = HashMap<String, String>()

        return when(this) {
            else -> params
        }
    }

    /**
     * Maps each of the twenty variants to a Volley method constant: ten use POST, one uses DELETE
     * and nine use GET.
     */
    fun getHttpMethod(): Int {
        when(this) {
            is MhiDeviceApiRoute.Login,
            is MhiDeviceApiRoute.Pin,
            is MhiDeviceApiRoute.Logout,
            is MhiDeviceApiRoute.AdminReset,
            is MhiDeviceApiRoute.Refresh,
            is MhiDeviceApiRoute.GatewayReset,
            is MhiDeviceApiRoute.NetworkPostConfiguration,
            is MhiDeviceApiRoute.SetupPOST,
            is MhiDeviceApiRoute.PostDataModel,
            is MhiDeviceApiRoute.PostAntenna -> {
                return Request.Method.POST
            }
            is MhiDeviceApiRoute.NetworkDeleteConfiguration -> {
                return Request.Method.DELETE
            }
            is MhiDeviceApiRoute.NetworkInterface,
            is MhiDeviceApiRoute.NetworkTelemetry,
            is MhiDeviceApiRoute.NetworkGetConfiguration,
            is MhiDeviceApiRoute.Gateway,
            is MhiDeviceApiRoute.GatewayInfo,
            is MhiDeviceApiRoute.SetupGET,
            is MhiDeviceApiRoute.Version,
            is MhiDeviceApiRoute.GetDataModel,
            is MhiDeviceApiRoute.GetAntenna-> {
                return Request.Method.GET
            }
        }
    }

    /**
     * Builds the body as JSON text and returns it as UTF-8 bytes. Routes without a branch get an
     * empty array, and that includes the POST routes Pin, Logout, Refresh and GatewayReset.
     */
    fun getBody(): ByteArray {
        val bodyString = when(this) {
            is MhiDeviceApiRoute.Login -> {
                val mapping: JSONObject = JSONObject()

                // Only the first complete option is sent. For example, username "a" with a null
                // password and pin 1234 gives {"pin":1234}. If every field is null, the body is
                // "{}".
                if (this.username != null && this.password != null) {
                    mapping.putOpt("username", this.username!!)
                    mapping.putOpt("password", this.password!!)
                } else if (this.pin != null) {
                    mapping.putOpt("pin", this.pin!!)
                } else if (this.appKey != null) {
                    mapping.putOpt("appKey", this.appKey)
                }


                mapping.toString()
            }
            is MhiDeviceApiRoute.AdminReset -> {
                // The map holds only the non-null fields, and JSONObject turns it into the JSON
                // text.
                val mapping: HashMap<String, String> = HashMap()

                if (this.usernameNew != null) {
                    mapping["usernameNew"] = this.usernameNew!!
                }
                if (this.passwordNew != null) {
                    mapping["passwordNew"] = this.passwordNew!!
                }

                JSONObject(mapping).toString()
            }
            is MhiDeviceApiRoute.NetworkPostConfiguration -> {
                // If ssids is null, the body still carries "ssids":[]. Within each entry, putOpt
                // leaves out any key whose value is null.
                val ssidArray = JSONArray()

                if (this.configuration.ssids != null) {
                    for (ssid in this.configuration.ssids!!) {
                        val mapping: JSONObject = JSONObject()

                        mapping.putOpt("ssidName", ssid.ssidName)
                        mapping.putOpt("wpaKey", ssid.wpaKey)
                        mapping.putOpt("guest", ssid.guest)
                        mapping.putOpt("isBroadcastEnabled", ssid.isBroadcastEnabled)
                        mapping.putOpt("encryptionVersion", ssid.encryptionVersion)
                        mapping.putOpt("encryptionMode", ssid.encryptionMode)
                        // For each SSID entry, lowFreqSSID is sent under "2.4ghzSsid" and
                        // highFreqSSID under "5.0ghzSsid".
                        mapping.putOpt("2.4ghzSsid", ssid.lowFreqSSID)
                        mapping.putOpt("5.0ghzSsid", ssid.highFreqSSID)

                        ssidArray.put(mapping)
                    }
                }

                // The object is always created. If bandSteering is null, the safe call yields
                // null, putOpt skips it, and "bandSteering" is sent as {}.
                val bandSteering = JSONObject()
                bandSteering.putOpt("isEnabled", this.configuration.bandSteering?.isEnabled)

                // The same rule applies to each radio: a null lowFreqSSID makes every value null,
                // so "2.4ghz" is sent as an empty object.
                val lowFreqSsid = JSONObject()
                lowFreqSsid.putOpt("isRadioEnabled", this.configuration.lowFreqSSID?.isRadioEnabled)
                lowFreqSsid.putOpt("mode", this.configuration.lowFreqSSID?.mode)
                lowFreqSsid.putOpt("airtimeFairness", this.configuration.lowFreqSSID?.airtimeFairness)
                lowFreqSsid.putOpt("channelBandwidth", this.configuration.lowFreqSSID?.channelBandwidth)
                lowFreqSsid.putOpt("channel", this.configuration.lowFreqSSID?.channel)
                lowFreqSsid.putOpt("transmissionPower", this.configuration.lowFreqSSID?.transmissionPower)
                lowFreqSsid.putOpt("isWMMEnabled", this.configuration.lowFreqSSID?.isWMMEnabled)
                lowFreqSsid.putOpt("isMUMIMOEnabled", this.configuration.lowFreqSSID?.isMUMIMOEnabled)
                lowFreqSsid.putOpt("maxClients", this.configuration.lowFreqSSID?.maxClients)

                val highFreqSsid = JSONObject()
                highFreqSsid.putOpt("isRadioEnabled", this.configuration.highFreqSSID?.isRadioEnabled)
                highFreqSsid.putOpt("mode", this.configuration.highFreqSSID?.mode)
                highFreqSsid.putOpt("airtimeFairness", this.configuration.highFreqSSID?.airtimeFairness)
                highFreqSsid.putOpt("channelBandwidth", this.configuration.highFreqSSID?.channelBandwidth)
                highFreqSsid.putOpt("channel", this.configuration.highFreqSSID?.channel)
                highFreqSsid.putOpt("transmissionPower", this.configuration.highFreqSSID?.transmissionPower)
                highFreqSsid.putOpt("isWMMEnabled", this.configuration.highFreqSSID?.isWMMEnabled)
                highFreqSsid.putOpt("isMUMIMOEnabled", this.configuration.highFreqSSID?.isMUMIMOEnabled)
                highFreqSsid.putOpt("maxClients", this.configuration.highFreqSSID?.maxClients)

                // The top-level keys ssids, 2.4ghz, 5.0ghz and bandSteering are always present,
                // because each value is a non-null JSON container.
                val bandMapping: JSONObject = JSONObject()
                bandMapping.putOpt("ssids", ssidArray)
                bandMapping.putOpt("2.4ghz", lowFreqSsid)
                bandMapping.putOpt("5.0ghz", highFreqSsid)
                bandMapping.putOpt("bandSteering", bandSteering)

                bandMapping.toString()
            }
            is MhiDeviceApiRoute.SetupPOST -> {
                val mapping: HashMap<String, Any> = HashMap()
                // The Boolean is kept as Any, so the JSON carries true or false without quotes.
                mapping["state"] = this.state

                JSONObject(mapping).toString()
            }
            is MhiDeviceApiRoute.PostDataModel -> {
                val mapping: HashMap<String, String> = HashMap()
                // If status is null, the map stays empty and the body is "{}".
                if (this.status != null) {
                    mapping["status"] = this.status
                }

                JSONObject(mapping).toString()
            }
            is MhiDeviceApiRoute.PostAntenna -> {
                val mapping: HashMap<String, Any> = HashMap()
                if (this.enable != null) {
                    // The Boolean is turned into a string on purpose here, unlike SetupPOST's
                    // state.
                    mapping["enable"] = this.enable.toString()
                }
                if (this.autoSelect != null) {
                    mapping["autoSelect"] = this.autoSelect
                }

                JSONObject(mapping).toString()
            }
            else -> ""
        }

        // The Kotlin toByteArray default uses UTF-8, and an empty bodyString gives a zero-length
        // array.
        return bodyString.toByteArray()
    }
}
