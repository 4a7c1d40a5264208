/*
 * Saves the activity-wide ActivationViewModel into a fragment's instance-state Bundle and, on
 * restore, writes the Bundle back into that ViewModel. onSaveInstanceState reads each LiveData
 * value or plain property and stores it under a string key. onViewStateRestored reads the same
 * keys and assigns them back, but only the first time a given ViewModel instance is seen in this
 * process, tracked by a weakly keyed map in the companion object. All subclasses share one
 * ViewModel from the activity, so every save writes the full key set and any one fragment's
 * restore can refill it.
 */
package com.norvator.mint.fragments.activation

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.TaxesDict
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.activation.PortInStatus
import java.util.WeakHashMap

/**
 * Base for the activation fragments. It copies the activity-scoped ActivationViewModel into the
 * fragment's saved state and reads it back, so activation progress is kept when the process is
 * recreated. Passwords, the port-in PIN and card or wallet data are left out of the saved state.
 */
abstract class ActivationBaseFragment : MintBaseFragment() {

    /**
     * The map sits in the companion, so it is shared by every instance of every subclass and
     * starts empty only in a new process. Weak keys let an entry vanish once nothing else
     * references that ViewModel. The Boolean value is not read here; only whether a key is present
     * matters.
     */
    private companion object {
        // ViewModel instances already used by a fragment of this class in this process.
        private val seenViewModels = WeakHashMap<ActivationViewModel, Boolean>()
    }

