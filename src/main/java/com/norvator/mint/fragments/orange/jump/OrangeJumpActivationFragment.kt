/*
 * Shows the activation code, plan description, number, ZIP, name and password state. Each comes
 * from its own LiveData on the activity-scoped ActivationViewModel and shows a due text while
 * missing. Continue asks nextStep for a destination using the model's values at click time; the
 * other button pops the back stack. nextStep tests its cases in a fixed order, so an eSIM on a
 * device reported as not eSIM-capable is stopped before any status is read.
 */
package com.norvator.mint.fragments.orange.jump

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentOrangeActivationJumpBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationStatus
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * The activation hub: the steps of this SIM's activation with what is done, and Continue, which goes on at the first
 * step that is due. A SIM bought online (orange) first chooses a new number or a transfer (kid-likely SIMs first say
 * who the line is for); a trial SIM asks where it will be used; a line with its number goes on at its details,
 * password or mobile data step.
 */
class OrangeJumpActivationFragment : ActivationBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentOrangeActivationJumpBinding? = null
    private val viewBinding: FragmentOrangeActivationJumpBinding
        get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrangeActivationJumpBinding.inflate(inflater, container, false)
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
        b.jumpTitleText.text = getString(R.string.activation_jump_title)
        b.jumpOrderButton.text = getString(R.string.activation_continue)
        b.jumpSignInButton.text = getString(R.string.activation_jump_other_code)

        // A null code fills the template with an empty string.
        model.activationCode.observe(viewLifecycleOwner) { b.codeText.text = getString(R.string.activation_jump_code, it ?: "") }
        // A null or blank description hides the line.
        model.planDescription.observe(viewLifecycleOwner) {
            b.portDetailsText.text = it ?: ""
            b.portDetailsText.visibility = if (it.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        // A known number is formatted by MintHelper; otherwise the due text shows.
        model.msisdn.observe(viewLifecycleOwner) { number ->
            b.msisdnText.text = number?.let { getString(R.string.activation_jump_number, MintHelper.formatPhoneNumber(it)) }
                ?: getString(R.string.activation_jump_number_due)
        }
        model.activationZip.observe(viewLifecycleOwner) { zip ->
            b.zipText.text = zip?.let { getString(R.string.activation_jump_zip, it) } ?: getString(R.string.activation_jump_zip_due)
        }
        // A blank name counts as missing, the same as null.
        model.fullName.observe(viewLifecycleOwner) { name ->
            b.personalText.text = name?.takeIf { it.isNotBlank() }?.let { getString(R.string.activation_jump_personal, it) }
                ?: getString(R.string.activation_jump_personal_due)
        }
        // Only DATA_SET shows the password as done; every other status, null included, shows it as
        // due.
        model.activationStatus.observe(viewLifecycleOwner) { status ->
            b.passwordText.text = getString(
                if (status == ActivationStatus.DATA_SET) R.string.activation_jump_password_done else R.string.activation_jump_password_due
            )
        }

        b.jumpOrderButton.setUltraSafeOnClickListener {
            // The destination is computed at click time, so changes to the model since the view
            // was created are used.
            findNavController().navigateSafe(nextStep(model))
        }
        b.jumpSignInButton.setUltraSafeOnClickListener {
            findNavController().popBackStackSafe()
        }
    }

    /**
     * Example: isESIM true with isEsimDevice null skips the first case, since only false counts.
     * With a null status and isOrangeFlow null, the location step is chosen, because != true
     * includes null. An online-bought SIM that is kid-likely goes to the hardgate before the
     * port-only check is reached; with neither flag set, it goes to the number choice.
     */
    private fun nextStep(model: ActivationViewModel): NavDirections = when {
        model.isESIM.value == true && model.isEsimDevice.value == false ->
            OrangeJumpActivationFragmentDirections.actionESIMIneligibleDeviceFragment()
        model.activationStatus.value == ActivationStatus.PASSWORD_SET -> OrangeJumpActivationFragmentDirections.actionPasswordActivationFragment()
        model.activationStatus.value == ActivationStatus.DATA_SET -> OrangeJumpActivationFragmentDirections.actionSimInsertionTutorialFragment()
        model.activationStatus.value == ActivationStatus.NUMBER_ASSIGNED -> OrangeJumpActivationFragmentDirections.actionPersonalActivationFragment()
        model.isOrangeFlow.value != true -> OrangeJumpActivationFragmentDirections.actionLocationActivationFragment()
        model.isUserKidLikely.value == true -> OrangeJumpActivationFragmentDirections.actionStartOrangeHardgateNavigation()
        model.isOnlyPortAllowed.value == true -> OrangeJumpActivationFragmentDirections.actionOrangeNumberSelectionPortOnlyFragment()
        else -> OrangeJumpActivationFragmentDirections.actionOrangeNumberSelectionFragment()
    }
}
