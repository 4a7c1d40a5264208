/*
 * Shows the ecommerce confirmation screen that tells the user whether their phone takes the eSIM
 * or the physical SIM route, based on the activity-scoped EcommViewModel's isEsimDevice flag.
 * onCreateView sets the window's keyboard mode and inflates the binding. onViewCreated fills in
 * the texts, image and options-button visibility for the chosen branch, logs a screen view, and
 * wires the three buttons to companion handlers that take the model and fragment as arguments.
 * Continue copies isEsimDevice into isEsimFlow, navigates onward, then records the SIM type in the
 * keychain and logs the tap.
 */
package com.norvator.mint.fragments.ecomm.method_selection

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.EcommActivity
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentEcommMethodConfirmationBinding
import com.norvator.mint.fragments.ecomm.EcommBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import java.util.Locale

class EcommMethodConfirmationFragment:
    EcommBaseFragment(){

    @JvmField
    var binding: FragmentEcommMethodConfirmationBinding? = null
    /**
     * Throws IllegalStateException with the errorBinding text when the view is gone, so every view
     * getter below must be called only between onCreateView and onDestroyView.
     */
    fun getBinding(): FragmentEcommMethodConfirmationBinding {
        val currentBinding = binding
        if (currentBinding == null) {
            throw IllegalStateException(getString(R.string.errorBinding))
        } else {
            return currentBinding
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy
        // while it sits on the back stack.
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        requireActivity().run {
            // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it
            // if input appears.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        binding = FragmentEcommMethodConfirmationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    private fun getBackButton() = getBinding().backButton
    fun getTitleMessage() = getBinding().titleMessage
    fun getSubtitleMessage() = getBinding().subtitleMessage
    fun getMainImage() = getBinding().mainImage

    fun getButtonOptions() = getBinding().buttonOptions
    private fun getButtonContinue() = getBinding().buttonContinue

    /**
     * Left empty, so a reload request from the base class changes nothing on this screen.
     */
    override fun reloadData(){

    }

    override fun onResume() {
        super.onResume()

        (activity as EcommActivity).setGreenSphereStatusBarColor()

    }


    companion object{
        /**
         * A null or false isEsimDevice is logged as the pSIM context; either way the back stack is
         * then popped.
         */
        private fun onBackClicked(model: EcommViewModel, fragment: EcommMethodConfirmationFragment, it: View) {
            if(model.isEsimDevice.value == true){
                AccountManagementTrackingManager.navigation(EventPropertyValue.back, EventPropertyValue.continueWithESIM)
            }else{
                AccountManagementTrackingManager.navigation(EventPropertyValue.back, EventPropertyValue.continueWithPSIM)
            }
            fragment.findNavController().popBackStackSafe()

        }
        private fun onContinueClicked(model: EcommViewModel, fragment: EcommMethodConfirmationFragment, it: View) {


            // Later screens read isEsimFlow, so the device flag is copied over before navigating;
            // a null flag stays null and the check below treats it as pSIM.
            model.isEsimFlow.value = model.isEsimDevice.value

            fragment.findNavController().navigateSafe(
                EcommMethodConfirmationFragmentDirections.actionLocationActivationFragment()
            )


            // Runs after navigateSafe, so the keychain value and tracking event are written once
            // the navigation request has been issued.
            if(model.isEsimFlow.value == true){
                UltraKeychainManager.getInstance().setEcommFlowEsim("eSIM")
                AccountManagementTrackingManager.ctaInteraction(EventPropertyValue.orderESIMButton, EventPropertyValue.checkYourCoverage, EventPropertyValue.continueWithESIM)
            }else{
                UltraKeychainManager.getInstance().setEcommFlowEsim("pSIM")
                AccountManagementTrackingManager.ctaInteraction(EventPropertyValue.orderPSIMButton, EventPropertyValue.checkYourCoverage, EventPropertyValue.continueWithPSIM)
            }
        }


        private fun onOptionsClicked(model: EcommViewModel, fragment: EcommMethodConfirmationFragment, it: View) {


            // The modal variant follows the device flag: delivery options for eSIM devices, the
            // physical-SIM variant otherwise.
            val sheet = InfoModalFragment()


            if (model.isEsimDevice.value == true) {
                sheet.setModalType(InfoModalType.ECOMM_DELIVERY_OPTIONS)
            } else {
                sheet.setModalType(InfoModalType.ECOMM_DELIVERY_OPTIONS_PHYSICAL)
            }

            // Shown through childFragmentManager, so the modal belongs to this fragment rather
            // than the activity.
            sheet.show(fragment.childFragmentManager, "")


            //tracking
            AccountManagementTrackingManager.apply {
                ctaInteraction(EventPropertyValue.orderOptionsButton, EventPropertyValue.popupSimOptions, EventPropertyValue.continueWithESIM)
                screenView(EventPropertyValue.popupSimOptions)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Scoping to the activity makes this the same EcommViewModel instance that the other
        // fragments of that activity see.
        val model = ViewModelProvider(requireActivity()).get(EcommViewModel::class.java)

        // Capitalises only the first character with the root locale, for example "google" becomes
        // "Google"; any exception leaves an empty brand, so the title then reads "Your  phone".
        val phoneBrand = try {
            Build.BRAND.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                Locale.ROOT) else it.toString() }
        }catch (e:Exception){
            ""
        }

        // to check for esim or psim flow.
        if(model.isEsimDevice.value==true){
            // esim
            getTitleMessage().setText("Your $phoneBrand phone is perfect for eSIM")
            // In the eSIM branch the options button is made visible, so its click handler can open
            // the SIM options modal.
            getSubtitleMessage().setText("Which means it'll only take a few minutes for you to get up and running on Acme Wireless.")
            getButtonContinue().setText("Continue")
            getButtonOptions().setText("Check Out Our SIM Options")
            getButtonOptions().visibility = View.VISIBLE
            getMainImage().setImageResource(R.drawable.ecomm_fox_esim)


            //tracking
            AccountManagementTrackingManager.screenView(EventPropertyValue.continueWithESIM)

        }else{
            // default psim case.

            getTitleMessage().setText("Your $phoneBrand phone is perfect for physical SIM")
            getSubtitleMessage().setText("Your free SIM card will be delivered in 2-3 days.")
            getButtonContinue().setText("Continue")
            getButtonOptions().setText("What’s a SIM Card?")
            // In the physical SIM branch the options button is hidden, so its listener, though
            // still attached below, cannot be tapped.
            getButtonOptions().visibility = View.GONE
            getMainImage().setImageResource(R.drawable.ecomm_fox_esim)

            //tracking
            AccountManagementTrackingManager.screenView(EventPropertyValue.continueWithPSIM)

        }


        // ON CLICKS
        getBackButton().setOnClickListener {
            // The handlers live in the companion object and get the model, this fragment and the
            // clicked view as arguments.
            onBackClicked(model, this@EcommMethodConfirmationFragment, it)
        }

        getButtonContinue().setOnClickListener {
            onContinueClicked(model, this@EcommMethodConfirmationFragment, it)
        }

        getButtonOptions().setOnClickListener {
            onOptionsClicked(model, this@EcommMethodConfirmationFragment, it)
        }

    }


}
