/*
 * Keeps the app's per-user values in two stores and moves strings from one to the other as they
 * are read. Strings go into an EncryptedSharedPreferences file named mint_preference (prefs).
 * Booleans and ints go into PreferencesAccessHelper (accessManager), and each is also copied under
 * a "<key>_iv" name. On every string read, readString first looks in accessManager for an older
 * ciphertext and its IV; if both exist it decrypts them with UltraDecryptor, copies the plain text
 * into prefs and deletes the old entry, and otherwise it reads prefs directly. The one instance
 * comes from the companion's getInstance, and the remove methods clear the same key names from
 * both stores.
 */
package com.norvator.mint.keychain

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Base64

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.norvator.mint.MainApplication
import com.norvator.mint.baseFiles.defaultsAccess.PreferencesAccessHelper
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.model.EcommPurchaseResult

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

import javax.crypto.AEADBadTagException

import kotlin.UninitializedPropertyAccessException

import timber.log.Timber

/**
 * Each public property is a thin getter over readString, readBooleanDefault or readIntDefault, and
 * each setter is a thin call to the matching write method. The key literal is the only link
 * between a getter and its setter, so the two spellings must stay identical.
 */
class UltraKeychainManager {

    private val TAG = "UltraKeychainManager"

    /**
     * Key names used in both stores; renaming one makes values already saved under the old name
     * unreachable through these accessors.
     */
    private val tokenKey = "token"
    private val refreshTokenKey = "refreshToken"
    private val idKey = "id"
    private val msisdnKey = "msisdn"
    private val usernameKey = "username"
    private val internetUserKey = "isInternetUser"
    private val tabletUserKey = "isTabletUser"

    /**
     * Holds booleans, ints and any older encrypted strings. Because it is lateinit, touching it
     * before the constructor assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var accessManager : PreferencesAccessHelper
    /**
     * Built in the constructor. decryptValue returns null unless both of these are non-null, and
     * only the decryptor does any work.
     */
    private var encryptor: UltraEncryptor? = null
    private var decryptor: UltraDecryptor? = null
    /**
     * The encrypted store for all strings. When it is null, writeString does nothing and
     * readString can only return a value it has just decrypted from accessManager.
     */
    private var prefs: SharedPreferences? = null

    /**
     * Becomes true as soon as the constructor has assigned accessManager, even if a later
     * constructor step threw. It tells nothing about whether prefs was built.
     */
    val isInitialized: Boolean
        get() {
            return this::accessManager.isInitialized
        }

    val token: String?
        @Synchronized get() {
            return readString(tokenKey)
        }

    val refreshToken: String?
        @Synchronized get() {
            return readString(refreshTokenKey)
        }

    val storedUserId: String?
        @Synchronized get() {
            return readString(idKey)
        }

    val msisdn: String?
        get() {
            return readString(msisdnKey)
        }

    val username: String?
        get() {
            return readString(usernameKey)
        }

    val umtsMessageKey: String?
        get() {
            return readString("umts_key")
        }


    /**
     * Read from accessManager; a missing key or any read error gives false.
     */
    val storedInternetUser: Boolean
        @Synchronized get() {
            return readBooleanDefault(internetUserKey)
        }

    val storedTabletUser: Boolean
        @Synchronized get() {
            return readBooleanDefault(tabletUserKey)
        }

    val activationIccid: String?
        get() {
            return readString("activation_iccid")
        }

    val activationCode: String?
        get() {
            return readString("activation_code")
        }

    val simsToken: String?
        get() {
            return try {
                readString("sims_token")
            } catch (e: Exception) {
                "null"
            }
        }

    /**
     * Falls back to sims_token when no port-in token is stored. After removePortInKeys, this
     * returns the plain SIM token if one is still stored.
     */
    val simsPortInToken: String?
        get() {
            val token = readString("sims_portin_token")
            return if (token == null) {
                readString("sims_token")
            } else {
                token
            }
        }

    val activationMsisdn : String?
        get() {
            return readString("activation_msisdn")
        }

    val activationUserId: String?
        get() {
            return readString("activation_userId")
        }

    val activationDistributorId: String?
        get() {
            return readString("activation_distributor_id")
        }

    val activationMasterAgent: String?
        get() {
            return readString("activation_master_agent")
        }

    /**
     * JvmName keeps the Java getter name getIsESIM. The type is nullable, but readBooleanDefault
     * always returns true or false, so this is never null and an absent key reads as false.
     */
    @get:JvmName("getIsESIM")
    val isESIM: Boolean?
        get() {
            return readBooleanDefault("is_esim")
        }

    @get:JvmName("getIsCampusESimInstalled")
    val isCampusESimInstalled: Boolean?
        get() {
            return readBooleanDefault("esim_campus_sim_installed")
        }

    @get:JvmName("getIsCampusESimFlow")
    val isCampusESimFlow: Boolean?
        get() {
            return readBooleanDefault("esim_campus_flow")
        }

    val activationEsimCode: String?
        get() {
            return readString("esim_activation_code")
        }

    val activationEsimUserId: String?
        get() {
            return readString("esim_activation_userId")
        }

    val activationEsimMsisdn: String?
        get() {
            return readString("esim_activation_msisdn")
        }

    @get:JvmName("getIsKidLikely")
    val isKidLikely: Boolean?
        get() {
            return readBooleanDefault("is_kid_likely")
        }

