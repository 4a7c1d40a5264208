/*
 * Saves the activity-scoped FamilyViewModel into each subclass fragment's saved-state Bundle and
 * copies it back after the fragment is recreated. onSaveInstanceState writes each LiveData value
 * or plain field under a key named after the property. Enum statuses are stored as strings,
 * parcelables and arrays are stored directly, and nullable booleans and statuses are written only
 * when they hold a value. onViewStateRestored reads the same keys back, but only when a Bundle
 * exists and the activity's model is not the one already recorded in the companion's weak
 * reference. It then records the current model, so the restore happens at most once per model
 * instance.
 */
package com.norvator.mint.fragments.multiline

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.model.AddOn
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.multiline.SecondaryRequest
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.family.PrimaryDashboardObject
import java.lang.ref.WeakReference

/**
 * Any fragment extending this class saves and restores the whole family model, not only the parts
 * it shows, so each such fragment writes the same set of keys into its own Bundle.
 */
abstract class FamilyBaseFragment : MintBaseFragment() {

    /**
     * Every key written here must be read back in onViewStateRestored with the identical string,
     * so a new model property needs a matching line in both methods.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Resolving the provider from requireActivity() returns the one instance shared by every
        // fragment of the activity; it throws if the fragment is not attached.
        val model = ViewModelProvider(requireActivity()).get(
            FamilyViewModel::class.java
        )
        outState.putString("inviteeNickname", model.inviteeNickname.value)
        outState.putString("inviteeMsisdn", model.inviteeMsisdn.value)
        // resetBackNavigation is a plain field rather than LiveData, so its value is written
        // directly and restored with getBoolean.
        outState.putBoolean("resetBackNavigation", model.resetBackNavigation)

        outState.putString("name", model.name.value)
        outState.putString("msisdn", model.msisdn.value)

        outState.putParcelable("primaryResult", model.primaryResult.value)
        outState.putParcelable("secondaryResult", model.secondaryResult.value)

        outState.putParcelableArray("dashboardMembersArray", model.dashboardMembersArray.value)
        outState.putParcelableArray("dashboardInvitationsArray", model.dashboardInvitationsArray.value)
        outState.putParcelableArray("dashboardRequestsArray", model.dashboardRequestsArray.value)

        // For an enum whose toString is not overridden, this is the constant's name, which
        // LoadingStatus.valueOf parses back on restore. A null status leaves the key absent, so
        // restore keeps the model's current value.
        model.processAuthorization.value?.let {
            outState.putString("processAuthorization", it.toString())
        }
        // Booleans are written only when set, but restore uses getBoolean, which yields false for
        // a missing key; a null isPrimary therefore comes back as false.
        model.isPrimary.value?.let {
            outState.putBoolean("isPrimary", it)
        }
        model.isTermsAccepted.value?.let {
            outState.putBoolean("isTermsAccepted", it)
        }
        model.isPromotionTermsAccepted.value?.let {
            outState.putBoolean("isPromotionTermsAccepted", it)
        }
        model.inviteeMsisdnCheckStatus.value?.let {
            outState.putString("inviteeMsisdnCheckStatus", it.toString())
        }
        model.invitationStatus.value?.let {
            outState.putString("invitationStatus", it.toString())
        }
        model.invitationCodeCheckStatus.value?.let {
            outState.putString("invitationCodeCheckStatus", it.toString())
        }
        // invitationCode is a nullable string, so it is written even when null and restores to
        // null.
        outState.putString("invitationCode", model.invitationCode.value)
        model.hasPendingInvite.value?.let {
            outState.putBoolean("hasPendingInvite", it)
        }
        model.hasPendingPromote.value?.let {
            outState.putBoolean("hasPendingPromote", it)
        }
        model.hasAvailableLine.value?.let {
            outState.putBoolean("hasAvailableLine", it)
        }
        model.hasPendingRequest.value?.let {
            outState.putBoolean("hasPendingRequest", it)
        }
        // primaryDashboardExpandedRequests is a plain field, so it is always written and needs no
        // null check.
        outState.putBoolean("primaryDashboardExpandedRequests", model.primaryDashboardExpandedRequests)

        model.processAcceptInvitation.value?.let {
            outState.putString("processAcceptInvitation", it.toString())
        }
        model.processRejectInvitation.value?.let {
            outState.putString("processRejectInvitation", it.toString())
        }
        model.processCancelInvitation.value?.let {
            outState.putString("processCancelInvitation", it.toString())
        }
        model.processRemindInvitation.value?.let {
            outState.putString("processRemindInvitation", it.toString())
        }
        model.processLoadCheckout.value?.let {
            outState.putString("processLoadCheckout", it.toString())
        }
        model.processPostCheckout.value?.let {
            outState.putString("processPostCheckout", it.toString())
        }
        model.processRejectRequest.value?.let {
            outState.putString("processRejectRequest", it.toString())
        }
        model.processCancelRequest.value?.let {
            outState.putString("processCancelRequest", it.toString())
        }
        model.processRemindRequest.value?.let {
            outState.putString("processRemindRequest", it.toString())
        }
        model.processNicknameRequest.value?.let {
            outState.putString("processNicknameRequest", it.toString())
        }
        model.processDeleteMemberRequest.value?.let {
            outState.putString("processDeleteMemberRequest", it.toString())
        }
        model.processDeleteFamily.value?.let {
            outState.putString("processDeleteFamily", it.toString())
        }
        model.processCreatePromotion.value?.let {
            outState.putString("processCreatePromotion", it.toString())
        }
        model.processAcceptPromotion.value?.let {
            outState.putString("processAcceptPromotion", it.toString())
        }
        model.processRejectPromotion.value?.let {
            outState.putString("processRejectPromotion", it.toString())
        }
        model.processCancelPromotion.value?.let {
            outState.putString("processCancelPromotion", it.toString())
        }
        model.processRemindPromotion.value?.let {
            outState.putString("processRemindPromotion", it.toString())
        }

        outState.putParcelable("selectedFamilyLine", model.selectedFamilyLine.value)
        outState.putParcelable("selectedInvitation", model.selectedInvitation.value)
        outState.putParcelable("selectedRequest", model.selectedRequest.value)
        outState.putParcelable("selectedFamilyLineForPromotion", model.selectedFamilyLineForPromotion.value)
        outState.putParcelable("selectedPromotionRequest", model.selectedPromotionRequest.value)
        model.isFromDashboard.value?.let {
            outState.putBoolean("isFromDashboard", it)
        }

        outState.putParcelable("checkoutRequest", model.checkoutRequest.value)
        outState.putParcelable("checkoutBolton", model.checkoutBolton.value)
        outState.putParcelable("checkoutRecharge", model.checkoutRecharge.value)
        outState.putString("memberNickname", model.memberNickname.value)

        model.planRecharged.value?.let {
            outState.putBoolean("planRecharged", it)
        }
        model.areTaxesExpanded.value?.let {
            outState.putBoolean("areTaxesExpanded", it)
        }
        // putStringArrayList takes an ArrayList, so plansRechargedInSession must remain an
        // ArrayList<String> for this call to compile.
        outState.putStringArrayList("plansRechargedInSession", model.plansRechargedInSession)
        outState.putParcelableArray("clearedPlans", model.clearedPlans.value)
        outState.putParcelable("selectedPlan", model.selectedPlan.value)
        // selectedMonth is written only when set, and restore checks containsKey so that an unset
        // month is not turned into 0.
        model.selectedMonth.value?.let {
            outState.putInt("selectedMonth", it)
        }
        // Unlike the other statuses, this one is written without a null check, so
        // processingNextPlan must hold a value whenever state is saved.
        outState.putString("processingNextPlan", model.processingNextPlan.value!!.toString())

        outState.putParcelableArray("planDataAddOns", model.planDataAddOns.value)
        outState.putParcelableArray("planRoamAddOns", model.planRoamAddOns.value)
        outState.putParcelableArray("planWalletAddOns", model.planWalletAddOns.value)
        outState.putParcelableArray("currentAddOns", model.currentAddOns.value)
        outState.putParcelable("selectedAddOn", model.selectedAddOn.value)
        // openAddOns is a plain field, so it is always written and restored with getBoolean.
        outState.putBoolean("openAddOns", model.openAddOns)
        model.isRequestFromDashboard.value?.let {
            outState.putBoolean("isRequestFromDashboard", it)
        }
        outState.putParcelableArray("selectedLineRequestHistory",  model.selectedLineRequestHistory.value)
        outState.putParcelableArray("secondaryRequestHistory", model.secondaryRequestHistory.value)
    }

    /**
     * The Bundle is null on first creation and non-null after the fragment is recreated. Because
     * the model is shared, whichever fragment reaches this point first does the copy for all of
     * them.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val model = ViewModelProvider(requireActivity()).get(
            FamilyViewModel::class.java
        )
        // Example: after a rotation, the activity's ViewModel survives and equals restoredModel,
        // so nothing is copied over its live values. After the process is recreated, the static
        // reference starts out null and the provider returns a new model, so the Bundle is copied
        // in. A second fragment in the same activity then sees its own model already recorded and
        // skips the copy.
        if (savedInstanceState != null && restoredModel?.get() !== model) {
            // An exception anywhere in this block abandons the remaining assignments but keeps the
            // ones already made. restoredModel is still set afterwards, so the copy is not
            // attempted again for this model.
            try {
                model.inviteeNickname.value = savedInstanceState.getString("inviteeNickname")
                model.inviteeMsisdn.value = savedInstanceState.getString("inviteeMsisdn")
                // getBoolean returns false when the key is absent, so a Bundle without this key
                // resets the flag to false.
                model.resetBackNavigation = savedInstanceState.getBoolean("resetBackNavigation")

                model.name.value = savedInstanceState.getString("name")
                model.msisdn.value = savedInstanceState.getString("msisdn")

                model.primaryResult.value = savedInstanceState.getParcelable("primaryResult")
                model.secondaryResult.value = savedInstanceState.getParcelable("secondaryResult")

                // getParcelableArray returns a Parcelable[], so each element is cast to build the
                // typed array the LiveData holds; a mismatched element throws a
                // ClassCastException, which the outer catch absorbs. The null check leaves the
                // model's existing array in place when the key is missing.
                if (savedInstanceState.getParcelableArray("dashboardMembersArray") != null) {
                    model.dashboardMembersArray.value = savedInstanceState.getParcelableArray("dashboardMembersArray")?.map {
                        it as PrimaryDashboardObject
                    }?.toTypedArray()
                }
                if (savedInstanceState.getParcelableArray("dashboardInvitationsArray") != null) {
                    model.dashboardInvitationsArray.value = savedInstanceState.getParcelableArray("dashboardInvitationsArray")?.map {
                        it as PrimaryDashboardObject
                    }?.toTypedArray()
                }
                if (savedInstanceState.getParcelableArray("dashboardRequestsArray") != null) {
                    model.dashboardRequestsArray.value = savedInstanceState.getParcelableArray("dashboardRequestsArray")?.map {
                        it as SecondaryRequest
                    }?.toTypedArray()
                }

                // Checked for presence first, like the other statuses.
                if (savedInstanceState.getString("processAuthorization") != null) {
                    model.processAuthorization.value = LoadingStatus.valueOf(savedInstanceState.getString("processAuthorization")!!)
                }
                // These flags were saved only when non-null, so a missing key restores as false
                // rather than null.
                model.isPrimary.value = savedInstanceState.getBoolean("isPrimary")
                model.isTermsAccepted.value = savedInstanceState.getBoolean("isTermsAccepted")
                model.isPromotionTermsAccepted.value = savedInstanceState.getBoolean("isPromotionTermsAccepted")
                // Each status is parsed only when its key exists; valueOf throws on a string that
                // names no LoadingStatus constant, which ends the restore through the outer catch.
                if (savedInstanceState.getString("inviteeMsisdnCheckStatus") != null) {
                    model.inviteeMsisdnCheckStatus.value = LoadingStatus.valueOf(savedInstanceState.getString("inviteeMsisdnCheckStatus")!!)
                }
                if (savedInstanceState.getString("invitationStatus") != null) {
                    model.invitationStatus.value = LoadingStatus.valueOf(savedInstanceState.getString("invitationStatus")!!)
                }
                if (savedInstanceState.getString("invitationCodeCheckStatus") != null) {
                    model.invitationCodeCheckStatus.value = LoadingStatus.valueOf(savedInstanceState.getString("invitationCodeCheckStatus")!!)
                }
                model.invitationCode.value = savedInstanceState.getString("invitationCode")
                model.hasPendingInvite.value = savedInstanceState.getBoolean("hasPendingInvite")
                model.hasPendingPromote.value = savedInstanceState.getBoolean("hasPendingPromote")
                model.hasAvailableLine.value = savedInstanceState.getBoolean("hasAvailableLine")
                model.hasPendingRequest.value = savedInstanceState.getBoolean("hasPendingRequest")
                model.primaryDashboardExpandedRequests = savedInstanceState.getBoolean("primaryDashboardExpandedRequests")

                if (savedInstanceState.getString("processAcceptInvitation") != null) {
                    model.processAcceptInvitation.value = LoadingStatus.valueOf(savedInstanceState.getString("processAcceptInvitation")!!)
                }
                if (savedInstanceState.getString("processRejectInvitation") != null) {
                    model.processRejectInvitation.value = LoadingStatus.valueOf(savedInstanceState.getString("processRejectInvitation")!!)
                }
                if (savedInstanceState.getString("processCancelInvitation") != null) {
                    model.processCancelInvitation.value = LoadingStatus.valueOf(savedInstanceState.getString("processCancelInvitation")!!)
                }
                if (savedInstanceState.getString("processRemindInvitation") != null) {
                    model.processRemindInvitation.value = LoadingStatus.valueOf(savedInstanceState.getString("processRemindInvitation")!!)
                }
                if (savedInstanceState.getString("processLoadCheckout") != null) {
                    model.processLoadCheckout.value = LoadingStatus.valueOf(savedInstanceState.getString("processLoadCheckout")!!)
                }
                if (savedInstanceState.getString("processPostCheckout") != null) {
                    model.processPostCheckout.value = LoadingStatus.valueOf(savedInstanceState.getString("processPostCheckout")!!)
                }
                if (savedInstanceState.getString("processRejectRequest") != null) {
                    model.processRejectRequest.value = LoadingStatus.valueOf(savedInstanceState.getString("processRejectRequest")!!)
                }
                if (savedInstanceState.getString("processCancelRequest") != null) {
                    model.processCancelRequest.value = LoadingStatus.valueOf(savedInstanceState.getString("processCancelRequest")!!)
                }
                if (savedInstanceState.getString("processRemindRequest") != null) {
                    model.processRemindRequest.value = LoadingStatus.valueOf(savedInstanceState.getString("processRemindRequest")!!)
                }
                if (savedInstanceState.getString("processNicknameRequest") != null) {
                    model.processNicknameRequest.value = LoadingStatus.valueOf(savedInstanceState.getString("processNicknameRequest")!!)
                }
                if (savedInstanceState.getString("processDeleteMemberRequest") != null) {
                    model.processDeleteMemberRequest.value = LoadingStatus.valueOf(savedInstanceState.getString("processDeleteMemberRequest")!!)
                }
                if (savedInstanceState.getString("processDeleteFamily") != null) {
                    model.processDeleteFamily.value = LoadingStatus.valueOf(savedInstanceState.getString("processDeleteFamily")!!)
                }
                if (savedInstanceState.getString("processCreatePromotion") != null) {
                    model.processCreatePromotion.value = LoadingStatus.valueOf(savedInstanceState.getString("processCreatePromotion")!!)
                }
                if (savedInstanceState.getString("processAcceptPromotion") != null) {
                    model.processAcceptPromotion.value = LoadingStatus.valueOf(savedInstanceState.getString("processAcceptPromotion")!!)
                }
                if (savedInstanceState.getString("processRejectPromotion") != null) {
                    model.processRejectPromotion.value = LoadingStatus.valueOf(savedInstanceState.getString("processRejectPromotion")!!)
                }
                if (savedInstanceState.getString("processCancelPromotion") != null) {
                    model.processCancelPromotion.value = LoadingStatus.valueOf(savedInstanceState.getString("processCancelPromotion")!!)
                }
                if (savedInstanceState.getString("processRemindPromotion") != null) {
                    model.processRemindPromotion.value = LoadingStatus.valueOf(savedInstanceState.getString("processRemindPromotion")!!)
                }

                // Parcelable selections are assigned even when missing, so an absent key clears
                // the selection to null.
                model.selectedFamilyLine.value = savedInstanceState.getParcelable("selectedFamilyLine")
                model.selectedInvitation.value = savedInstanceState.getParcelable("selectedInvitation")
                model.selectedRequest.value = savedInstanceState.getParcelable("selectedRequest")
                model.selectedFamilyLineForPromotion.value = savedInstanceState.getParcelable("selectedFamilyLineForPromotion")
                model.selectedPromotionRequest.value = savedInstanceState.getParcelable("selectedPromotionRequest")
                model.isFromDashboard.value = savedInstanceState.getBoolean("isFromDashboard")

                model.checkoutRequest.value = savedInstanceState.getParcelable("checkoutRequest")
                model.checkoutBolton.value = savedInstanceState.getParcelable("checkoutBolton")
                model.checkoutRecharge.value = savedInstanceState.getParcelable("checkoutRecharge")
                model.memberNickname.value = savedInstanceState.getString("memberNickname")

                model.planRecharged.value = savedInstanceState.getBoolean("planRecharged")
                model.areTaxesExpanded.value = savedInstanceState.getBoolean("areTaxesExpanded")
                // The list is replaced only when present, so the model keeps its own non-null list
                // if the key is missing, which satisfies the non-null assignment.
                if (savedInstanceState.getStringArrayList("plansRechargedInSession") != null) {
                    model.plansRechargedInSession = savedInstanceState.getStringArrayList("plansRechargedInSession")!!
                }
                // A failure here must not stop restoring the remaining state.
                try {
                    model.clearedPlans.value = savedInstanceState.getParcelableArray("clearedPlans")?.map {
                        it as PlanResult
                    }?.toTypedArray()
                } catch (ignore: Exception) {}
                // selectedPlan is read after clearedPlans, so it is still restored when the
                // cleared-plans cast fails in the inner catch.
                model.selectedPlan.value = savedInstanceState.getParcelable("selectedPlan")
                // containsKey is used because getInt returns 0 for a missing key, which would set
                // month 0 instead of leaving the model's value unchanged.
                if (savedInstanceState.containsKey("selectedMonth")) {
                    model.selectedMonth.value = savedInstanceState.getInt("selectedMonth")
                }
                if (savedInstanceState.getString("processingNextPlan") != null) {
                    model.processingNextPlan.value = LoadingStatus.valueOf(savedInstanceState.getString("processingNextPlan")!!)
                }

                // Unlike the dashboard arrays, the add-on arrays are assigned without a presence
                // check, so a missing key sets the LiveData to null.
                model.planDataAddOns.value = savedInstanceState.getParcelableArray("planDataAddOns")?.map {
                    it as AddOn
                }?.toTypedArray()
                model.planRoamAddOns.value = savedInstanceState.getParcelableArray("planRoamAddOns")?.map {
                    it as AddOn
                }?.toTypedArray()
                model.planWalletAddOns.value = savedInstanceState.getParcelableArray("planWalletAddOns")?.map {
                    it as AddOn
                }?.toTypedArray()
                model.currentAddOns.value = savedInstanceState.getParcelableArray("currentAddOns")?.map {
                    it as AddOn
                }?.toTypedArray()
                model.selectedAddOn.value = savedInstanceState.getParcelable("selectedAddOn")
                // openAddOns is restored as a plain field; a missing key gives false.
                model.openAddOns = savedInstanceState.getBoolean("openAddOns")
                model.isRequestFromDashboard.value = savedInstanceState.getBoolean("isRequestFromDashboard")
                // The request-history arrays are cast to SecondaryRequest element by element, and
                // a missing key yields null, just as with the add-on arrays.
                model.selectedLineRequestHistory.value = savedInstanceState.getParcelableArray("selectedLineRequestHistory")?.map {
                    it as SecondaryRequest
                }?.toTypedArray()
                model.secondaryRequestHistory.value = savedInstanceState.getParcelableArray("secondaryRequestHistory")?.map {
                    it as SecondaryRequest
                }?.toTypedArray()
            } catch (ignore: Exception) {}
        }
        // This runs on every call, including first creation and after a skipped or failed restore,
        // so later calls for the same model never copy again. A weak reference lets the model be
        // collected once the activity's ViewModelStore is cleared.
        restoredModel = WeakReference(model)
    }

    /**
     * Being static, the reference is shared by every instance of every subclass and outlives
     * fragments and activities but not the process. This lets the guard tell a model that was just
     * created from one that has survived.
     */
    private companion object {
        // The activity model already restored into or started fresh; a surviving model is not overwritten.
        var restoredModel: WeakReference<FamilyViewModel>? = null
    }

}