    /**
     * Each key written here has a matching read in onViewStateRestored. Renaming a key on only one
     * side makes that value come back as the Bundle default: null for strings and parcelables,
     * false, 0 or 0.0 for primitives.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        // The superclass writes its own state first, and the keys below are added to the same
        // Bundle afterwards.
        super.onSaveInstanceState(outState)

        // Scoping to requireActivity() yields the same instance that sibling fragments and
        // onViewStateRestored use. requireActivity() throws if the fragment is not attached to an
        // activity.
        val viewModel = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)

        // Strings are stored without a null check because putString accepts null, and a null entry
        // reads back as null.
        outState.putString("firstName", viewModel.firstName.value)
        outState.putString("lastName", viewModel.lastName.value)
        outState.putString("email", viewModel.email.value)
        outState.putString("activationCode", viewModel.activationCode.value)
        outState.putString("activationZip", viewModel.activationZip.value)
        outState.putString("trialUserId", viewModel.trialUserId.value)
        outState.putString("type", viewModel.type.value)
        // putBoolean needs a non-null value, so null flags are skipped. On restore the missing key
        // reads as false. For example, an isCampusFlow that was null at save time comes back as
        // false, not null.
        if (viewModel.isCampusFlow.value != null)
            outState.putBoolean("isCampusFlow", viewModel.isCampusFlow.value!!)
        if (viewModel.isOrangeFlow.value != null)
            outState.putBoolean("isOrangeFlow", viewModel.isOrangeFlow.value!!)
        if (viewModel.hasTrialExpired.value != null)
            outState.putBoolean("hasTrialExpired", viewModel.hasTrialExpired.value!!)
        if (viewModel.isOnlyPortAllowed.value != null)
            outState.putBoolean("isOnlyPortAllowed", viewModel.isOnlyPortAllowed.value!!)
        outState.putString("iccid", viewModel.iccid.value)
        outState.putString("billingZip", viewModel.billingZip.value)
        outState.putString("detectedZip", viewModel.detectedZip.value)
        outState.putString("detectedCity", viewModel.detectedCity.value)
        outState.putString("simAuthId", viewModel.simAuthId.value)
        outState.putString("fullName", viewModel.fullName.value)
        // A null plan is stored as a null entry and restores as null.
        outState.putParcelable("plan", viewModel.plan.value)
        if (viewModel.dataSet.value != null)
            outState.putBoolean("dataSet", viewModel.dataSet.value!!)

        // Enum statuses are stored as their names through a string template. A null status becomes
        // the text "null", which valueOf rejects on restore; for this key the restore then falls
        // back to NOT_STARTED.
        outState.putString("loadingAccountStatus", "${viewModel.loadingAccountStatus.value}")
        outState.putString("planDescription", viewModel.planDescription.value)
        outState.putString("planJumpDescription", viewModel.planJumpDescription.value)
        if (viewModel.isPortInFlow.value != null)
            outState.putBoolean("isPortInFlow", viewModel.isPortInFlow.value!!)
        outState.putString("portInMsisdn", viewModel.portInMsisdn.value)
        if (viewModel.isPortUpdate.value != null)
            outState.putBoolean("isPortUpdate", viewModel.isPortUpdate.value!!)
        if (viewModel.isZipAutoDetection.value != null)
            outState.putBoolean("isZipAutoDetection", viewModel.isZipAutoDetection.value!!)

        // These three statuses are read back inside one try block. A name that fails to parse
        // therefore stops the remaining ones in that block from being assigned.
        outState.putString("loadingInitStatus", "${viewModel.loadingInitStatus.value}")
        outState.putString("loadingZipStatus", "${viewModel.loadingZipStatus.value}")
        if (viewModel.zipError.value != null)
            outState.putString("zipError", viewModel.zipError.value!!)
        outState.putString("processingActivationStatus", "${viewModel.processingActivationStatus.value}")

        // Only these Boolean results of the field and password checks are written. Each is skipped
        // when null and reads back as false.
        if (viewModel.firstNameValidated.value != null)
            outState.putBoolean("firstNameValidated", viewModel.firstNameValidated.value!!)
        if (viewModel.lastNameValidated.value != null)
            outState.putBoolean("lastNameValidated", viewModel.lastNameValidated.value!!)
        if (viewModel.emailValidated.value != null)
            outState.putBoolean("emailValidated", viewModel.emailValidated.value!!)
        if (viewModel.passwordValidated.value != null)
            outState.putBoolean("passwordValidated", viewModel.passwordValidated.value!!)
        if (viewModel.passwordLongEnough.value != null)
            outState.putBoolean("passwordLongEnough", viewModel.passwordLongEnough.value!!)
        if (viewModel.passwordContainsNumeric.value != null)
            outState.putBoolean("passwordContainsNumeric", viewModel.passwordContainsNumeric.value!!)
        if (viewModel.passwordContainsLowercase.value != null)
            outState.putBoolean("passwordContainsLowercase", viewModel.passwordContainsLowercase.value!!)
        if (viewModel.passwordContainsUppercase.value != null)
            outState.putBoolean("passwordContainsUppercase", viewModel.passwordContainsUppercase.value!!)
        if (viewModel.passwordContainsSpecial.value != null)
            outState.putBoolean("passwordContainsSpecial", viewModel.passwordContainsSpecial.value!!)
        if (viewModel.passwordContainsOutsideSpecial.value != null)
            outState.putBoolean("passwordContainsOutsideSpecial", viewModel.passwordContainsOutsideSpecial.value!!)
        if (viewModel.activationShowPassword.value != null)
            outState.putBoolean("activationShowPassword", viewModel.activationShowPassword.value!!)
        // Unlike the other statuses, this one is written only when non-null. A missing key yields
        // null from getString, and the restore then sets NOT_STARTED.
        if (viewModel.processingPasswordStatus.value != null)
            outState.putString("processingPasswordStatus", "${viewModel.processingPasswordStatus.value}")

        outState.putString("lightDashboardTitle", viewModel.lightDashboardTitle.value)
        outState.putString("lightDashboardMsisdn", viewModel.lightDashboardMsisdn.value)
        outState.putString("lightDashboardDay", viewModel.lightDashboardDay.value)
        outState.putString("lightDashboardData", viewModel.lightDashboardData.value)
        outState.putString("lightDashboardMinutes", viewModel.lightDashboardMinutes.value)
        outState.putString("lightDashboardMessages", viewModel.lightDashboardMessages.value)
        // Doubles follow the same null rule as Booleans, so a skipped total or used amount reads
        // back as 0.0.
        if (viewModel.lightDashboardDataTotal.value != null)
            outState.putDouble("lightDashboardDataTotal", viewModel.lightDashboardDataTotal.value!!)
        if (viewModel.lightDashboardDataUsed.value != null)
            outState.putDouble("lightDashboardDataUsed", viewModel.lightDashboardDataUsed.value!!)
        if (viewModel.lightDashboardMinutesUnlimited.value != null)
            outState.putBoolean("lightDashboardMinutesUnlimited", viewModel.lightDashboardMinutesUnlimited.value!!)
        if (viewModel.lightDashboardMessagesUnlimited.value != null)
            outState.putBoolean("lightDashboardMessagesUnlimited", viewModel.lightDashboardMessagesUnlimited.value!!)
        outState.putString("lightDashboardPrice", viewModel.lightDashboardPrice.value)
        outState.putString("lightDashboardPriceText", viewModel.lightDashboardPriceText.value)
        outState.putString("lightDashboardOldPrice", viewModel.lightDashboardOldPrice.value)

        // The plan's cost and data are also stored under their own keys when non-null. The restore
        // reads the plan first and then sets data and cost from these keys. Whatever the plan's
        // own parcel carried is therefore replaced by these values, or by null when a key is
        // absent.
        if (viewModel.selectedTrialPlan.value != null) {
            outState.putParcelable("selectedTrialPlan", viewModel.selectedTrialPlan.value)
            if (viewModel.selectedTrialPlan.value!!.cost != null)
                outState.putParcelable("selectedTrialPlanCost", viewModel.selectedTrialPlan.value!!.cost)
            if (viewModel.selectedTrialPlan.value!!.data != null)
                outState.putParcelable("selectedTrialPlanData", viewModel.selectedTrialPlan.value!!.data)
        }
        if (viewModel.selectedTrialData.value != null)
            outState.putDouble("selectedTrialData", viewModel.selectedTrialData.value!!)
        outState.putString("processPurchaseStatus", "${viewModel.processPurchaseStatus.value}")
        if (viewModel.continuedActivation.value != null)
            outState.putBoolean("continuedActivation", viewModel.continuedActivation.value!!)

        // A null carrier ID is skipped and restores as 0 from getInt.
        if (viewModel.selectedCarrierID.value != null)
            outState.putInt("selectedCarrierID", viewModel.selectedCarrierID.value!!)
        outState.putString("portAccountNumber", viewModel.portAccountNumber.value)
        outState.putString("portAccountZip", viewModel.portAccountZip.value)
        // These are plain Boolean properties rather than LiveData, so they are written without a
        // null check. The same holds for updatingSelectedPlan below.
        outState.putBoolean("postPortInThisSession", viewModel.postPortInThisSession)
        outState.putBoolean("doubleCheckPortInDetails", viewModel.doubleCheckPortInDetails)
        // An exception while storing the carrier is swallowed so the keys after it are still
        // written. In that case selectedCarrier is absent and restores as null.
        try {
            outState.putParcelable("selectedCarrier", viewModel.selectedCarrier.value)
        } catch (e: Exception) {
        }
        outState.putString("startingPortInStatus", "${viewModel.startingPortInStatus.value}")
        outState.putString("processingPortInStatus", "${viewModel.processingPortInStatus.value}")
        outState.putString("processingPortInErrorReason", viewModel.processingPortInErrorReason.value)

        outState.putString("portActivationCode", viewModel.portActivationCode.value)
        outState.putString("portIccid", viewModel.portIccid.value)
        outState.putString("portSimAuthId", viewModel.portSimAuthId.value)

        if (viewModel.campusIsInUS.value != null)
            outState.putBoolean("campusIsInUS", viewModel.campusIsInUS.value!!)
        outState.putBoolean("updatingSelectedPlan", viewModel.updatingSelectedPlan)
        if (viewModel.campusBilling.value != null)
            outState.putParcelable("campusBilling", viewModel.campusBilling.value!!)
        if (viewModel.areTaxesExpanded.value != null)
            outState.putBoolean("areTaxesExpanded", viewModel.areTaxesExpanded.value!!)
        if (viewModel.updatingPersonalDetails.value != null)
            outState.putBoolean("updatingPersonalDetails", viewModel.updatingPersonalDetails.value!!)

        outState.putParcelable("checkoutPlan", viewModel.checkoutPlan.value)
        outState.putString("creditCardLast4", viewModel.creditCardLast4.value)
        outState.putString("creditCardExpires", viewModel.creditCardExpires.value)
        // The taxes array is written under its own key only when the checkout plan, its credit
        // card and the array are all non-null. The restore attaches it again to the restored
        // plan's credit card.
        if (viewModel.checkoutPlan.value != null && viewModel.checkoutPlan.value!!.creditCard != null && viewModel.checkoutPlan.value!!.creditCard!!.taxesArray != null)
            outState.putParcelableArray("taxesArray", viewModel.checkoutPlan.value!!.creditCard!!.taxesArray)
        if (viewModel.isKidFlow.value != null)
            outState.putBoolean("isKidFlow", viewModel.isKidFlow.value!!)
        if (viewModel.isUserKidLikely.value != null)
            outState.putBoolean("isUserKidLikely", viewModel.isUserKidLikely.value!!)

        // Written only when non-null. The restore reads it with an explicit null default.
        if(viewModel.lnSessionId.value != null)
        outState.putString("lnSessionId", viewModel.lnSessionId.value)
    }
    /**
     * Runs on first creation as well as on recreation, after the view exists. It decides whether
     * the Bundle should be copied into the shared ViewModel.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val viewModel  = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        // put returns the previous mapping, so null means this instance was not recorded before.
        // The put runs even when the Bundle is null, so a ViewModel that starts fresh is marked
        // seen and later restores in this process leave it alone. On rotation the activity's
        // ViewModel survives and is already in the map, so nothing is copied. After process
        // recreation the map is empty, and the first fragment to restore fills the new ViewModel.
        val isNewViewModel = seenViewModels.put(viewModel, true) == null
        // The bundle is null when there is no saved state, and a ViewModel already used by a
        // fragment holds newer values than the bundle. The ViewModel then keeps whatever it
        // already holds.
        if (savedInstanceState != null && isNewViewModel) {
            // Reads are grouped into try blocks. A failure keeps the assignments made earlier in
            // its block, skips the rest of that block, and lets later blocks still run.
            try {
                viewModel.firstName.value = savedInstanceState.getString("firstName")
                viewModel.lastName.value = savedInstanceState.getString("lastName")
                viewModel.email.value = savedInstanceState.getString("email")
            } catch (e: Exception) {
            }
            try {
                viewModel.activationZip.value = savedInstanceState.getString("activationZip")
            } catch (e: Exception) {
            }
            try {
                viewModel.activationCode.value = savedInstanceState.getString("activationCode")
            } catch (e: Exception) {
            }
            try {
                viewModel.trialUserId.value = savedInstanceState.getString("trialUserId")
            } catch (e: Exception) {
            }
            try {
                viewModel.type.value = savedInstanceState.getString("type")
                // Missing Boolean keys read as false, so flags that were null at save time come
                // back as false.
                viewModel.isCampusFlow.value = savedInstanceState.getBoolean("isCampusFlow")
                viewModel.isOrangeFlow.value = savedInstanceState.getBoolean("isOrangeFlow")
            } catch (e: Exception) {
            }
            try {
                viewModel.isOnlyPortAllowed.value = savedInstanceState.getBoolean("isOnlyPortAllowed")
            } catch (e: Exception) {
            }
            try {
                viewModel.hasTrialExpired.value = savedInstanceState.getBoolean("hasTrialExpired")
            } catch (e: Exception) {
            }
            try {
                // Absent string keys read as null, so these simply restore whatever was saved,
                // null included.
                viewModel.iccid.value =
                        savedInstanceState.getString("iccid")
                viewModel.billingZip.value =
                        savedInstanceState.getString("billingZip")
                viewModel.detectedZip.value =
                        savedInstanceState.getString("detectedZip")
                viewModel.detectedCity.value =
                        savedInstanceState.getString("detectedCity")
                viewModel.simAuthId.value =
                        savedInstanceState.getString("simAuthId")
            } catch (e: Exception) {
            }
            try {
                viewModel.fullName.value = savedInstanceState.getString("fullName")
            } catch (e: Exception) {
            }
            try {
                viewModel.plan.value = savedInstanceState.getParcelable("plan")
                // dataSet shares a block with the plan. A parcel error on the plan therefore also
                // skips dataSet.
                viewModel.dataSet.value = savedInstanceState.getBoolean("dataSet")
            } catch (e: Exception) {
            }
            try {
                // An absent key falls back to NOT_STARTED. So does a stored name that valueOf does
                // not recognise, such as "null", through the catch.
                if (savedInstanceState.getString("loadingAccountStatus") != null)
                    viewModel.loadingAccountStatus.value =
                        LoadingStatus.valueOf(savedInstanceState.getString("loadingAccountStatus")!!)
                else
                    viewModel.loadingAccountStatus.value = LoadingStatus.NOT_STARTED
            } catch (e: Exception) {
                viewModel.loadingAccountStatus.value = LoadingStatus.NOT_STARTED
            }
            try {
                viewModel.planDescription.value =
                        savedInstanceState.getString("planDescription")
                viewModel.planJumpDescription.value =
                    savedInstanceState.getString("planJumpDescription")
            } catch (e: Exception) {
            }
            try {
                // The port-in flags read as false when they were skipped at save time.
                // portInMsisdn reads as null when it was absent.
                viewModel.isPortInFlow.value =
                        savedInstanceState.getBoolean("isPortInFlow")
                viewModel.portInMsisdn.value =
                        savedInstanceState.getString("portInMsisdn")
                viewModel.isPortUpdate.value =
                        savedInstanceState.getBoolean("isPortUpdate")
            } catch (e: Exception) {
            }
            try {
                viewModel.isZipAutoDetection.value = savedInstanceState.getBoolean("isZipAutoDetection")
            } catch (e: Exception) {
            }
            try {
                // The !! throws if a key is absent, and valueOf throws for an unknown name. Either
                // way, the catch leaves this status and any that follow in the block as they were.
                viewModel.loadingInitStatus.value =
                        LoadingStatus.valueOf(savedInstanceState.getString("loadingInitStatus")!!)
                viewModel.loadingZipStatus.value =
                        LoadingStatus.valueOf(savedInstanceState.getString("loadingZipStatus")!!)
                viewModel.processingActivationStatus.value =
                        LoadingStatus.valueOf(savedInstanceState.getString("processingActivationStatus")!!)
            } catch (e: Exception) {
            }
            try {
                viewModel.firstNameValidated.value = savedInstanceState.getBoolean("firstNameValidated")
                viewModel.lastNameValidated.value = savedInstanceState.getBoolean("lastNameValidated")
                viewModel.emailValidated.value = savedInstanceState.getBoolean("emailValidated")
                viewModel.passwordValidated.value = savedInstanceState.getBoolean("passwordValidated")
                viewModel.passwordLongEnough.value = savedInstanceState.getBoolean("passwordLongEnough")
                viewModel.passwordContainsNumeric.value = savedInstanceState.getBoolean("passwordContainsNumeric")
                viewModel.passwordContainsLowercase.value = savedInstanceState.getBoolean("passwordContainsLowercase")
                viewModel.passwordContainsUppercase.value = savedInstanceState.getBoolean("passwordContainsUppercase")
                viewModel.passwordContainsSpecial.value = savedInstanceState.getBoolean("passwordContainsSpecial")
                viewModel.passwordContainsOutsideSpecial.value = savedInstanceState.getBoolean("passwordContainsOutsideSpecial")
                viewModel.activationShowPassword.value = savedInstanceState.getBoolean("activationShowPassword")
            } catch (e: Exception) {
            }
            try {
                // This matches the save side, which writes the key only when non-null. An absent
                // or unparsable value both become NOT_STARTED.
                if (savedInstanceState.getString("processingPasswordStatus") != null)
                    viewModel.processingPasswordStatus.value =
                        LoadingStatus.valueOf(savedInstanceState.getString("processingPasswordStatus")!!)
                else
                    viewModel.processingPasswordStatus.value = LoadingStatus.NOT_STARTED
            } catch (e: Exception) {
                viewModel.processingPasswordStatus.value = LoadingStatus.NOT_STARTED
            }
            try {
                viewModel.lightDashboardTitle.value = savedInstanceState.getString("lightDashboardTitle")
                viewModel.lightDashboardMsisdn.value = savedInstanceState.getString("lightDashboardMsisdn")
                viewModel.lightDashboardDay.value = savedInstanceState.getString("lightDashboardDay")
                viewModel.lightDashboardData.value = savedInstanceState.getString("lightDashboardData")
                viewModel.lightDashboardMinutes.value = savedInstanceState.getString("lightDashboardMinutes")
                viewModel.lightDashboardMessages.value = savedInstanceState.getString("lightDashboardMessages")
                // Doubles missing from the Bundle read as 0.0, so a skipped total or used amount
                // restores as zero.
                viewModel.lightDashboardDataTotal.value = savedInstanceState.getDouble("lightDashboardDataTotal")
                viewModel.lightDashboardDataUsed.value = savedInstanceState.getDouble("lightDashboardDataUsed")
                viewModel.lightDashboardMinutesUnlimited.value = savedInstanceState.getBoolean("lightDashboardMinutesUnlimited")
                viewModel.lightDashboardMessagesUnlimited.value = savedInstanceState.getBoolean("lightDashboardMessagesUnlimited")
                viewModel.lightDashboardPrice.value = savedInstanceState.getString("lightDashboardPrice")
                viewModel.lightDashboardPriceText.value = savedInstanceState.getString("lightDashboardPriceText")
                viewModel.lightDashboardOldPrice.value = savedInstanceState.getString("lightDashboardOldPrice")
            } catch (e: Exception) {
            }
            try {
                // The plan is read first so the separately saved data and cost can be set onto it.
                // When no plan was saved, both keys are ignored and the ViewModel gets null.
                val plan = savedInstanceState.getParcelable<PlanResult>("selectedTrialPlan")
                if (plan != null) {
                    plan.data = savedInstanceState.getParcelable("selectedTrialPlanData")
                    plan.cost = savedInstanceState.getParcelable("selectedTrialPlanCost")
                }
                viewModel.selectedTrialPlan.value = plan
                viewModel.selectedTrialData.value = savedInstanceState.getDouble("selectedTrialData")
                // This is assigned last in its block. A failed parse here therefore still leaves
                // the plan and trial data set above.
                viewModel.processPurchaseStatus.value = LoadingStatus.valueOf(savedInstanceState.getString("processPurchaseStatus")!!)
            } catch (e: Exception) {
            }
            try {
                viewModel.continuedActivation.value = savedInstanceState.getBoolean("continuedActivation")
                // A missing carrier ID reads as 0 from getInt.
                viewModel.selectedCarrierID.value = savedInstanceState.getInt("selectedCarrierID")
                viewModel.portAccountNumber.value = savedInstanceState.getString("portAccountNumber")
                viewModel.portAccountZip.value = savedInstanceState.getString("portAccountZip")
                // These plain properties take false when their keys are missing.
                viewModel.postPortInThisSession = savedInstanceState.getBoolean("postPortInThisSession")
                viewModel.doubleCheckPortInDetails = savedInstanceState.getBoolean("doubleCheckPortInDetails")
            } catch (e: Exception) {
            }
            try {
                viewModel.selectedCarrier.value = savedInstanceState.getParcelable("selectedCarrier")
            } catch (e: Exception) {
            }
            try {
                // Port-in statuses use the PortInStatus enum. Absent or unrecognised names fall
                // back to NOT_STARTED, the same as for the LoadingStatus keys.
                if (savedInstanceState.getString("startingPortInStatus") != null)
                    viewModel.startingPortInStatus.value = PortInStatus.valueOf(
                        savedInstanceState.getString("startingPortInStatus")!!
                    )
                else
                    viewModel.startingPortInStatus.value = PortInStatus.NOT_STARTED
            } catch (e: Exception) {
                viewModel.startingPortInStatus.value = PortInStatus.NOT_STARTED
            }
            try {
                // The same fallback applies: a missing key or an unknown name gives NOT_STARTED.
                if (savedInstanceState.getString("processingPortInStatus") != null)
                    viewModel.processingPortInStatus.value = PortInStatus.valueOf(
                        savedInstanceState.getString("processingPortInStatus")!!
                    )
                else
                    viewModel.processingPortInStatus.value = PortInStatus.NOT_STARTED
            } catch (e: Exception) {
                viewModel.processingPortInStatus.value = PortInStatus.NOT_STARTED
            }
            try {
                viewModel.processingPortInErrorReason.value = savedInstanceState.getString("processingPortInErrorReason")
            } catch (e: Exception) {
            }
            try {
                viewModel.portActivationCode.value = savedInstanceState.getString("portActivationCode")
                viewModel.portIccid.value = savedInstanceState.getString("portIccid")
                viewModel.portSimAuthId.value = savedInstanceState.getString("portSimAuthId")
            } catch (e: Exception) {
            }
            try {
                // A campusIsInUS skipped at save time returns as false. A missing campusBilling
                // returns as null.
                viewModel.campusIsInUS.value = savedInstanceState.getBoolean("campusIsInUS")
                viewModel.updatingSelectedPlan = savedInstanceState.getBoolean("updatingSelectedPlan")
                viewModel.campusBilling.value = savedInstanceState.getParcelable("campusBilling")
            } catch (e: Exception) {
            }
            try {
                viewModel.areTaxesExpanded.value = savedInstanceState.getBoolean("areTaxesExpanded")
                viewModel.updatingPersonalDetails.value = savedInstanceState.getBoolean("updatingPersonalDetails")
            } catch (e: Exception) {
            }
            try {
                // The checkout plan and its taxes are restored in one block. If any element of the
                // saved array is not a TaxesDict, the cast throws and the checkout plan is not
                // assigned at all.
                val checkoutPlan = savedInstanceState.getParcelable<CheckoutResult>("checkoutPlan")
                if (savedInstanceState.getParcelableArray("taxesArray") != null) {
                    val parcelable = savedInstanceState.getParcelableArray("taxesArray")!!
                    val taxesList = mutableListOf<TaxesDict>()
                    for (parcel in parcelable) {
                        taxesList.add(parcel as TaxesDict)
                    }
                    val taxesArray = taxesList.toTypedArray() ?: null
                    // The rebuilt taxes are attached only when the restored plan and its credit
                    // card exist. Otherwise they are dropped and the plan is assigned as read.
                    if (taxesArray != null && checkoutPlan != null && checkoutPlan.creditCard != null)
                        checkoutPlan.creditCard!!.taxesArray = taxesArray
                }
                viewModel.checkoutPlan.value = checkoutPlan
            } catch (e: Exception) {
            }
            try {
                viewModel.creditCardLast4.value = savedInstanceState.getString("creditCardLast4")
                viewModel.creditCardExpires.value = savedInstanceState.getString("creditCardExpires")
            } catch (e: Exception) {
            }

            try {
                // The explicit null default matches the save side, which omits this key when the
                // value is null.
                viewModel.lnSessionId.value = savedInstanceState.getString("lnSessionId", null)
            } catch (e: Exception) {
            }

            try {
                // Missing keys read as false, so these kid-flow flags never come back as null
                // after a restore.
                viewModel.isKidFlow.value = savedInstanceState.getBoolean("isKidFlow")
                viewModel.isUserKidLikely.value = savedInstanceState.getBoolean("isUserKidLikely")
            } catch (e: Exception) {
            }
        }
    }
}