    @get:JvmName("getIsTargetESIM")
    val isTargetESIM: Boolean?
        get() {
            return readBooleanDefault("is_target_esim")
        }


    @get:JvmName("getIsSinglesESIM")
    val isSinglesESIM: Boolean?
        get() {
            return readBooleanDefault("is_singles_esim")
        }


    val activationZip: String?
        get() {
            return readString("activation_zip")
        }

    val activationFirstName: String?
        get() {
            return readString("activation_first_name")
        }

    val activationLastName: String?
        get() {
            return readString("activation_last_name")
        }

    val activationEmail: String?
        get() {
            return readString("activation_email")
        }

    val activationAccountType: String?
        get() {
            return readString("activation_type")
        }

    val activationSetData: Boolean?
        get() {
            return readBooleanDefault("activation_set_data")
        }

    val activationSetPassword: Boolean?
        get() {
            return readBooleanDefault("activation_set_password")
        }

    val activationPlan: String?
        get() {
            return readString("activation_plan")
        }

    val activationPlanDescription: String?
        get() {
            return readString("activation_plan_description")
        }

    val activationPlanJumpDescription: String?
        get() {
            return readString("activation_plan_jump_description")
        }

    val activationPortSimAuthId: String?
        get() {
            return readString("activation_port_sim_auth_id")
        }

    val activationPortCode: String?
        get() {
            return readString("activation_port_code")
        }

    /**
     * readIntDefault maps a missing key or a read error to -1. So -1 means no carrier is stored,
     * and despite the nullable type this never yields null.
     */
    val activationPortCarrier: Int?
        get() {
            return readIntDefault("activation_port_carrier")
        }

    val activationPortAccount: String?
        get() {
            return readString("activation_port_account")
        }

    val activationPortMsisdn: String?
        get() {
            return readString("activation_port_msisdn")
        }

    val activationPortPin: String?
        get() {
            return readString("activation_port_pin")
        }

    val activationPortZip: String?
        get() {
            return readString("activation_port_zip")
        }

    val activationRefreshToken: String?
        get() {
            return readString("activation_refreshToken")
        }

    val rafDismiss: Boolean
        get() {
            return readBooleanDefault("raf_dismissed")
        }

    val roamingPassSeen: Boolean
        get() {
            return readBooleanDefault("long_term_roaming_pass_seen")
        }

    val mhiAdminPassword: String?
        @Synchronized get() {
            return readString("mhiAdminPassword")
        }

    val mhiWifiUsername: String?
        @Synchronized get() {
            return readString("mhiWifiUsername")
        }

    val mhiWifiPassword: String?
        @Synchronized get() {
            return readString("mhiWifiPassword")
        }

    val mhiDeviceToken: String?
        @Synchronized get() {
            return readString("mhiDeviceToken")
        }

    /**
     * -1 when no theme has been stored, following readIntDefault's rule.
     */
    val colorTheme: Int?
        get() {
            return readIntDefault("color_theme")
        }

    val notificationsAsked: Boolean?
        get() {
            return readBooleanDefault("notifications_asked")
        }

    val sBPromoMessageKey: String?
        get() {
            return readString("sb_promo_key")
        }

    val holidayStorySeen: Boolean?
        get() {
            return readBooleanDefault("holiday_story_seen")
        }

    val orderId: String?
        get() {
            return readString("order_id")
        }

    val targetShop: String?
        get() {
            return readString("target_shop")
        }

    @get:JvmName("getIsTargetFlow")
    val isTargetFlow: Boolean?
        get() {
            return readBooleanDefault("is_target_flow")
        }


    /**
     * The key contains a space, unlike the other keys; setLoadingPort uses the same literal.
     */
    val loadingPort: Boolean?
        get() {
            return readBooleanDefault("loading port")
        }

    val ecommPlan: String?
        get() {
            return readString("ecomm_plan")
        }

    val ecommZip: String?
        get() {
            return readString("ecomm_zip")
        }

    val ecommFlowEsim: String?
        get() {
            return readString("ecomm_flow")
        }
    val ecommPlanAmount: String?
        get() {
            return readString("ecomm_plan_amount")
        }

    val ecommPlanDuration: Int?
        get() {
            return readIntDefault("ecomm_plan_duration")
        }

