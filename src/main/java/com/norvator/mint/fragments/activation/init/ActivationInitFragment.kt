/*
 * Takes the activation code, asks the activity-scoped ActivationViewModel to check it, and reacts
 * to loadingInitStatus. While the status is LOADING a loader shows and Continue is disabled. On
 * SUCCESS the status is reset, and the screen routes by activationStatus together with the orange
 * and campus flags. On ERROR the model's error goes through errorText, and the result is shown on
 * the field and logged. Typing in the field clears whatever state it showed.
 */
package com.norvator.mint.fragments.activation.init

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentActivationInitBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.orange.jump.OrangeJumpActivationFragmentDirections
import com.norvator.mint.viewmodels.activation.ActivationStatus
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

/**
 * The first screen of the activation: the activation code printed on the SIM card (or handed over by the order-SIM
 * and online-purchase flows). The server's check decides the flow; a trial SIM that is already live opens its trial
 * dashboard, every other SIM the activation hub. An empty, malformed or unknown code is shown on the field.
 */
class ActivationInitFragment : ActivationBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentActivationInitBinding? = null
    /**
     * Throws with the errorBinding text when it is read outside the view's lifetime, instead of
     * returning null.
     */
    private val viewBinding: FragmentActivationInitBinding
        get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentActivationInitBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity).setMainStatusBarColor()
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        val b = viewBinding

        b.collapsingToolbarLayout.title = getString(R.string.activation_init_title)
        b.collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        b.collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        b.initActivationEditTextLabel.text = getString(R.string.activation_init_code_label)
        b.initActivationEditTextHint.text = getString(R.string.activation_init_code_hint)
        b.eSimFaqText.text = getString(R.string.activation_init_compatibility_link)
        b.initActivationContinueButton.text = getString(R.string.activation_continue)
        b.trialDashboardLoader.visibility = View.GONE

        // The field is refilled from the code kept in the model, so returning to this screen shows
        // the earlier code.
        b.initActivationEditText.setText(model.activationCode.value)
        b.initActivationEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Any edit drops the error or correct state until the next check sets a new one.
                b.initActivationEditTextContainer.showDefaultState()
            }
        })

        // A status left from an earlier visit would navigate again as soon as the observer attaches.
        if (model.loadingInitStatus.value != LoadingStatus.LOADING) model.loadingInitStatus.value = LoadingStatus.NOT_STARTED
        // Attached after the reset. A check that is still LOADING keeps its status, so its result
        // still arrives at this observer.
        model.loadingInitStatus.observe(viewLifecycleOwner) { status ->
            b.trialDashboardLoader.visibility = if (status == LoadingStatus.LOADING) View.VISIBLE else View.GONE
            b.initActivationContinueButton.isEnabled = status != LoadingStatus.LOADING
            when (status) {
                LoadingStatus.SUCCESS -> {
                    // The status is reset before navigating, so this SUCCESS is handled once. A
                    // later delivery to this observer finds NOT_STARTED and does nothing.
                    model.loadingInitStatus.value = LoadingStatus.NOT_STARTED
                    b.initActivationEditTextContainer.showCorrectState()
                    // The trial dashboard opens only for NUMBER_ASSIGNED outside both the orange
                    // and the campus flow; unset flags count as false. For example,
                    // NUMBER_ASSIGNED with isOrangeFlow true goes to the activation hub, and so
                    // does any other status.
                    val liveTrial = model.activationStatus.value == ActivationStatus.NUMBER_ASSIGNED &&
                        model.isOrangeFlow.value != true && model.isCampusFlow.value != true
                    findNavController().navigateSafe(
                        if (liveTrial) ActivationInitFragmentDirections.actionLightDashboardActivationFragment()
                        else ActivationInitFragmentDirections.actionOrangeJumpActivationFragment()
                    )
                }
                LoadingStatus.ERROR -> {
                    // The same mapping feeds the field and the log, so the user and the log see
                    // the same wording.
                    b.initActivationEditTextContainer.setErrorMessage(errorText(model.error.value))
                    b.initActivationEditTextContainer.showErrorState()
                    logErrorViewed(errorText(model.error.value))
                }
                else -> {}
            }
        }

        b.initActivationContinueButton.setUltraSafeOnClickListener {
            // The field's text is stored in the model before the check is requested; a null text
            // is stored as null.
            model.activationCode.value = b.initActivationEditText.text?.toString()
            (activity as ActivationActivity).hideSoftKeyboard(b.initActivationEditText)
            model.checkActivationCode()
        }
        b.eSimFaqText.setUltraSafeOnClickListener {
            findNavController().navigateSafe(OrangeJumpActivationFragmentDirections.actionCompatibilityIntroFragment())
        }
        b.initActivationBackButton.setUltraSafeOnClickListener {
            // Goes through the dispatcher, so registered back callbacks run just as they would for
            // the system back key.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /** The words shown under the field for the server's (or the screen's own) reason. */
    private fun errorText(reason: String?): String = when {
        // The checks run in order. A null or blank reason gives the unknown-code text. A reason
        // containing "format" in any case gives the invalid-code text, one containing "not found"
        // gives the unknown-code text, and any other reason is shown as it came. For example, "Bad
        // FORMAT" shows the invalid text.
        reason.isNullOrBlank() -> getString(R.string.activation_init_code_unknown)
        reason.contains("format", ignoreCase = true) -> getString(R.string.activation_init_code_invalid)
        reason.contains("not found", ignoreCase = true) -> getString(R.string.activation_init_code_unknown)
        else -> reason
    }
}
