/*
 * Keeps the e-commerce checkout state alive when a fragment is recreated, by copying the
 * activity-scoped EcommViewModel and PaymentViewModel into the fragment's Bundle and back.
 * onSaveInstanceState writes each LiveData value under a fixed text key, and onViewStateRestored
 * reads the same keys and assigns the values back to the same LiveData, so a key renamed in one
 * method must be renamed in the other. Enum values are saved as their text from toString and
 * rebuilt with valueOf, with a fallback for each when the key is missing. Both ViewModels come
 * from the activity, so every subclass reads and writes the same two instances.
 */
package com.norvator.mint.fragments.ecomm

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.ecomm.EcommDeliveryMethods
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import com.norvator.mint.viewmodels.payment.PaymentMethodOption
import com.norvator.mint.viewmodels.payment.PaymentViewModel

/**
 * Subclasses get both callbacks from here; a subclass that overrides either one must call super,
 * or none of this state is saved or restored.
 */
abstract class EcommBaseFragment : MintBaseFragment() {

    /**
     * Parcelables, booleans and enums are written only when non-null, while most plain strings are
     * written even when null; in both cases the restored field reads back as null, except for
     * booleans and enums, which get defaults on restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val model = ViewModelProvider(requireActivity()).get(EcommViewModel::class.java)
        val paymentModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)

        model.selectedTrialPlan.value?.let {
            outState.putParcelable("selectedTrialPlan",model.selectedTrialPlan.value)
        }

        model.compatibility.value?.let {
            outState.putParcelable("compatibility", model.compatibility.value)
        }

        outState.putString("firstName", model.firstName.value)
        outState.putString("lastName", model.lastName.value)
        outState.putString("email", model.email.value)
        outState.putString("fullName", model.fullName.value)
        // No null check here: Kotlin's toString on a null value gives the text "null", which
        // LoadingStatus.valueOf cannot parse, so restore falls back to NOT_STARTED through its
        // catch.
        outState.putString("loadingPlansStatus", model.loadingPlansStatus.value.toString() )

        // A flag left unset is skipped here, and getBoolean returns false for a missing key, so on
        // restore it comes back as false rather than null.
        model.firstNameValidated.value?.let {
            outState.putBoolean("firstNameValidated", model.firstNameValidated.value!!)
        }

        model.lastNameValidated.value?.let {
            outState.putBoolean("lastNameValidated", model.lastNameValidated.value!!)
        }

        model.emailValidated.value?.let {
            outState.putBoolean("emailValidated", model.emailValidated.value!!)
        }

        model.isEsimDevice.value?.let {
            outState.putBoolean("isEsimDevice", model.isEsimDevice.value!!)
        }

        model.isEsimFlow.value?.let {
            outState.putBoolean("isEsimFlow", model.isEsimFlow.value!!)
        }

        outState.putString("detectedZip", model.detectedZip.value)
        outState.putString("detectedCity", model.detectedCity.value)

        model.isZipAutoDetection.value?.let {
            outState.putBoolean("isZipAutoDetection", model.isZipAutoDetection.value!!)
        }

        // Same pattern as loadingPlansStatus: a null status is stored as "null" and becomes
        // NOT_STARTED on restore.
        outState.putString("loadingZipStatus", model.loadingZipStatus.value.toString() )

        model.zipError.value?.let {
            outState.putString("zipError", model.zipError.value!!)
        }

        // The two billing objects use different keys, "ecommBillingInfo" for the payment model and
        // "ecommBillingInfo1" for the ecomm model, so one does not overwrite the other in the
        // Bundle.
        paymentModel.ecommBillingInfo.value?.let {
            outState.putParcelable("ecommBillingInfo",paymentModel.ecommBillingInfo.value)
        }

        model.ecommBillingInfo.value?.let {
            outState.putParcelable("ecommBillingInfo1",model.ecommBillingInfo.value)
        }

        outState.putString("shippingAddress1", model.shippingAddress1.value)
        outState.putString("shippingAddress2", model.shippingAddress2.value)
        outState.putString("shippingCity", model.shippingCity.value)
        outState.putString("shippingState", model.shippingState.value)
        outState.putString("shippingZip", model.shippingZip.value)
        outState.putString("billingAddress1", model.billingAddress1.value)
        outState.putString("billingAddress2", model.billingAddress2.value)
        outState.putString("billingCity", model.billingCity.value)
        outState.putString("billingState", model.billingState.value)
        outState.putString("billingZip", model.billingZip.value)

        // Stored as the enum's text; for example FREE is saved as "FREE" and rebuilt later with
        // EcommDeliveryMethods.valueOf.
        model.selectedDeliveryMethod.value?.let {
            outState.putString("selectedDeliveryMethod", model.selectedDeliveryMethod.value.toString() )
        }

        model.loadingPriceStatus.value?.let {
            outState.putString("loadingPriceStatus", model.loadingPriceStatus.value.toString() )
        }

        model.loadingPurchaseStatus.value?.let {
            outState.putString("loadingPurchaseStatus", model.loadingPurchaseStatus.value.toString() )
        }

        model.ecommCheckout.value?.let {
            outState.putParcelable("ecommCheckout",model.ecommCheckout.value)
        }

        model.ecommPurchase.value?.let {
            outState.putParcelable("ecommPurchase",model.ecommPurchase.value)
        }

        model.paypalAccount.value?.let {
            outState.putString("paypalAccount", model.paypalAccount.value)
        }

        model.paypalNonce.value?.let {
            outState.putString("paypalNonce", model.paypalNonce.value)
        }

        // The comparison with true turns the nullable Boolean into a plain Boolean for putBoolean;
        // inside let the value is non-null, so it stores true or false as held.
        paymentModel.isReadyToPayGoogle.value?.let {
            outState.putBoolean("isReadyToPayGoogle", paymentModel.isReadyToPayGoogle.value == true)
        }

        // Saved only when a payment type is chosen; restore maps a missing key back to null.
        paymentModel.selectedPaymentType.value?.let{
            outState.putString("selectedPaymentType", paymentModel.selectedPaymentType.value!!.toString() )
        }
    }

    /**
     * savedInstanceState is null when the fragment is first created, and then the ViewModels are
     * left untouched; otherwise every saved field is written back, overwriting what the
     * activity-scoped ViewModels hold.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            val model = ViewModelProvider(requireActivity()).get(EcommViewModel::class.java)
            val paymentModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)

            model.firstName.value = savedInstanceState.getString("firstName")
            model.lastName.value = savedInstanceState.getString("lastName")
            model.email.value = savedInstanceState.getString("email")
            model.fullName.value = savedInstanceState.getString("fullName")

            // valueOf throws for any name that is not a LoadingStatus constant, such as "null";
            // the catch then sets NOT_STARTED, the same result as a missing key.
            try {
                if (savedInstanceState.getString("loadingPlansStatus") != null) {
                    model.loadingPlansStatus.value = LoadingStatus.valueOf(
                        savedInstanceState.getString(
                            "loadingPlansStatus"
                        )!!
                    )
                } else model.loadingPlansStatus.value = LoadingStatus.NOT_STARTED

            } catch (e: Exception) {
                model.loadingPlansStatus.value = LoadingStatus.NOT_STARTED
            }

            // getParcelable returns null for a key that was not saved, so these fields are cleared
            // rather than kept.
            model.selectedTrialPlan.value = savedInstanceState.getParcelable("selectedTrialPlan")
            model.compatibility.value = savedInstanceState.getParcelable("compatibility")
            // Each missing boolean key reads as false, so for example an unset emailValidated
            // becomes false after restore.
            model.firstNameValidated.value = savedInstanceState.getBoolean("firstNameValidated")
            model.lastNameValidated.value = savedInstanceState.getBoolean("lastNameValidated")
            model.emailValidated.value = savedInstanceState.getBoolean("emailValidated")
            model.isEsimFlow.value = savedInstanceState.getBoolean("isEsimFlow")
            model.isEsimDevice.value = savedInstanceState.getBoolean("isEsimDevice")
            model.detectedZip.value = savedInstanceState.getString("detectedZip")
            model.detectedCity.value = savedInstanceState.getString("detectedCity")
            model.isZipAutoDetection.value = savedInstanceState.getBoolean("isZipAutoDetection")

            try {
                if (savedInstanceState.getString("loadingZipStatus") != null) {
                    model.loadingZipStatus.value = LoadingStatus.valueOf(
                        savedInstanceState.getString(
                            "loadingZipStatus"
                        )!!
                    )
                } else model.loadingZipStatus.value = LoadingStatus.NOT_STARTED
            } catch (e: Exception) {
                model.loadingZipStatus.value = LoadingStatus.NOT_STARTED
            }

            model.zipError.value = savedInstanceState.getString("zipError")
            // Pairs with the two distinct keys used when saving: the payment model gets
            // "ecommBillingInfo" and the ecomm model gets "ecommBillingInfo1".
            paymentModel.ecommBillingInfo.value = savedInstanceState.getParcelable("ecommBillingInfo")
            model.ecommBillingInfo.value = savedInstanceState.getParcelable("ecommBillingInfo1")
            model.shippingAddress1.value = savedInstanceState.getString("shippingAddress1")
            model.shippingAddress2.value = savedInstanceState.getString("shippingAddress2")
            model.shippingCity.value = savedInstanceState.getString("shippingCity")
            model.shippingState.value = savedInstanceState.getString("shippingState")
            model.shippingZip.value = savedInstanceState.getString("shippingZip")
            model.billingAddress1.value = savedInstanceState.getString("billingAddress1")
            model.billingAddress2.value = savedInstanceState.getString("billingAddress2")
            model.billingCity.value = savedInstanceState.getString("billingCity")
            model.billingState.value = savedInstanceState.getString("billingState")
            model.billingZip.value = savedInstanceState.getString("billingZip")

            // A missing delivery method defaults to FREE.
            if (savedInstanceState.getString("selectedDeliveryMethod") != null) {
                model.selectedDeliveryMethod.value =
                    EcommDeliveryMethods.valueOf(savedInstanceState.getString("selectedDeliveryMethod")!!)
            } else model.selectedDeliveryMethod.value = EcommDeliveryMethods.FREE

            // Unlike the plan and zip statuses, these valueOf calls have no try block; they rely
            // on the saved text coming from the enum's toString, which save writes only when the
            // value is non-null.
            if (savedInstanceState.getString("loadingPriceStatus") != null) {
                model.loadingPriceStatus.value = LoadingStatus.valueOf(
                    savedInstanceState.getString(
                        "loadingPriceStatus"
                    )!!
                )
            } else model.loadingPriceStatus.value = LoadingStatus.NOT_STARTED

            // A missing purchase status, for example before any purchase was started, becomes
            // NOT_STARTED.
            if (savedInstanceState.getString("loadingPurchaseStatus") != null) {
                model.loadingPurchaseStatus.value = LoadingStatus.valueOf(
                    savedInstanceState.getString(
                        "loadingPurchaseStatus"
                    )!!
                )
            } else model.loadingPurchaseStatus.value = LoadingStatus.NOT_STARTED

            model.ecommCheckout.value = savedInstanceState.getParcelable("ecommCheckout")
            model.ecommPurchase.value = savedInstanceState.getParcelable("ecommPurchase")

            // The PayPal fields are assigned only when present, so a missing key leaves the
            // current ViewModel value in place; most other strings are overwritten with null.
            if (savedInstanceState.getString("paypalAccount") != null) {
                model.paypalAccount.value = savedInstanceState.getString("paypalAccount")
            }

            if (savedInstanceState.getString("paypalNonce") != null) {
                model.paypalNonce.value = savedInstanceState.getString("paypalNonce")
            }

            // Saved only when set, so a missing key reads as false and Google Pay readiness
            // becomes false after restore.
            paymentModel.isReadyToPayGoogle.value =
                savedInstanceState.getBoolean("isReadyToPayGoogle")

            // The saved text must match a PaymentMethodOption name; a missing key sets the
            // selection explicitly to null.
            if (savedInstanceState.getString("selectedPaymentType") != null) {
                paymentModel.selectedPaymentType.value =
                    PaymentMethodOption.valueOf(savedInstanceState.getString("selectedPaymentType")!!)
            } else paymentModel.selectedPaymentType.value = null

        }

    }
}