    /**
     * Null when nothing is stored, when readString fails, or when deserialize throws. Any
     * exception from deserialize is swallowed here.
     */
    val ecommPurchaseResult: EcommPurchaseResult?
        get() {
            return try {
                val data = readString("ecomm_purchase_result")
                if (data != null) {
                    EcommPurchaseResult.deserialize(data)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Same pattern as ecommPurchaseResult: a missing value and a failed deserialize both give
     * null.
     */
    val ecommBilling: BillingInfo?
        get() {
            return try {
                val data = readString("ecomm_billing")
                if (data != null) {
                    BillingInfo.deserialize(data)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

    val campusPaymentToken: String?
        get() {
            return readString("campus_payment_token")
        }

    val campusPaymentBin: String?
        get() {
            return readString("campus_payment_bin")
        }

    val campusPaymentLast: String?
        get() {
            return readString("campus_payment_last")
        }

    val campusPaymentCvv: String?
        get() {
            return readString("campus_payment_cvv")
        }
    val campusPaymentId: String?
        get() {
            return readString("campus_payment_id")
        }

    val campusPaymentZip: String?
        get() {
            return readString("campus_payment_zip")
        }

    val campusPaymentEmail: String?
        get() {
            return readString("campus_payment_email")
        }

    val campusPaymentExpirationMonth: String?
        get() {
            return readString("campus_payment_exp_month")
        }

    val campusPaymentExpirationYear: String?
        get() {
            return readString("campus_payment_exp_year")
        }


    /**
     * Flags are stored with an ld_ prefix, so flag "x" lives under "ld_x". Bool and int flags come
     * from accessManager with the false and -1 defaults.
     */
    fun getLDBoolFlag(flag: String): Boolean? {
        return readBooleanDefault("ld_$flag")
    }

    fun getLDIntFlag(flag: String): Int? {
        return readIntDefault("ld_$flag")
    }

    /**
     * String flags go through readString, so they may be migrated into prefs on first read like
     * any other string.
     */
    fun getLDStringFlag(flag: String): String? {
        return readString("ld_$flag")
    }

    /**
     * Each offer has its own key, formed as offer_dismiss_ followed by the flag argument.
     */
    fun getOfferDismissFlagId(flag: String): String? {
        return readString("offer_dismiss_$flag")
    }


    /**
     * Writes into prefs through writeString. apply() commits asynchronously, so readers of this
     * instance see the value at once, but it may reach disk later.
     */
    @Synchronized
    fun setToken(token: String) {
        try {
            writeString(tokenKey, token)
        } catch (e: Exception) {
            if (e is KeyStoreException) {
                this.writeString(tokenKey, token)
            }
            throw e
        }
    }

    @Synchronized
    fun setRefreshToken(refreshToken: String) {
        try {
            writeString(refreshTokenKey, refreshToken)
        } catch (e: Exception) {
            throw e
        }
    }

    @Synchronized
    fun setStoredUserId(userId: String) {
        try {
            writeString(idKey, userId)
        } catch (e: Exception) {
            throw e
        }
    }

    fun setMsisdn(msisdn: String) {
        writeString(msisdnKey, msisdn)
    }

    fun setUsername(username: String) {
        writeString(usernameKey, username)
    }

    fun setUmtsMessageKey(messageKey: String) {
        writeString("umts_key", messageKey)
    }

    @Synchronized
    fun setStoredInternetUser(isInternetUser: Boolean) {
        try {
            writeBoolean(internetUserKey, isInternetUser)
        } catch (e: Exception) {
            throw e
        }
    }

    @Synchronized
    fun setStoredTabletUser(isTabletUser: Boolean) {
        try {
            writeBoolean(tabletUserKey, isTabletUser)
        } catch (e: Exception) {
            throw e
        }
    }

    fun setActivationIccid(iccid: String) {
        writeString("activation_iccid", iccid)
    }

    fun setActivationCode(code: String) {
        writeString("activation_code", code)
    }

    fun setSimsToken(token: String) {
        writeString("sims_token", token)
    }

    fun setSimsPortInToken(token: String) {
        writeString("sims_portin_token", token)
    }

    fun setActivationMsisdn(msisdn: String) {
        writeString("activation_msisdn", msisdn)
    }

    fun setActivationUserId(userId: String) {
        writeString("activation_userId", userId)
    }

    fun setActivationDistributorId(distributorId: String) {
        writeString("activation_distributor_id", distributorId)
    }

    fun setActivationMasterAgent(masterAgent: String) {
        writeString("activation_master_agent", masterAgent)
    }

    /**
     * Booleans are not encrypted: writeBoolean stores the plain value in accessManager under both
     * is_esim and is_esim_iv.
     */
    fun setIsESIM(isESIM: Boolean) {
        writeBoolean("is_esim", isESIM)
    }

    fun setIsCampusESimInstalled(isInstalled: Boolean) {
        writeBoolean("esim_campus_sim_installed", isInstalled)
    }
    fun setIsCampusESimFlow(isCampusFlow: Boolean) {
        writeBoolean("esim_campus_flow", isCampusFlow)
    }

    fun setActivationEsimCode(code: String) {
        writeString("esim_activation_code", code)
    }

    fun setActivationEsimUserId(userId: String) {
        writeString("esim_activation_userId", userId)
    }

    fun setActivationEsimMsisdn(msisdn: String) {
        writeString("esim_activation_msisdn", msisdn)
    }

    fun setIsKidLikely(isKidLikely: Boolean) {
        writeBoolean("is_kid_likely", isKidLikely)
    }

    fun setIsTargetESIM(isTargetESIM: Boolean) {
        writeBoolean("is_target_esim", isTargetESIM)
    }


    fun setIsSinglesESIM(isSinglesESIM: Boolean) {
        writeBoolean("is_singles_esim", isSinglesESIM)
    }


    fun setActivationZip(zip: String) {
        writeString("activation_zip", zip)
    }

    fun setActivationFirstName(name: String) {
        writeString("activation_first_name", name)
    }

    fun setActivationLastName(name: String) {
        writeString("activation_last_name", name)
    }

    fun setActivationEmail(email: String) {
        writeString("activation_email", email)
    }

    fun setActivationAccountType(type: String) {
        writeString("activation_type", type)
    }

    fun setActivationSetData(value: Boolean) {
        writeBoolean("activation_set_data", value)
    }

    fun setActivationSetPassword(value: Boolean) {
        writeBoolean("activation_set_password", value)
    }

    fun setActivationPlan(planId: String) {
        writeString("activation_plan", planId)
    }

    fun setActivationPlanDescription(description: String) {
        writeString("activation_plan_description", description)
    }

    fun setActivationPlanJumpDescription(description: String) {
        writeString("activation_plan_jump_description", description)
    }

    /**
     * A null argument writes nothing, so the value stored earlier stays in place. Only
     * removePortInKeys clears these port entries.
     */
    fun setActivationPortSimAuthId(simAuthId: String?) {
        if (simAuthId != null) {
            writeString("activation_port_sim_auth_id", simAuthId)
        }
    }

    fun setActivationPortCode(code: String?) {
        if (code != null) {
            writeString("activation_port_code", code)
        }
    }

    /**
     * Ints follow the boolean path: writeInt stores the carrier id under the key and the key with
     * _iv appended.
     */
    fun setActivationPortCarrier(carrierId: Int?) {
        if (carrierId != null) {
            writeInt("activation_port_carrier", carrierId)
        }
    }

    fun setActivationPortAccount(account: String?) {
        if (account != null) {
            writeString("activation_port_account", account)
        }
    }

    fun setActivationPortMsisdn(msisdn: String?) {
        if (msisdn != null) {
            writeString("activation_port_msisdn", msisdn)
        }
    }

    fun setActivationPortPin(pin: String?) {
        if (pin != null) {
            writeString("activation_port_pin", pin)
        }
    }

    fun setActivationPortZip(zip: String?) {
        if (zip != null) {
            writeString("activation_port_zip", zip)
        }
    }

    fun setActivationRefreshToken(refreshToken: String) {
        writeString("activation_refreshToken", refreshToken)
    }

    fun setRafDismiss(dismissed: Boolean) {
        writeBoolean("raf_dismissed", dismissed)
    }

    fun setRoamingPassSeen(seen: Boolean) {
        writeBoolean("long_term_roaming_pass_seen", seen)
    }

    @Synchronized
    fun setMhiAdminPassword(password: String) {
        try {
            this.writeString("mhiAdminPassword", password)
        } catch (e: Exception) {
            if (e is KeyStoreException) {
                this.writeString("mhiAdminPassword", password)
            }
            throw e
        }
    }

    @Synchronized
    fun setMhiWifiUsername(username: String) {
        try {
            this.writeString("mhiWifiUsername", username)
        } catch (e: Exception) {
            if (e is KeyStoreException) {
                this.writeString("mhiWifiUsername", username)
            }
            throw e
        }
    }

    @Synchronized
    fun setMhiWifiPassword(password: String) {
        try {
            this.writeString("mhiWifiPassword", password)
        } catch (e: Exception) {
            if (e is KeyStoreException) {
                this.writeString("mhiWifiPassword", password)
            }
            throw e
        }
    }

    @Synchronized
    fun setMhiDeviceToken(token: String) {
        try {
            this.writeString("mhiDeviceToken", token)
        } catch (e: Exception) {
            if (e is KeyStoreException) {
                this.writeString("mhiDeviceToken", token)
            }
            throw e
        }
    }

    fun setColorTheme(theme: Int) {
        writeInt("color_theme", theme)
    }

    fun setNotificationsAsked(asked: Boolean) {
        writeBoolean("notifications_asked", asked)
    }

    fun setSBPromoMessageKey(messageKey: String) {
        writeString("sb_promo_key", messageKey)
    }

    fun setHolidayStorySeen(isSeen: Boolean) {
        writeBoolean("holiday_story_seen", isSeen)
    }

    fun setOrderId(orderId: String) {
        writeString("order_id", orderId)
    }

    fun setTargetShop(shop: String) {
        writeString("target_shop", shop)
    }

    fun setIsTargetFlow(isTargetFlow: Boolean) {
        writeBoolean("is_target_flow", isTargetFlow)
    }

    fun setLoadingPort(isLoading: Boolean) {
        writeBoolean("loading port", isLoading)
    }

    fun setEcommPlan(planId: String) {
        writeString("ecomm_plan", planId)
    }

    fun setEcommPlanAmount(amount: String) {
        writeString("ecomm_plan_amount", amount)
    }

    fun setEcommZip(zip: String) {
        writeString("ecomm_zip", zip)
    }


    fun setEcommFlowEsim(flow: String) {
        writeString("ecomm_flow", flow)
    }

    fun setEcommPlanDuration(duration: Int) {
        writeInt("ecomm_plan_duration", duration)
    }

    /**
     * If serialize returns null, nothing is written and any result stored earlier remains.
     */
    fun setEcommPurchaseResult(ecommPurchase: EcommPurchaseResult) {
        val data = EcommPurchaseResult.serialize(ecommPurchase)
        if (data != null) {
            writeString("ecomm_purchase_result", data)
        }
    }

    /**
     * Same rule as setEcommPurchaseResult: a null from serialize leaves the earlier billing entry
     * in place.
     */
    fun setEcommBilling(billing: BillingInfo) {
        val data = BillingInfo.serialize(billing)
        if (data != null) {
            writeString("ecomm_billing", data)
        }
    }

    fun setCampusPaymentToken(token: String) {
        writeString("campus_payment_token", token)
    }

    fun setCampusPaymentBin(bin: String) {
        writeString("campus_payment_bin", bin)
    }

    fun setCampusPaymentLast(lastFour: String) {
        writeString("campus_payment_last", lastFour)
    }

    fun setCampusPaymentCvv(cvv: String) {
        writeString("campus_payment_cvv", cvv)
    }

    fun setCampusPaymentId(paymentId: String) {
        writeString("campus_payment_id", paymentId)
    }

    fun setCampusPaymentZip(zip: String) {
        writeString("campus_payment_zip", zip)
    }

    fun setCampusPaymentEmail(email: String) {
        writeString("campus_payment_email", email)
    }

    fun setCampusPaymentExpirationMonth(month: String) {
        writeString("campus_payment_exp_month", month)
    }

    fun setCampusPaymentExpirationYear(year: String) {
        writeString("campus_payment_exp_year", year)
    }


    /**
     * Copies the activation-time identity into the main keys read by msisdn and storedUserId. The
     * activation_* keys themselves are left as they are.
     */
    fun rewriteActivationToFull(userId: String, msisdn: String) {
        setMsisdn(msisdn)
        setStoredUserId(userId)
    }

    /**
     * Stored through writeBoolean, so the value also appears under "ld_<flag>_iv".
     */
    fun setLDBoolFlag(flag: String, value: Boolean) {
        writeBoolean("ld_$flag", value)
    }

    fun setLDIntFlag(flag: String, value: Int) {
        writeInt("ld_$flag", value)
    }

    fun setLDStringFlag(flag: String, value: String) {
        writeString("ld_$flag", value)
    }

    fun setOfferDismissFlagId(flag: String, value: String) {
        writeString("offer_dismiss_$flag", value)
    }

    /**
     * Deletes only the accessManager entry "ld_<flag>", which is where bool and int flags are
     * kept.
     */
    fun deleteLDFlag(flag: String) {
        accessManager.deleteDefaultsForKey("ld_$flag")
    }

    /**
     * The result is compared with true, so a null from getDefaultsBoolean counts as false. Any
     * exception, including an uninitialized accessManager, also gives false.
     */
    private fun readBooleanDefault(key: String) : Boolean {
        try {
            val result = accessManager.getDefaultsBoolean(key, false)
            return (result == true)
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * -1 stands for absent: a null result and any exception both map to it. A stored -1 therefore
     * cannot be told apart from no value.
     */
    private fun readIntDefault(key: String) : Int {
        try {
            val result = accessManager.getDefaultsInt(key, -1)
            return result ?: -1
        } catch (e: Exception) {
        }
        return -1
    }

    /**
     * The same plain value goes under key and key_iv, but reads consult only key. Nothing is
     * caught here, so an uninitialized accessManager throws to the caller.
     */
    private fun writeBoolean(key: String, value: Boolean) {
        accessManager.setDefaultsBoolean(key, value)
        accessManager.setDefaultsBoolean("${key}_iv", value)
    }

    private fun writeInt(key: String, value: Int) {
        accessManager.setDefaultsInt(key, value)
        accessManager.setDefaultsInt("${key}_iv", value)
    }

    /**
     * Returns the plain string for key. It tries the older encrypted pair in accessManager first,
     * then prefs, and returns null on any caught exception.
     */
    private fun readString(key: String) : String? {
        try {

            // Older layout: Base64 ciphertext under key and its Base64 IV under key_iv. Decryption
            // is tried only when both are present.
            val legacyKey = accessManager.getDefaultsString(key, null)
            val iv = accessManager.getDefaultsString( "${key}_iv", null)
            var value : String? = null
            if (legacyKey != null && iv != null) {
                val decodedLegacy = Base64.decode(
                    legacyKey,
                    Base64.DEFAULT
                )
                val combinedIv = Base64.decode(
                    iv,
                    Base64.DEFAULT
                )
                // decryptValue rethrows decryption errors, and the catches below turn them into
                // null without consulting prefs. It returns null when either cipher helper is
                // missing, which leads to the prefs read.
                value = decryptValue(key, decodedLegacy, combinedIv)
            }

            // Migration step. For example, with token and token_iv present, the value is
            // decrypted, prefs["token"] is set and the accessManager "token" entry is deleted, so
            // the next read finds no pair and takes the else branch. The old entry is deleted only
            // when prefs exists to hold the copy.
            if (value != null) {
                writeString(key, value)
                if (prefs != null) {
                    accessManager.deleteDefaultsForKey(key)
                }
            } else {
                // No older pair, or decryption gave null: read the encrypted store. This is null
                // when prefs is null or the key is absent.
                value = prefs?.getString(key, null)
            }
            return value
        } catch (e: AEADBadTagException) {
            e.printStackTrace()
            return null
        } catch (e: UninitializedPropertyAccessException) {
            // lateinit var accessed before property initiatization
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Strings only go to prefs, and the write is skipped when prefs is null. Errors are logged,
     * then rethrown to the caller.
     */
    private fun writeString(key: String, value: String) {
        try {
           prefs?.edit()?.putString(key, value)?.apply()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Does nothing before accessManager is set. Clears both the older and the encrypted copies of
     * the access and refresh tokens, with each remove committed by its own edit and apply.
     */
    fun removeToken() {
        if (isInitialized) {
            accessManager.deleteDefaultsForKey(tokenKey)
            accessManager.deleteDefaultsForKey(refreshTokenKey)
            prefs?.edit()?.remove(tokenKey)?.apply()
            prefs?.edit()?.remove(refreshTokenKey)?.apply()
        }
    }

    /**
     * There is no isInitialized check here, so this needs a fully built instance. It also clears
     * the port-in and payment keys through the two calls at the end, but it leaves the
     * esim_activation_* keys, which removeEsimKeys handles.
     */
    fun removeActivationKeys() {
        accessManager.deleteDefaultsForKey("sims_token")
        accessManager.deleteDefaultsForKey("activation_userId")
        accessManager.deleteDefaultsForKey("activation_code")
        accessManager.deleteDefaultsForKey("activation_iccid")
        accessManager.deleteDefaultsForKey("activation_msisdn")
        accessManager.deleteDefaultsForKey("activation_type")
        accessManager.deleteDefaultsForKey("activation_userId")
        accessManager.deleteDefaultsForKey("activation_distributor_id")
        accessManager.deleteDefaultsForKey("activation_master_agent")
        accessManager.deleteDefaultsForKey("is_esim")
        accessManager.deleteDefaultsForKey("is_kid_likely")
        accessManager.deleteDefaultsForKey("is_target_esim")
        accessManager.deleteDefaultsForKey("is_singles_esim")

        accessManager.deleteDefaultsForKey("activation_zip")
        accessManager.deleteDefaultsForKey("activation_first_name")
        accessManager.deleteDefaultsForKey("activation_last_name")
        accessManager.deleteDefaultsForKey("activation_email")
        accessManager.deleteDefaultsForKey("activation_set_data")
        accessManager.deleteDefaultsForKey("activation_set_password")
        accessManager.deleteDefaultsForKey("activation_plan")

        accessManager.deleteDefaultsForKey("activation_plan_description")
        accessManager.deleteDefaultsForKey("activation_plan_jump_description")

        // Each edit().remove().apply() is a separate commit; the removals reach prefs in call
        // order.
        prefs?.edit()?.remove("activation_userId")?.apply()
        prefs?.edit()?.remove("activation_code")?.apply()
        prefs?.edit()?.remove("activation_iccid")?.apply()
        prefs?.edit()?.remove("activation_msisdn")?.apply()
        prefs?.edit()?.remove("activation_type")?.apply()
        prefs?.edit()?.remove("activation_userId")?.apply()
        prefs?.edit()?.remove("activation_distributor_id")?.apply()
        prefs?.edit()?.remove("activation_master_agent")?.apply()
        prefs?.edit()?.remove("is_esim")?.apply()
        prefs?.edit()?.remove("is_kid_likely")?.apply()
        prefs?.edit()?.remove("is_target_esim")?.apply()
        prefs?.edit()?.remove("is_singles_esim")?.apply()

        prefs?.edit()?.remove("activation_zip")?.apply()
        prefs?.edit()?.remove("activation_first_name")?.apply()
        prefs?.edit()?.remove("activation_last_name")?.apply()
        prefs?.edit()?.remove("activation_email")?.apply()
        prefs?.edit()?.remove("activation_set_data")?.apply()
        prefs?.edit()?.remove("activation_set_password")?.apply()
        prefs?.edit()?.remove("activation_plan")?.apply()
        prefs?.edit()?.remove("activation_plan_description")?.apply()
        prefs?.edit()?.remove("activation_plan_jump_description")?.apply()

        prefs?.edit()?.remove("sims_token")?.apply()
        removePortInKeys()
        removePaymentKeys()
    }

    /**
     * Also needs accessManager set, since it has no isInitialized guard. Clears both stores for
     * every port field, including the port-in token that simsPortInToken prefers.
     */
    fun removePortInKeys() {
        accessManager.deleteDefaultsForKey("activation_port_sim_auth_id")
        accessManager.deleteDefaultsForKey("activation_port_code")
        accessManager.deleteDefaultsForKey("activation_port_carrier")
        accessManager.deleteDefaultsForKey("activation_port_account")
        accessManager.deleteDefaultsForKey("activation_port_msisdn")
        accessManager.deleteDefaultsForKey("activation_port_pin")
        accessManager.deleteDefaultsForKey("activation_port_zip")
        accessManager.deleteDefaultsForKey("sims_portin_token")
        prefs?.edit()?.remove("activation_port_sim_auth_id")?.apply()
        prefs?.edit()?.remove("activation_port_code")?.apply()
        prefs?.edit()?.remove("activation_port_carrier")?.apply()
        prefs?.edit()?.remove("activation_port_account")?.apply()
        prefs?.edit()?.remove("activation_port_msisdn")?.apply()
        prefs?.edit()?.remove("activation_port_pin")?.apply()
        prefs?.edit()?.remove("activation_port_zip")?.apply()
        prefs?.edit()?.remove("sims_portin_token")?.apply()

    }

    /**
     * Guarded by isInitialized, like removeToken, so it is harmless on a partly built instance.
     */
    fun removeEsimKeys() {
        if (isInitialized) {
            accessManager.deleteDefaultsForKey("esim_activation_code")
            accessManager.deleteDefaultsForKey("esim_activation_userId")
            accessManager.deleteDefaultsForKey("esim_activation_msisdn")
            accessManager.deleteDefaultsForKey("esim_campus_flow")
            accessManager.deleteDefaultsForKey("esim_campus_sim_installed")
            prefs?.edit()?.remove("esim_activation_code")?.apply()
            prefs?.edit()?.remove("esim_activation_userId")?.apply()
            prefs?.edit()?.remove("esim_activation_msisdn")?.apply()
            prefs?.edit()?.remove("esim_campus_flow")?.apply()
            prefs?.edit()?.remove("esim_campus_sim_installed")?.apply()
        }
    }

    /**
     * Clears the order and shop data read by orderId, targetShop and isTargetFlow, only once
     * accessManager exists.
     */
    fun removeOrderSimKeys() {
        if (isInitialized) {
            accessManager.deleteDefaultsForKey("order_id")
            accessManager.deleteDefaultsForKey("target_shop")
            accessManager.deleteDefaultsForKey("is_target_flow")
            prefs?.edit()?.remove("order_id")?.apply()
            prefs?.edit()?.remove("target_shop")?.apply()
            prefs?.edit()?.remove("is_target_flow")?.apply()
        }
    }

    /**
     * No isInitialized guard: it must only run on a fully built instance.
     */
    fun removeEcommKeys() {
            accessManager.deleteDefaultsForKey("ecomm_plan")
            accessManager.deleteDefaultsForKey("ecomm_plan_duration")
            accessManager.deleteDefaultsForKey("ecomm_plan_amount")
            accessManager.deleteDefaultsForKey("ecomm_flow")
            accessManager.deleteDefaultsForKey("ecomm_zip")
            accessManager.deleteDefaultsForKey("ecomm_purchase_result")
            accessManager.deleteDefaultsForKey("ecomm_billing")
            prefs?.edit()?.remove("ecomm_plan")?.apply()
            prefs?.edit()?.remove("ecomm_plan_duration")?.apply()
            prefs?.edit()?.remove("ecomm_plan_amount")?.apply()
            prefs?.edit()?.remove("ecomm_flow")?.apply()
            prefs?.edit()?.remove("ecomm_zip")?.apply()
            prefs?.edit()?.remove("ecomm_purchase_result")?.apply()
            prefs?.edit()?.remove("ecomm_billing")?.apply()

    }

    /**
     * Leaves mhiDeviceToken in place; removeMhiDeviceToken clears that one separately.
     */
    fun removeMhiDetails() {
        if (isInitialized) {
            accessManager.deleteDefaultsForKey("mhiAdminPassword")
            accessManager.deleteDefaultsForKey("mhiWifiUsername")
            accessManager.deleteDefaultsForKey("mhiWifiPassword")

            prefs?.edit()?.remove("mhiAdminPassword")?.apply()
            prefs?.edit()?.remove("mhiWifiUsername")?.apply()
            prefs?.edit()?.remove("mhiWifiPassword")?.apply()
        }
    }

    fun removeMhiDeviceToken() {
        if (isInitialized) {
            accessManager.deleteDefaultsForKey("mhiDeviceToken")
            prefs?.edit()?.remove("mhiDeviceToken")?.apply()
        }
    }

    /**
     * Called from removeActivationKeys as well as directly, with the same need for an initialized
     * accessManager.
     */
    fun removePaymentKeys() {
        accessManager.deleteDefaultsForKey("campus_payment_token")
        accessManager.deleteDefaultsForKey("campus_payment_bin")
        accessManager.deleteDefaultsForKey("campus_payment_last")
        accessManager.deleteDefaultsForKey("campus_payment_cvv")
        accessManager.deleteDefaultsForKey("campus_payment_id")
        accessManager.deleteDefaultsForKey("campus_payment_zip")
        accessManager.deleteDefaultsForKey("campus_payment_exp_month")
        accessManager.deleteDefaultsForKey("campus_payment_exp_year")

        prefs?.edit()?.remove("campus_payment_token")?.apply()
        prefs?.edit()?.remove("campus_payment_bin")?.apply()
        prefs?.edit()?.remove("campus_payment_last")?.apply()
        prefs?.edit()?.remove("campus_payment_cvv")?.apply()
        prefs?.edit()?.remove("campus_payment_id")?.apply()
        prefs?.edit()?.remove("campus_payment_zip")?.apply()
        prefs?.edit()?.remove("campus_payment_exp_month")?.apply()
        prefs?.edit()?.remove("campus_payment_exp_year")?.apply()
    }

    /**
     * A full wipe that keeps only the sb promo key. The key is read before the stores are cleared
     * and written back afterwards, so that read must stay first.
     */
    fun removeKeys() {
        if (isInitialized) {
            // Reading through the getter may also migrate the promo key into prefs; the value is
            // held in this local across the wipe.
            val sbPromoKey = sBPromoMessageKey

            accessManager.deleteDefaultsForKey(tokenKey)
            accessManager.deleteDefaultsForKey(refreshTokenKey)
            accessManager.deleteDefaultsForKey(idKey)
            accessManager.deleteDefaultsForKey(msisdnKey)
            accessManager.deleteDefaultsForKey(usernameKey)
            accessManager.deleteDefaultsForKey(internetUserKey)
            accessManager.deleteDefaultsForKey(tabletUserKey)

            accessManager.deleteDefaultsForKey("umts_key")
            accessManager.deleteDefaultsForKey("raf_dismissed")
            accessManager.deleteDefaultsForKey("roaming_pass_seen")
            accessManager.deleteDefaultsForKey("holiday_story_seen")

            prefs?.edit()?.remove(tokenKey)?.apply()
            prefs?.edit()?.remove(refreshTokenKey)?.apply()
            prefs?.edit()?.remove(idKey)?.apply()
            prefs?.edit()?.remove(msisdnKey)?.apply()
            prefs?.edit()?.remove(usernameKey)?.apply()
            prefs?.edit()?.remove(internetUserKey)?.apply()
            prefs?.edit()?.remove(tabletUserKey)?.apply()

            prefs?.edit()?.remove("umts_key")?.apply()
            prefs?.edit()?.remove("raf_dismissed")?.apply()
            prefs?.edit()?.remove("roaming_pass_seen")?.apply()
            prefs?.edit()?.remove("holiday_story_seen")?.apply()

            // Removes everything left in accessManager and prefs after the per-key deletions. The
            // clear and the promo write below are queued on prefs in that order, so the promo
            // value is what remains.
            this.accessManager.deleteAllKeys()
            prefs?.edit()?.clear()?.apply()
            sbPromoKey?.let { setSBPromoMessageKey(it) }
        }
    }

    /**
     * Returns the decrypted text for key, or null when either cipher helper is absent. Failures
     * are logged and rethrown so readString can map them to null.
     */
    private fun decryptValue(
        key: String,
        encrypted: ByteArray,
        iv: ByteArray,
    ): String? {
        return try {
            if (decryptor != null && encryptor != null) {
                decryptor!!.decryptData(key, encrypted, iv)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("decryptData() error: %s", e.message)
            throw e
        }
    }

    /**
     * The master key lives in the Android keystore under the fixed alias
     * _androidx_security_master_key_, and deleteMasterKey uses the same alias, so both must change
     * together. Pref names use AES256_SIV, which is deterministic so the same name always finds
     * the same stored entry, and values use AES256_GCM.
     */
    private fun createEncryptedSharedPref(fileName: String, context: Context): SharedPreferences {
        val mainKey = MasterKey.Builder(context, "_androidx_security_master_key_")
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return EncryptedSharedPreferences.create(
            context,
            fileName, mainKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Context.deleteSharedPreferences exists from API 24 (N). Older devices only get the file's
     * contents cleared.
     */
    private fun deleteSharedPref(fileName: String, context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.deleteSharedPreferences(fileName)
        } else {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply()
        }
    }

    /**
     * Every string held in prefs is lost on this path, because both the master key and the file
     * are removed before the rebuild. A failure on the second attempt propagates to the
     * constructor.
     */
    fun createEncryptedSharedPrefDestructively(fileName: String, context: Context): SharedPreferences {
        return try {
            createEncryptedSharedPref(fileName, context)
        } catch (e: GeneralSecurityException) {
            // If we can't decrypt an existing file, fall back to deleting and recreating it.
            Timber.e(e)
            // Both the keystore entry and the file are removed, so the second create starts from a
            // new master key and an empty file.
            deleteMasterKey()
            deleteSharedPref(fileName, context)
            createEncryptedSharedPref(fileName, context)
        }
    }

    private fun deleteMasterKey() {
        // The Android keystore must be loaded with a null parameter before its entries can be
        // deleted.
        val keyStore = KeyStore.getInstance(UltraDecryptor.ANDROID_KEY_STORE).apply { load(null) }
        keyStore.deleteEntry("_androidx_security_master_key_")
    }

    /**
     * created is set before the try. If a step below throws, the companion still holds this
     * partly built object, and later getInstance calls return it with accessManager possibly
     * uninitialized. isInitialized reports that case, and several remove methods check it first.
     */
    constructor() {
        created = this

         // accessManager is assigned first, so isInitialized turns true even if building the
         // cipher helpers or prefs throws afterwards.
         try {
            accessManager = PreferencesAccessHelper()
            encryptor = UltraEncryptor()
            decryptor = UltraDecryptor()
            // Needs MainApplication's context to be available. A GeneralSecurityException from
            // opening the file is already handled inside by rebuilding it.
            prefs = createEncryptedSharedPrefDestructively("mint_preference", MainApplication.applicationContext())
        } catch (e: CertificateException) {
             e.printStackTrace()
             throw e
        } catch (e: NoSuchAlgorithmException) {
             e.printStackTrace()
             throw e
        } catch (e: KeyStoreException) {
             e.printStackTrace()
             throw e
        } catch (e: IOException) {
             e.printStackTrace()
            throw e
        }

    }


    companion object {

        /**
         * The single shared instance. The constructor assigns it, and getInstance assigns it again
         * after construction.
         */
        private var created: UltraKeychainManager? = null

        /**
         * Java sees this getter as instance(); each access goes through the synchronized
         * getInstance.
         */
        @get:JvmName("instance")
        val instance: UltraKeychainManager get() = getInstance()

        /**
         * Synchronized on the companion, so concurrent first calls build only one instance, and
         * the first caller receives any exception the constructor throws.
         */
        @Synchronized
        fun getInstance(): UltraKeychainManager {
            if (created == null) created =
                UltraKeychainManager()
            return created!!
        }

    }


}
