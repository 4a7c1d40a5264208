/*
 * Sets up the screen for choosing how to replace a SIM, and changes its title and visible options
 * depending on whether the activity-scoped SettingsViewModel reports an eSIM. It also drives an
 * eSIM order through the activity-scoped ReplacementSimViewModel. A non-null OTP verification
 * state opens SMS verification, and the code that comes back is passed to payment. The processing
 * status then either opens the eSIM order screen or shows an error sheet. Each one-shot LiveData
 * value is set back to null once handled, because LiveData hands its latest value to every new
 * observer when the view is recreated.
 */
package com.norvator.mint.fragments.settings.replacesim

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.customcomponents.MintTitleCasingTextView
import com.norvator.mint.databinding.FragmentChangeDeviceSimSelectionBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.settings.twofactor.OtpVerification
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.util.FoxHelpManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.settings.SettingsViewModel
import com.norvator.mint.viewmodels.settings.SmsVerificationPurpose

class ChangeDeviceReplacementSelectionFragment : MintBaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView, and viewBinding throws with the
     * errorBinding message outside that window, so every view property below is usable only while
     * the view exists.
     */
    private var binding: FragmentChangeDeviceSimSelectionBinding? = null
    private val viewBinding: FragmentChangeDeviceSimSelectionBinding
        get() = binding ?: error(getString(R.string.errorBinding))

    private val titleText : MintTitleCasingTextView
        get() = viewBinding.titleText

    private val closeButton : AppCompatImageButton
        get() = viewBinding.closeButton

    private val clickHereText : TextView
        get() = viewBinding.clickHereText

    private val warningLayout : LinearLayout
        get() = viewBinding.warningLayout

    private val switchSimLayout : LinearLayout
        get() = viewBinding.switchSimLayout

    private val replaceEsimLayout : LinearLayout
        get() = viewBinding.replaceEsimLayout

    private val orderESIMLayout : LinearLayout
        get() = viewBinding.orderESIMLayout

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This changes the whole activity window rather than just this fragment, so the keyboard
        // mode stays in effect after leaving unless another screen sets its own.
        requireActivity().window.setSoftInputMode(
            (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        )
        binding = FragmentChangeDeviceSimSelectionBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here so that it does not
        // keep destroyed views alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so this is the same instance that other fragments in the same
        // activity read and write.
        val viewModel: SettingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        // hide the bottom navigation bar
        (activity as? MainActivity)?.run {
            setMainStatusBarColor()
            navigation?.visibility = View.GONE
        }

        // Only an exact true counts as eSIM; false and a null value both show the physical SIM
        // title and hide the warning and the eSIM order option.
        viewModel.isEsim().observe(viewLifecycleOwner) { isESim ->
            if (isESim == true) {
                titleText.text = "Change device"
                warningLayout.visibility = View.VISIBLE
                orderESIMLayout.visibility = View.VISIBLE
            }else{
                titleText.text = "Order replacement SIM"
                warningLayout.visibility = View.GONE
                orderESIMLayout.visibility = View.GONE
            }
        }

        // The text is built from a plain prefix, a clickable "here" and a plain suffix, giving
        // "Need help switching to SIM card?\nTap here to find out how."
        val clickableText = "Need help switching to SIM card?\nTap "
        val spannableString = SpannableStringBuilder(clickableText)
        val linkSpan = SpannableString("here")
        linkSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // Name, email and msisdn are read at the moment of the tap, and each falls
                    // back to an empty string when its LiveData is null.
                    FoxHelpManager.presentChat(
                        activity as MainActivity,
                        supportedLocale = true,
                        name = viewModel.name.value ?: "",
                        email = viewModel.email.value ?: "",
                        phoneNumber =  viewModel.msisdn.value ?: ""
                    )
                    AccountManagementTrackingManager.expandChat()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the default link styling from super and forces an underline on top of
                    // it.
                    ds.isUnderlineText = true
                }
            },
            0,
            linkSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        clickHereText.text = spannableString.append(linkSpan).append(" to find out how.")
        // Without this movement method the ClickableSpan never receives touches and the link does
        // nothing.
        clickHereText.movementMethod = LinkMovementMethod.getInstance()

        closeButton.setOnClickListener { onBackClicked(it) }
        switchSimLayout.setOnClickListener { onOrderSimClicked(it) }
        replaceEsimLayout.setOnClickListener { onEsimClicked(it) }

        // Order my eSIM (the sheet's order): the code sent to the line, then the eSIM's install steps with its details
        val replacement = ViewModelProvider(requireActivity())[ReplacementSimViewModel::class.java]
        replacement.loadBillingData(viewLifecycleOwner)
        // Cleared before the observer below is registered, so a SUCCESS or ERROR left over from an
        // earlier order is not delivered at once, which would navigate or show the error sheet
        // straight away.
        replacement.processingStatus.value = null
        replacement.otpVerificationState.observe(viewLifecycleOwner, FunctionObserver {
            if (it != null) {
                // Consumed before navigating, so returning to this screen does not open
                // verification a second time; the caller carries the OrderNewSim purpose and the
                // state value.
                replacement.otpVerificationState.value = null
                findNavController().navigateSafe(ChangeDeviceReplacementSelectionFragmentDirections.actionSmsVerification().apply {
                    caller = OtpVerification(SmsVerificationPurpose.OrderNewSim, null, it)
                })
            }
        })
        replacement.smsVerificationCodeReceived.observe(viewLifecycleOwner, FunctionObserver {
            if (it != null) {
                // The code is consumed once and then passed to payForNewSim, whose result arrives
                // later through processingStatus.
                replacement.smsVerificationCodeReceived.value = null
                replacement.payForNewSim(it, null)
            }
        })
        replacement.processingStatus.observe(viewLifecycleOwner, FunctionObserver {
            if (it == LoadingStatus.SUCCESS) {
                // Copies the ICCID from the replacement view model into the settings view model
                // before navigating; statuses other than SUCCESS and ERROR, including null, do
                // nothing.
                viewModel.esimDetails.value = replacement.esimIccid.value
                findNavController().navigateSafe(ChangeDeviceReplacementSelectionFragmentDirections.actionOrderNewEsimFragment())
            } else if (it == LoadingStatus.ERROR) {
                ProcessErrorBottomSheetDialogFragment().show(childFragmentManager, "")
            }
        })
    }

    private fun onBackClicked(view: View) {
        // Logs the tap using the arrow string as the element label.
        logElementTapped(resources.getString(R.string.arrow), closeButton)

        findNavController().popBackStack()
    }
    private fun onOrderSimClicked(view: View) {
        // The analytics label is the option's displayed title text.
        logElementTapped(viewBinding.OrderSimTitle.text, switchSimLayout)
        findNavController().navigateSafe(
            ChangeDeviceReplacementSelectionFragmentDirections.actionOrderNewSimNavigation()
        )
    }

    private fun onEsimClicked(view: View) {
        logElementTapped(viewBinding.getAnEsimTitle.text, replaceEsimLayout)

        // The sheet receives two directions, the description screen for the negative action and
        // the eSIM order screen for the positive action, and is shown on the child fragment
        // manager so it belongs to this fragment.
        ChangeDeviceESIMBottomSheetDialogFragment().apply {
            setNegativeAction(ChangeDeviceReplacementSelectionFragmentDirections.actionShowDescriptionFragment())
            setPositiveAction(ChangeDeviceReplacementSelectionFragmentDirections.actionOrderNewEsimFragment())
            show(this@ChangeDeviceReplacementSelectionFragment.childFragmentManager, "")
        }
    }
}
